package is.hi.cs.morpho;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Writes test programs in the format Module.load reads, loads them through Loader and Module, and
 * runs them in a Task with standard output read back.
 */
final class Programs {
    /** Standard output of every program run by the tests; the WRITE builtin keeps the first one. */
    private static final ByteArrayOutputStream output = new ByteArrayOutputStream();

    static {
        System.setOut(new PrintStream(output, true));
    }

    /** A key, written as its name and read back as its number. */
    static final class Key {
        final String name;

        Key(String name) {
            this.name = name;
        }
    }

    static Key key(String name) {
        return new Key(name);
    }

    /** An operation: its key, then its arguments (an Object[] argument is an operation). */
    static Object[] op(String key, Object... args) {
        Object[] op = new Object[args.length + 1];
        op[0] = key;
        System.arraycopy(args, 0, op, 1, args.length);
        return op;
    }

    /** The position that Call, Become and MakeClosure take for a builtin. */
    static int builtin(int code) {
        return -code - 1000000000;
    }

    /** Code made of operations and runs of operations (Object[][]). */
    static Object[][] program(Object[]... parts) {
        java.util.ArrayList<Object[]> code = new java.util.ArrayList<Object[]>();
        for (Object[] part : parts) {
            if (part instanceof Object[][]) {
                code.addAll(java.util.Arrays.asList((Object[][]) part));
            } else {
                code.add(part);
            }
        }
        return code.toArray(new Object[0][]);
    }

    static void writeValue(DataOutputStream out, Object v) throws IOException {
        if (v == null) {
            out.writeByte(Loader.SAVECODE_NULL);
        } else if (v instanceof Integer) {
            out.writeByte(Loader.SAVECODE_INT);
            out.writeInt((Integer) v);
        } else if (v instanceof Long) {
            out.writeByte(Loader.SAVECODE_LONG);
            out.writeLong((Long) v);
        } else if (v instanceof String) {
            out.writeByte(Loader.SAVECODE_STRING);
            out.writeUTF((String) v);
        } else if (v instanceof Key) {
            out.writeByte(Loader.SAVECODE_KEY);
            out.writeUTF(((Key) v).name);
        } else if (v instanceof Object[]) {
            Object[] op = (Object[]) v;
            out.writeByte(Loader.SAVECODE_OPERATION);
            out.writeUTF((String) op[0]);
            for (int i = 1; i != op.length; i++) {
                writeValue(out, op[i]);
            }
        } else if (v instanceof Double) {
            out.writeByte(Loader.SAVECODE_DOUBLE);
            out.writeDouble((Double) v);
        } else if (v instanceof BigInteger) {
            byte[] b = ((BigInteger) v).toByteArray();
            out.writeByte(Loader.SAVECODE_BIGNUM);
            out.writeInt(b.length);
            out.write(b);
        } else if (v instanceof Character) {
            out.writeByte(Loader.SAVECODE_CHAR);
            out.writeChar((Character) v);
        } else {
            out.writeByte((Boolean) v ? Loader.SAVECODE_TRUE : Loader.SAVECODE_FALSE);
        }
    }

    static Loader loader(byte[] bytes) {
        return new Loader(new DataInputStream(new ByteArrayInputStream(bytes)));
    }

    static Operation[] load(Object[]... code) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(code.length);
        for (Object[] op : code) {
            writeValue(out, op);
        }
        return Module.load(loader(bytes.toByteArray()));
    }

    static String run(Object[]... code) throws Exception {
        return run(new Task(load(code)));
    }

    /** Runs the task to its end and gives what it printed; after an exception, printed() has it. */
    static String run(Task task) throws Exception {
        output.reset();
        task.run();
        return printed();
    }

    static String printed() {
        System.out.flush();
        return output.toString();
    }
}
