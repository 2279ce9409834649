/*
 * Jumps by adding offset to the pc, which already points past this operation. For example, in the
 * hello example, Go -13 at position 18 sees pc 19 and lands on 6.
 */
package is.hi.cs.morpho;

/** Jumps offset operations from the next one. The second argument is not used. */
public class Operation_Go extends Operation
{
    private int offset;
    /**
     * Stored only so that getArg(1) returns what setArg(1) received.
     */
    private Comparable unused;

    public Operation_Go() {}

    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.offset = (Integer) param; break; }
        case 1: { this.unused = param; break; }
        }
    }

    public int argCount() { return 2; }

    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.offset; }
        case 1: { return this.unused; }
        default: throw new Error("Out of bounds");
        }
    }

    public void execute( Task task )
    {
        task.setPC( task.getPC() + offset );
    }
}
