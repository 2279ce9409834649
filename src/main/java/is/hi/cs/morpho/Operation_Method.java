package is.hi.cs.morpho;

/**
 * An entry of an object's method table: the method key and the offset of its body from the entry
 * (the body starts at the entry's index + offset + 1). It is data for Operation_Dispatch and
 * Operation_BecomeDispatch, and executing it throws.
 */
public class Operation_Method extends Operation
{
    public int key;
    public int offset;

    public Operation_Method() {}

    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.key = (Integer) param; break; }
        case 1: { this.offset = (Integer) param; break; }
        }
    }

    public int argCount() { return 2; }

    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.key; }
        case 1: { return this.offset; }
        default: throw new Error("Out of bounds");
        }
    }

    public void execute( final Task task )
    {
        throw new Error("This is not an executable operation");
    }
}
