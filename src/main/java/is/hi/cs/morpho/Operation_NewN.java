package is.hi.cs.morpho;

/**
 * Puts a new instance of the named class in the accumulator, made by the constructor whose
 * parameters are of the classes of the values in the argument vector at parpos (its slots up to
 * the first null).
 */
public class Operation_NewN extends Operation
{
    private String className;
    private int parpos;  // Loc of argvec

    public Operation_NewN() {}

    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.className = (String) param; break; }
        case 1: { this.parpos = (Integer) param; break; }
        }
    }

    public int argCount() { return 2; }

    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.className; }
        case 1: { return this.parpos; }
        default: throw new Error("Out of bounds");
        }
    }

    public void execute( Task task ) throws Exception
    {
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
        Constructor constructor =
                findConstructor( className, classes.toArray( new String[0] ) );
        task.setAcc( constructor.newInstance( values.toArray() ) );
    }
}
