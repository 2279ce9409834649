/*
 * Performs a tail call: the closure in the accumulator takes the place of the activation record
 * returnLevel control links up, instead of being stacked on the current one. Arguments come from
 * activation-record slot parpos, which is cleared. A negative closure pc routes the call to
 * Builtins, whose result goes straight to that frame's caller.
 */
package is.hi.cs.morpho;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * become: primitive that allows a closure to activate a new closure immediately
 * without returning (and thus passing through any trampolines)
 */
public class Operation_BecomeClosure extends Operation
{
    private int nparams; // Arg count
    private int parpos;  // Loc of argvec
    private int returnLevel ;  // AR level of return
    
    /**
     * Positions 0 to 2 set nparams, parpos and returnLevel; any other position is ignored.
     */
    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.nparams = ((Integer) param); break; }
        case 1: { this.parpos = ((Integer) param); break; }
        case 2: { this.returnLevel = ((Integer) param); break; }
        }
    }
    
    public int argCount() { return 3; }
    
    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.nparams; }
        case 1: { return this.parpos; }
        case 2: { return this.returnLevel; }
        default: throw new Error("Out of bounds");
        }
    }
    
    public void execute( Task task ) throws Exception
    {
        ActivationRecord ar = task.getAR();
        Environment args =
                (parpos == 0 ? null : (Environment) ar.get( parpos ));
        // Clearing the slot means the old frame no longer holds the argument vector.
        if (parpos != 0)
            ar.put( parpos, null );
        Closure closure = (Closure) task.getAcc();
        if (nparams != closure.nparams)
            throw new Error( "Attempt to become a closure that requires "
                    + closure.nparams + " arguments with "
                    + nparams + " arguments." );
        int newpc = closure.pc;
        // Get to return level
        for (int i = returnLevel; i > 0; i--)
            ar = ar.control;
        if (newpc < 0) {
            // The frame is left before the builtin runs, so its result lands in the caller's
            // accumulator; e.g. pc -1000000003 passes 3 to Builtins.execute.
            task.setPC( ar.rp );
            task.setAR( ar.control );
            task.setAcc( Builtins.execute( task, args, -newpc-1000000000 ) );
        }
        else {
            if (args == null)
                args = new Environment();
            // Activate the closure
            ActivationRecord newar =
                    new ActivationRecord( ar.control, args, closure.code );
            // Taking rp and control from the replaced frame makes the closure return to where that
            // frame would have returned.
            newar.rp = ar.rp;
            newar.control = ar.control;
            args.access = closure.access;
            task.setAR( newar );
            task.setPC( closure.pc );
        }
    }
    
    public void load( InputStream is )
    {
    }
    public void save( OutputStream os )
    {
    }
}
