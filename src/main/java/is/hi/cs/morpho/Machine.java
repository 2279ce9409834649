/*
 * Loads the program file named by the first argument into an operation array with Module.load,
 * keeps the remaining arguments for GETARGS, and runs the code in one Task. A clean run exits 0. A
 * load failure, a run failure or a missing program name exits 1; a run failure also prints its
 * message and then the task's control trace.
 */
package is.hi.cs.morpho;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;

/** The start: java -jar vm.jar PROGRAM [ARGS...] loads PROGRAM and runs it in one task. */
public class Machine {
    /** The program's arguments, read by the GETARGS builtin. */
    public static String[] args;

    public static void main(String[] argv) {
        if (argv.length == 0) {
            System.err.println("Usage: java -jar vm.jar PROGRAM [ARGS...]");
            System.exit(1);
        }
        Operation[] code;
        try (DataInputStream in = new DataInputStream(
                 new BufferedInputStream(new FileInputStream(argv[0])))) {
            code = Module.load(new Loader(in));
        } catch (Throwable e) {
            System.err.println("Cannot load " + argv[0] + ": " + e);
            System.exit(1);
            // System.exit is an ordinary call to the compiler, so this return is what makes code
            // definitely assigned below.
            return;
        }
        // "vm.jar prog a b" gives {"a", "b"}; with no extra arguments this is an empty array,
        // never null.
        args = java.util.Arrays.copyOfRange(argv, 1, argv.length);
        Task task = new Task(code);
        try {
            task.run();
        } catch (Throwable e) {
            // Flushing first keeps the program's buffered output ahead of the error text.
            System.out.flush();
            System.err.println(e.getMessage() != null ? e.getMessage() : e.toString());
            // The trace is a Pair chain ending in null, walked through tail.
            for (Object p = task.getControlTrace(); p != null; p = ((Pair) p).tail) {
                System.err.println("    at " + ((Pair) p).head);
            }
            System.exit(1);
        }
        System.exit(0);
    }
}
