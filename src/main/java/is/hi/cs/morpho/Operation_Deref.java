package is.hi.cs.morpho;

/**
 * Replaces the reference in the accumulator with the value it holds.
 */
public class Operation_Deref extends Operation
{
    public Operation_Deref() {}
    
    public void setArg( int pos, Comparable param ) {
    }
    
    public int argCount() { return 0; }
    
    public Comparable getArg( int pos )
    {
        throw new Error("Out of bounds");
    }

    /**
     * The accumulator must hold a Ref, otherwise the cast throws.
     */
    public void execute( Task task )
    {
        Ref r = (Ref) task.getAcc();
        task.setAcc( r.get() );
    }
}
