/*
 * Writes a fixed value into slot i of an argument vector, an Environment kept at slot parpos of
 * the current activation record, and makes that vector first if the slot is empty.
 */
package is.hi.cs.morpho;

/** Stores a constant value as argument i of the argument vector at parpos. */
public class Operation_StoreArgVal extends Operation
{
    private int parpos; // Loc of argvec
    private int i;      // Argument index
    private Comparable value;

    public Operation_StoreArgVal() {}

    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.parpos = (Integer) param; break; }
        case 1: { this.i = (Integer) param; break; }
        case 2: { this.value = param; break; }
        }
    }

    public int argCount() { return 3; }

    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.parpos; }
        case 1: { return this.i; }
        case 2: { return this.value; }
        default: throw new Error("Out of bounds");
        }
    }

    public void execute( Task task )
    {
        ActivationRecord ar = task.getAR();
        Environment args = (Environment) ar.get( parpos );
        // An empty slot gets a new vector, so the first store before a call creates it and later
        // stores add to it.
        if (args == null) {
            args = new Environment();
            ar.put( parpos, args );
        }
        args.put( i, value );
    }
}
