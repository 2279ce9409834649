/*
 * Carries out the interpreter's built-in operations. execute takes a Task, an Environment whose
 * slots from 0 upward hold the call's arguments, and an integer code from the constant table
 * below. It returns the operation's result or throws. For codes up to MAXNUMOP, both operands are
 * first promoted: Java and .NET integers become BigInteger, and .NET floating values become
 * Double, so mixed integer widths meet as BigInteger. Every other code reads its arguments
 * straight from the environment. Shared static state is the lazily made console writer, one
 * Random, and the have_dot_net flag fixed at class load, which gates each reference to cli.System
 * types; getOpName maps the same codes back to names.
 */
package is.hi.cs.morpho;

import ikvm.lang.CIL;

import java.io.PrintWriter;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * All members are static, so callers dispatch through the class itself rather than an instance.
 */
public class Builtins {

    /**
     * Console writer shared by WRITE and WRITELN. It stays null until one of them first runs, then
     * wraps System.out with the platform default charset and autoflush, which acts on println.
     */
    private static PrintWriter writer = null;



    /**
     * Operation codes passed to execute and getOpName. Gaps in the numbering, such as 12 to 14,
     * 36, 37, 39 and 40, have no case, so execute throws its "Builtin not found" Error for them
     * and getOpName returns "Unknown". Order matters for the first group: execute promotes
     * operands only when the code is at most MAXNUMOP. A new arithmetic or comparison code must
     * therefore stay at or below 15 to get that treatment, and any code above it sees raw argument
     * types.
     */
    public static final int
            // Arithmetic etc. operations
            ADD = 1, SUB = 2, MUL = 3, DIV = 4, EQ = 5, NE = 6, LT = 7, GT = 8, LE = 9, GE = 10, MOD = 11,
            // Numeric operations, see below.
            MAXNUMOP = 15,
            // Input/Output
            WRITE = 16, WRITELN = 17,
            // Fibers
            MAKEFIBERSTATE = 18, MAKEFIBER =19, TRANSFER=20,
            // Arrays and other objects
            ARRAYGET = 21, ARRAYPUT = 22, MAKEHASHMAP = 23, MAKEARRAY = 24, ARRAYLENGTH = 25,
            ISARRAY = 26, ISHASHMAP = 27, MAKEUNIQUE = 28,
            // Lists
            CONS = 29, HEAD = 30, TAIL = 31, ISPAIR = 32, SETHEAD = 33, SETTAIL = 34,
            MAKELIST = 35,
            // Miscellaneous
            MAKECHANNEL = 38,

            // Java interaction operations
            FINDCLASS = 41, CLASSNAME = 42, FINDMETHOD = 43, FINDFIELD = 44, GETFIELD = 45, SETFIELD = 46,
            INVOKEMETHOD = 47, MAKEOBJECT = 48, FINDCONSTRUCTOR =49, ISINSTANCEOF = 50, ISARRAYCLASS = 51,
            MAKEARRAYOFCLASS = 52, CLASSOF = 53, JAVA_ARRAYGET = 54, JAVA_ARRAYSET = 55,
        // Conversion constructors
            BYTE = 56, SHORT = 57, INT = 58, LONG = 59, BIGINTEGER = 60, DOUBLE = 61,

            // Various operations
            EXIT = 62, GETCURRENT = 63, MAKEREADY = 64, GETTRACE = 67, GETARGS = 69,
            INC = 70, DEC = 71,  CONCAT = 73, NEG = 74, CHAR = 75,
            CANREADCHANNEL = 76, CANWRITECHANNEL = 77,
            ISSTRING = 78, ISCHAR = 79, ISBYTE = 80, ISSHORT = 81, ISINTEGER=82, ISLONG=83,
            ISDOUBLE = 88, ISBIGINTEGER = 89, ISBOOLEAN = 90, SAME = 91, CLOSECHANNEL = 92,
            ISCHANNELCLOSED = 93, CHANNELEOF = 94,
            RANDOM = 95;

    /**
     * GETCODE and DIE continue the same numbering; both execute and getOpName have cases for them.
     */
    public static final int
            GETCODE = 96, DIE = 97;


    /**
     * One random source serves every RANDOM call and is seeded when the class loads.
     */
    private static java.util.Random rand = new java.util.Random();


    /**
     * Decided once at class load. Each branch below that names a cli.System type sits behind this
     * flag, so on a runtime without those classes the branches are skipped instead of trying to
     * load them.
     */
    public static final boolean have_dot_net = init_have_dot_net();

    /**
     * Returns true only when the cli.System.Object class can be resolved, which stands for the
     * whole family of .NET types tested in execute.
     */
    private static boolean init_have_dot_net() {
        // Are built-in .NET classes (cli.System.XXX) available?
        try {
            // The allocation forces the class to be resolved; the null test can never succeed,
            // since new never yields null, and only gives the allocation a use.
            if( new cli.System.Object[1] == null)
                return false;
            else
                return true;
        } catch(java.lang.Error e) {
            // A missing class surfaces as a linkage Error, a subclass of java.lang.Error, so
            // catching Error here turns absence into false instead of a failed class
            // initialisation.
            return false;
        }
    }


    /**
     * Runs one builtin and returns its result as an Object, boxing primitive results. Argument
     * types are checked per case: a wrong type usually ends in an Error with a message, or in
     * ClassCastException where a case casts directly. Checked exceptions from reflection, parsing
     * and class lookup pass out through the throws clause, and Die leaves only from the DIE case.
     */
    public static Object execute(Task p, Environment env, int builtin) throws Exception, Yield, Die {

        // These stay null for codes above MAXNUMOP; those cases read env directly instead.
        Object arg0 = null, arg1 = null;
        // Example: ADD with Integer 3 and Long 4 turns both into BigInteger, so the sum is
        // BigInteger 7. A Java Float is not listed and is left as it is.
        if( builtin <= MAXNUMOP){

            // Both slots are read here even for a one-argument code, since every code in this
            // range takes two operands.
            arg0 = env.get(0);

            // Convert the operands of the numeric operations to
            // BigInteger or Double numbers, if necessary.

            arg1 = env.get(1);
            if( arg0 instanceof Double || arg0 instanceof BigInteger ) {
                // OK, been there, done that...
            } else if( arg0 instanceof Long ){
                // BigInteger.valueOf keeps the exact value, and BigInteger arithmetic cannot
                // overflow, so the numeric cases need no overflow checks.
                arg0 = BigInteger.valueOf( ((Long) arg0 ).longValue());
            } else if (arg0 instanceof Integer ){
                arg0 = BigInteger.valueOf( ((Integer) arg0 ).intValue());
            } else if (arg0 instanceof Short ){
                arg0 = BigInteger.valueOf( ((Short) arg0 ).shortValue());
            } else if (arg0 instanceof Byte ){
                arg0 = BigInteger.valueOf( ((Byte) arg0 ).byteValue());
            } else if( have_dot_net ) {
                // Some .NET types
                if (arg0 instanceof cli.System.Int32 ){
                    // .NET boxed values are unboxed through the CIL helpers; the integer types
                    // join the BigInteger path and Double and Single join the Double path.
                    arg0 = BigInteger.valueOf( CIL.unbox_int( arg0 ));
                } else if( arg0 instanceof cli.System.Int16 ) {
                    arg0 = BigInteger.valueOf( CIL.unbox_short( arg0 ));
                } else if( arg0 instanceof cli.System.Int64 ) {
                    arg0 = BigInteger.valueOf( CIL.unbox_long( arg0 ));
                } else if( arg0 instanceof cli.System.Byte ) {
                    arg0 = BigInteger.valueOf( CIL.unbox_byte( arg0 ));
                } else if( arg0 instanceof cli.System.Double ) {
                    arg0 = CIL.unbox_double( arg0 );
                } else if( arg0 instanceof cli.System.Single ) {
                    // Single is widened to a Java Double so it can meet a Java Double operand in
                    // the same branch.
                    arg0 = new Double(CIL.unbox_float (arg0) );
                }
            }
            // Same promotion for the second operand. The two blocks must stay in step, or a type
            // accepted on one side would be rejected on the other.
            if( arg1 instanceof Double || arg1 instanceof BigInteger ) {
                // OK, been there, done that...
            } else if( arg1 instanceof Long ){
                arg1 = BigInteger.valueOf( ((Long) arg1 ).longValue());
            } else if (arg1 instanceof Integer ){
                arg1 = BigInteger.valueOf( ((Integer) arg1 ).intValue());
            } else if (arg1 instanceof Short ){
                arg1 = BigInteger.valueOf( ((Short) arg1 ).shortValue());
            } else if (arg1 instanceof Byte ){
                arg1 = BigInteger.valueOf( ((Byte) arg1 ).byteValue());
            } else if( have_dot_net ) {
                // Some .NET types
                if (arg1 instanceof cli.System.Int32 ){
                    arg1 = BigInteger.valueOf( CIL.unbox_int( arg1 ));
                } else if( arg1 instanceof cli.System.Int16 ) {
                    arg1 = BigInteger.valueOf( CIL.unbox_short( arg1 ));
                } else if( arg1 instanceof cli.System.Int64 ) {
                    arg1 = BigInteger.valueOf( CIL.unbox_long( arg1 ));
                } else if( arg1 instanceof cli.System.Byte ) {
                    arg1 = BigInteger.valueOf( CIL.unbox_byte( arg1 ));
                } else if( arg1 instanceof cli.System.Double ) {
                    arg1 = CIL.unbox_double( arg1 );
                } else if( arg1 instanceof cli.System.Single ) {
                    arg1 = new Double(CIL.unbox_float (arg1) );
                }
            }
        }
        switch(builtin){
        
        case ADD:
            // Both operands must land on the same representation. BigInteger 2 plus Double 0.5
            // matches neither branch and throws, so integer and floating values need an explicit
            // DOUBLE conversion before they can be combined.
            if( arg0 instanceof BigInteger && arg1 instanceof BigInteger )
                return ((BigInteger) arg0).add((BigInteger) arg1);
            else if( arg0 instanceof Double && arg1 instanceof Double )
                return ((Double) arg0) + ((Double) arg1);
            else
                throw new Error("Operation not allowed on these arguments");
        case SUB:
            // Same pairing rule as ADD; only BigInteger with BigInteger or Double with Double is
            // accepted.
            if( arg0 instanceof BigInteger && arg1 instanceof BigInteger ) {
                return ((BigInteger) arg0).subtract((BigInteger) arg1);
            } else if( arg0 instanceof Double && arg1 instanceof Double ) {
                return ((Double) arg0) - ((Double) arg1);
            } else
                throw new Error("Operation not allowed on these arguments");
                
        case MUL:
            // Products of BigIntegers grow as needed, so 2^40 times 2^40 gives 2^80 exactly.
            if( arg0 instanceof BigInteger && arg1 instanceof BigInteger ) {
                return ((BigInteger) arg0).multiply((BigInteger) arg1);
            } else if( arg0 instanceof Double && arg1 instanceof Double ) {
                return ((Double) arg0) * ((Double) arg1);
            } else 
                throw new Error("Invalid arguments");
        case DIV:
            if( arg0 instanceof BigInteger && arg1 instanceof BigInteger ) {
                // BigInteger.divide truncates toward zero, so -7 / 2 gives -3, and a BigInteger
                // zero divisor throws ArithmeticException. Double division by 0.0 instead yields
                // an infinity or NaN.
                return ((BigInteger) arg0).divide((BigInteger) arg1);
            } else if( arg0 instanceof Double && arg1 instanceof Double ) {
                return ((Double) arg0) / ((Double) arg1);
            } else
                throw new Error("Operation not allowed on these arguments, args are "+arg0+" and "+arg1+" of types "+arg0.getClass()+" and "+arg1.getClass());
        case EQ:
            // After promotion, Integer 5 and Long 5 have both become BigInteger 5 and compare
            // equal, whereas Integer.equals(Long) alone would say false. Integer 5 against Double
            // 5.0 is still unequal, because BigInteger.equals rejects a Double. Null equals only
            // null.
            if( arg0 == arg1 )
                return true;
            else if( arg0 == null )
                return arg1 == null;
            else if( arg1 == null )
                return arg0 == null;
            else {
                return arg0.equals( arg1 );
            } 
        case NE:
            // Mirrors EQ on the same promoted values: null differs from everything but null, and
            // otherwise equals decides.
            if( arg0 == null ) {
                return arg1 != null;
            } else if( arg1 == null ) {
                return arg0 != null;
            } else {
                return !arg0.equals(arg1);
            } 

        case LT:
            // Ordering uses compareTo on the promoted values, so integers of any width compare
            // numerically and strings compare lexicographically. The second test repeats the check
            // on the raw env values. Operands must be of one comparable kind: a BigInteger against
            // a Double fails inside compareTo with ClassCastException.
            if( arg0 instanceof Comparable &&  arg1  instanceof Comparable )
                return ((Comparable) arg0 ).compareTo((Comparable) arg1 ) < 0;
            else if( env.get(0) instanceof Comparable &&
                     env.get(1) instanceof Comparable )
                return ((Comparable) env.get(0) ).compareTo
                    ((Comparable) env.get(1)) < 0;
            else
                throw new Error("Invalid arguments");
        case GT:
            // Same structure as LT with the opposite sign test.
            if( arg0 instanceof Comparable &&  arg1  instanceof Comparable )
                return ((Comparable) arg0 ).compareTo((Comparable) arg1 ) > 0;
            else if( env.get(0) instanceof Comparable &&
                     env.get(1) instanceof Comparable )
                return ((Comparable) env.get(0)).
                    compareTo((Comparable) env.get(1)) > 0;
            else 
                throw new Error("Invalid arguments");
        case LE:
            // Same structure as LT, also true when compareTo reports 0.
            if( arg0 instanceof Comparable &&  arg1  instanceof Comparable )
                return ((Comparable)arg0).compareTo((Comparable) arg1 ) <= 0;
            else if( env.get(0) instanceof Comparable &&
                     env.get(1) instanceof Comparable )
                return ((Comparable) env.get(0)).
                    compareTo((Comparable) env.get(1)) <= 0;
            else 
                throw new Error("Invalid arguments");
        case GE:
            // Same structure as GT, also true when compareTo reports 0.
            if( arg0 instanceof Comparable &&  arg1  instanceof Comparable )
                return ((Comparable)arg0).compareTo((Comparable) arg1 ) >= 0;
            else if( env.get(0) instanceof Comparable &&
                     env.get(1) instanceof Comparable )
                return ((Comparable) env.get(0)).
                    compareTo((Comparable) env.get(1)) >= 0;
            else 
                throw new Error("Invalid arguments");


        case MOD:
            if( arg0 instanceof BigInteger && arg1 instanceof BigInteger ) {
                // BigInteger.mod gives a result in [0, m) and throws ArithmeticException when m is
                // not positive, so -7 mod 3 is 2. The Double branch uses Java's %, whose sign
                // follows the dividend: -7.0 % 3.0 is -1.0.
                return ((BigInteger) arg0).mod((BigInteger) arg1);
            } else if( arg0 instanceof Double && arg1 instanceof Double ) {
                return ((Double) arg0) % ((Double) arg1);
            } else 
                throw new Error("Operation not allowed on these arguments, args are "+arg0+" and "+arg1+" of types "+arg0.getClass()+" and "+arg1.getClass());

            // I/O operations
        case WRITE:
            // One writer is shared by every task and created on first use. Its autoflush only acts
            // on println, so text from WRITE is flushed here.
            if( writer == null )
                writer = new PrintWriter(new java.io.OutputStreamWriter(System.out,Charset.defaultCharset()), true);
            // print renders the value with String.valueOf, so null prints as "null".
            writer.print( env.get(0) );
            writer.flush();
            // The printed value is handed back as the result, so a write can sit inside a larger
            // expression.
            return env.get(0);       // This is a bit unclean...
                 
        // Creates the writer too, so WRITELN works even as the program's first output.
        case WRITELN:
            if( writer == null )
                writer = new PrintWriter(new java.io.OutputStreamWriter(System.out,Charset.defaultCharset()), true);

            // println ends the line and, with autoflush on, also pushes out anything WRITE left
            // buffered.
            writer.println();
            return null;        // This is a bit unclean...

            
        case MAKEFIBERSTATE:
            // Returns a fresh FiberState tied to the calling task p, with no code position
            // assigned here.
            return new FiberState( p );    // TODO: Include access flags  

        case MAKEFIBER:
        {
            // The argument must be a Closure; its code, access and pc seed the new fiber.
            Closure fun = (Closure) env.get(0);
            // The fiber belongs to p, so a later TRANSFER from a different task rejects it.
            FiberState fiberstate = new FiberState( p );
	    // A new ActivationRecord with an empty Environment runs the closure's code, and the
	    // closure's access is copied into that environment.
	    fiberstate.ar = new ActivationRecord( null, new Environment(), fun.code );
	    fiberstate.ar.env.access = fun.access;
	    fiberstate.ar.rp = -1;
	    fiberstate.ar.control = fiberstate.ar; // Pseudo..
	    // The closure's pc becomes where the fiber starts once a TRANSFER loads it into p.
	    fiberstate.pc = fun.pc;
            return fiberstate;        // TODO: Is this correct?
        }
            
        // Switches p from one fiber to another.
        case TRANSFER: 
	{
	    // The current record and position are kept on p before any fiber is touched, so they
	    // survive even when fiber1 is null.
	    p.theLastTransferSourceActivationRecord = p.getAR();
	    p.theExceptionPC = p.getPC();

	    // Either argument may be null: a null fiber1 keeps the current state only in p's
	    // last-transfer fields, and a null fiber2 leaves p where it is.
	    FiberState fiber1 = (FiberState) env.get(0);
	    FiberState fiber2 = (FiberState) env.get(1);

	    // The state is copied into fiber1 before its owner is checked, so on the Error fiber1
	    // already holds p's position.
	    if( fiber1 != null ) {
		fiber1.pc = p.getPC();
		fiber1.ar = p.getAR();
                fiber1.acc = null;
                if( fiber1.proc != p )
                    throw new Error("Attempt to transfer from a fiber in a different task");
	    }
	    // Loading fiber2's pc and ar into p is what makes execution continue in that fiber after
	    // this builtin returns.
	    if( fiber2 != null ) {
		p.setPC( fiber2.pc );
		p.setAR( fiber2.ar );
                if( fiber2.proc != p )
                    throw new Error("Attempt to transfer to a fiber in a different task");
            }
	    // The third argument becomes the builtin's result, delivered after p has been pointed at
	    // fiber2.
	    return env.get(2);	// TODO: Fiddle with call-data - contents?
	}

        case ARRAYGET:{
            // Indexing covers three kinds of container. A Map looks up the key, giving null when
            // it is missing; a String returns the Character at the index. Anything else goes
            // through java.lang.reflect.Array, which accepts any array type, including primitive
            // ones, and boxes the element.
            if( env.get(0) instanceof Map ) {
                return ((Map) env.get(0)).get(env.get(1));
            } else if( env.get(0) instanceof String ) {
                Object idx = env.get(1);
                int i = 0;
                // Indices of any integer width are narrowed to int. A Long or BigInteger keeps
                // only its low 32 bits, so 4294967297 (2^32 + 1) indexes position 1. A Double
                // index is rejected.
                if(  idx instanceof Integer )
                    i = ((Integer) idx).intValue();
                else if(  idx instanceof Long )
                    i = (int) ((Long) idx ).longValue();
                else if(  idx instanceof Short )
                    i = ((Short) idx ).shortValue();
                else if(  idx instanceof Byte )
                    i = ((Byte) idx ).byteValue();
                else if(  idx instanceof BigInteger )
                    i = ((BigInteger) idx).intValue();
                else
                    throw new Error("Invalid index type");

                // charAt throws StringIndexOutOfBoundsException for an index outside [0, length).
                return ((String) env.get(0)).charAt(i);
            } else {
                // Same index narrowing as the String branch; the code is repeated in each array
                // case.
                Object idx = env.get(1);
                int i = 0;
                if(  idx instanceof Integer )
                    i = ((Integer) idx).intValue();
                else if(  idx instanceof Long )
                    i = (int) ((Long) idx ).longValue();
                else if(  idx instanceof Short )
                    i = ((Short) idx ).shortValue();
                else if(  idx instanceof Byte )
                    i = ((Byte) idx ).byteValue();
                else if(  idx instanceof BigInteger )
                    i = ((BigInteger) idx).intValue();
                else
                    throw new Error("Invalid index type");

                // A non-array container makes Array.get throw IllegalArgumentException, and an
                // index out of range throws ArrayIndexOutOfBoundsException.
                return Array.get( env.get(0), i );
            } 
        }
            
        case ARRAYPUT:{ 
            // Stores into a Map or an array. A String is not writable and falls into the array
            // branch, where Array.set rejects it.
            if( env.get(0) instanceof Map ) {
                Map m =   (Map) env.get(0);
                // A null value removes the key instead of storing it, since maps made by
                // MAKEHASHMAP are ConcurrentHashMaps, which reject null values. Both branches
                // return the key's previous value, or null if there was none.
                if( env.get(2) == null ) 
                    return m.remove(env.get(1));
                else
                    return m.put(env.get(1), env.get(2));
            } else {
                Object idx = env.get(1);
                int i = 0;
                if(  idx instanceof Integer )
                    i = ((Integer) idx).intValue();
                else if(  idx instanceof Long )
                    i = (int) ((Long) idx ).longValue();
                else if(  idx instanceof Short )
                    i = ((Short) idx ).shortValue();
                else if(  idx instanceof Byte )
                    i = ((Byte) idx ).byteValue();
                else if(  idx instanceof BigInteger )
                    i = ((BigInteger) idx).intValue();
                else
                    throw new Error("Invalid index type");

                // Array.set unwraps the value for primitive arrays, and a value of the wrong type
                // throws IllegalArgumentException.
                Array.set( env.get(0), i, env.get(2) );
                // Unlike the map branch, this branch returns the stored value, not the previous
                // one.
                return env.get(2);        // What about the empty array?
            } 
        }
        case MAKEHASHMAP:
            // ConcurrentHashMap rejects null keys and null values. ARRAYPUT turns a null value
            // into a removal, but a null key throws NullPointerException.
            return new ConcurrentHashMap<Object,Object>();


        // Only Object arrays are made here, with every element starting as null.
        case MAKEARRAY:{          // Presumably a one-dimensional array
	    Object o = env.get(0);
            int size;
            // The size narrows to int the same way as an index. A negative size makes the
            // allocation throw NegativeArraySizeException, and a size of 0 gives an empty array.
            if( o instanceof Integer ) {
		size = ((Integer) o).intValue();
	    } else if ( o instanceof Long ) {
		size = (int) ((Long) o ).longValue();
	    } else if ( o instanceof Short ) {
		size = ((Short) o ).shortValue();
	    } else if ( o instanceof Byte ) {
		size = ((Byte) o ).byteValue();
            } else if ( o instanceof BigInteger ) {
                size = ((BigInteger) o).intValue();
            } else 
                throw new Error("Invalid argument type");
            return new Object[ size ];
        }
        case ARRAYLENGTH:
            // The cast limits this to Object arrays such as those from MAKEARRAY. A primitive
            // array such as an int[] made by MAKEARRAYOFCLASS fails the cast with
            // ClassCastException.
            return ((Object[]) env.get(0)).length; // Should we do something if extra-dimensional?
            
        case ISARRAY:{
            Object a = env.get(0);
            // null is not an array; otherwise any array class counts, primitive or not.
            if( a == null )
                return false;
            else
                return a.getClass().isArray();
        }
            
        case ISHASHMAP:
            return env.get(0) instanceof Map;
        // Each call gives an object equal only to itself, so both SAME and EQ match it against
        // itself alone.
        case MAKEUNIQUE:          // The unique value 
            return new Object();

        case CONS:
            // A list is a chain of Pair cells ending in null. Nothing here checks that the tail is
            // a Pair or null.
            return new Pair( env.get(0), env.get(1) );

        case HEAD:
            // A null or non-Pair argument fails with NullPointerException or ClassCastException;
            // HEAD and TAIL share this rule.
            return ((Pair) env.get(0)).head;

        case TAIL:
            return ((Pair) env.get(0)).tail;

        case ISPAIR:
            return env.get(0) instanceof Pair;

        case SETHEAD:
            ((Pair) env.get(0)).head = env.get(1);
            // The cell is changed in place and the same Pair is returned, so every other reference
            // to it sees the new head.
            return env.get(0);        // TODO: Check this protocol

        case SETTAIL:
            ((Pair) env.get(0)).tail = env.get(1);
            // Same in-place rule as SETHEAD, applied to the tail.
            return env.get(0);        // TODO: Fiddle with call-data - contents?
            
        // Slot 0 holds the element count and slots 1 to count hold the elements. The count must be
        // an Integer or a Long; any other type fails the Long cast.
        case MAKELIST:{
	    Object o = env.get(0);
            long numargs = 0;
            if( o instanceof Integer )
                numargs = ((Integer) o ).intValue();
            else
                numargs = ((Long) o ).longValue();
            
            Pair res = null;
            // The loop runs from the last slot down and prepends each element, so the list keeps
            // slot order. For count 3 and slots a, b, c it builds (c), then (b c), then (a b c). A
            // count of 0 skips the loop and returns null, the empty list.
            for( long i = numargs; i != 0; i-- ) {
                res = new Pair( env.get((int)i), res  );
            }
            return res;
        } 

        case MAKECHANNEL:
            return new Channel();


        // Accepts either a Class, returned unchanged, or a fully qualified name for Class.forName,
        // which throws ClassNotFoundException when nothing matches.
        case FINDCLASS:
            if(env.get(0) instanceof Class)
                return env.get(0);
            else
                return Class.forName ((String) env.get(0));
        // Unlike CLASSOF, this returns the class name as a string and maps null to null.
        case CLASSNAME:
            if( env.get(0) == null )
                return null;
            else
                return env.get(0).getClass().getName();
        // The Pair list of parameter types is walked twice: once to size the array and once to
        // fill it in order. Each element must be a Class, and primitive parameters need their
        // primitive Class, such as int.class.
        case FINDMETHOD: {
            int numtypes = 0;
            Pair ptypes = (Pair) env.get(2);
            
            while(ptypes != null) {
                ptypes = (Pair) ptypes.tail;
                numtypes++;
            }
            
            Class [] parametertypes = new Class[ numtypes ];
            
            ptypes = (Pair) env.get(2);
            int i = 0;
            
            while(ptypes != null) {
                parametertypes[i] = (Class) ptypes.head;
                ptypes = (Pair) ptypes.tail;
                i++;
            }
            // getMethod finds only public methods, inherited ones included, and throws
            // NoSuchMethodException unless the name and parameter types match exactly.
            return ((Class) env.get(0)).getMethod((String) env.get(1), parametertypes);
        }
        case FINDFIELD:
            // getField finds only public fields, inherited ones included, and throws
            // NoSuchFieldException otherwise.
            return ((Class) env.get(0)).getField((String) env.get(1));
        case GETFIELD:
            // The argument order is object, then Field. For a static field the object is ignored,
            // so null may be passed.
            return ((Field) env.get(1)).get(env.get(0));
        case SETFIELD: {
            Object a = env.get(2);
	    ((Field) env.get(1)).set(env.get(0), a);
            return a;
        }
        // Arguments arrive as a Pair list, counted first and then copied in order into an array.
        case INVOKEMETHOD: {
            Object obj = env.get(0);
            Method meth = (Method) env.get(1);
            Pair arg_list = (Pair) env.get(2);
            Object [] args = null;
            int numargs = 0;
            
            while(arg_list != null) {
                arg_list = (Pair) arg_list.tail;
                numargs++;
            }

            // For an empty list args stays null, which Method.invoke accepts as a call with no
            // arguments.
            if( numargs != 0 )
                args = new Object[ numargs ];

            arg_list = (Pair) env.get(2);
            int i = 0;
            
            while(arg_list != null) {
                args[i] = arg_list.head;
                arg_list = (Pair) arg_list.tail;
                i++;
            }

            // obj may be null for a static method. An exception thrown by the target method
            // arrives wrapped in InvocationTargetException.
            return meth.invoke(obj, args);
        }
        case MAKEOBJECT: {
            Constructor constructor = (Constructor) env.get(0);
            Pair arg_list = (Pair) env.get(1);
            
            int numargs = 0;
            
            while(arg_list != null) {
                arg_list = (Pair) arg_list.tail;
                numargs++;
            }
            
            // Here the array is allocated even for an empty list, with length 0, which newInstance
            // treats as no arguments.
            Object [] args = new Object[ numargs ];
            
            arg_list = (Pair) env.get(1);
            int i = 0;
            
            while(arg_list != null) {
                args[i] = arg_list.head;
                arg_list = (Pair) arg_list.tail;
                i++;
            }

            // An exception thrown inside the constructor arrives wrapped in
            // InvocationTargetException, and an abstract class gives InstantiationException.
            return constructor.newInstance(args);
        }
        // Handles the parameter-type list the same way as FINDMETHOD. getConstructor finds only
        // public constructors and throws NoSuchMethodException otherwise.
        case FINDCONSTRUCTOR:{
            int numtypes = 0;
            Pair ptypes = (Pair) env.get(1);
            
            while(ptypes != null) {
                ptypes = (Pair) ptypes.tail;
                numtypes++;
            }
            
            Class [] parametertypes = new Class[ numtypes ];
            
            ptypes = (Pair) env.get(1);
            int i = 0;
            
            while(ptypes != null) {
                parametertypes[i] = (Class) ptypes.head;
                ptypes = (Pair) ptypes.tail;
                i++;
            }
            
            return ((Class) env.get(0)).getConstructor(parametertypes);
        }

        case ISINSTANCEOF:
            // The class comes first and the value second; isInstance is false for null.
            return ((Class) env.get(0)).isInstance(env.get(1));

        case ISARRAYCLASS:
            return ((Class) env.get(0)).isArray();

        // Unlike MAKEARRAY, this can make typed and primitive arrays: int.class with size 3 gives
        // an int[3] of zeros, and String.class gives a String[] of nulls.
        case MAKEARRAYOFCLASS: {
            Object so = env.get(1);
            int size;
            if( so instanceof BigInteger )
                size =  ((BigInteger) so ).intValue() ;
            else if( so instanceof Long )
                size =  ((Long) so ).intValue() ;
            else if( so instanceof Integer )
                size =  ((Integer) so ).intValue() ;
            else if( so instanceof Byte )	// Bytes converted to signed
                size =  ((Byte) so ).intValue() ;
            else if( so instanceof Short ) 
                size =  ((Short) so ).intValue() ;
            else
                throw new Error("Invalid index type");
            
            // The size narrows to int as above, and a negative size throws
            // NegativeArraySizeException.
            return Array.newInstance( (Class) env.get(0), size );
        }
        case CLASSOF: {
            // A null argument has no class, so getClass throws NullPointerException.
            return env.get(0).getClass();

        }
        // Same as the array branch of ARRAYGET, without the Map and String cases, and with the
        // same low-32-bit narrowing of the index.
        case JAVA_ARRAYGET: {
	    Object so = env.get(1);
            int index;
            if( so instanceof BigInteger )
                index =  ((BigInteger) so ).intValue() ;
            else if( so instanceof Long ) 
                index =  ((Long) so ).intValue() ;
            else if( so instanceof Integer ) 
                index =  ((Integer) so ).intValue() ;
            else if( so instanceof Byte )	// Bytes become signed... 
                index =  ((Byte) so ).intValue() ;
            else if( so instanceof Short ) 
                index =  ((Short) so ).intValue() ;
            else
                throw new Error("Invalid index type");
            

            // Primitive elements come back boxed, for example an Integer from an int[].
            return Array.get( env.get(0), index );
        }
        // Writes through java.lang.reflect.Array with the same index narrowing as JAVA_ARRAYGET.
        case JAVA_ARRAYSET: {
            Object so = env.get(1);
            int index;
            if (so instanceof BigInteger) {
                index = ((BigInteger) so) .intValue() ;
            } else if (so instanceof Long) {
                index = ((Long) so) .intValue() ;
            } else if (so instanceof Integer) {
                index = ((Integer) so) .intValue() ;
            } else if (so instanceof Byte) {	// Bytes become signed...
                index = ((Byte) so) .intValue() ;
            } else if (so instanceof Short) {
                index = ((Short) so).intValue();
            } else
                throw new Error("Invalid index type");
            
            // A value that does not fit the array's element type makes Array.set throw
            // IllegalArgumentException.
            Array.set(env.get(0), index, env.get(2));	// TODO: check that value to store is of correct type? 
            return env.get(2);
        }
        // Narrowing keeps only the low 8 bits, so 300 becomes 44 and 200 becomes -56. A String is
        // parsed in base 10 and must already lie in [-128, 127], so "200" throws
        // NumberFormatException. A Java Double is not among the accepted types here.
        case BYTE:
            {
                Object a = env.get(0);

                if (a instanceof BigInteger) {
                    return (byte) ((BigInteger) a).intValue();
                } else if (a instanceof Long) {
                    return (byte) ((Long) a).longValue();
                } else if (a instanceof Integer) {
                    return (byte) ((Integer) a).intValue();
                } else if (a instanceof Short) {
                    return (byte) ((Short) a).shortValue();
                } else if (a instanceof Character) {
                    return (byte) ((Character) a).charValue();
                } else if (a instanceof Byte) {
                    return a;
                } else if (a instanceof String) {
                    return Byte.parseByte((String) a);
                } else if( have_dot_net)  {
                    if ( a instanceof cli.System.Int32)
                        return (byte) CIL.unbox_int(a);
                    else if (a instanceof cli.System.Int16)
                        return (byte) CIL.unbox_short(a);
                    else if (a instanceof cli.System.Int64)
                        return (byte) CIL.unbox_long(a);
                    else if( a instanceof cli.System.Byte)
                        return  CIL.unbox_byte(a);
                    else if (a instanceof cli.System.Char)
                        return (byte) CIL.unbox_char(a);
                    else if (a instanceof cli.System.Double)
                        return (byte) CIL.unbox_double(a);
                    else if (a instanceof cli.System.Single)
                        return (byte) CIL.unbox_float(a);
                }
                throw new Error("Invalid argument");
            }
        // Narrowing keeps the low 16 bits, so 70000 becomes 4464. A Double goes through
        // Double.shortValue, which truncates to int first, so 3.9 gives 3.
        case SHORT:
            {
                Object a = env.get(0);
                if (a instanceof BigInteger) {
                    return (short) ((BigInteger) a).intValue();
                } else if (a instanceof Long) {
                    return (short) ((Long) a).longValue();
                } else if (a instanceof Integer) {
                    return (short) ((Integer) a).intValue();
                } else if (a instanceof Short) {
                    return a;
                } else if (a instanceof Byte) {
                    return (short) ((Byte) a).byteValue();
                } else if (a instanceof Character) {
                    return (short) ((Character) a).charValue();
                } else if (a instanceof Double) {
                    return ((Double) a).shortValue();
                } else if (a instanceof String) {
                    return Short.parseShort((String) a);
                } else if( have_dot_net) {
                    if( a instanceof cli.System.Int32)
                        return (short) CIL.unbox_int(a);
                    else if( a instanceof cli.System.Int16)
                        return CIL.unbox_short(a);
                    else if( a instanceof cli.System.Int64)
                        return (short) CIL.unbox_long(a);
                    else if( a instanceof cli.System.Byte)
                        return (short) CIL.unbox_byte(a);
                    else if( a instanceof cli.System.Char)
                        return (short) CIL.unbox_char(a);
                    else if( a instanceof cli.System.Double)
                        return (short) CIL.unbox_double(a);
                    else if( a instanceof cli.System.Single)
                        return (short) CIL.unbox_float(a);                    
                }
                throw new Error("Invalid argument");
            }
        // A Long or BigInteger keeps its low 32 bits, so 4294967301 (2^32 + 5) gives 5.
        // Double.intValue truncates toward zero and saturates at the int range: -2.7 gives -2, and
        // 1e10 gives 2147483647. A Character gives its code, so 'A' gives 65.
        case INT:
            {
                Object a = env.get(0);
                if(a instanceof BigInteger) {
                    return ((BigInteger) a).intValue();
                } else if (a instanceof Integer) {
                    return a;
                } else if( a instanceof Long) {
                    return (int) ((Long) a).longValue();
                } else if( a instanceof Short) {
                    return (int) ((Short) a).shortValue();
                } else if( a instanceof Character) {
                    return (int) ((Character) a).charValue();
                } else if( a instanceof Byte) {
                    return (int) ((Byte) a).byteValue();
                } else if( a instanceof Double) {
                    return ((Double) a).intValue();
                } else if (a instanceof String) {
                    return Integer.parseInt((String) a);
                } else if( have_dot_net ) {
                    if( a instanceof cli.System.Int32)
                        return CIL.unbox_int(a);
                    else if( a instanceof cli.System.Int16)
                        return (int) CIL.unbox_short(a);
                    else if( a instanceof cli.System.Int64)
                        return (int) CIL.unbox_long(a);
                    else if( a instanceof cli.System.Byte)
                        return (int) CIL.unbox_byte(a);
                    else if( a instanceof cli.System.Char)
                        return (int) CIL.unbox_char(a);
                    else if( a instanceof cli.System.Double)
                        return (int) CIL.unbox_double(a);
                    else if( a instanceof cli.System.Single)
                        return (int) CIL.unbox_float(a);
                }
                throw new Error("Invalid argument");
            }
        // BigInteger.longValue keeps the low 64 bits. A Double cast truncates toward zero and
        // saturates at the long range, so 5.99 gives 5.
        case LONG:
            {
                Object a = env.get(0);
                if (a instanceof BigInteger) {
                    return ((BigInteger) a).longValue();
                } else if (a instanceof Long) {
                    return a;
                } else if (a instanceof Integer) {
                    return (long) ((Integer) a).intValue();
                } else if (a instanceof Short) {
                    return (long) ((Short) a).shortValue();
                } else if (a instanceof Byte) {
                    return (long) ((Byte) a).byteValue();
                } else if (a instanceof Double) {
                    return (long) ((Double) a).doubleValue();
                } else if (a instanceof Character) {
                    return (long) ((Character) a).charValue();
                } else if (a instanceof String) {
                    return Long.parseLong((String) a);
                } else if (have_dot_net) {
                    if( a instanceof cli.System.Int32)
                        return (long) CIL.unbox_int(a);
                    else if( a instanceof cli.System.Int16)
                        return (long) CIL.unbox_short(a);
                    else if( a instanceof cli.System.Int64)
                        return CIL.unbox_long(a);
                    else if( a instanceof cli.System.Byte)
                        return (long) CIL.unbox_byte(a);
                    else if( a instanceof cli.System.Char)
                        return (long) CIL.unbox_char(a);
                    else if( a instanceof cli.System.Double)
                        return (long) CIL.unbox_double(a);
                    else if( a instanceof cli.System.Single)
                        return (long) CIL.unbox_float(a);
                }
                throw new Error("Invalid argument");
            }
        // A Double goes through longValue, so 2.7 gives 2 and any fraction is lost. Strings are
        // parsed as base-10 integers with an optional sign, so "1.5" throws NumberFormatException.
        case BIGINTEGER:
            {
                Object a = env.get(0);
                if (a instanceof BigInteger) {
                    return a;
                } else if (a instanceof Long) {
                    return BigInteger.valueOf((Long) a);
                } else if (a instanceof Integer) {
                    return BigInteger.valueOf(((Integer) a).intValue());
                } else if (a instanceof Short) {
                    return BigInteger.valueOf(((Short) a).shortValue());
                } else if (a instanceof Byte) {
                    return BigInteger.valueOf(((Byte) a).byteValue());
                } else if (a instanceof Character) {
                    return BigInteger.valueOf(((Character) a).charValue());
                } else if (a instanceof Double) {
                    return BigInteger.valueOf(((Double) a).longValue());
                }  else if (a instanceof String) {
                    return new BigInteger((String) a);
                } else if(  have_dot_net ) {
                    if( a instanceof cli.System.Int32)
                        return BigInteger.valueOf(CIL.unbox_int(a));
                    else if( a instanceof cli.System.Int16)
                        return BigInteger.valueOf(CIL.unbox_short(a));
                    else if( a instanceof cli.System.Int64)
                        return BigInteger.valueOf(CIL.unbox_long(a));
                    else if( a instanceof cli.System.Byte)
                        return BigInteger.valueOf(CIL.unbox_byte(a));
                    else if( a instanceof cli.System.Char)
                        return BigInteger.valueOf(CIL.unbox_char(a));
                    else if( a instanceof cli.System.Double)
                        return BigInteger.valueOf((long) CIL.unbox_double(a));
                    else if( a instanceof cli.System.Single)
                        return BigInteger.valueOf((long) CIL.unbox_float(a));
                }
                throw new Error("Invalid argument");
            }
        // Long values beyond 2^53 may lose low digits, so 9007199254740993 becomes
        // 9007199254740992.0. A Java Float is accepted here, unlike in the other conversions.
        case DOUBLE:
            {
                Object a = env.get(0);
                if (a instanceof BigInteger) {
                    return ((BigInteger) a).doubleValue();
                } else if (a instanceof Long) {
                    // The cast unboxes the Long and then widens it to double.
                    return (double) (Long) a;
                } else if (a instanceof Integer) {
                    return (double) ((Integer) a).intValue();
                } else if (a instanceof Short) {
                    return (double) ((Short) a).shortValue();
                } else if (a instanceof Character) {
                    return (double) ((Character) a).charValue();
                } else if (a instanceof Byte) {
                    return (double) ((Byte) a).byteValue();
                } else if (a instanceof Float) {
                    return ((Float) a).doubleValue();
                } else if (a instanceof Double) {
                    return a;
                } else if (a instanceof String) {
                    return Double.parseDouble((String) a);
                } else if( have_dot_net ) {
                   if ( a instanceof cli.System.Int32)
                       return  (double) CIL.unbox_int(a);
                   else if (a instanceof cli.System.Int16)
                       return  (double) CIL.unbox_short(a);
                   else if (a instanceof cli.System.Int64)
                       return  (double) CIL.unbox_long(a);
                   else if (a instanceof cli.System.Byte)
                       return  (double) CIL.unbox_byte(a);
                   else if (a instanceof cli.System.Char)
                       return  (double) CIL.unbox_char(a);
                   else if (a instanceof cli.System.Double)
                       return  CIL.unbox_double(a);
                   else if (a instanceof cli.System.Single)
                       return  (double) CIL.unbox_float(a);
                }
                throw new Error("Invalid argument");
            }

        // Functions related to tasks etc.

        case EXIT:{
                // The exit status narrows to int like an index, and anything non-integer is
                // rejected before the process is stopped.
                Object a = env.get(0);
                int r = 0;
                if( a instanceof BigInteger )
                    r = ((BigInteger) a).intValue();
                else if ( a instanceof Long )
                    r = ((Long) a).intValue();
                else if ( a instanceof Integer )
                    r = ((Integer) a).intValue();
                else if ( a instanceof Byte )
                    r = ((Byte) a).intValue();
                else if ( a instanceof Short )
                    r = ((Short) a).intValue();
                else 
                    throw new Error("Invalid type of exit code");

                System.exit( r );
                // System.exit does not return normally, so this return only satisfies the
                // compiler.
                return null;    // Not reached.
            }
        case GETCURRENT:
            return p.getCurrent();

        case MAKEREADY:
	    // The fiber is handed to the task p, and the same fiber is returned as the result.
	    p.add( (FiberState) env.get(0) );
            return env.get(0);
        
        case GETTRACE:
            return p.getControlTrace();

        // Copies Machine.args into a new Object array, so writes to the result leave Machine.args
        // untouched. It returns null when no arguments were stored.
        case GETARGS:{
            if( Machine.args == null )
                return null;

            int numargs = Machine.args.length;
            Object [] lst = new Object[ numargs ];
            for(int i=0; i != numargs; i++)
                lst[i] = Machine.args[i];
            return lst;
        }
        // INC and DEC sit above MAXNUMOP, so no promotion happens and the result keeps the
        // argument's type: an Integer stays an Integer. Fixed-width types wrap on overflow, so
        // Byte 127 gives -128 and Integer 2147483647 gives -2147483648. Only BigInteger grows
        // without limit, and a Double is rejected.
        case INC: {
            Object a = env.get(0);
            if( a instanceof BigInteger )
                return ((BigInteger) a).add(BigInteger.valueOf(1));
            else if( a instanceof Long )
                return 1 + ((Long) a).longValue();
            else if( a instanceof Integer )
                return 1 + ((Integer) a).intValue();
            else if( a instanceof Byte )
                return (byte) (1 + ((Byte) a).byteValue() );
            else if( a instanceof Short )
                return (short) (1 + ((Short) a).shortValue() );
            else throw new Error("Invalid type of argument for builtin INC operation");
        }
            
        // Same type rules as INC, so Byte -128 decrements to 127.
        case DEC: {
            Object a = env.get(0);
            if( a instanceof BigInteger )
                return ((BigInteger) a).add(BigInteger.valueOf(-1));
            else if( a instanceof Long )
                return -1 + ((Long) a).longValue();
            else if( a instanceof Integer )
                return -1 + ((Integer) a).intValue();
            else if( a instanceof Byte )
                return (byte) (-1 +  ((Byte) a).byteValue() );
            else if( a instanceof Short )
                return (short) (-1 + ((Short) a).shortValue() );
            else throw new Error("Invalid type of argument for builtin DEC operation");
        }
            
        // Each side is rendered with toString, and null, the empty list, is written as "[]". For
        // example, 1 and null give "1[]".
        case CONCAT:{
            Object a0 = env.get(0);
            Object a1 = env.get(1);
	    String s0 = a0 == null ? "[]" : a0.toString();
            String s1 = a1 == null ? "[]" : a1.toString();
            return s0 + s1;
        }

        // Unary minus on a short or byte value yields an int, so a Short, or a .NET Int16 or Byte,
        // comes back as an Integer. Integer -2147483648 negates to itself, and so does Long's
        // minimum. A Java Byte is not accepted.
        case NEG: {
            Object a0 = env.get(0);
            if( a0 instanceof BigInteger )
                return ((BigInteger) a0).negate();
            else if( a0 instanceof Long )
                return - ((Long) a0).longValue();
            else if( a0 instanceof Integer )
                return -  ((Integer) a0).intValue();
            else if( a0 instanceof Short )
                return -  ((Short) a0).shortValue();
            else if( a0 instanceof Double )
                return -  ((Double) a0);
            else if(have_dot_net) {
                if( a0 instanceof cli.System.Int32)
                    return -  CIL.unbox_int(a0);
                else if( a0 instanceof cli.System.Int16)
                    return -  CIL.unbox_short(a0);
                else if( a0 instanceof cli.System.Int64)
                    return -  CIL.unbox_long(a0);
                else if( a0 instanceof cli.System.Byte)
                    return -  CIL.unbox_byte(a0);
                else if( a0 instanceof cli.System.Double)
                    return -  CIL.unbox_double(a0);
                else if( a0  instanceof  cli.System.Single)
                    return -  CIL.unbox_float(a0);
            }
            throw new Error("Invalid argument");
        }

        // Integer inputs keep their low 16 bits as a char code, so 65 gives 'A' and Byte -1 gives
        // the char with code 65535. A Double passes through shortValue first, so 65.9 also gives
        // 'A'. A String is not accepted.
        case CHAR: {
            Object a = env.get(0);
            if (a instanceof BigInteger) {
                return (char) ((BigInteger) a).intValue();
            } else if (a instanceof Long) {
                return (char) ((Long) a).longValue();
            } else if (a instanceof Integer) {
                return (char) ((Integer) a).intValue();
            } else if (a instanceof Short) {
                return (char) ((Short) a).shortValue();
            } else if (a instanceof Byte) {
                return (char) ((Byte) a).byteValue();
            } else if (a instanceof Character) {
                return a;
            } else if (a instanceof Double) {
                return (char) ((Double) a).shortValue();
            } else if (have_dot_net) {
                if (a instanceof cli.System.Int32)
                    return (char) CIL.unbox_int(a);
                else if (a instanceof cli.System.Int16)
                    return (char) CIL.unbox_short(a);
                else if (a instanceof cli.System.Int64)
                    return (char) CIL.unbox_long(a);
                else if (a instanceof cli.System.Byte)
                    return (char) CIL.unbox_byte(a);
                else if (a instanceof cli.System.Char)
                    return  CIL.unbox_char(a);
                else if (a instanceof cli.System.Double)
                    return (char) CIL.unbox_double(a);
                else if (a instanceof cli.System.Single)
                    return (char) CIL.unbox_float(a);
            }
            throw new Error("Invalid argument");
        }

            // Builtins for dealing with channels
        case CANREADCHANNEL:
            // Anything other than a Channel is rejected with an Error rather than a cast failure;
            // the same check guards CANWRITECHANNEL, CLOSECHANNEL and ISCHANNELCLOSED.
            if( env.get(0) instanceof Channel)
                return ((Channel) env.get(0)).canRead();
            else
                throw new Error("Invalid channel value");
        case CANWRITECHANNEL:
            if( env.get(0) instanceof Channel)
                return ((Channel) env.get(0)).canWrite();
            else
                throw new Error("Invalid channel value");


        // These type tests check the exact wrapper class, so ISINTEGER is false for a Long or
        // BigInteger of the same value, and each test is false for null.
        case ISSTRING:
            return env.get(0) instanceof String;
        case ISCHAR:
            return env.get(0) instanceof Character;
        case ISBYTE:
            return env.get(0) instanceof Byte;
        case ISSHORT:
            return env.get(0) instanceof Short;
        case ISINTEGER:
            return env.get(0) instanceof Integer;
        case ISLONG:
            return env.get(0) instanceof Long;
        case ISDOUBLE:
            return env.get(0) instanceof Double;
        case ISBIGINTEGER:
            return env.get(0) instanceof BigInteger;
        case ISBOOLEAN:
            return env.get(0) instanceof Boolean;
        case SAME:
            // This is reference identity, unlike EQ. Two BigInteger 5 values built separately are
            // EQ but need not be SAME.
            return env.get(0) == env.get(1);

        case CLOSECHANNEL:
            if( env.get(0) instanceof Channel)
                ((Channel) env.get(0)).close();
            else
                throw  new Error("Invalid type of first argument for builtin CLOSECHANNEL operation");
            // Closing yields no value, so null is returned.
            return null;

        case ISCHANNELCLOSED:
            if( env.get(0) instanceof Channel)
                return ((Channel)  env.get(0)).isClosed();
            else
                throw  new Error("Invalid type of first argument for builtin ISCHANNELCLOSED operation");
        case CHANNELEOF:
            return Channel.EOF;

        // The bound narrows to int like an index, then nextInt gives a value in [0, bound), so 6
        // yields 0 to 5. A bound of zero or less throws IllegalArgumentException. The result is an
        // Integer even when the bound is a BigInteger.
        case RANDOM: {
            Object a = env.get(0);
            int res = 0;
            if( a instanceof Integer )
                res = ((Integer) a).intValue();
            else if( a instanceof BigInteger )
                res = ((BigInteger) a).intValue();
            else if( a instanceof Long )
                res = ((Long) a).intValue();
            else if( a instanceof Short )
                res = ((Short) a).intValue();
            else if( a instanceof Byte )
                res = ((Byte) a).intValue();
            else 
                throw new Error("Invalid type of argument for builtin RANDOM operation");
            return rand.nextInt(res); 
        }
        case GETCODE:
            return p.getCode();
            
        case DIE: {
            // DIE reports through the Die exception, not through a return value.
            throw new Die();
        }
            
        default:
            // Unassigned codes end here, including MAXNUMOP itself and gaps such as 12 to 14.
            throw new Error("Builtin not found: "+builtin);
        }
    }


    /**
     * Maps an operation code to its constant's name for display. Every code declared above except
     * MAXNUMOP has a name here, and any other value gives "Unknown". A new builtin needs a case
     * both here and in execute.
     */
    public static String getOpName( int i ) {
        switch (i) {
            case ADD: return "ADD";
            case SUB: return "SUB";
            case MUL: return "MUL";
            case DIV: return "DIV";
            case MOD: return "MOD";
            case EQ: return "EQ";
            case NE: return "NE";
            case LT: return "LT";
            case GT: return "GT";
            case LE: return "LE";
            case GE: return "GE";
            case CHAR: return "CHAR";
            case WRITE: return "WRITE";
            case WRITELN: return "WRITELN";
            case MAKEFIBERSTATE: return "MAKEFIBERSTATE";
            case MAKEFIBER: return "MAKEFIBER";
            case TRANSFER: return "TRANSFER";
            case ARRAYGET: return "ARRAYGET";
            case ARRAYPUT: return "ARRAYPUT";
            case MAKEHASHMAP: return "MAKEHASHMAP";
            case MAKEARRAY: return "MAKEARRAY";
            case ARRAYLENGTH: return "ARRAYLENGTH";
            case ISARRAY: return "ISARRAY";
            case ISHASHMAP: return "ISHASHMAP";
            case MAKEUNIQUE: return "MAKEUNIQUE";
            case CONS: return "CONS";
            case TAIL: return "TAIL";
            case HEAD: return "HEAD";
            case ISPAIR:return "ISPAIR";
            case SETHEAD: return "SETHEAD";
            case SETTAIL: return "SETTAIL";
            case MAKELIST: return "MAKELIST";
            case MAKECHANNEL: return "MAKECHANNEL";
            case FINDCLASS: return "FINDCLASS";
            case FINDMETHOD: return "FINDMETHOD";
            case FINDFIELD: return "FINDFIELD";
            case GETFIELD: return "GETFIELD";
            case SETFIELD: return "SETFIELD";
            case INVOKEMETHOD: return "INVOKEMETHOD";
            case MAKEOBJECT: return "MAKEOBJECT";
            case FINDCONSTRUCTOR: return "FINDCONSTRUCTOR";
            case ISINSTANCEOF: return "ISINSTANCEOF";
            case CLASSNAME: return "CLASSNAME";
            case ISARRAYCLASS: return "ISARRAYCLASS";
            case MAKEARRAYOFCLASS: return "MAKEARRAYOFCLASS";
            case CLASSOF: return "CLASSOF";
            case JAVA_ARRAYGET: return "JAVA_ARRAYGET";
            case JAVA_ARRAYSET: return "JAVA_ARRAYSET";
            case BYTE: return "BYTE";
            case SHORT: return "SHORT";
            case INT: return "INT";
            case LONG: return "LONG";
            case BIGINTEGER: return "BIGINTEGER";
            case DOUBLE: return "DOUBLE";
            case EXIT: return "EXIT";
            case GETCURRENT: return "GETCURRENT";
            case MAKEREADY: return "MAKEREADY";
            case GETTRACE: return "GETTRACE";
            case GETARGS: return "GETARGS";
            case INC: return "INC";
            case DEC: return "DEC";
            case CONCAT: return "CONCAT";
            case NEG: return "NEG";
            case CANREADCHANNEL: return "CANREADCHANNEL";
            case CANWRITECHANNEL: return "CANWRITECHANNEL";

            case ISSTRING: return "ISSTRING";
            case ISCHAR: return "ISCHAR"; 
            case ISBYTE: return "ISBYTE";
            case ISSHORT: return "ISSHORT";
            case ISINTEGER: return "ISINTEGER";
            case ISLONG: return "ISLONG";
            case ISDOUBLE: return "ISDOUBLE";
            case ISBIGINTEGER: return "ISBIGINTEGER";
            case ISBOOLEAN: return "ISBOOLEAN";
            case SAME: return "SAME";
            
            case CLOSECHANNEL: return "CLOSECHANNEL";
            case ISCHANNELCLOSED: return "ISCHANNELCLOSED";
            case CHANNELEOF: return "CHANNELEOF";
            case RANDOM: return "RANDOM";
            case GETCODE: return "GETCODE";
            case DIE: return "DIE";
            default: return "Unknown";
        }
    }

}
