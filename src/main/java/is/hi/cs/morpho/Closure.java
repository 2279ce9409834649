package is.hi.cs.morpho;

/**
 * A function value: its start position in code (negative for a builtin), the environment it was
 * made in and its number of parameters.
 */
public class Closure {
    public final int pc;
    public final Environment access;
    public final int nparams;
    public final Operation[] code;

    public Closure(int pc, Environment access, int nparams, Operation[] code) {
        this.pc = pc;
        this.access = access;
        this.nparams = nparams;
        this.code = code;
    }
}
