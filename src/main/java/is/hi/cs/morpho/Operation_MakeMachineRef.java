package is.hi.cs.morpho;

/** Puts a reference to machine global key (Operation_FetchGlobal.theGlobalTable) in the accumulator. */
public class Operation_MakeMachineRef extends Operation
{
    private Integer key;

    public Operation_MakeMachineRef() {}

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
        final Integer k = key;
        task.setAcc( new Ref() {
            public Object get() { return Operation_FetchGlobal.theGlobalTable.get( k ); }
            // The shared table holds no nulls, so storing null removes the key.
            public void set( Object value ) {
                if (value == null)
                    Operation_FetchGlobal.theGlobalTable.remove( k );
                else
                    Operation_FetchGlobal.theGlobalTable.put( k, value );
            }
        } );
    }
}
