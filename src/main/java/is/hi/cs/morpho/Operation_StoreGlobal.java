/*
 * Writes the accumulator to a global chosen by type: 't' and 'p' go to the task's own table, 'm'
 * and 'e' to the static table in Operation_FetchGlobal that every task shares, and 'f' to the
 * current fiber; any other type stores nothing.
 */
package is.hi.cs.morpho;

/** Operation_StoreGlobal
 *  Store the accumulator in a global variable, the mirror of Operation_FetchGlobal
 **/
public class Operation_StoreGlobal extends Operation
{
    private Integer pos;
    private char type;

    public Operation_StoreGlobal() {}

    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.pos = (Integer) param; break; }
        case 1: { this.type = (Character) param; break; }
        }
    }

    public int argCount() { return 2; }

    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.pos; }
        case 1: { return this.type; }
        default: throw new Error("Out of bounds");
        }
    }

    public void execute( Task task )
    {
        switch (type) {
        case 't':
        case 'p':
            // In the tests a 't' value does not carry into a later run, while an 'm' value does.
            task.storeGlobal( pos, task.getAcc() );
            break;
        case 'm':
        case 'e':
            // The shared table holds no nulls, so storing null removes the key.
            if (task.getAcc() == null)
                Operation_FetchGlobal.theGlobalTable.remove( pos );
            else
                Operation_FetchGlobal.theGlobalTable.put( pos, task.getAcc() );
            break;
        case 'f':
            task.getCurrent().storeGlobal( pos, task.getAcc() );
            break;
        }
    }
}
