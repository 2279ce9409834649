/*
 * Builds a Ref to a variable for later reads and writes. At execution time it chooses between a
 * slot of the current activation record and a slot of an environment on the access chain.
 */
package is.hi.cs.morpho;

/** Puts a reference to variable (lev, pos) in the accumulator; the variable is found as Operation_Fetch finds it. */
public class Operation_MakeLocalRef extends Operation
{
    private int lev = 0;
    private int pos;

    public Operation_MakeLocalRef() {}

    /** As in Operation_Fetch, argument 1 moves argument 0 into lev. */
    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.pos = (Integer) param; break; }
        // Example: setArg(0, 2) then setArg(1, 5) gives lev 2 and pos 5, while setArg(0, 5) alone
        // leaves lev 0 and pos 5.
        case 1: { this.lev = this.pos; this.pos = (Integer) param; break; }
        }
    }

    public int argCount() { return 2; }

    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.lev; }
        case 1: { return this.pos; }
        default: throw new Error("Out of bounds");
        }
    }

    public void execute( Task task )
    {
        final int p = pos;
        // A negative pos names an activation record slot, so the Ref binds to the record that is
        // current now, not the one current when the Ref is used.
        if (p < 0) {
            final ActivationRecord ar = task.getAR();
            task.setAcc( new Ref() {
                public Object get() { return ar.get( p ); }
                public void set( Object value ) { ar.put( p, value ); }
            } );
        }
        else {
            Environment e = task.getAR().env;
            // Follows lev access links, so with lev 0 the current environment itself is used.
            for (int i = 0; i != lev; ++i)
                e = e.access;
            final Environment env = e;
            task.setAcc( new Ref() {
                public Object get() { return env.get( p ); }
                public void set( Object value ) { env.put( p, value ); }
            } );
        }
    }
}
