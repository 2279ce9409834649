package is.hi.cs.morpho;

/** Stores the accumulator as argument i of the argument vector at parpos. */
public class Operation_StoreArgAcc extends Operation
{
    private int parpos; // Loc of argvec
    private int i;      // Argument index

    public Operation_StoreArgAcc() {}

    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.parpos = (Integer) param; break; }
        case 1: { this.i = (Integer) param; break; }
        }
    }

    public int argCount() { return 2; }

    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.parpos; }
        case 1: { return this.i; }
        default: throw new Error("Out of bounds");
        }
    }

    public void execute( Task task )
    {
        ActivationRecord ar = task.getAR();
        Environment args = (Environment) ar.get( parpos );
        // The first argument stored makes the vector.
        if (args == null) {
            args = new Environment();
            ar.put( parpos, args );
        }
        args.put( i, task.getAcc() );
    }
}
