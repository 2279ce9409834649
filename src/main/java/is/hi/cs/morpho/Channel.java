package is.hi.cs.morpho;

import java.util.ArrayDeque;

/**
 * A channel holding at most one value. Fibers that cannot read or write wait on it, saved, and
 * kickReadersAndWriters moves values along and readies them.
 */
public class Channel {
    /** What a read gives when no value is there. */
    public static final Object EOF = new Object() {
        public String toString() { return "EOF"; }
    };

    private Object value;
    private boolean full = false;
    private boolean closed = false;
    private final ArrayDeque<FiberState> readers = new ArrayDeque<FiberState>();
    private final ArrayDeque<FiberState> writers = new ArrayDeque<FiberState>();

    public Channel() {}

    /** Gives the buffered value, or EOF when the buffer is empty. */
    public synchronized Object tryToRead() {
        if (!full) {
            return EOF;
        }
        Object v = value;
        value = null;
        full = false;
        return v;
    }

    /** Buffers v; false when the buffer is full. */
    public synchronized boolean tryToWrite(Object v) {
        if (closed) {
            throw new Error("Attempt to write to a closed channel");
        }
        if (full) {
            return false;
        }
        value = v;
        full = true;
        return true;
    }

    /** Closing wakes the readers that wait for a value that will not come. */
    public synchronized void close() {
        closed = true;
        kickReadersAndWriters();
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    public synchronized boolean canRead() {
        return full || closed;
    }

    public synchronized boolean canWrite() {
        return !closed && !full;
    }

    public synchronized void addReader(FiberState f) {
        readers.add(f);
    }

    /** f waits to write the value in its saved accumulator. */
    public synchronized void addWriter(FiberState f) {
        writers.add(f);
    }

    public synchronized void kickReadersAndWriters() {
        boolean moved = true;
        while (moved) {
            moved = false;
            if (!full && !writers.isEmpty()) {
                FiberState w = writers.poll();
                value = w.acc;
                full = true;
                w.proc.add(w);
                moved = true;
            }
            if (full && !readers.isEmpty()) {
                FiberState r = readers.poll();
                r.acc = value;
                value = null;
                full = false;
                r.proc.add(r);
                moved = true;
            }
        }
        if (closed) {
            while (!readers.isEmpty()) {
                FiberState r = readers.poll();
                r.acc = EOF;
                r.proc.add(r);
            }
        }
    }
}
