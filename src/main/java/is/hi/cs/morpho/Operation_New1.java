package is.hi.cs.morpho;

/**
 * Puts a new instance of the named class in the accumulator, made by its constructor whose
 * parameter is of class c1, with the accumulator as the argument.
 */
public class Operation_New1 extends Operation
{
    private String className;
    private String c1;

    private Constructor constructor;   // cached constructor

    public Operation_New1() {}

    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.className = (String) param; break; }
        case 1: { this.c1 = (String) param; break; }
        }
    }

    public int argCount() { return 2; }

    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.className; }
        case 1: { return this.c1; }
        default: throw new Error("Out of bounds");
        }
    }

    public void execute( Task task ) throws Exception
    {
        if (constructor == null) {
            constructor = findConstructor( className, c1 );
        }
        task.setAcc( constructor.newInstance( task.getAcc() ) );
    }
}
