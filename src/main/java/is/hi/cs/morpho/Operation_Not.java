package is.hi.cs.morpho;

/** Puts the opposite truth of the accumulator in it; false and null are false. */
public class Operation_Not extends Operation
{
    public Operation_Not() {}

    public void execute( Task task )
    {
        Object acc = task.getAcc();
        task.setAcc( acc == null || Boolean.FALSE.equals( acc ) );
    }
}
