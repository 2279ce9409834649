package is.hi.cs.morpho;

/**
 * Puts the result of the named static method in the accumulator. Its parameter is of class c1, and
 * slot 0 of the argument vector at parpos is the argument.
 */
public class Operation_InvokeClassMethod1 extends Operation
{
    private String className;
    private String methodName;
    private String c1;
    private int parpos;  // Loc of argvec

    private Method method;   // cached method

    public Operation_InvokeClassMethod1() {}

    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.className = (String) param; break; }
        case 1: { this.methodName = (String) param; break; }
        case 2: { this.c1 = (String) param; break; }
        case 3: { this.parpos = (Integer) param; break; }
        }
    }

    public int argCount() { return 4; }

    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.className; }
        case 1: { return this.methodName; }
        case 2: { return this.c1; }
        case 3: { return this.parpos; }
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
            method = findMethod( className, methodName, c1 );
        }
        ActivationRecord ar = task.getAR();
        Environment args = (Environment) ar.get( parpos );
        ar.put( parpos, null );
        task.setAcc( method.invoke( receiver( task ), args.get( 0 ) ) );
    }
}
