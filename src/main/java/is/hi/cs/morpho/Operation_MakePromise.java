package is.hi.cs.morpho;

/**
 * Puts a promise in the accumulator whose body is the code from the next operation on (it ends in
 * a return), run in the current environment, and jumps past that code by offset.
 */
public class Operation_MakePromise extends Operation
{
    private int offset = 0;

    public Operation_MakePromise() {}

    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.offset = (Integer) param; break; }
        }
    }

    public int argCount() { return 1; }

    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.offset; }
        default: throw new Error("Out of bounds");
        }
    }

    public void execute( Task task )
    {
        Closure body = new Closure( task.getPC(), task.getAR().env, 0, task.getCode() );
        task.setAcc( new Promise( body ) );
        task.setPC( task.getPC() + offset );
    }
}
