package is.hi.cs.morpho;

import java.util.HashMap;

/**
 * The table of operations by key (such as "Fetch/2"), filled once by Loader.registerOps when this
 * class is first used.
 */
public class Operations {
    private static final HashMap<String,String> theOps = new HashMap<String,String>();

    static {
        try {
            Loader.registerOps();
        } catch (java.lang.Exception e) {
            throw new Error(e);
        }
    }

    public static void registerOp(String key, String className) {
        theOps.put(key, "is.hi.cs.morpho." + className);
    }

    /** A new instance of the operation registered under key; its class is loaded then. */
    public static Operation createOp(String key) throws java.lang.Exception {
        String className = theOps.get(key);
        if (className == null) {
            throw new Error("Unknown operation " + key);
        }
        return (Operation) Class.forName(className).getDeclaredConstructor().newInstance();
    }
}
