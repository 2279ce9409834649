package is.hi.cs.morpho;

/**
 * Stores variable (lev, pos) as argument i of the argument vector at parpos. The variable is read
 * as Operation_Fetch reads it.
 */
public class Operation_StoreArgVar extends Operation
{
    private int parpos; // Loc of argvec
    private int i;      // Argument index
    private int lev = 0;
    private int pos;

    public Operation_StoreArgVar() {}

    /** As in Operation_Fetch, argument 3 moves argument 2 into lev. */
    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.parpos = (Integer) param; break; }
        case 1: { this.i = (Integer) param; break; }
        case 2: { this.pos = (Integer) param; break; }
        case 3: { this.lev = this.pos; this.pos = (Integer) param; break; }
        }
    }

    public int argCount() { return 4; }

    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.parpos; }
        case 1: { return this.i; }
        case 2: { return this.lev; }
        case 3: { return this.pos; }
        default: throw new Error("Out of bounds");
        }
    }

    public void execute( Task task )
    {
        ActivationRecord ar = task.getAR();
        Object value;
        if (pos < 0) {
            value = ar.get( pos );
        }
        else {
            Environment env = ar.env;
            for (int k = 0; k != lev; ++k)
                env = env.access;
            value = env.get( pos );
        }
        Environment args = (Environment) ar.get( parpos );
        if (args == null) {
            args = new Environment();
            ar.put( parpos, args );
        }
        args.put( i, value );
    }
}
