/*
 * Checks that Loader turns the bytes written by Programs.writeValue back into values: each value
 * code round-trips, key names map to stable numbers, and an unknown type code or operation name
 * raises an Error with a set message.
 */
package is.hi.cs.morpho;

import static is.hi.cs.morpho.Programs.*;
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.math.BigInteger;
import org.junit.Test;

public class LoaderTest {
    /**
     * Writes the values back to back in one stream, so successive loadObject calls read them in
     * the same order.
     */
    private static Loader values(Object... vs) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        for (Object v : vs) {
            writeValue(out, v);
        }
        return loader(bytes.toByteArray());
    }

    @Test
    public void everyValueCodeReadsBackItsValue() throws Exception {
        Object[] vs = { 7, 1L << 40, "text", 2.5, new BigInteger("-123456789012345678901234567890"),
                        'c', true, false, null };
        Loader loader = values(vs);
        for (Object v : vs) {
            assertEquals(v, loader.loadObject());
        }
        // An operation comes back as its Operation subclass; its first argument is asserted as
        // Long 3 though it was written as Integer 3, while the second stays Integer 4.
        Operation op = (Operation) values((Object) op("Case/2", 3, 4)).loadObject();
        assertEquals(Operation_Case.class, op.getClass());
        assertEquals(3L, op.getArg(0));
        assertEquals(4, op.getArg(1));
    }

    @Test
    public void aKeyReadTwiceGivesOneNumberAndANewNameTheNext() throws Exception {
        // The repeated name must read back the first number, and the new name read between them
        // must get the next number after it.
        Loader loader = values(key("loader.k1"), key("loader.k2"), key("loader.k1"));
        Integer first = (Integer) loader.loadObject();
        Integer second = (Integer) loader.loadObject();
        assertEquals(first, loader.loadObject());
        assertEquals(first + 1, (int) second);
    }

    @Test
    public void anUnknownTypeCodeIsAnError() throws Exception {
        try {
            // A lone byte the loader does not know as a value code.
            loader(new byte[] { 42 }).loadObject();
            fail();
        } catch (Error e) {
            assertEquals("Unknown type code while loading", e.getMessage());
        }
    }

    @Test
    public void anUnknownOperationKeyIsAnError() throws Exception {
        try {
            // Programs.load wraps the operation in a one-operation module, so the name is rejected
            // during a module load.
            load(op("NoSuchOp/1", 0));
            fail();
        } catch (Error e) {
            assertEquals("Unknown operation NoSuchOp/1", e.getMessage());
        }
    }
}
