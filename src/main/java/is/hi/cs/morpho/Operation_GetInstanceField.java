/*
 * Replaces the accumulator with one field of the object it holds. findField looks the field up by
 * class and field name on first execution, and the result is cached for later runs of the same
 * operation.
 */
package is.hi.cs.morpho;

/** Puts the named field of the object in the accumulator in the accumulator. */
public class Operation_GetInstanceField extends Operation
{
    private String className;
    private String fieldName;

    /**
     * Filled lazily by execute, so a bad class or field name shows up only when this operation
     * first runs, not when it is loaded.
     */
    private Field  field;   // cached field

    public Operation_GetInstanceField() {}

    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.className = (String) param; break; }
        case 1: { this.fieldName = (String) param; break; }
        }
    }

    public int argCount() { return 2; }

    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.className; }
        case 1: { return this.fieldName; }
        default: throw new Error("Out of bounds");
        }
    }

    public void execute( Task task ) throws Exception
    {
      if (field == null) {
        field = findField(className,fieldName);
      }
      // The accumulator is both the object read from and where the field's value goes.
      task.setAcc( field.get( task.getAcc() ) );
    }
}
