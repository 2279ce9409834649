package is.hi.cs.morpho;

/** Puts a new instance of the named class, made by its constructor of no arguments, in the accumulator. */
public class Operation_New0 extends Operation
{
    private String className;

    private Constructor constructor;   // cached constructor

    public Operation_New0() {}

    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.className = (String) param; break; }
        }
    }

    public int argCount() { return 1; }

    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.className; }
        default: throw new Error("Out of bounds");
        }
    }

    public void execute( Task task ) throws Exception
    {
        if (constructor == null) {
            constructor = findConstructor( className );
        }
        task.setAcc( constructor.newInstance() );
    }
}
