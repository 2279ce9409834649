package is.hi.cs.morpho;

/** {@code Operation_CallClosure} calls the closure in the accumulator
 * (or the builtin it stands for) with the argument vector. */
public class Operation_CallClosure extends Operation
{
    private int nparams; // Arg count
    private int parpos;  // Loc of argvec
    
    public void setArg( int pos, Comparable param ) {
        switch (pos) {
        case 0: { this.nparams = (Integer) param; break; }
        case 1: { this.parpos = (Integer) param; break; }
        }
    }
    public int argCount() { return 2; }
    public Comparable getArg( int pos )
    {
        switch (pos) {
            case 0:  { return this.nparams; }
            case 1:  { return this.parpos; }
            default: throw new Error("Out of bounds");
        }
    }
    
    @Override
    public void execute( Task task ) throws Die, Yield, Exception
    {
        ActivationRecord ar = task.getAR();
        // parpos 0 means no argument vector. An empty environment is used instead, so the callee
        // always has one.
        Environment args = ( parpos == 0 ? null : (Environment) ar.get(parpos) );
        // Cleared so the vector is held only by the callee's activation.
        if (parpos != 0)
            ar.put( parpos, null );
        if (args == null)
            args = new Environment();

        Closure closure = (Closure) task.getAcc();
        // Arity is checked before builtins too.
        if (nparams != closure.nparams)
            throw new Error( "Attempt to call a closure that requires " + closure.nparams +
            " arguments with " + nparams + " arguments." );
        int newpc = closure.pc;
        // A builtin runs inline without a new activation, and execution continues at the next
        // operation.
        if (newpc<0) {
            // primitive op
            task.setAcc( Builtins.execute( task, args, -newpc-1000000000 ) );
        }
        else {
            // Activate the closure
            ActivationRecord newar = new ActivationRecord( ar /* Calling activation record,
			     so that the correct closure environment is found */,
                args, closure.code );
            // The callee returns to the current pc and to this record, unlike the become
            // operations.
            newar.rp = task.getPC();
            newar.control = ar;
            args.access = closure.access;
            task.setAR( newar );
            task.setPC( newpc );
        }
    }
}
