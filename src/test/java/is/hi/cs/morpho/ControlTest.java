/*
 * Runs small operation arrays and checks what they print: closures and builtin calls, tail-call
 * chains, a constant computed once, the five global types, switch, call/cc, traces, environment
 * links and hooks. The index comments give each entry's pc, so jump offsets and closure targets
 * can be traced against them.
 */
package is.hi.cs.morpho;

import static is.hi.cs.morpho.Programs.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class ControlTest {
    @Test
    public void aClosureSeesTheScopeThatMadeItAndBuiltinClosuresRunInline() throws Exception {
        // Fetch/2 (1, 0) reads slot 0 one level out, where entry 1 stored 42, so closure 42 shows
        // the closure sees the scope that made it; entries 6 and 7 pass 2 and 3 to ADD, giving 5.
        Object[][] code = {
            /*  0 */ op("MakeVal/1", 42),
            /*  1 */ op("Store/1", 0, 0),
            /*  2 */ op("MakeClosure/3", 11, 0, 0),
            /*  3 */ op("CallClosure/2", 0, 0),
            /*  4 */ op("Print/1", "closure "),
            /*  5 */ op("MakeClosure/3", builtin(Builtins.ADD), 2, 0),
            /*  6 */ op("StoreArgVal/3", -1, 0, 2),
            /*  7 */ op("StoreArgVal/3", -1, 1, 3),
            /*  8 */ op("CallClosure/2", 2, -1),
            /*  9 */ op("Print/1", "builtin "),
            /* 10 */ op("Return/0", 0),
            /* 11 */ op("Fetch/2", 1, 0),
            /* 12 */ op("Return/0", 0),
        };
        assertEquals("closure 42\nbuiltin 5\n", run(code));
        // One argument to a closure made with a count of 0 throws an Error with this exact
        // message.
        code[3] = op("CallClosure/2", 1, 0);
        try {
            run(code);
            fail();
        } catch (Error e) {
            assertEquals("Attempt to call a closure that requires 0 arguments with 1 arguments.",
                         e.getMessage());
        }
    }

    @Test
    public void tailCallsThroughBecomeAndBecomeClosureKeepTheControlChain() throws Exception {
        // f becomes g(n − 1) and g becomes f again, so n drops by one per round from 50000 to 0;
        // the end trace holds only f and main, so the tail calls never deepened the control chain.
        String out = run(
            /*  0 */ op("Enter/3", "main", "t.m", 1),
            /*  1 */ op("Call/2", builtin(Builtins.GETTRACE), 0),
            /*  2 */ op("Print/1", "start "),
            /*  3 */ op("StoreArgVal/3", -1, 0, 50000),
            /*  4 */ op("Call/2", 6, -1),
            /*  5 */ op("Return/0", 0),
            // f(n): n == 0 ? print the trace : become g(n - 1)
            /*  6 */ op("Enter/3", "f", "t.m", 2),
            /*  7 */ op("StoreArgVar/4", -1, 0, 0, 0),
            /*  8 */ op("StoreArgVal/3", -1, 1, 0),
            /*  9 */ op("Call/2", builtin(Builtins.EQ), -1),
            /* 10 */ op("GoFalse/1", 3),
            /* 11 */ op("Call/2", builtin(Builtins.GETTRACE), 0),
            /* 12 */ op("Print/1", "end "),
            /* 13 */ op("Return/0", 0),
            /* 14 */ op("StoreArgVar/4", -1, 0, 0, 0),
            /* 15 */ op("Call/2", builtin(Builtins.DEC), -1),
            /* 16 */ op("StoreArgAcc/2", -1, 0),
            /* 17 */ op("Become/3", 18, -1, 0),
            // g(n): become the closure of f with n
            /* 18 */ op("Enter/3", "g", "t.m", 3),
            /* 19 */ op("StoreArgVar/4", -1, 0, 0, 0),
            /* 20 */ op("MakeClosure/3", 6, 1, 0),
            /* 21 */ op("BecomeClosure/3", 1, -1, 0));
        assertEquals("start [t.m:1: main]\nend [t.m:2: f,t.m:1: main]\n", out);
    }

    @Test
    public void aConstantIsComputedOnce() throws Exception {
        // Entries 0 and 1 both call 4, yet computing prints once, so the second GetConst returns
        // the stored 7 without running 5 to 7.
        assertEquals("computing 7\nvalue 7\n", run(
            /* 0 */ op("Call/2", 4, 0),
            /* 1 */ op("Call/2", 4, 0),
            /* 2 */ op("Print/1", "value "),
            /* 3 */ op("Return/0", 0),
            /* 4 */ op("GetConst/1", 3),
            /* 5 */ op("MakeVal/1", 7),
            /* 6 */ op("Print/1", "computing "),
            /* 7 */ op("SetConst/1", -4),
            /* 8 */ op("Return/0", 0)));
    }

    @Test
    public void everyGlobalTypeReadsBackAndMachineGlobalsAreShared() throws Exception {
        String types = "tpmef";
        // Five types take 4 × 5 + 1 = 21 entries; for 'm', index 2, entries 4 and 5 store vm,
        // entries 14 and 15 fetch and print it, and entry 20 returns.
        Object[][] code = new Object[4 * types.length() + 1][];
        for (int i = 0; i != types.length(); i++) {
            char t = types.charAt(i);
            code[2 * i] = op("MakeVal/1", "v" + t);
            code[2 * i + 1] = op("StoreGlobal/2", key("g" + t), t);
            code[2 * types.length() + 2 * i] = op("FetchGlobal/2", key("g" + t), t);
            code[2 * types.length() + 2 * i + 1] = op("Print/1", t + " ");
        }
        code[code.length - 1] = op("Return/0", 0);
        assertEquals("t vt\np vp\nm vm\ne ve\nf vf\n", run(code));
        // The new program still reads the 'm' value through the static table, 't' reads null, and
        // storing null under 'm' removes it.
        assertEquals("m vm\nt null\nm null\n", run(
            op("FetchGlobal/2", key("gm"), 'm'),
            op("Print/1", "m "),
            op("FetchGlobal/2", key("gt"), 't'),
            op("Print/1", "t "),
            op("MakeVal/1", (Object) null),
            op("StoreGlobal/2", key("gm"), 'm'),
            op("FetchGlobal/2", key("gm"), 'm'),
            op("Print/1", "m "),
            op("Return/0", 0)));
    }

    @Test
    public void switchPicksTheEqualCaseOrTheDefault() throws Exception {
        // Switch checks the two cases from 6 against the accumulator: 2 matches entry 7, so pc is
        // 7 + 1 + 5 = 13; 9 matches none, so pc is 6 + 2 + 1 = 9. The Integer 2 meets the Long
        // label through Operation_Case's normalization.
        assertEquals("two 2\ndefault 9\n", run(
            /*  0 */ op("MakeVal/1", 2),
            /*  1 */ op("Call/2", 5, 0),
            /*  2 */ op("MakeVal/1", 9),
            /*  3 */ op("Call/2", 5, 0),
            /*  4 */ op("Return/0", 0),
            /*  5 */ op("Switch/3", 2, 1, 0),
            /*  6 */ op("Case/2", 1L, 4),
            /*  7 */ op("Case/2", 2L, 5),
            /*  8 */ op("Return/0", 0),
            /*  9 */ op("Print/1", "default "),
            /* 10 */ op("Return/0", 0),
            /* 11 */ op("Print/1", "one "),
            /* 12 */ op("Return/0", 0),
            /* 13 */ op("Print/1", "two "),
            /* 14 */ op("Return/0", 0)));
    }

    @Test
    public void theResumeClosureReturnsItsValueFromCallCC() throws Exception {
        // f calls the resume closure with escaped, and no in f line appears, so that call returns
        // escaped straight from the CallClosure at 3.
        assertEquals("result escaped\n", run(
            /*  0 */ op("MakeClosure/3", 11, 1, 0),
            /*  1 */ op("StoreArgAcc/2", -1, 0),
            /*  2 */ op("MakeClosure/3", 6, 1, 0),
            /*  3 */ op("CallClosure/2", 1, -1),
            /*  4 */ op("Print/1", "result "),
            /*  5 */ op("Return/0", 0),
            // call/cc, then the code its resume closure runs
            /*  6 */ op("CallCC/0"),
            /*  7 */ op("Fetch/2", 1, 0),
            /*  8 */ op("Relink/0", (Object) null),
            /*  9 */ op("Fetch/2", 0, 0),
            /* 10 */ op("Return/0", 0),
            // f(k): k("escaped"), and never print
            /* 11 */ op("StoreArgVal/3", -1, 0, "escaped"),
            /* 12 */ op("Fetch/2", 0, 0),
            /* 13 */ op("CallClosure/2", 1, -1),
            /* 14 */ op("Print/1", "in f "),
            /* 15 */ op("Return/0", 0)));
        // A closure made by another program runs in that program's code
        run(op("MakeClosure/3", 3, 1, 0),
            op("StoreGlobal/2", key("otherCode"), 'm'),
            op("Return/0", 0),
            op("MakeVal/1", "from other code"),
            op("Return/0", 0));
        // Index 3 of this array is a CallClosure, so result from other code shows the fetched
        // closure ran the array of the program that made it.
        assertEquals("result from other code\n", run(
            /* 0 */ op("FetchGlobal/2", key("otherCode"), 'm'),
            /* 1 */ op("StoreArgAcc/2", -1, 0),
            /* 2 */ op("MakeClosure/3", 6, 1, 0),
            /* 3 */ op("CallClosure/2", 1, -1),
            /* 4 */ op("Print/1", "result "),
            /* 5 */ op("Return/0", 0),
            /* 6 */ op("CallCC/0")));
    }

    @Test
    public void theTraceNamesTheRecordsOnTheControlChainInnermostFirst() throws Exception {
        // Each line shows its record's Enter line, so outer shows 10, not the 11 from CallInfo.
        assertEquals("[t.m:20: inner,t.m:10: outer,t.m:1: main]\n", run(
            /*  0 */ op("Enter/3", "main", "t.m", 1),
            /*  1 */ op("Call/2", 3, 0),
            /*  2 */ op("Return/0", 0),
            /*  3 */ op("Enter/3", "outer", "t.m", 10),
            /*  4 */ op("CallInfo/3", "t.m", "inner", 11),
            /*  5 */ op("Call/2", 7, 0),
            /*  6 */ op("Return/0", 0),
            /*  7 */ op("Enter/3", "inner", "t.m", 20),
            /*  8 */ op("Call/2", builtin(Builtins.GETTRACE), 0),
            /*  9 */ op("Print/0", (Object) null),
            /* 10 */ op("Return/0", 0)));
    }

    @Test
    public void aLinkedEnvironmentBecomesTheScopeOfFetch() throws Exception {
        // After the environment is replaced, Fetch (0, 0) reads the x put at -1 and Fetch (1, 0)
        // walks one access link to the y stored first.
        assertEquals("inner x\nouter y\n", run(
            op("MakeVal/1", "y"),
            op("Store/1", 0, 0),
            op("StoreArgVal/3", -1, 0, "x"),
            op("Link/2", -1, 0),
            op("FetchAndClear/1", -1),
            op("ReplaceEnvironment/0"),
            op("Fetch/2", 0, 0),
            op("Print/1", "inner "),
            op("Fetch/2", 1, 0),
            op("Print/1", "outer "),
            op("Return/0", 0)));
    }

    @Test
    public void aHookGivesBackWhatWasSet() throws Exception {
        // The accumulator is set to null before GetHook, so the printed h can only come from hook
        // 3.
        assertEquals("hook h\n", run(
            op("MakeVal/1", "h"),
            op("SetHook/1", 3),
            op("MakeVal/1", (Object) null),
            op("GetHook/1", 3),
            op("Print/1", "hook "),
            op("Return/0", 0)));
    }
}
