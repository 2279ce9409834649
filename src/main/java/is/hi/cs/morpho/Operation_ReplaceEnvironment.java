package is.hi.cs.morpho;

/** The Environment in the accumulator becomes the current record's environment. */
public class Operation_ReplaceEnvironment extends Operation
{
    public Operation_ReplaceEnvironment() {}

    public void execute( Task task )
    {
        task.getAR().env = (Environment) task.getAcc();
    }
}
