package is.hi.cs.morpho;

/** As Operation_InvokeClassMethod2, for the method of the object in the accumulator. */
public class Operation_InvokeInstanceMethod2 extends Operation_InvokeClassMethod2
{
    public Operation_InvokeInstanceMethod2() {}

    protected Object receiver( Task task )
    {
        return task.getAcc();
    }
}
