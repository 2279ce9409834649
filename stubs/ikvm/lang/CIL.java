// Stand-in of the .NET host's ikvm.lang.CIL unboxing helpers, so the project compiles and runs on
// a plain JVM. There is no .NET here, so no boxed .NET value reaches these.
package ikvm.lang;

public final class CIL {
    private CIL() {}

    private static UnsupportedOperationException noHost() {
        return new UnsupportedOperationException("There is no .NET host");
    }

    public static int unbox_int(Object o) { throw noHost(); }
    public static short unbox_short(Object o) { throw noHost(); }
    public static long unbox_long(Object o) { throw noHost(); }
    public static byte unbox_byte(Object o) { throw noHost(); }
    public static char unbox_char(Object o) { throw noHost(); }
    public static double unbox_double(Object o) { throw noHost(); }
    public static float unbox_float(Object o) { throw noHost(); }
}
