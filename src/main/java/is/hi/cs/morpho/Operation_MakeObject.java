package is.hi.cs.morpho;

/**
 * Makes an object from the Environment in the accumulator (slot 0 the parent object or null, then
 * the fields), whose method table is the count Operation_Method entries offset operations from the
 * next one.
 */
public class Operation_MakeObject extends Operation
{
    private int offset;  // Offset of the method table
    private int count;   // Number of methods

    public Operation_MakeObject() {}

    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.offset = (Integer) param; break; }
        case 1: { this.count = (Integer) param; break; }
        }
    }

    public int argCount() { return 2; }

    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.offset; }
        case 1: { return this.count; }
        default: throw new Error("Out of bounds");
        }
    }

    public void execute( Task task )
    {
        Environment env = (Environment) task.getAcc();
        env.access = task.getAR().env;
        task.setAcc( new MorphoObject( task.getCode(), env,
                                       task.getPC() + offset, count ) );
    }
}
