package is.hi.cs.morpho;

import java.util.ArrayList;

/**
 * A value computed once, by the closure's body, for whoever forces it first; those who force it
 * meanwhile wait for it.
 */
public class Promise {
    private final Closure closure;
    private Object value;
    private boolean started = false;
    private boolean done = false;
    private final ArrayList<FiberState> waiting = new ArrayList<FiberState>();

    public Promise(Closure closure) {
        this.closure = closure;
    }

    /**
     * 0: the value is there. 1: it is being computed; the task's current fiber is saved, detached
     * and waits for it. 2: nobody had started it, and the caller now computes it.
     */
    public synchronized int lock(Task task) {
        if (done) {
            return 0;
        }
        if (started) {
            FiberState fiber = task.getCurrent();
            task.saveFiber(fiber);
            task.setCurrent(null);
            waiting.add(fiber);
            return 1;
        }
        started = true;
        return 2;
    }

    public synchronized Object getValue() {
        return value;
    }

    public Closure getClosure() {
        return closure;
    }

    /** Stores the value and readies the waiting fibers with it in their accumulator. */
    public synchronized void setValue(Object value) {
        this.value = value;
        done = true;
        for (FiberState f : waiting) {
            f.acc = value;
            f.proc.add(f);
        }
        waiting.clear();
    }
}
