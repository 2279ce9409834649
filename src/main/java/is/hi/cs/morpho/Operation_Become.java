package is.hi.cs.morpho;

/**
 * become: the function at absolute position pos of the current code replaces the current
 * activation, as Operation_BecomeClosure does for a closure.
 */
public class Operation_Become extends Operation
{
    private int pos;     // Function position
    private int parpos;  // Loc of argvec
    private int returnLevel;  // AR level of return

    public Operation_Become() {}

    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.pos = (Integer) param; break; }
        case 1: { this.parpos = (Integer) param; break; }
        case 2: { this.returnLevel = (Integer) param; break; }
        }
    }

    public int argCount() { return 3; }

    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.pos; }
        case 1: { return this.parpos; }
        case 2: { return this.returnLevel; }
        default: throw new Error("Out of bounds");
        }
    }

    /** No arity check, and the new activation has no access link. */
    public void execute( Task task ) throws Exception
    {
        ActivationRecord ar = task.getAR();
        Environment args =
                (parpos == 0 ? null : (Environment) ar.get( parpos ));
        if (parpos != 0)
            ar.put( parpos, null );
        Operation[] code = task.getCode();
        for (int i = returnLevel; i > 0; i--)
            ar = ar.control;
        if (pos < 0) {
            task.setPC( ar.rp );
            task.setAR( ar.control );
            task.setAcc( Builtins.execute( task, args, -pos-1000000000 ) );
        }
        else {
            if (args == null)
                args = new Environment();
            ActivationRecord newar =
                    new ActivationRecord( ar.control, args, code );
            newar.rp = ar.rp;
            args.access = null;
            task.setAR( newar );
            task.setPC( pos );
        }
    }
}
