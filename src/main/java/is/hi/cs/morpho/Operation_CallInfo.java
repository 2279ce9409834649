package is.hi.cs.morpho;

/** This operation provides information about the source file names,
 * function names and line numbers for debugging purposes. */
public class Operation_CallInfo extends Operation {
    /**
     * execute never reads these fields. They travel only through setArg/getArg, in the order file
     * name, function name, line.
     */
    public String file_name = null;
    public String function_name = null;
    public int line = 0;
    
    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.file_name = (String) param; break; }
        case 1: { this.function_name = (String) param; break; }
        case 2: { this.line = (Integer) param; break; }
        }
    }
    public int argCount() { return 3; }
    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.file_name; }
        case 1: { return this.function_name; }
        case 2: { return this.line; }
        default: throw new Error("Out of bounds");
        }
    }
    
    /** This operation does nothing. */
    public void execute( final Task task )
    {
    }
}
