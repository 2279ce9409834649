/*
 * Carries a case label and a jump offset as plain data for other code to read; executing it
 * throws.
 */
package is.hi.cs.morpho;

import java.math.BigInteger;

public class Operation_Case extends Operation
{
    // Case label; integral values are normalized to long
    public Comparable key;
    public int offset;
    
    public Operation_Case() {}
    
    public void setArg( int pos, Comparable key )
    {
        switch (pos) {
        // Byte, Short, Integer and Character labels widen to long, so equal values of different
        // types compare alike; e.g. 'A' becomes 65L.
        case 0: { 
          if (key instanceof Byte) {
            key = (long) (((Byte) key).byteValue());
          }
          else
          if (key instanceof Short) {
            key = (long) (((Short) key).shortValue());
          }
          else 
          if (key instanceof Integer) {
            key = (long) (((Integer) key).intValue());
          }
          else 
          if (key instanceof Character) {
            key = (long) (((Character) key).charValue());
          }
          else
          if (key instanceof BigInteger) {
            BigInteger bigKey = (BigInteger) key;
            // A BigInteger narrows to long only if the round trip is exact: 2^63 gives -2^63 from
            // longValue, fails the check and stays a BigInteger.
            if (BigInteger.valueOf(bigKey.longValue()).equals(bigKey))
              key = bigKey.longValue();
          }
          // this.key is needed because the parameter named key hides the field.
          this.key = key; break; 
        }
        case 1: { this.offset = (Integer) key; break; }
        }
    }
    
    public int argCount() { return 2; }
    
    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.key; }
        case 1: { return this.offset; }
        default: throw new Error("Out of bounds");
        }
    }

    public void execute( final Task task )
    {
       throw new Error("This is not an executable operation");
    }
}
