package is.hi.cs.morpho;

/** The task sleeps for as many milliseconds as the accumulator holds. */
public class Operation_Sleep extends Operation
{
    public Operation_Sleep() {}

    public void execute( Task task ) throws InterruptedException
    {
        Thread.sleep( ((Number) task.getAcc()).longValue() );
    }
}
