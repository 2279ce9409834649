/*
 * Loads a global into the accumulator from one of three stores, chosen by the type code.
 */
package is.hi.cs.morpho;

import java.util.concurrent.ConcurrentHashMap;

/** Operation_FetchGlobal
 *  Fetch global variable (and store in accumulator)
 **/

public class Operation_FetchGlobal extends Operation
{
    /**
     * Boxed, so it can be used as the table key directly.
     */
    private Integer pos;
    private char type;

    /**
     * Static, so 'm' and 'e' globals are shared by every task; a missing key yields null.
     */
    public static final ConcurrentHashMap<Integer,Object> theGlobalTable = 
        new ConcurrentHashMap<Integer,Object>();
    
    public Operation_FetchGlobal() {}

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
        // 't' and 'p' read the task's globals and 'f' reads the current fiber's; any other type
        // leaves the accumulator unchanged.
        switch (type) {
        case 't':
        case 'p':
            task.setAcc( task.fetchGlobal( pos ) );
            break;
        case 'm':
        case 'e':
            task.setAcc( theGlobalTable.get(pos) );
            break;
        case 'f':
            task.setAcc( task.getCurrent().fetchGlobal( pos ) );
            break;
        }
    }
}
