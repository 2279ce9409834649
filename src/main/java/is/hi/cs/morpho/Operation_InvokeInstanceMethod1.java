package is.hi.cs.morpho;

/** As Operation_InvokeClassMethod1, for the method of the object in the accumulator. */
public class Operation_InvokeInstanceMethod1 extends Operation_InvokeClassMethod1
{
    public Operation_InvokeInstanceMethod1() {}

    protected Object receiver( Task task )
    {
        return task.getAcc();
    }
}
