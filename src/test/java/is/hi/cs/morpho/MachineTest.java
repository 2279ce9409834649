/*
 * Runs whole programs in two ways: the hello example inside this JVM, and programs in a child JVM
 * started on Machine's main class, checking its exit code, standard output and standard error.
 * Program files use the same layout Programs.load builds: an operation count, then each operation.
 * TYPE_ERROR shows a builtin's Error in both settings. In this JVM it comes out of Task.run. In
 * the child it appears as a message plus one trace line per entered function.
 */
package is.hi.cs.morpho;

import static is.hi.cs.morpho.Programs.*;
import static org.junit.Assert.*;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;

public class MachineTest {
    /**
     * The greeting, then n! for n from 1 to 10; the last line is 10! = 3628800.
     */
    static final String HELLO = "Hello, world\n1\n2\n6\n24\n120\n720\n5040\n40320\n362880\n3628800\n";

    static Operation[] loadFile(String name) throws Exception {
        try (DataInputStream in = new DataInputStream(
                 new BufferedInputStream(new FileInputStream(name)))) {
            // The try block closes the stream whether or not Module.load throws.
            return Module.load(new Loader(in));
        }
    }

    /** Runs the start in a JVM of its own; gives its exit code, standard output and error. */
    private static String[] start(String... args) throws Exception {
        // Four fixed slots come before the program's arguments: this JVM's java launcher, -cp,
        // this JVM's class path, and the main class.
        String[] command = new String[args.length + 4];
        command[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        command[1] = "-cp";
        command[2] = System.getProperty("java.class.path");
        command[3] = "is.hi.cs.morpho.Machine";
        System.arraycopy(args, 0, command, 4, args.length);
        File err = File.createTempFile("machine", ".err");
        err.deleteOnExit();
        // Standard error goes to a file, so only standard output has to be drained while the child
        // runs.
        Process p = new ProcessBuilder(command).redirectError(err).start();
        // Reading the output to its end before waitFor keeps the child from blocking on a full
        // pipe.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int code = p.waitFor();
        return new String[] { "" + code, out, new String(Files.readAllBytes(err.toPath()), StandardCharsets.UTF_8) };
    }

    /** Writes the code to a file of its own; gives its path. */
    private static String programFile(Object[]... code) throws Exception {
        File program = File.createTempFile("program", ".mexe");
        program.deleteOnExit();
        java.io.DataOutputStream out = new java.io.DataOutputStream(new java.io.FileOutputStream(program));
        // The count comes first, as Module.load reads it, then each operation.
        out.writeInt(code.length);
        for (Object[] op : code) {
            writeValue(out, op);
        }
        out.close();
        return program.getPath();
    }

    @Test
    public void theHelloExamplePrintsFactorials() throws Exception {
        assertEquals(HELLO, run(new Task(loadFile("examples/hello.mexe"))));
    }

    @Test
    public void theStartRunsAProgramAndExitsZero() throws Exception {
        String[] r = start("examples/hello.mexe");
        assertEquals(HELLO, r[1]);
        assertEquals("0", r[0]);
        // Text that WRITE prints with no WRITELN after it still appears.
        r = start(programFile(
            op("StoreArgVal/3", -1, 0, "x"),
            op("Call/2", builtin(Builtins.WRITE), -1),
            op("Return/0", 0)));
        // WRITE adds no line end, so getting "x" back shows the output is flushed when the program
        // returns.
        assertEquals("x", r[1]);
        assertEquals("0", r[0]);
    }

    @Test
    public void theStartWithoutAReadableProgramSaysSoAndExitsOne() throws Exception {
        // With no arguments, the child exits with code 1 and prints a usage text on standard
        // error.
        String[] none = start();
        assertEquals("1", none[0]);
        assertTrue(none[2], none[2].contains("Usage"));
        // A path that cannot be opened is named in the error text.
        String[] missing = start("no/such/file.mexe");
        assertEquals("1", missing[0]);
        assertTrue(missing[2], missing[2].contains("no/such/file.mexe"));
    }

    /** ADD of a string and a number, called from a function named f. */
    static final Object[][] TYPE_ERROR = {
        /* 0 */ op("Enter/3", "main", "err.m", 1),
        /* 1 */ op("Call/2", 3, 0),
        /* 2 */ op("Return/0", 0),
        /* 3 */ op("Enter/3", "f", "err.m", 7),
        /* 4 */ op("StoreArgVal/3", -1, 0, "a"),
        /* 5 */ op("StoreArgVal/3", -1, 1, 1),
        /* 6 */ op("Call/2", builtin(Builtins.ADD), -1),
        /* 7 */ op("Return/0", 0),
    };

    @Test
    public void aBuiltinsTypeErrorReachesTheCaller() throws Exception {
        try {
            // f's ADD of "a" and 1 throws, and the Error passes through main's call and out of
            // Task.run.
            run(TYPE_ERROR);
            fail();
        } catch (Error e) {
            assertEquals("Operation not allowed on these arguments", e.getMessage());
        }
    }

    @Test
    public void anErrorInTheProgramGivesItsMessageAndTraceAndExitsOne() throws Exception {
        String[] r = start(programFile(TYPE_ERROR));
        assertEquals("1", r[0]);
        // Trace lines run from the innermost entered function outward, each with the file and line
        // given by its Enter: f's 7, then main's 1.
        assertEquals("Operation not allowed on these arguments\n    at err.m:7: f\n    at err.m:1: main\n", r[2]);
    }
}
