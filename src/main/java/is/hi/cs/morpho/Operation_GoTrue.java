package is.hi.cs.morpho;

/** Jumps offset operations from the next one when the accumulator is true (false and null are false). */
public class Operation_GoTrue extends Operation
{
    private int offset;

    public Operation_GoTrue() {}

    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.offset = (Integer) param; break; }
        }
    }

    public int argCount() { return 1; }

    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.offset; }
        default: throw new Error("Out of bounds");
        }
    }

    public void execute( Task task )
    {
        if (task.getAcc() != null && !Boolean.FALSE.equals( task.getAcc() ))
            task.setPC( task.getPC() + offset );
    }
}
