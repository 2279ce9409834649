/*
 * Holds one constant as operand 0, set by setArg and read back by getArg, and loads it into the
 * accumulator each time it executes.
 */
package is.hi.cs.morpho;

/** Puts a constant value in the accumulator. */
public class Operation_MakeVal extends Operation
{
    private Comparable value;

    public Operation_MakeVal() {}

    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        // The parameter is stored without a cast, unlike the Integer operands of other operations,
        // so any Comparable can be loaded.
        case 0: { this.value = param; break; }
        }
    }

    public int argCount() { return 1; }

    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.value; }
        default: throw new Error("Out of bounds");
        }
    }

    public void execute( Task task )
    {
        task.setAcc( value );
    }
}
