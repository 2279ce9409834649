package is.hi.cs.morpho;

import java.util.ArrayDeque;
import java.util.HashMap;

/**
 * Runs the fibers of one task. The current fiber's pc, activation record and accumulator live here
 * while it runs; the other fibers wait, saved in their FiberState, in the ready queue or on a
 * channel or promise.
 */
public class Task {
    private int pc;
    private ActivationRecord ar;
    private Object acc;
    private FiberState current;

    private final ArrayDeque<FiberState> ready = new ArrayDeque<FiberState>();
    private final HashMap<Integer,Object> globals = new HashMap<Integer,Object>();
    private final HashMap<Integer,Object> hooks = new HashMap<Integer,Object>();
    private volatile boolean killed = false;

    // Set by the TRANSFER builtin to the state of the fiber it leaves
    public ActivationRecord theLastTransferSourceActivationRecord;
    public int theExceptionPC;

    /** The first fiber starts at pc 0 of code, made as the MAKEFIBER builtin makes one. */
    public Task(Operation[] code) {
        current = new FiberState(this);
        ar = new ActivationRecord(null, new Environment(), code);
        ar.rp = -1;
        ar.control = ar;
        pc = 0;
    }

    /**
     * Executes operations until no fiber is left or the task is killed. Die ends the current
     * fiber and Yield queues it again; any other exception ends the run.
     */
    public void run() throws Exception {
        while (!killed) {
            if (current == null) {
                FiberState next;
                synchronized (this) {
                    next = ready.poll();
                }
                if (next == null) {
                    return;
                }
                current = next;
                pc = next.pc;
                ar = next.ar;
                acc = next.acc;
            }
            Operation op = ar.code[pc];
            pc++;
            try {
                op.execute(this);
            } catch (Die e) {
                current = null;
            } catch (Yield e) {
                FiberState fiber = current;
                saveFiber(fiber);
                current = null;
                add(fiber);
            }
        }
    }

    /** Stops the task's loop before its next operation. */
    public void kill() {
        killed = true;
    }

    /** Queues fiber f as ready; any task may call this. */
    public synchronized void add(FiberState f) {
        ready.add(f);
    }

    public void saveFiber(FiberState f) {
        f.pc = pc;
        f.ar = ar;
        f.acc = acc;
    }

    public ActivationRecord getAR() { return ar; }
    public void setAR(ActivationRecord ar) { this.ar = ar; }
    public int getPC() { return pc; }
    public void setPC(int pc) { this.pc = pc; }
    public Object getAcc() { return acc; }
    public void setAcc(Object acc) { this.acc = acc; }
    public Operation[] getCode() { return ar.code; }
    public FiberState getCurrent() { return current; }
    public void setCurrent(FiberState current) { this.current = current; }

    public Object fetchGlobal(Integer pos) {
        return globals.get(pos);
    }

    public void storeGlobal(Integer pos, Object value) {
        globals.put(pos, value);
    }

    public Object getHook(int n) {
        return hooks.get(n);
    }

    public void setHook(int n, Object value) {
        hooks.put(n, value);
    }

    /**
     * A list of "filename:line: function_name" strings, from the current record out along the
     * control links to the root (whose control is itself or null).
     */
    public Pair getControlTrace() {
        java.util.ArrayList<String> lines = new java.util.ArrayList<String>();
        for (ActivationRecord r = ar; r != null; r = (r.control == r ? null : r.control)) {
            lines.add(r.filename + ":" + r.line + ": " + r.function_name);
        }
        Pair trace = null;
        for (int i = lines.size() - 1; i >= 0; i--) {
            trace = new Pair(lines.get(i), trace);
        }
        return trace;
    }
}
