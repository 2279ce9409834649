/*
 * Reads a tagged binary format from a DataInput and rebuilds constants and operations from it.
 * loadObject reads a one-byte type code from the SAVECODE_* constants and passes control to the
 * matching reader. Operations are read recursively: first the name string, then one tagged object
 * per argument through loadObject, so operations and keys can nest. registerOps is a separate
 * static step that fills the Operations name table with pairs of an operation name and a
 * class-name string.
 */
package is.hi.cs.morpho;

import java.io.DataInput;
import java.io.IOException;
import java.math.BigInteger;

public class Loader {
    /**
     * Every read goes through this one source, so calls consume the stream strictly in order; the
     * loader never opens or closes it.
     */
    DataInput in;    

    public Loader(DataInput in) {
        this.in = in;
    }

    public byte loadByte() throws IOException {
        return in.readByte();
    }

    /**
     * DataInput.readChar takes two bytes, high byte first, as one UTF-16 code unit.
     */
    public char loadChar() throws IOException {
        return in.readChar();
    }

    public int loadInt() throws IOException {
        return in.readInt();
    }

    public long loadLong() throws IOException {
        return in.readLong();
    }

    public double loadDouble() throws IOException {
        return in.readDouble();
    }

    /**
     * readUTF expects a two-byte length followed by modified UTF-8 bytes, so an encoded string
     * cannot exceed 65535 bytes.
     */
    public String loadString() throws IOException {
        return in.readUTF();
    }

    /**
     * Blocks until the whole array is filled; an early end of stream raises EOFException instead
     * of returning a partial read.
     */
    public void readFully(byte[] ba) throws IOException {
        in.readFully(ba);
    }

    /**
     * The name must come before the arguments because the argument count is only known once
     * createOp has returned the operation. Arguments are read in index order 0..count-1, so the
     * writer must emit them in the same order. For example, an operation whose argCount is 2
     * consumes its name and then exactly two tagged objects.
     */
    public Operation loadOperation() throws java.lang.Exception {
        Operation op = Operations.createOp(loadString());
        int count = op.argCount();
        for(int i = 0; i != count; i++) {
            op.setArg(i, loadObject());
        }
        return op;
    }

    /**
     * The layout is a four-byte length followed by that many bytes, read as big-endian two's
     * complement. For example, length 2 with bytes 0x00 0xFF gives 255, and length 1 with 0xFF
     * gives -1. A length of 0 makes the BigInteger constructor throw NumberFormatException, and a
     * negative length fails when the array is allocated.
     */
    public java.math.BigInteger loadBigInteger() throws java.io.IOException {
        int noBytes = in.readInt();
        byte[] bt = new byte[noBytes];
        in.readFully(bt);
        return new java.math.BigInteger(bt);
    }

    /**
     * The tag byte picks the reader. Primitive results are autoboxed to Integer, Long, Double,
     * Character or Boolean, which is why all of them fit the Comparable return type. The NULL tag
     * yields a real null, which callers must allow for.
     */
    public Comparable loadObject() throws java.lang.Exception {
        byte b = loadByte();
        switch(b) {
        case SAVECODE_INT:
            return loadInt();
        case SAVECODE_LONG:
            return loadLong();
        case SAVECODE_STRING:
            return loadString();
        case SAVECODE_KEY:
            // The loader itself is passed in so Module.loadKey can read the key's encoding from
            // the current stream position.
            return Module.loadKey(this);
        case SAVECODE_OPERATION:
            return loadOperation();
        case SAVECODE_DOUBLE:
            return loadDouble();
        case SAVECODE_BIGNUM:
            return loadBigInteger();
        case SAVECODE_CHAR:
            return loadChar();
        case SAVECODE_TRUE:
            return true;
        case SAVECODE_FALSE:
            return false;
        case SAVECODE_NULL:
            return null;
        default:
            // This is an Error rather than an Exception, so a catch of Exception around a load
            // does not intercept an unknown tag.
            throw new Error("Unknown type code while loading");
        }
    }

    /**
     * The part after the slash distinguishes entries that map to the same class string. For
     * example, Become/1, Become/2 and Become/3 all name "Operation_Become". Any exception raised
     * by registerOp propagates out and stops the remaining registrations.
     */
    static void registerOps() throws java.lang.Exception {
        Operations.registerOp("Become/1", "Operation_Become");
        Operations.registerOp("Become/2", "Operation_Become");
        Operations.registerOp("Become/3", "Operation_Become");
        Operations.registerOp("BecomeClosure/2", "Operation_BecomeClosure");
        Operations.registerOp("BecomeClosure/3", "Operation_BecomeClosure");
        Operations.registerOp("BecomeDispatch/2", "Operation_BecomeDispatch");
        Operations.registerOp("BecomeDispatch/3", "Operation_BecomeDispatch");
        Operations.registerOp("BecomeDispatch/4", "Operation_BecomeDispatch");
        Operations.registerOp("Call/1", "Operation_Call");
        Operations.registerOp("Call/2", "Operation_Call");
        Operations.registerOp("CallCC/0", "Operation_CallCC");
        Operations.registerOp("CallClosure/2", "Operation_CallClosure");
        Operations.registerOp("CallInfo/3", "Operation_CallInfo");
        Operations.registerOp("Case/2", "Operation_Case");
        Operations.registerOp("ChannelRead/1", "Operation_ChannelRead");
        Operations.registerOp("ChannelWrite/1", "Operation_ChannelWrite");
        Operations.registerOp("Dispatch/2", "Operation_Dispatch");
        Operations.registerOp("Deref/0", "Operation_Deref");
        Operations.registerOp("Enter/1", "Operation_Enter");
        Operations.registerOp("Enter/2", "Operation_Enter");
        Operations.registerOp("Enter/3", "Operation_Enter");
        Operations.registerOp("Fetch/1", "Operation_Fetch");
        Operations.registerOp("Fetch/2", "Operation_Fetch");
        Operations.registerOp("FetchAndClear/1", "Operation_FetchAndClear");
        Operations.registerOp("FetchGlobal/2", "Operation_FetchGlobal");
        Operations.registerOp("ForcePromise/1", "Operation_ForcePromise");
        Operations.registerOp("GetHook/1", "Operation_GetHook");
        Operations.registerOp("GetConst/1", "Operation_GetConst");
        Operations.registerOp("GetClassField/2", "Operation_GetClassField");
        Operations.registerOp("GetInstanceField/2", "Operation_GetInstanceField");
        Operations.registerOp("Go/1", "Operation_Go");
        Operations.registerOp("Go/2", "Operation_Go");
        Operations.registerOp("GoFalse/1", "Operation_GoFalse");
        Operations.registerOp("GoTrue/1", "Operation_GoTrue");
        Operations.registerOp("InvokeClassMethod0/2", "Operation_InvokeClassMethod0");
        Operations.registerOp("InvokeClassMethod1/4", "Operation_InvokeClassMethod1");
        Operations.registerOp("InvokeClassMethod2/5", "Operation_InvokeClassMethod2");
        Operations.registerOp("InvokeClassMethod3/6", "Operation_InvokeClassMethod3");
        Operations.registerOp("InvokeClassMethodN/3", "Operation_InvokeClassMethodN");
        Operations.registerOp("InvokeInstanceMethod0/2", "Operation_InvokeInstanceMethod0");
        Operations.registerOp("InvokeInstanceMethod1/4", "Operation_InvokeInstanceMethod1");
        Operations.registerOp("InvokeInstanceMethod2/5", "Operation_InvokeInstanceMethod2");
        Operations.registerOp("InvokeInstanceMethod3/6", "Operation_InvokeInstanceMethod3");
        Operations.registerOp("InvokeInstanceMethodN/3", "Operation_InvokeInstanceMethodN");
        Operations.registerOp("KillTask/1", "Operation_KillTask");
        Operations.registerOp("Link/2", "Operation_Link");
        Operations.registerOp("MakeClosure/3", "Operation_MakeClosure");
        Operations.registerOp("MakeObject/2", "Operation_MakeObject");
        Operations.registerOp("MakePromise/1", "Operation_MakePromise");
        Operations.registerOp("MakeVal/1", "Operation_MakeVal");
        Operations.registerOp("MakeLocalRef/1", "Operation_MakeLocalRef");
        Operations.registerOp("MakeLocalRef/2", "Operation_MakeLocalRef");
        Operations.registerOp("MakeFiberRef/1", "Operation_MakeFiberRef");
        Operations.registerOp("MakeTaskRef/1", "Operation_MakeTaskRef");
        Operations.registerOp("MakeMachineRef/1", "Operation_MakeMachineRef");
        Operations.registerOp("Method/2", "Operation_Method");
        Operations.registerOp("New0/1", "Operation_New0");
        Operations.registerOp("New1/2", "Operation_New1");
        Operations.registerOp("New2/4", "Operation_New2");
        Operations.registerOp("New3/4", "Operation_New3");
        Operations.registerOp("NewN/2", "Operation_NewN");
        Operations.registerOp("NewArray/2", "Operation_NewArray");
        Operations.registerOp("Not/0", "Operation_Not");
        Operations.registerOp("Print/0", "Operation_Print");
        Operations.registerOp("Print/1", "Operation_Print");
        Operations.registerOp("Relink/0", "Operation_Relink");
        Operations.registerOp("Relink/1", "Operation_Relink");
        Operations.registerOp("ReplaceEnvironment/0", "Operation_ReplaceEnvironment");
        Operations.registerOp("Return/0", "Operation_Return");
        Operations.registerOp("Return/1", "Operation_Return");
        Operations.registerOp("Sleep/0", "Operation_Sleep");
        Operations.registerOp("SetClassField/2", "Operation_SetClassField");
        Operations.registerOp("SetConst/1", "Operation_SetConst");
        Operations.registerOp("SetInstanceField/3", "Operation_SetInstanceField");
        Operations.registerOp("SetHook/1", "Operation_SetHook");
        Operations.registerOp("SetPromiseValue/1", "Operation_SetPromiseValue");
        Operations.registerOp("Store/1", "Operation_Store");
        Operations.registerOp("Store/2", "Operation_Store");
        Operations.registerOp("StoreRef/1", "Operation_StoreRef");
        Operations.registerOp("StoreRef/2", "Operation_StoreRef");
        Operations.registerOp("StoreArgAcc/2", "Operation_StoreArgAcc");
        Operations.registerOp("StoreArgVal/3", "Operation_StoreArgVal");
        Operations.registerOp("StoreArgVar/3", "Operation_StoreArgVar");
        Operations.registerOp("StoreArgVar/4", "Operation_StoreArgVar");
        Operations.registerOp("StoreGlobal/2", "Operation_StoreGlobal");
        Operations.registerOp("Suspend/0", "Operation_Suspend");
        Operations.registerOp("Switch/3", "Operation_Switch");
        Operations.registerOp("Yield/0", "Operation_Yield");
    }

    /**
     * These tags have to be compile-time constants to serve as case labels in loadObject. They
     * must match the codes the writer emits, and each value from 0 to 10 is used exactly once.
     */
    public static final byte SAVECODE_INT       = 0;
    public static final byte SAVECODE_LONG      = 1;
    public static final byte SAVECODE_STRING    = 2;
    public static final byte SAVECODE_KEY       = 3;
    public static final byte SAVECODE_OPERATION = 4;
    public static final byte SAVECODE_DOUBLE    = 5;
    public static final byte SAVECODE_BIGNUM    = 6;
    public static final byte SAVECODE_CHAR      = 7;
    public static final byte SAVECODE_TRUE      = 8;
    public static final byte SAVECODE_FALSE     = 9;
    public static final byte SAVECODE_NULL      = 10;
}
