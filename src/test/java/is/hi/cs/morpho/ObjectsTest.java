/*
 * Runs programs that build prototype objects and dispatch messages to them, make references to
 * locals and to fiber, task and machine globals, and reach Java classes through the interop
 * operations and the FINDCLASS family of builtins; the last test runs the tokens example. Each
 * test compares the text printed through Programs. Where a program ends in an expected Error,
 * printed() still returns what was printed before it. In object tables, a MakeObject or Method
 * operation at position p with offset d points to p + d + 1.
 */
package is.hi.cs.morpho;

import static is.hi.cs.morpho.Programs.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class ObjectsTest {
    /** A class for the interop operations to reach. */
    public static class Box {
        public static Object label;
        public Object content;

        /**
         * The interop test builds a Box from ("n", 5), which gives content "n5".
         */
        public Box(String name, Integer number) {
            content = name + number;
        }
    }

    @Test
    public void objectsAnswerTheirOwnAndTheirParentsMessages() throws Exception {
        // Each object is built from an argument vector whose slot 0 is the parent (null for the
        // root); the child's slot 1 is its field. The second MakeObject argument matches the
        // number of Method entries in the table: 1 for the parent, 2 for the child. Worked:
        // MakeObject at 3 with offset 20 points to 3 + 20 + 1 = 24, the child's at 8 with 19
        // points to 28, and Method hello at 24 with 0 starts at 25. Each later Dispatch first
        // reloads the child from slot -3, since the previous answer replaced it in the
        // accumulator.
        Object[][] code = {
            /*  0 */ op("Enter/3", "main", "o.m", 1),
            /*  1 */ op("StoreArgVal/3", -1, 0, null),              // no parent
            /*  2 */ op("FetchAndClear/1", -1),
            /*  3 */ op("MakeObject/2", 20, 1),                     // table at 24
            /*  4 */ op("Store/1", 0, -2),
            /*  5 */ op("StoreArgAcc/2", -1, 0),                    // the parent
            /*  6 */ op("StoreArgVal/3", -1, 1, "child field"),
            /*  7 */ op("FetchAndClear/1", -1),
            /*  8 */ op("MakeObject/2", 19, 2),                     // table at 28
            /*  9 */ op("Store/1", 0, -3),
            /* 10 */ op("Dispatch/2", key("name"), 0, "name"),
            /* 11 */ op("Print/1", "name "),
            /* 12 */ op("Fetch/2", 0, -3),
            /* 13 */ op("Dispatch/2", key("hello"), 0, "hello"),
            /* 14 */ op("Print/1", "hello "),
            /* 15 */ op("Fetch/2", 0, -3),
            /* 16 */ op("Dispatch/2", key("name"), 0, "name"),
            /* 17 */ op("Print/1", "again "),
            /* 18 */ op("Fetch/2", 0, -3),
            /* 19 */ op("Dispatch/2", key("relay"), 0, "relay"),
            /* 20 */ op("Print/1", "relay "),
            /* 21 */ op("Fetch/2", 0, -3),
            /* 22 */ op("Dispatch/2", key("nope"), 0, "nope"),
            /* 23 */ op("Return/0", 0),
            // the parent's table: hello gives the control trace
            /* 24 */ op("Method/2", key("hello"), 0),
            /* 25 */ op("Enter/3", "hello", "o.m", 5),
            /* 26 */ op("Call/2", builtin(Builtins.GETTRACE), 0),
            /* 27 */ op("Return/0", 0),
            // the child's table: name reads its field, relay becomes hello
            /* 28 */ op("Method/2", key("name"), 1),
            /* 29 */ op("Method/2", key("relay"), 2),
            /* 30 */ op("Fetch/2", 1, 1),
            /* 31 */ op("Return/0", 0),
            /* 32 */ op("StoreArgVal/3", -1, 0, "unused"),
            /* 33 */ op("BecomeDispatch/4", key("hello"), -1, 0, "hello"),
        };
        // hello is missing from the child's table and is found in the parent's; name's Fetch/2 1,
        // 1 reads "child field"; nope is in neither table, so the run ends in an Error after four
        // prints.
        try {
            run(code);
            fail();
        } catch (Error e) {
            assertEquals("Method nope not found", e.getMessage());
        }
        // Both hello answers show the same two-entry trace. relay (at 29 + 2 + 1 = 32) becomes
        // hello instead of calling it, and relay has no Enter, so only hello's and main's entries
        // remain. The second run has no Enter at all: relay0 passes argument position 0 to
        // BecomeDispatch, and hi's value still comes back to the Dispatch at 3.
        assertEquals("name child field\nhello [o.m:5: hello,o.m:1: main]\nagain child field\n"
                     + "relay [o.m:5: hello,o.m:1: main]\n", printed());
        // BecomeDispatch with no argument vector
        assertEquals("relay0 hi\n", run(
            /*  0 */ op("StoreArgVal/3", -1, 0, null),
            /*  1 */ op("FetchAndClear/1", -1),
            /*  2 */ op("MakeObject/2", 3, 2),                      // table at 6
            /*  3 */ op("Dispatch/2", key("relay0"), 0, "relay0"),
            /*  4 */ op("Print/1", "relay0 "),
            /*  5 */ op("Return/0", 0),
            /*  6 */ op("Method/2", key("hi"), 1),
            /*  7 */ op("Method/2", key("relay0"), 2),
            /*  8 */ op("MakeVal/1", "hi"),
            /*  9 */ op("Return/0", 0),
            /* 10 */ op("BecomeDispatch/4", key("hi"), 0, 0, "hi")));
    }

    @Test
    public void referencesReadAndWriteTheirVariablesAndGlobals() throws Exception {
        // Slot 0 is changed only through the reference stored at -1, and Fetch then reads "new";
        // each global is stored with a scope character ('f', 't' or 'm') and read back through the
        // matching kind of reference and Deref.
        assertEquals("local new\nfiber fv\ntask tv\nmachine mv\n", run(
            op("MakeVal/1", "old"),
            op("Store/1", 0, 0),
            op("MakeLocalRef/2", 0, 0),
            op("Store/1", 0, -1),
            op("MakeVal/1", "new"),
            op("StoreRef/2", 0, -1),
            op("Fetch/2", 0, 0),
            op("Print/1", "local "),
            op("MakeVal/1", "fv"),
            op("StoreGlobal/2", key("rf"), 'f'),
            op("MakeFiberRef/1", key("rf")),
            op("Deref/0"),
            op("Print/1", "fiber "),
            op("MakeVal/1", "tv"),
            op("StoreGlobal/2", key("rt"), 't'),
            op("MakeTaskRef/1", key("rt")),
            op("Deref/0"),
            op("Print/1", "task "),
            op("MakeVal/1", "mv"),
            op("StoreGlobal/2", key("rm"), 'm'),
            op("MakeMachineRef/1", key("rm")),
            op("Deref/0"),
            op("Print/1", "machine "),
            op("Return/0", 0)));
    }

    @Test
    public void interopOperationsMakeObjectsCallMethodsAndUseFields() throws Exception {
        // Class.getName gives a nested class its binary name, with the outer class and $ in front.
        String box = Box.class.getName();
        try {
            run(
                op("MakeVal/1", "ab"),
                op("New1/2", "java.lang.StringBuilder", "java.lang.String"),
                op("Store/1", 0, -1),
                op("StoreArgVal/3", -2, 0, "cd"),
                op("Fetch/2", 0, -1),
                op("InvokeInstanceMethodN/3", "java.lang.StringBuilder", "append", -2),
                op("InvokeInstanceMethod0/2", "java.lang.StringBuilder", "toString"),
                op("Print/1", "builder "),
                op("StoreArgVal/3", -2, 0, "42"),
                op("InvokeClassMethod1/4", "java.lang.Integer", "parseInt", "java.lang.String", -2),
                op("Print/1", "parsed "),
                op("StoreArgVal/3", -2, 0, "n"),
                op("StoreArgVal/3", -2, 1, 5),
                op("New2/4", box, "java.lang.String", "java.lang.Integer", -2),
                op("Store/1", 0, -3),
                op("GetInstanceField/2", box, "content"),
                op("Print/1", "content "),
                op("MakeVal/1", "changed"),
                op("SetInstanceField/3", box, "content", -3),
                op("Fetch/2", 0, -3),
                op("GetInstanceField/2", box, "content"),
                op("Print/1", "content "),
                op("MakeVal/1", "lbl"),
                op("SetClassField/2", box, "label"),
                op("GetClassField/2", box, "label"),
                op("Print/1", "label "),
                op("MakeVal/1", 3),
                op("NewArray/2", "java.lang.String", 0),
                op("StoreArgAcc/2", -2, 0),
                op("Call/2", builtin(Builtins.CLASSNAME), -2),
                op("Print/1", "array "),
                op("StoreArgVal/3", -2, 0, 2),
                op("StoreArgVal/3", -2, 1, 3),
                op("NewArray/2", "int", -2),
                op("StoreArgAcc/2", -2, 0),
                op("Call/2", builtin(Builtins.CLASSNAME), -2),
                op("Print/1", "array "),
                op("StoreArgVal/3", -2, 0, "abc"),
                op("Call/2", 42, -2),
                op("New0/1", "no.such.Klass"),
                op("Return/0", 0),
                // With parpos 0 the N form has no arguments and leaves slot 0 alone.
                /* 42 */ op("Fetch/2", 0, 0),
                op("InvokeInstanceMethodN/3", "java.lang.String", "length", 0),
                op("Print/1", "length "),
                op("Fetch/2", 0, 0),
                op("Print/1", "slot "),
                op("Return/0", 0));
            // Reached only if New0 of no.such.Klass does not throw.
            fail();
        } catch (Error e) {
            // The missing class ends the run with this Error after the called code has returned.
            assertEquals("Class no.such.Klass not found", e.getMessage());
        }
        // The called code prints the String length 3 and then slot 0, still "abc" after the N form
        // ran with parameter position 0.
        assertEquals("builder abcd\nparsed 42\ncontent n5\ncontent changed\nlabel lbl\n"
                     + "array [Ljava.lang.String;\narray [[I\nlength 3\nslot abc\n", printed());
    }

    @Test
    public void theInteropBuiltinsFindAndCallJavaMembers() throws Exception {
        // FINDCLASS gives the StringBuilder and String classes, and CONS makes one-element lists:
        // first the parameter types, then the arguments ("xy"). FINDCONSTRUCTOR and MAKEOBJECT
        // make a StringBuilder of "xy". FINDMETHOD finds reverse with a null parameter list, and
        // INVOKEMETHOD calls it with a null argument list, giving "yx". Slots -2, -3 and -4 hold
        // the class, the constructor and the object between steps.
        assertEquals("reversed yx\n", run(
            op("StoreArgVal/3", -1, 0, "java.lang.StringBuilder"),
            op("Call/2", builtin(Builtins.FINDCLASS), -1),
            op("Store/1", 0, -2),
            op("StoreArgVal/3", -1, 0, "java.lang.String"),
            op("Call/2", builtin(Builtins.FINDCLASS), -1),
            op("StoreArgAcc/2", -1, 0),
            op("StoreArgVal/3", -1, 1, null),
            op("Call/2", builtin(Builtins.CONS), -1),             // (String)
            op("StoreArgAcc/2", -1, 1),
            op("StoreArgVar/4", -1, 0, 0, -2),
            op("Call/2", builtin(Builtins.FINDCONSTRUCTOR), -1),
            op("Store/1", 0, -3),
            op("StoreArgVal/3", -1, 0, "xy"),
            op("StoreArgVal/3", -1, 1, null),
            op("Call/2", builtin(Builtins.CONS), -1),             // ("xy")
            op("StoreArgAcc/2", -1, 1),
            op("StoreArgVar/4", -1, 0, 0, -3),
            op("Call/2", builtin(Builtins.MAKEOBJECT), -1),
            op("Store/1", 0, -4),
            op("StoreArgVar/4", -1, 0, 0, -2),
            op("StoreArgVal/3", -1, 1, "reverse"),
            op("StoreArgVal/3", -1, 2, null),
            op("Call/2", builtin(Builtins.FINDMETHOD), -1),
            op("StoreArgAcc/2", -1, 1),
            op("StoreArgVar/4", -1, 0, 0, -4),
            op("StoreArgVal/3", -1, 2, null),
            op("Call/2", builtin(Builtins.INVOKEMETHOD), -1),
            op("Print/1", "reversed "),
            op("Return/0", 0)));
    }

    @Test
    public void theTokensExamplePrintsEachTokensTypeAndText() throws Exception {
        // Machine.args is static and is set before the run. The expected output holds only if, x,
        // ==, "s" and 12, so the whole {;;; ... ;;;} run, including its inner pair, yields no
        // token.
        Machine.args = new String[] { "if x == \"s\" {;;; a {;;; b ;;;} c ;;;} 12" };
        assertEquals("1008 if\n1025 x\n1020 ==\n1004 \"s\"\n1001 12\n",
                     run(new Task(MachineTest.loadFile("examples/tokens.mexe"))));
    }
}
