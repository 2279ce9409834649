/*
 * Sends message key to the object in the accumulator as an ordinary call: it pushes a new frame
 * whose return point is the current pc and whose control link is the current frame. Lookup walks
 * each object's method table, then the parent chain through slot 0 of its env. The found position
 * and chain depth are cached per key on the receiver.
 */
package is.hi.cs.morpho;

public class Operation_Dispatch extends Operation
{
    private int key; // Method key
    private int parpos;  // Loc of argvec
    private String msgname = "[unknown]";
    
    public Operation_Dispatch() {
        parpos = 0;
    }
    
    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0:  { this.key = (Integer) param; break; }
        case 1:  { this.parpos = (Integer) param; break; }
        case 2:  { this.msgname = (String) param; break; }
        }
    }
    
    public int argCount() { return 3; }
    
    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.key; }
        case 1: { return this.parpos; }
        case 2: { return this.msgname; }
        default: throw new Error("Out of bounds");
        }
    }
    
    public void execute( Task task )
    {
        ActivationRecord ar = task.getAR();
        Environment args;
        
        // parpos 0 means there is no argument vector, but an empty environment is still needed to
        // carry the access link set below; otherwise the slot is cleared so the caller's frame
        // stops holding the arguments.
        if (parpos == 0) {
            args = new Environment();
        }
        else {
            args = (Environment) ar.get( parpos );
            ar.put( parpos, null );
        }
        MorphoObject object = (MorphoObject) task.getAcc();

        // The first send to an object only allocates the caches, sized by the total vmtCount along
        // the chain, and then searches.
        if (object.vmtMethodPos==null) {
            int maxLength = 0;
            for (MorphoObject obj = object; obj!=null; obj=(MorphoObject) obj.env.get(0))
                maxLength += obj.vmtCount;
            object.vmtMethodPos = new IntHashMap( maxLength );
            object.vmtMethodLev = new IntHashMap( maxLength );
        }
        else {
            int methodPos = object.vmtMethodPos.get( key );
            // A value of -1 from the cache is treated as a miss.
            if (methodPos != -1) {
                int level = object.vmtMethodLev.get( key );
                while (level != 0) {
                    object = (MorphoObject) object.env.get( 0 );
                    level -= 1;
                }
                ActivationRecord newar =
                        new ActivationRecord( ar, args, object.code );
                // rp is the current pc and control is the current frame, so a return resumes in
                // this frame at that pc.
                newar.rp = task.getPC();
                newar.control = ar;
                args.access = object.env;
                task.setAR( newar );
                task.setPC( methodPos );
                return;
            }
        }
        
        // We need to search
        int lev = 0;
        MorphoObject object0 = object;
        while (object != null) {
            int tableBeg = object.vmt;
            int tableLen = object.vmtCount;
            Operation[] table = object.code;
            int i = 0;
            
            while (i != tableLen) {
                if (!(table[tableBeg+i] instanceof Operation_Method))
                    System.out.println( "i,k,n="+i+","+tableBeg+","+tableLen );
                Operation_Method method = (Operation_Method) table[tableBeg+i];
                if (method.key == key) {
                    ActivationRecord newar =
                            new ActivationRecord( ar, args, table );
                    newar.rp = task.getPC();
                    newar.control = ar;
                    args.access = object.env;
                    task.setAR( newar );
                    // The method starts one past its entry plus its offset; e.g. vmt 4, i 1,
                    // offset 2 gives pc 8, which is stored with depth lev on the original
                    // receiver.
                    object0.vmtMethodPos.put( key, tableBeg + i + method.offset+1 );
                    object0.vmtMethodLev.put( key, lev );
                    task.setPC( tableBeg + i + method.offset+1 );
                    return;
                }
                i += 1;
            }
            object = (MorphoObject) object.env.get( 0 );
            lev += 1;
        }
        // Reached only when no object in the chain has the key.
        throw new Error("Method "+msgname+" not found");
    }
}
