/*
 * Stores the accumulator as hook number n of the executing task through Task.setHook; n is operand
 * 0, set by setArg and read back by getArg.
 */
package is.hi.cs.morpho;

/** Sets hook n of the task to the accumulator. */
public class Operation_SetHook extends Operation
{
    private int n;  // Hook number

    public Operation_SetHook() {}

    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.n = (Integer) param; break; }
        }
    }

    public int argCount() { return 1; }

    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.n; }
        default: throw new Error("Out of bounds");
        }
    }

    public void execute( Task task )
    {
        // The accumulator is passed exactly as it is, so a null accumulator reaches setHook as
        // null.
        task.setHook( n, task.getAcc() );
    }
}
