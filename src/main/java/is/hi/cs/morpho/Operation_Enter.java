package is.hi.cs.morpho;

/** Store information about the source file, function name and line number. */
public class Operation_Enter extends Operation {
    private String function_name;
    private String filename = "[unknown]";
    private int line;

    /**
     * A null line leaves 0. getArg maps 0 back to null, so the two are interchangeable.
     */
    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.function_name = (String) param; break; }
        case 1: { this.filename = (String) param; break; }
        case 2: { if (param != null) this.line = (Integer) param; }
        }
    }
    public int argCount() { return 3; }
    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.function_name; }
        case 1: { return this.filename; }
        case 2: { return this.line==0 ? null : Integer.valueOf(this.line); }
        default: throw new Error("Out of bounds");
        }
    }
    
    /** Sets information about the current source file, function name and
     * line number on the current activation record (for debugging purposes). */
    public void execute( final Task task )
    {
        // Overwrites the current record's debug information on each execution; earlier values are
        // not kept.
        ActivationRecord ar = task.getAR();
        ar.function_name = function_name;
        ar.filename = filename;
        ar.line = line;
    }
}
