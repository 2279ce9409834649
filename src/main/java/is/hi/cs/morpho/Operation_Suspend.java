package is.hi.cs.morpho;

/**
 * Saves and detaches the current fiber without queuing it; it runs again when the MAKEREADY
 * builtin queues its FiberState.
 */
public class Operation_Suspend extends Operation
{
    public Operation_Suspend() {}

    public void execute( Task task )
    {
        task.saveFiber( task.getCurrent() );
        task.setCurrent( null );
    }
}
