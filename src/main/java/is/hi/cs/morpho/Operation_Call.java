package is.hi.cs.morpho;

/**
 * Calls the function at absolute position pos of the current code (or the builtin that a negative
 * pos stands for) with the argument vector at parpos.
 */
public class Operation_Call extends Operation
{
    private int pos;     // Function position
    private int parpos;  // Loc of argvec

    public Operation_Call() {}

    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.pos = (Integer) param; break; }
        case 1: { this.parpos = (Integer) param; break; }
        }
    }

    public int argCount() { return 2; }

    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.pos; }
        case 1: { return this.parpos; }
        default: throw new Error("Out of bounds");
        }
    }

    /** As Operation_CallClosure, with no arity check and no access link. */
    public void execute( Task task ) throws Die, Yield, Exception
    {
        ActivationRecord ar = task.getAR();
        Environment args = ( parpos == 0 ? null : (Environment) ar.get(parpos) );
        if (parpos != 0)
            ar.put( parpos, null );
        if (args == null)
            args = new Environment();
        if (pos < 0) {
            // primitive op
            task.setAcc( Builtins.execute( task, args, -pos-1000000000 ) );
        }
        else {
            ActivationRecord newar = new ActivationRecord( ar, args, task.getCode() );
            newar.rp = task.getPC();
            newar.control = ar;
            args.access = null;
            task.setAR( newar );
            task.setPC( pos );
        }
    }
}
