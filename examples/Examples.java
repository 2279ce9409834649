import is.hi.cs.morpho.Builtins;
import is.hi.cs.morpho.Loader;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the example programs in the format that Module.load reads: an int count, then that many
 * operations, each a tagged object (Loader's SAVECODE codes). An operation is its key, such as
 * "Fetch/2", then as many tagged arguments as its class takes.
 *
 * Rewrite them, after mvn -B package, with: java -cp target/classes examples/Examples.java
 */
public class Examples {
    /** An operation: its key, then its arguments. */
    static Object[] op(String key, Object... args) {
        Object[] op = new Object[args.length + 1];
        op[0] = key;
        System.arraycopy(args, 0, op, 1, args.length);
        return op;
    }

    /** The position that Call and Become take for a builtin. */
    static int builtin(int code) {
        return -code - 1000000000;
    }

    static void writeValue(DataOutputStream out, Object v) throws IOException {
        if (v == null) {
            out.writeByte(Loader.SAVECODE_NULL);
        } else if (v instanceof Integer) {
            out.writeByte(Loader.SAVECODE_INT);
            out.writeInt((Integer) v);
        } else if (v instanceof String) {
            out.writeByte(Loader.SAVECODE_STRING);
            out.writeUTF((String) v);
        } else if (v instanceof Object[]) {
            Object[] op = (Object[]) v;
            out.writeByte(Loader.SAVECODE_OPERATION);
            out.writeUTF((String) op[0]);
            for (int i = 1; i != op.length; i++) {
                writeValue(out, op[i]);
            }
        } else {
            throw new IllegalArgumentException("No type code for " + v);
        }
    }

    static void write(String file, Object[]... code) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(code.length);
            for (Object[] op : code) {
                writeValue(out, op);
            }
        }
    }

    /** Prints Hello, world, then the factorials of 1 to 10, one a line. */
    static void hello() throws IOException {
        write("examples/hello.mexe",
              /*  0 */ op("MakeVal/1", "Hello, world"),
              /*  1 */ op("StoreArgAcc/2", -9, 0),
              /*  2 */ op("Call/2", builtin(Builtins.WRITE), -9),
              /*  3 */ op("Call/2", builtin(Builtins.WRITELN), 0),
              /*  4 */ op("MakeVal/1", 1),
              /*  5 */ op("Store/1", 0, -1),                       // i = 1
              // loop: while i <= 10
              /*  6 */ op("StoreArgVar/4", -9, 0, 0, -1),
              /*  7 */ op("StoreArgVal/3", -9, 1, 10),
              /*  8 */ op("Call/2", builtin(Builtins.LE), -9),
              /*  9 */ op("GoFalse/1", 9),                         // to 19
              /* 10 */ op("StoreArgVar/4", -9, 0, 0, -1),
              /* 11 */ op("Call/2", 20, -9),                       // fact(i)
              /* 12 */ op("StoreArgAcc/2", -9, 0),
              /* 13 */ op("Call/2", builtin(Builtins.WRITE), -9),
              /* 14 */ op("Call/2", builtin(Builtins.WRITELN), 0),
              /* 15 */ op("StoreArgVar/4", -9, 0, 0, -1),
              /* 16 */ op("Call/2", builtin(Builtins.INC), -9),
              /* 17 */ op("Store/1", 0, -1),                       // i = i + 1
              /* 18 */ op("Go/1", -13, null),                      // to 6
              /* 19 */ op("Return/0", 0),
              // fact(n): n <= 1 ? 1 : n * fact(n-1)
              /* 20 */ op("StoreArgVar/4", -1, 0, 0, 0),
              /* 21 */ op("StoreArgVal/3", -1, 1, 1),
              /* 22 */ op("Call/2", builtin(Builtins.LE), -1),
              /* 23 */ op("GoFalse/1", 2),                         // to 26
              /* 24 */ op("MakeVal/1", 1),
              /* 25 */ op("Return/0", 0),
              /* 26 */ op("StoreArgVar/4", -1, 0, 0, 0),
              /* 27 */ op("Call/2", builtin(Builtins.DEC), -1),
              /* 28 */ op("StoreArgAcc/2", -1, 0),
              /* 29 */ op("Call/2", 20, -1),
              /* 30 */ op("StoreArgAcc/2", -1, 0),
              /* 31 */ op("StoreArgVar/4", -1, 1, 0, 0),
              /* 32 */ op("Call/2", builtin(Builtins.MUL), -1),
              /* 33 */ op("Return/0", 0));
    }

    /** Prints the type and text of each token of its first argument, one a line. */
    static void tokens() throws IOException {
        String lexer = "is.hi.cs.morpho.MorphoLexer", token = "is.hi.cs.morpho.Yytoken";
        write("examples/tokens.mexe",
              /*  0 */ op("Call/2", builtin(Builtins.GETARGS), 0),
              /*  1 */ op("StoreArgAcc/2", -9, 0),
              /*  2 */ op("StoreArgVal/3", -9, 1, 0),
              /*  3 */ op("Call/2", builtin(Builtins.ARRAYGET), -9),   // the first argument
              /*  4 */ op("New1/2", "java.io.StringReader", "java.lang.String"),
              /*  5 */ op("New1/2", lexer, "java.io.Reader"),
              /*  6 */ op("Store/1", 0, -1),
              // loop: until a token of type 0
              /*  7 */ op("Fetch/2", 0, -1),
              /*  8 */ op("InvokeInstanceMethod0/2", lexer, "yylex"),
              /*  9 */ op("Store/1", 0, -2),
              /* 10 */ op("GetInstanceField/2", token, "type"),
              /* 11 */ op("StoreArgAcc/2", -9, 0),
              /* 12 */ op("StoreArgVal/3", -9, 1, 0),
              /* 13 */ op("Call/2", builtin(Builtins.EQ), -9),
              /* 14 */ op("GoTrue/1", 12),                             // to 27
              /* 15 */ op("Fetch/2", 0, -2),
              /* 16 */ op("GetInstanceField/2", token, "type"),
              /* 17 */ op("StoreArgAcc/2", -9, 0),
              /* 18 */ op("Call/2", builtin(Builtins.WRITE), -9),
              /* 19 */ op("StoreArgVal/3", -9, 0, " "),
              /* 20 */ op("Call/2", builtin(Builtins.WRITE), -9),
              /* 21 */ op("Fetch/2", 0, -2),
              /* 22 */ op("GetInstanceField/2", token, "text"),
              /* 23 */ op("StoreArgAcc/2", -9, 0),
              /* 24 */ op("Call/2", builtin(Builtins.WRITE), -9),
              /* 25 */ op("Call/2", builtin(Builtins.WRITELN), 0),
              /* 26 */ op("Go/1", -20, null),                          // to 7
              /* 27 */ op("Return/0", 0));
    }

    public static void main(String[] args) throws IOException {
        hello();
        tokens();
    }
}
