/*
 * Runs small programs through Programs.run to pin down the machine's rules: returns across several
 * levels, becoming builtins and closures, list printing, channel state, and which values count as
 * true. Call targets are absolute positions, while GoTrue and GoFalse at position p with offset d
 * go to p + d + 1.
 */
package is.hi.cs.morpho;

import static is.hi.cs.morpho.Programs.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class RulesTest {
    @Test
    public void returnClimbsItsLevelOfRecords() throws Exception {
        // Return/1 with 1 at 7 leaves g and f at once, so f's "in f " is skipped and main's next
        // Print shows g's value.
        assertEquals("back g\n", run(
            /* 0 */ op("Call/2", 3, 0),
            /* 1 */ op("Print/1", "back "),
            /* 2 */ op("Return/0", 0),
            /* 3 */ op("Call/2", 6, 0),          // f calls g
            /* 4 */ op("Print/1", "in f "),
            /* 5 */ op("Return/0", 0),
            /* 6 */ op("MakeVal/1", "g"),
            /* 7 */ op("Return/1", 1)));         // g returns from f too
    }

    @Test
    public void becomingABuiltinReturnsItsValueToTheCaller() throws Exception {
        // Become replaces f with ADD on (2, 3), so the sum 5 goes straight to main and the rest of
        // f never runs.
        assertEquals("sum 5\n", run(
            /* 0 */ op("Call/2", 3, 0),
            /* 1 */ op("Print/1", "sum "),
            /* 2 */ op("Return/0", 0),
            /* 3 */ op("StoreArgVal/3", -1, 0, 2),
            /* 4 */ op("StoreArgVal/3", -1, 1, 3),
            /* 5 */ op("Become/3", builtin(Builtins.ADD), -1, 0),
            /* 6 */ op("Print/1", "in f "),
            /* 7 */ op("Return/0", 0)));
    }

    @Test
    public void becomeClosureChecksItsArity() throws Exception {
        try {
            // Going by the expected message, the closure needs 1 argument while BecomeClosure
            // offers 0, so the run stops with an Error.
            run(op("MakeClosure/3", 2, 1, 0),
                op("BecomeClosure/3", 0, 0, 0),
                op("Return/0", 0));
            fail();
        } catch (Error e) {
            assertEquals("Attempt to become a closure that requires 1 arguments with 0 arguments.",
                         e.getMessage());
        }
    }

    @Test
    public void listsPrintInBracketsAndTheEmptyListIsNull() throws Exception {
        // MAKELIST gets slot 0 = 3 and slots 1 to 3 = 1, 2, 3, and the list prints as [1,2,3];
        // CONCAT with null appends "[]", the printed form of the empty list.
        assertEquals("[1,2,3][]\n", run(
            op("StoreArgVal/3", -1, 0, 3),
            op("StoreArgVal/3", -1, 1, 1),
            op("StoreArgVal/3", -1, 2, 2),
            op("StoreArgVal/3", -1, 3, 3),
            op("Call/2", builtin(Builtins.MAKELIST), -1),
            op("StoreArgAcc/2", -1, 0),
            op("StoreArgVal/3", -1, 1, null),
            op("Call/2", builtin(Builtins.CONCAT), -1),
            op("Print/0", (Object) null),
            op("Return/0", 0)));
    }

    @Test
    public void channelsCanBeReadWhenFullOrClosedAndWrittenWhenOpenAndEmpty() throws Exception {
        // The probe prints CANREADCHANNEL and then CANWRITECHANNEL for the channel kept in slot
        // -1, passing it through a vector at -2 so the channel slot is left untouched.
        Object[][] probe = {
            op("StoreArgVar/4", -2, 0, 0, -1),
            op("Call/2", builtin(Builtins.CANREADCHANNEL), -2),
            op("Print/1", "read "),
            op("StoreArgVar/4", -2, 0, 0, -1),
            op("Call/2", builtin(Builtins.CANWRITECHANNEL), -2),
            op("Print/1", "write "),
        };
        // Worked: empty and open gives read false and write true, and holding "v" gives true and
        // false. After the read and CLOSECHANNEL, reading stays possible while writing does not.
        // program() splices each probe run into the flat code.
        assertEquals("read false\nwrite true\nread true\nwrite false\nread true\nwrite false\n", run(program(
            op("Call/2", builtin(Builtins.MAKECHANNEL), 0),
            op("Store/1", 0, -1),
            probe,
            op("MakeVal/1", "v"),
            op("ChannelWrite/1", -1),
            probe,
            op("ChannelRead/1", -1),
            op("StoreArgVar/4", -2, 0, 0, -1),
            op("Call/2", builtin(Builtins.CLOSECHANNEL), -2),
            probe,
            op("Return/0", 0))));
    }

    @Test
    public void notAndTheJumpsTakeFalseAndNullAsFalseAndAllElseAsTrue() throws Exception {
        Object[] values = { false, null, true, 0, "" };
        for (Object v : values) {
            // Only false and null count as false here; 0 and "" are true.
            boolean truth = v != null && !Boolean.FALSE.equals(v);
            String expected = "not " + !truth + "\n" + (truth ? "true" : "false") + "\n";
            // A true value makes GoTrue at 4 jump to 4 + 3 + 1 = 8, and GoFalse at 9 then falls
            // through to print "true". A false value falls through to print "false" and return at
            // 7.
            assertEquals(expected, run(
                /* 0 */ op("MakeVal/1", v),
                /* 1 */ op("Not/0"),
                /* 2 */ op("Print/1", "not "),
                /* 3 */ op("MakeVal/1", v),
                /* 4 */ op("GoTrue/1", 3),
                /* 5 */ op("MakeVal/1", "false"),
                /* 6 */ op("Print/0", (Object) null),
                /* 7 */ op("Return/0", 0),
                /* 8 */ op("MakeVal/1", v),
                /* 9 */ op("GoFalse/1", 2),
                /* 10 */ op("MakeVal/1", "true"),
                /* 11 */ op("Print/0", (Object) null),
                /* 12 */ op("Return/0", 0)));
        }
    }
}
