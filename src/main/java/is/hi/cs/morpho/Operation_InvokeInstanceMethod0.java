package is.hi.cs.morpho;

/** As Operation_InvokeClassMethod0, for the method of the object in the accumulator. */
public class Operation_InvokeInstanceMethod0 extends Operation_InvokeClassMethod0
{
    public Operation_InvokeInstanceMethod0() {}

    protected Object receiver( Task task )
    {
        return task.getAcc();
    }
}
