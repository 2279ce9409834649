/*
 * Assigns the accumulator through a Ref read from a variable: a negative pos names a slot of the
 * activation record, otherwise execute follows lev access links out from the current environment
 * and reads slot pos there.
 */
package is.hi.cs.morpho;

/** Stores the accumulator through the reference held in variable (lev, pos). */
public class Operation_StoreRef extends Operation
{
    private int lev = 0;
    private int pos;

    public Operation_StoreRef() {}

    /** As in Operation_Fetch, argument 1 moves argument 0 into lev. */
    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.pos = (Integer) param; break; }
        // With arguments (2, 5), setArg(0, 2) sets pos to 2 and setArg(1, 5) then gives lev 2 and
        // pos 5; a single argument leaves lev 0.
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
        Ref r;
        if (pos < 0) {
            r = (Ref) task.getAR().get( pos );
        }
        else {
            Environment env = task.getAR().env;
            for (int i = 0; i != lev; ++i)
                env = env.access;
            r = (Ref) env.get( pos );
        }
        r.set( task.getAcc() );
    }
}
