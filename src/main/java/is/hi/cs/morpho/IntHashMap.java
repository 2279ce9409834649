package is.hi.cs.morpho;

import java.util.concurrent.ConcurrentHashMap;

/** Maps int keys to int values; a missing key gives -1. */
public class IntHashMap {
    private final ConcurrentHashMap<Integer,Integer> map;

    public IntHashMap(int capacity) {
        map = new ConcurrentHashMap<Integer,Integer>(capacity);
    }

    public int get(int key) {
        Integer value = map.get(key);
        return value == null ? -1 : value;
    }

    public void put(int key, int value) {
        map.put(key, value);
    }
}
