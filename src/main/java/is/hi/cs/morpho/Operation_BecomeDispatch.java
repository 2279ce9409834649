/*
 * Sends message key to the object in the accumulator as a tail call: the found method's frame
 * takes over the return point and control link of the frame returnLevel levels up. Methods are
 * looked up in each object's method table, then along the chain formed by slot 0 of each object's
 * env. The receiver caches, per key, the code position and how many chain steps up the method was
 * found, so repeated sends skip the search.
 */
package is.hi.cs.morpho;

/**
 * become: primitive that allows a method to be activated immediately
 * without returning (and thus passing through any trampolines)
 */
public class Operation_BecomeDispatch extends Operation
{
    private int key; // method key
    private int parpos;  // loc of argvec
    private int returnLevel;  // AR level of return
    private String msgname;
    
    public Operation_BecomeDispatch() {
        returnLevel = 0;
        msgname = "[unknown]";
    }
    
    /**
     * Positions 0 to 3 set key, parpos, returnLevel and msgname; other positions are ignored.
     */
    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.key = (Integer) param; break; }
        case 1: { this.parpos = (Integer) param; break; }
        case 2: { this.returnLevel = (Integer) param; break; }
        case 3: { this.msgname = (String) param; break; }
        }
    }
    
    public int argCount() { return 4; }
    
    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.key; }
        case 1: { return this.parpos; }
        case 2: { return this.returnLevel; }
        case 3: { return this.msgname; }
        default: throw new Error("Out of bounds");
        }
    }
    
    public void execute( Task task )
    {
        ActivationRecord ar = task.getAR();
        // As in Operation_Dispatch, parpos 0 means no argument vector, and an empty environment
        // carries the access link set below.
        Environment args =
                (parpos == 0 ? new Environment() : (Environment) ar.get( parpos ));
        if (parpos != 0)
            ar.put( parpos, null );
        MorphoObject object = (MorphoObject) task.getAcc();
        // On the first send to this object the caches are only created, sized by the total
        // vmtCount of the whole chain, and the search below fills them.
        if (object.vmtMethodPos == null) {
            int maxLength = 0;
            for (MorphoObject obj = object; obj != null;
                    obj = (MorphoObject) obj.env.get( 0 ))
                maxLength += obj.vmtCount;
            object.vmtMethodPos = new IntHashMap( maxLength );
            object.vmtMethodLev = new IntHashMap( maxLength );
        }
        else {
            // A cached position of -1 is treated as a miss and falls through to the search.
            int methodPos = object.vmtMethodPos.get( key );
            if (methodPos != -1) {
                int level = object.vmtMethodLev.get( key );
                // Walk up the chain as many steps as were recorded, to reach the object that owns
                // the method code.
                while (level != 0) {
                    object = (MorphoObject) object.env.get( 0 );
                    level--;
                }
                ActivationRecord newar =
                        new ActivationRecord( ar.control, args, object.code );
                for (int i = returnLevel; i > 0; i--)
                    ar = ar.control;
                newar.rp = ar.rp;
                newar.control = ar.control;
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
            
            // Entries vmt to vmt+vmtCount-1 of the object's code form its method table, and each
            // is cast to Operation_Method.
            while (i != tableLen) {
                if (!(table[tableBeg+i] instanceof Operation_Method))
                    System.out.println( "i,k,n,lev="+i+","+tableBeg+","+tableLen+","+lev );
                Operation_Method method = (Operation_Method) table[tableBeg+i];
                if (method.key == key) {
                    ActivationRecord newar =
                            new ActivationRecord( ar.control, args, table );
                    for (int r = returnLevel; r > 0; r--)
                        ar = ar.control;
                    newar.rp = ar.rp;
                    newar.control = ar.control;
                    args.access = object.env;
                    task.setAR( newar );
                    // The cache goes on the original receiver, not on the ancestor found; the
                    // entry point is one past the method entry plus its offset, e.g. vmt 10, i 2,
                    // offset 5 gives pc 18.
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
        throw new Error("Method not found");
    }
}
