package is.hi.cs.morpho;

/**
 * Puts a new array of the named element class in the accumulator. With parpos 0 it has one
 * dimension, whose length is in the accumulator; otherwise the lengths are the slots of the
 * vector at parpos (up to the first null).
 */
public class Operation_NewArray extends Operation
{
    private String className;
    private int parpos;  // Loc of the lengths

    private Class  cls;  // cached element class

    public Operation_NewArray() {}

    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.className = (String) param; break; }
        case 1: { this.parpos = (Integer) param; break; }
        }
    }

    public int argCount() { return 2; }

    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.className; }
        case 1: { return this.parpos; }
        default: throw new Error("Out of bounds");
        }
    }

    public void execute( Task task ) throws Exception
    {
        if (cls == null) {
            cls = findClass( className );
        }
        int[] lengths;
        if (parpos == 0) {
            lengths = new int[] { ((Number) task.getAcc()).intValue() };
        }
        else {
            ActivationRecord ar = task.getAR();
            Environment dims = (Environment) ar.get( parpos );
            ar.put( parpos, null );
            int n = 0;
            while (dims.get( n ) != null)
                n++;
            lengths = new int[n];
            for (int i = 0; i != n; i++)
                lengths[i] = ((Number) dims.get( i )).intValue();
        }
        task.setAcc( java.lang.reflect.Array.newInstance( cls, lengths ) );
    }
}
