package is.hi.cs.morpho;

/** Puts the current fiber at the back of the ready queue, so the other ready fibers run first. */
public class Operation_Yield extends Operation
{
    public Operation_Yield() {}

    public void execute( Task task ) throws Yield
    {
        throw new Yield();
    }
}
