package is.hi.cs.morpho;

/**
 * Puts the result of the named static method in the accumulator. Its parameters are of classes c1
 * and c2, and slots 0 and 1 of the argument vector at parpos are the arguments.
 */
public class Operation_InvokeClassMethod2 extends Operation
{
    private String className;
    private String methodName;
    private String c1;
    private String c2;
    private int parpos;  // Loc of argvec

    private Method method;   // cached method

    public Operation_InvokeClassMethod2() {}

    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.className = (String) param; break; }
        case 1: { this.methodName = (String) param; break; }
        case 2: { this.c1 = (String) param; break; }
        case 3: { this.c2 = (String) param; break; }
        case 4: { this.parpos = (Integer) param; break; }
        }
    }

    public int argCount() { return 5; }

    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.className; }
        case 1: { return this.methodName; }
        case 2: { return this.c1; }
        case 3: { return this.c2; }
        case 4: { return this.parpos; }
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
            method = findMethod( className, methodName, c1, c2 );
        }
        ActivationRecord ar = task.getAR();
        Environment args = (Environment) ar.get( parpos );
        ar.put( parpos, null );
        task.setAcc( method.invoke( receiver( task ), args.get( 0 ), args.get( 1 ) ) );
    }
}
