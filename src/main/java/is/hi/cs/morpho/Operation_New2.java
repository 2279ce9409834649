package is.hi.cs.morpho;

/**
 * Puts a new instance of the named class in the accumulator, made by its constructor whose
 * parameters are of classes c1 and c2, with slots 0 and 1 of the argument vector at parpos.
 */
public class Operation_New2 extends Operation
{
    private String className;
    private String c1;
    private String c2;
    private int parpos;  // Loc of argvec

    private Constructor constructor;   // cached constructor

    public Operation_New2() {}

    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.className = (String) param; break; }
        case 1: { this.c1 = (String) param; break; }
        case 2: { this.c2 = (String) param; break; }
        case 3: { this.parpos = (Integer) param; break; }
        }
    }

    public int argCount() { return 4; }

    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.className; }
        case 1: { return this.c1; }
        case 2: { return this.c2; }
        case 3: { return this.parpos; }
        default: throw new Error("Out of bounds");
        }
    }

    public void execute( Task task ) throws Exception
    {
        if (constructor == null) {
            constructor = findConstructor( className, c1, c2 );
        }
        ActivationRecord ar = task.getAR();
        Environment args = (Environment) ar.get( parpos );
        ar.put( parpos, null );
        task.setAcc( constructor.newInstance( args.get( 0 ), args.get( 1 ) ) );
    }
}
