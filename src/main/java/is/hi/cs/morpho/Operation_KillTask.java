package is.hi.cs.morpho;

/**
 * Kills the task in slot pos, or the task of the fiber there: its loop stops before its next
 * operation.
 */
public class Operation_KillTask extends Operation
{
    private int pos;  // Loc of the task or fiber

    public Operation_KillTask() {}

    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.pos = (Integer) param; break; }
        }
    }

    public int argCount() { return 1; }

    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.pos; }
        default: throw new Error("Out of bounds");
        }
    }

    public void execute( Task task )
    {
        Object target = task.getAR().get( pos );
        if (target instanceof FiberState)
            target = ((FiberState) target).proc;
        ((Task) target).kill();
    }
}
