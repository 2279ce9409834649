package is.hi.cs.morpho;

/**
 * A vector of variable slots with a link to the enclosing environment. Slots grow on demand, and
 * a slot that was never stored reads as null.
 */
public class Environment {
    public Environment access = null;
    private Object[] slots = new Object[4];

    public Environment() {}

    public Object get(int pos) {
        return pos < slots.length ? slots[pos] : null;
    }

    public void put(int pos, Object value) {
        if (pos >= slots.length) {
            slots = java.util.Arrays.copyOf(slots, Math.max(pos + 1, 2 * slots.length));
        }
        slots[pos] = value;
    }
}
