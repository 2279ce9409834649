package is.hi.cs.morpho;

/**
 * Returns from the record returnLevel control links up. A return point below zero marks the root
 * record of a fiber, and returning from it ends the fiber.
 */
public class Operation_Return extends Operation
{
    private int returnLevel; // AR level of return

    public Operation_Return() {}

    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.returnLevel = (Integer) param; break; }
        }
    }

    public int argCount() { return 1; }

    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.returnLevel; }
        default: throw new Error("Out of bounds");
        }
    }

    public void execute( Task task )
    {
        ActivationRecord ar = task.getAR();
        for (int i = returnLevel; i > 0; i--)
            ar = ar.control;
        if (ar.rp < 0) {
            task.setCurrent( null );
            return;
        }
        task.setPC( ar.rp );
        task.setAR( ar.control );
    }
}
