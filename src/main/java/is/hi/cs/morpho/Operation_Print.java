package is.hi.cs.morpho;

/** Prints the text (when given) and the accumulator on a line of standard output. */
public class Operation_Print extends Operation
{
    private String text;

    public Operation_Print() {}

    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.text = (String) param; break; }
        }
    }

    public int argCount() { return 1; }

    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.text; }
        default: throw new Error("Out of bounds");
        }
    }

    public void execute( Task task )
    {
        if (text != null)
            System.out.print( text );
        System.out.println( task.getAcc() );
    }
}
