package is.hi.cs.morpho;

/**
 * Makes a closure of the function at absolute position pos of the current code, with the
 * environment lev access links up.
 */
public class Operation_MakeClosure extends Operation
{
    private int pos;      // Function position
    private int nparams;  // Arg count
    private int lev;      // Level of its environment

    public Operation_MakeClosure() {}

    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.pos = (Integer) param; break; }
        case 1: { this.nparams = (Integer) param; break; }
        case 2: { this.lev = (Integer) param; break; }
        }
    }

    public int argCount() { return 3; }

    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.pos; }
        case 1: { return this.nparams; }
        case 2: { return this.lev; }
        default: throw new Error("Out of bounds");
        }
    }

    public void execute( Task task )
    {
        Environment env = task.getAR().env;
        for (int i = 0; i != lev; ++i)
            env = env.access;
        task.setAcc( new Closure( pos, env, nparams, task.getCode() ) );
    }
}
