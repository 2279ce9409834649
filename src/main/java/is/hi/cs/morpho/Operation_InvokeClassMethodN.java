package is.hi.cs.morpho;

/**
 * Puts the result of the named static method in the accumulator. The arguments are the values in
 * the argument vector at parpos (its slots up to the first null), and their classes find the
 * method.
 */
public class Operation_InvokeClassMethodN extends Operation
{
    private String className;
    private String methodName;
    private int parpos;  // Loc of argvec

    public Operation_InvokeClassMethodN() {}

    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.className = (String) param; break; }
        case 1: { this.methodName = (String) param; break; }
        case 2: { this.parpos = (Integer) param; break; }
        }
    }

    public int argCount() { return 3; }

    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.className; }
        case 1: { return this.methodName; }
        case 2: { return this.parpos; }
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
        Object obj = receiver( task );
        ActivationRecord ar = task.getAR();
        Environment args = ( parpos == 0 ? null : (Environment) ar.get( parpos ) );
        if (parpos != 0)
            ar.put( parpos, null );
        java.util.ArrayList<Object> values = new java.util.ArrayList<Object>();
        java.util.ArrayList<String> classes = new java.util.ArrayList<String>();
        // The classes may differ from one execution to the next, so nothing is cached.
        for (int i = 0; args != null && args.get( i ) != null; i++) {
            values.add( args.get( i ) );
            classes.add( args.get( i ).getClass().getName() );
        }
        Method method =
                findMethod( className, methodName, classes.toArray( new String[0] ) );
        task.setAcc( method.invoke( obj, values.toArray() ) );
    }
}
