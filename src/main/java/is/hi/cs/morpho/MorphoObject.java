/*
 * Holds an object's code array, environment and the two ints vmt and vmtCount, all fixed at
 * construction, plus two IntHashMap slots that start out null.
 */
package is.hi.cs.morpho;

public class MorphoObject {
    public MorphoObject(Operation[] code, Environment env, int vmt, int vmtCount) {
        this.code = code;
        this.env = env;
        this.vmt = vmt;
        this.vmtCount = vmtCount;
    }

    public IntHashMap vmtMethodPos = null;
    public IntHashMap vmtMethodLev = null;
    public final Environment env;
    public final int vmt;
    public final int vmtCount;
    public final Operation[] code;
}
