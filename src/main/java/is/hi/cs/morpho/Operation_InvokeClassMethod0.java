package is.hi.cs.morpho;

/** Puts the result of the named static method of no arguments in the accumulator. */
public class Operation_InvokeClassMethod0 extends Operation
{
    private String className;
    private String methodName;

    private Method method;   // cached method

    public Operation_InvokeClassMethod0() {}

    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.className = (String) param; break; }
        case 1: { this.methodName = (String) param; break; }
        }
    }

    public int argCount() { return 2; }

    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.className; }
        case 1: { return this.methodName; }
        default: throw new Error("Out of bounds");
        }
    }

    /** The object the method is called on: none for a static method. */
    protected Object receiver( Task task )
    {
        return null;
    }

    public void execute( Task task ) throws Exception
    {
        if (method == null) {
            method = findMethod( className, methodName );
        }
        task.setAcc( method.invoke( receiver( task ) ) );
    }
}
