package is.hi.cs.morpho;

/**
 * Makes a continuation the current record's return point and control link, so that the next
 * return goes where the continuation was captured. The continuation is in the accumulator
 * (Relink/0, pos null) or in slot pos.
 */
public class Operation_Relink extends Operation
{
    private Integer pos;

    public Operation_Relink() {}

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
        ActivationRecord ar = task.getAR();
        Continuation cc =
                (Continuation) (pos == null ? task.getAcc() : ar.get( pos ));
        ar.rp = cc.rp;
        ar.control = cc.control;
    }
}
