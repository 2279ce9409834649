package is.hi.cs.morpho;

/**
 * Gives the accumulator to the Operation_GetConst offset operations from the next one (offset is
 * negative), which then skips the code that computed it.
 */
public class Operation_SetConst extends Operation
{
    private int offset = 0;

    public Operation_SetConst() {}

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
        Operation_GetConst getConst =
                (Operation_GetConst) task.getCode()[task.getPC() + offset];
        getConst.setValue( task.getAcc() );
    }
}
