package is.hi.cs.morpho;

/**
 * The record of one activation: its return point rp and control link, its environment and the
 * code it runs. Negative positions (-1, -2, ...) are the record's own slots; other positions are
 * slots of env.
 */
public class ActivationRecord {
    public ActivationRecord control;
    public Environment env;
    public Operation[] code;
    public int rp;

    // Debugging information, set by Operation_Enter
    public String function_name;
    public String filename;
    public int line;

    private Object[] slots = null;

    public ActivationRecord(ActivationRecord control, Environment env, Operation[] code) {
        this.control = control;
        this.env = env;
        this.code = code;
    }

    public Object get(int pos) {
        if (pos >= 0) {
            return env.get(pos);
        }
        int i = -pos - 1;
        return slots != null && i < slots.length ? slots[i] : null;
    }

    public void put(int pos, Object value) {
        if (pos >= 0) {
            env.put(pos, value);
            return;
        }
        int i = -pos - 1;
        if (slots == null || i >= slots.length) {
            Object[] grown = new Object[Math.max(i + 1, 4)];
            if (slots != null) {
                System.arraycopy(slots, 0, grown, 0, slots.length);
            }
            slots = grown;
        }
        slots[i] = value;
    }
}
