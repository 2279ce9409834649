/*
 * Writes the accumulator into an instance field of the object held in an activation record slot.
 * The field is found by class and field name through findField on the first execution and cached,
 * while the object is fetched anew each time.
 */
package is.hi.cs.morpho;

/** Sets the named field of the object in slot pos to the accumulator. */
public class Operation_SetInstanceField extends Operation
{
    private String className;
    private String fieldName;
    private int pos;        // Loc of the object

    private Field  field;   // cached field

    public Operation_SetInstanceField() {}

    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.className = (String) param; break; }
        case 1: { this.fieldName = (String) param; break; }
        case 2: { this.pos = (Integer) param; break; }
        }
    }

    public int argCount() { return 3; }

    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.className; }
        case 1: { return this.fieldName; }
        case 2: { return this.pos; }
        default: throw new Error("Out of bounds");
        }
    }

    public void execute( Task task ) throws Exception
    {
      if (field == null) {
        // Once cached, the field stays fixed even if setArg later changes className or fieldName.
        field = findField(className,fieldName);
      }
      // The target object is read from the current record at pos on every execution, and Field.set
      // throws if it is null or not an instance of the field's class.
      field.set( task.getAR().get( pos ), task.getAcc() );
    }
}
