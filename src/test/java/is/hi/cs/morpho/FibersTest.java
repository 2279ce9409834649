/*
 * Starts several fibers in one task and checks their output: a channel, a promise forced twice,
 * TRANSFER, Yield, Suspend, DIE and KillTask. The last test matches each operation key in Loader
 * with the class it creates. startFiber adds four entries after a MakeClosure, so the indices jump
 * by five.
 */
package is.hi.cs.morpho;

import static is.hi.cs.morpho.Programs.*;
import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

public class FibersTest {
    /** Makes a fiber of the closure in the accumulator and makes it ready. */
    private static Object[][] startFiber() {
        // MAKEFIBER gets the closure as argument 0 of the vector at -1, and its result goes the
        // same way to MAKEREADY.
        return new Object[][] {
            op("StoreArgAcc/2", -1, 0),
            op("Call/2", builtin(Builtins.MAKEFIBER), -1),
            op("StoreArgAcc/2", -1, 0),
            op("Call/2", builtin(Builtins.MAKEREADY), -1),
        };
    }

    @Test
    public void aProducerAndAConsumerPassValuesThroughAChannelUntilItCloses() throws Exception {
        // Both fibers keep the channel at -1, a value at -2 and argument vectors at -3. Jump
        // targets count from the next entry: at 24, 25 − 10 = 15 reads again; at 21, 22 + 3 = 25
        // leaves the loop; at 41, 42 − 10 = 32 tests against 5; at 35, 36 + 6 = 42 closes.
        Object[][] code = program(
            /*  0 */ op("Call/2", builtin(Builtins.MAKECHANNEL), 0),
            /*  1 */ op("Store/1", 0, 0),
            /*  2 */ op("MakeClosure/3", 13, 0, 0), startFiber(),
            /*  7 */ op("MakeClosure/3", 28, 0, 0), startFiber(),
            /* 12 */ op("Return/0", 0),
            // the consumer: read and print until CHANNELEOF, then write
            /* 13 */ op("Fetch/2", 1, 0),
            /* 14 */ op("Store/1", 0, -1),
            /* 15 */ op("ChannelRead/1", -1),
            /* 16 */ op("Store/1", 0, -2),
            /* 17 */ op("Call/2", builtin(Builtins.CHANNELEOF), 0),
            /* 18 */ op("StoreArgAcc/2", -3, 1),
            /* 19 */ op("StoreArgVar/4", -3, 0, 0, -2),
            /* 20 */ op("Call/2", builtin(Builtins.SAME), -3),
            /* 21 */ op("GoTrue/1", 3),
            /* 22 */ op("Fetch/2", 0, -2),
            /* 23 */ op("Print/1", "got "),
            /* 24 */ op("Go/1", -10, null),
            /* 25 */ op("MakeVal/1", 6),
            /* 26 */ op("ChannelWrite/1", -1),
            /* 27 */ op("Return/0", 0),
            // the producer: write 1 to 5, then close
            /* 28 */ op("Fetch/2", 1, 0),
            /* 29 */ op("Store/1", 0, -1),
            /* 30 */ op("MakeVal/1", 1),
            /* 31 */ op("Store/1", 0, -2),
            /* 32 */ op("StoreArgVar/4", -3, 0, 0, -2),
            /* 33 */ op("StoreArgVal/3", -3, 1, 5),
            /* 34 */ op("Call/2", builtin(Builtins.LE), -3),
            /* 35 */ op("GoFalse/1", 6),
            /* 36 */ op("Fetch/2", 0, -2),
            /* 37 */ op("ChannelWrite/1", -1),
            /* 38 */ op("StoreArgVar/4", -3, 0, 0, -2),
            /* 39 */ op("Call/2", builtin(Builtins.INC), -3),
            /* 40 */ op("Store/1", 0, -2),
            /* 41 */ op("Go/1", -10, null),
            /* 42 */ op("StoreArgVar/4", -3, 0, 0, -1),
            /* 43 */ op("Call/2", builtin(Builtins.CLOSECHANNEL), -3),
            /* 44 */ op("Return/0", 0));
        // After end-of-channel the consumer writes 6 to the closed channel, so the run ends in
        // this Error.
        try {
            run(code);
            fail();
        } catch (Error e) {
            assertEquals("Attempt to write to a closed channel", e.getMessage());
        }
        // Output before the Error remains, so all five values arrived in order.
        assertEquals("got 1\ngot 2\ngot 3\ngot 4\ngot 5\n", printed());
    }

    @Test
    public void aPromiseIsComputedOnceAndAFiberForcingItMeanwhileWaits() throws Exception {
        // Main starts computing; Yield at 3 lets the fiber force too, and Promise.lock parks it.
        // SetPromiseValue readies it with 42, and the force at 18 finds the value done, so
        // computing prints once and fiber prints last.
        assertEquals("computing 42\nmain 42\nagain 42\nfiber 42\n", run(program(
            /*  0 */ op("MakePromise/1", 5),
            /*  1 */ op("MakeVal/1", 42),
            /*  2 */ op("Print/1", "computing "),
            /*  3 */ op("Yield/0"),
            /*  4 */ op("MakeVal/1", 42),
            /*  5 */ op("Return/0", 0),
            /*  6 */ op("Store/1", 0, 0),
            /*  7 */ op("MakeClosure/3", 23, 0, 0), startFiber(),
            /* 12 */ op("Fetch/2", 0, 0),
            /* 13 */ op("ForcePromise/1", 2),
            /* 14 */ op("CallClosure/2", 0, 0),
            /* 15 */ op("SetPromiseValue/1", 0),
            /* 16 */ op("Print/1", "main "),
            /* 17 */ op("Fetch/2", 0, 0),
            /* 18 */ op("ForcePromise/1", 2),
            /* 19 */ op("CallClosure/2", 0, 0),
            /* 20 */ op("SetPromiseValue/1", 0),
            /* 21 */ op("Print/1", "again "),
            /* 22 */ op("Return/0", 0),
            // the fiber forces it while main computes it
            /* 23 */ op("Fetch/2", 1, 0),
            /* 24 */ op("Store/1", 0, -1),
            /* 25 */ op("Fetch/2", 0, -1),
            /* 26 */ op("ForcePromise/1", 2),
            /* 27 */ op("CallClosure/2", 0, 0),
            /* 28 */ op("SetPromiseValue/1", -1),
            /* 29 */ op("Print/1", "fiber "),
            /* 30 */ op("Return/0", 0))));
    }

    @Test
    public void transferSwitchesFibersAndPassesItsValue() throws Exception {
        // In the fiber, StoreArgVar/4 (-1, 0, 1, 1) reads lev 1, pos 1, the fiber main stored at
        // (0, 1); it passes the two states swapped with pong, and nothing returns to it, so fiber
        // again never prints.
        assertEquals("fiber got ping\nmain got pong\n", run(
            /*  0 */ op("Call/2", builtin(Builtins.MAKEFIBERSTATE), 0),
            /*  1 */ op("Store/1", 0, 0),
            /*  2 */ op("MakeClosure/3", 12, 0, 0),
            /*  3 */ op("StoreArgAcc/2", -1, 0),
            /*  4 */ op("Call/2", builtin(Builtins.MAKEFIBER), -1),
            /*  5 */ op("Store/1", 0, 1),
            /*  6 */ op("StoreArgVar/4", -1, 0, 0, 0),
            /*  7 */ op("StoreArgVar/4", -1, 1, 0, 1),
            /*  8 */ op("StoreArgVal/3", -1, 2, "ping"),
            /*  9 */ op("Call/2", builtin(Builtins.TRANSFER), -1),
            /* 10 */ op("Print/1", "main got "),
            /* 11 */ op("Return/0", 0),
            /* 12 */ op("Print/1", "fiber got "),
            /* 13 */ op("StoreArgVar/4", -1, 0, 1, 1),
            /* 14 */ op("StoreArgVar/4", -1, 1, 1, 0),
            /* 15 */ op("StoreArgVal/3", -1, 2, "pong"),
            /* 16 */ op("Call/2", builtin(Builtins.TRANSFER), -1),
            /* 17 */ op("Print/1", "fiber again "),
            /* 18 */ op("Return/0", 0)));
    }

    @Test
    public void yieldInterleavesFibersAndSuspendParksOneUntilMadeReady() throws Exception {
        // Each Yield puts the running fiber behind the other ready one, so prints alternate A1,
        // B1, A2, B2.
        assertEquals("A1\nB1\nA2\nB2\n", run(program(
            /*  0 */ op("MakeClosure/3", 11, 0, 0), startFiber(),
            /*  5 */ op("MakeClosure/3", 17, 0, 0), startFiber(),
            /* 10 */ op("Return/0", 0),
            /* 11 */ op("MakeVal/1", 1), op("Print/1", "A"), op("Yield/0"),
            /* 14 */ op("MakeVal/1", 2), op("Print/1", "A"), op("Return/0", 0),
            /* 17 */ op("MakeVal/1", 1), op("Print/1", "B"), op("Yield/0"),
            /* 20 */ op("MakeVal/1", 2), op("Print/1", "B"), op("Return/0", 0))));
        // S stores its state at (1, 0), the slot main reads at 8; Suspend parks S unqueued until
        // main passes that state to MAKEREADY.
        assertEquals("S before\nmain waits\nS after\n", run(program(
            /*  0 */ op("MakeClosure/3", 11, 0, 0), startFiber(),
            /*  5 */ op("Yield/0"),
            /*  6 */ op("MakeVal/1", "waits"),
            /*  7 */ op("Print/1", "main "),
            /*  8 */ op("StoreArgVar/4", -1, 0, 0, 0),
            /*  9 */ op("Call/2", builtin(Builtins.MAKEREADY), -1),
            /* 10 */ op("Return/0", 0),
            /* 11 */ op("Call/2", builtin(Builtins.GETCURRENT), 0),
            /* 12 */ op("Store/1", 1, 0),
            /* 13 */ op("MakeVal/1", "before"),
            /* 14 */ op("Print/1", "S "),
            /* 15 */ op("Suspend/0"),
            /* 16 */ op("MakeVal/1", "after"),
            /* 17 */ op("Print/1", "S "),
            /* 18 */ op("Return/0", 0))));
    }

    @Test
    public void dieEndsOnlyTheCurrentFiber() throws Exception {
        // Task.run drops the fiber on Die, so 12 never prints, while main, queued by Yield,
        // continues.
        assertEquals("fiber dies\nmain lives\n", run(program(
            /*  0 */ op("MakeClosure/3", 9, 0, 0), startFiber(),
            /*  5 */ op("Yield/0"),
            /*  6 */ op("MakeVal/1", "lives"),
            /*  7 */ op("Print/1", "main "),
            /*  8 */ op("Return/0", 0),
            /*  9 */ op("MakeVal/1", "dies"),
            /* 10 */ op("Print/1", "fiber "),
            /* 11 */ op("Call/2", builtin(Builtins.DIE), 0),
            /* 12 */ op("Print/1", "fiber after "),
            /* 13 */ op("Return/0", 0))));
    }

    @Test
    public void killTaskStopsTheTaskAfterItSlept() throws Exception {
        long start = System.nanoTime();
        // The empty output shows neither the ready fiber at 12 nor entry 10 ran after KillTask.
        assertEquals("", run(program(
            /*  0 */ op("MakeClosure/3", 12, 0, 0), startFiber(),
            /*  5 */ op("MakeVal/1", 50),
            /*  6 */ op("Sleep/0"),
            /*  7 */ op("Call/2", builtin(Builtins.GETCURRENT), 0),
            /*  8 */ op("Store/1", 0, -1),
            /*  9 */ op("KillTask/1", -1),
            /* 10 */ op("Print/1", "not reached "),
            /* 11 */ op("Return/0", 0),
            /* 12 */ op("Print/1", "other fiber "),
            /* 13 */ op("Return/0", 0))));
        // At least 50,000,000 ns, that is 50 ms, the amount given to Sleep.
        assertTrue(System.nanoTime() - start >= 50000000L);
    }

    @Test
    public void everyRegisteredKeyCreatesItsOperation() throws Exception {
        // The path is relative, so the test must run from the project root.
        String loader = new String(Files.readAllBytes(
            Paths.get("src/main/java/is/hi/cs/morpho/Loader.java")), "UTF-8");
        Matcher m = Pattern.compile("registerOp\\(\"([^\"]+)\", \"([^\"]+)\"\\)").matcher(loader);
        int count = 0;
        while (m.find()) {
            // Operations.registerOp adds the package, so the created class's simple name must
            // equal the second string.
            assertEquals(m.group(1), m.group(2), Operations.createOp(m.group(1)).getClass().getSimpleName());
            count++;
        }
        assertEquals(88, count);
    }
}
