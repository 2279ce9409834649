/*
 * Moves a value out of an activation-record slot into the accumulator and nulls the slot, so the
 * frame no longer keeps it.
 */
package is.hi.cs.morpho;

public class Operation_FetchAndClear extends Operation
{
    private int pos;
    
    public Operation_FetchAndClear() {}
    
    public void setArg( int pos, Comparable param )
    {
        this.pos = (Integer) param;
    }
    
    public int argCount() { return 1; }
    
    /**
     * Every position returns pos.
     */
    public Comparable getArg( int pos )
    {
        return this.pos;
    }
    
    public void execute( Task task )
    {
        ActivationRecord ar = task.getAR();
        task.setAcc( ar.get( pos ) );
        ar.put( pos, null );
    }
}
