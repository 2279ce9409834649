package is.hi.cs.morpho;

/** As Operation_InvokeClassMethodN, for the method of the object in the accumulator. */
public class Operation_InvokeInstanceMethodN extends Operation_InvokeClassMethodN
{
    public Operation_InvokeInstanceMethodN() {}

    protected Object receiver( Task task )
    {
        return task.getAcc();
    }
}
