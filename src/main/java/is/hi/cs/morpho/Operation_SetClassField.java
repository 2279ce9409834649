/*
 * Writes the accumulator into a static field found by class and field name. The first execution
 * looks the field up through findField and caches it, so later executions skip the lookup.
 */
package is.hi.cs.morpho;

/** Sets the named static field to the accumulator. */
public class Operation_SetClassField extends Operation
{
    private String className;
    private String fieldName;

    private Field  field;   // cached field

    public Operation_SetClassField() {}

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
      // The cache is filled only once, so a setArg after the first execution does not change which
      // field is written.
      if (field == null) {
        field = findField(className,fieldName);
      }
      // Field.set takes a null receiver for a static field, and it throws if the accumulator does
      // not fit the field's type.
      field.set( null, task.getAcc() );
    }
}
