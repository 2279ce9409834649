package is.hi.cs.morpho;

import java.util.HashMap;

/**
 * The saved state of a fiber of task proc: the pc, activation record and accumulator it resumes
 * with, and its own globals (type 'f').
 */
public class FiberState {
    public ActivationRecord ar;
    public int pc;
    public Object acc;
    public final Task proc;

    private final HashMap<Integer,Object> globals = new HashMap<Integer,Object>();

    public FiberState(Task proc) {
        this.proc = proc;
    }

    public Object fetchGlobal(Integer pos) {
        return globals.get(pos);
    }

    public void storeGlobal(Integer pos, Object value) {
        globals.put(pos, value);
    }
}
