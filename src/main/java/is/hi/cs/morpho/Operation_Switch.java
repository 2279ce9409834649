package is.hi.cs.morpho;

/**
 * Compares a value with the labels of the count Operation_Case operations that follow, and jumps
 * by the offset of the first that is equal; when none is, it jumps offset operations past them.
 */
public class Operation_Switch extends Operation
{
    private int count;   // Number of cases
    private int offset;  // Default offset
    private int pos;     // Loc of value, 0 for the accumulator

    public Operation_Switch() {}

    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.count = (Integer) param; break; }
        case 1: { this.offset = (Integer) param; break; }
        case 2: { this.pos = (Integer) param; break; }
        }
    }

    public int argCount() { return 3; }

    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.count; }
        case 1: { return this.offset; }
        case 2: { return this.pos; }
        default: throw new Error("Out of bounds");
        }
    }

    public void execute( Task task )
    {
        Object value = (pos == 0 ? task.getAcc() : task.getAR().get( pos ));
        // The value is normalized as Operation_Case normalizes its labels.
        Operation_Case normalized = new Operation_Case();
        normalized.setArg( 0, (Comparable) value );
        Operation[] code = task.getCode();
        int first = task.getPC();
        for (int i = first; i != first + count; i++) {
            Operation_Case c = (Operation_Case) code[i];
            if (compare( normalized.key, c.key ) == 0) {
                task.setPC( i + 1 + c.offset );
                return;
            }
        }
        task.setPC( first + count + offset );
    }
}
