package is.hi.cs.morpho;

/** Gives the accumulator as its value to the promise in slot pos, waking those who wait for it. */
public class Operation_SetPromiseValue extends Operation
{
    private int pos;  // Loc of the promise

    public Operation_SetPromiseValue() {}

    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.pos = (Integer) param; break; }
        }
    }

    public int argCount() { return 1; }

    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.pos; }
        default: throw new Error("Out of bounds");
        }
    }

    public void execute( Task task )
    {
        ((Promise) task.getAR().get( pos )).setValue( task.getAcc() );
    }
}
