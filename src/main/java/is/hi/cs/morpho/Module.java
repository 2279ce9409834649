package is.hi.cs.morpho;

import java.util.HashMap;

/** Loads a program's code, and gives the names of keys their numbers. */
public class Module {
    private static final HashMap<String,Integer> theKeys = new HashMap<String,Integer>();

    /** The same name gives the same number for the whole run, a new name the next free number. */
    public static synchronized Integer loadKey(Loader loader) throws java.io.IOException {
        String name = loader.loadString();
        Integer key = theKeys.get(name);
        if (key == null) {
            key = theKeys.size();
            theKeys.put(name, key);
        }
        return key;
    }

    /** The code is an int count followed by that many operations. */
    public static Operation[] load(Loader loader) throws java.lang.Exception {
        int count = loader.loadInt();
        Operation[] code = new Operation[count];
        for (int i = 0; i != count; i++) {
            code[i] = (Operation) loader.loadObject();
        }
        return code;
    }
}
