package is.hi.cs.morpho;

/** {@code Operation_CallCC} implements the {@code call/cc} builtin operation. */
public class Operation_CallCC extends Operation
{
    /**
     * Calls the closure in env slot 0 with one argument, a resume closure capturing the caller's
     * return point and control link.
     */
    public void execute( Task task )
    {
        ActivationRecord ar = task.getAR();
        // Fetch the closure that, given a continuation, will execute the body
        Closure closure = (Closure) ar.env.get( 0 );
        // Closure that will resume the continuation when invoked
        Continuation cc = new Continuation( ar.rp, ar.control );
        Environment env1 = new Environment();
        env1.put( 0, cc );
        // resume takes exactly one argument and starts at the current pc in the current code.
        Closure resume =new Closure( task.getPC(), env1, 1, task.getCode() );
        // Create a new activation record to execute the body
        ActivationRecord newar = new ActivationRecord(
                ar /* Calling activation record,
                      so that the correct closure environment is found */,
                new Environment(), closure.code );
        newar.env.access = closure.access;
        newar.env.put( 0, resume );
        // The body replaces this activation, so it returns directly to call/cc's caller.
        newar.control = ar.control;
        newar.rp = ar.rp;
        task.setAR( newar );
        task.setPC( closure.pc );
    }
}
