package is.hi.cs.morpho;

/** As Operation_InvokeClassMethod3, for the method of the object in the accumulator. */
public class Operation_InvokeInstanceMethod3 extends Operation_InvokeClassMethod3
{
    public Operation_InvokeInstanceMethod3() {}

    protected Object receiver( Task task )
    {
        return task.getAcc();
    }
}
