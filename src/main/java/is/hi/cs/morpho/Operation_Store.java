package is.hi.cs.morpho;

/**
 * Operation_Store Store the accumulator in a variable, the mirror of Operation_Fetch.
 *
 * pos<0 is activation record offset, otherwise pos is an offset in the
 * environment lev levels up the access chain
 */
public class Operation_Store extends Operation
{
    private int lev = 0;
    private int pos;

    public Operation_Store() {}

    /** As in Operation_Fetch, argument 1 moves argument 0 into lev. */
    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.pos = (Integer) param; break; }
        case 1: { this.lev = this.pos; this.pos = (Integer) param; break; }
        }
    }

    public int argCount() { return 2; }

    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.lev; }
        case 1: { return this.pos; }
        default: throw new Error("Out of bounds");
        }
    }

    public void execute( Task task )
    {
        if (pos < 0) {
            task.getAR().put( pos, task.getAcc() );
        }
        else {
            Environment env = task.getAR().env;
            for (int i = 0; i != lev; ++i)
                env = env.access;
            env.put( pos, task.getAcc() );
        }
    }
}
