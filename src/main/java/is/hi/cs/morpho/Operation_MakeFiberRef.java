/*
 * When executed, builds a Ref whose get and set read and write global key among the globals of the
 * task's current fiber, and leaves that Ref in the accumulator.
 */
package is.hi.cs.morpho;

/** Puts a reference to global key of the current fiber in the accumulator. */
public class Operation_MakeFiberRef extends Operation
{
    private Integer key;

    public Operation_MakeFiberRef() {}

    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.key = (Integer) param; break; }
        }
    }

    public int argCount() { return 1; }

    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.key; }
        default: throw new Error("Out of bounds");
        }
    }

    public void execute( Task task )
    {
        // The fiber is captured now, so the Ref keeps using this fiber even after the task's
        // current fiber changes.
        final FiberState fiber = task.getCurrent();
        // The final copy is what the anonymous class captures, so a later setArg does not change
        // Refs already made.
        final Integer k = key;
        task.setAcc( new Ref() {
            public Object get() { return fiber.fetchGlobal( k ); }
            public void set( Object value ) { fiber.storeGlobal( k, value ); }
        } );
    }
}
