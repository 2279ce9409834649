package is.hi.cs.morpho;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

@SuppressWarnings("fallthrough")
public class MorphoLexer {
    private static final int ZZ_BUFFERSIZE = 16384;
    public static final int YYEOF = -1;
    public static final int YYINITIAL = 0;
    public static final int COMMENT = 2;
    private static final int[] ZZ_LEXSTATE = {0, 0, 1, 1};
    private static final String ZZ_CMAP_PACKED = "\t\0\u0001.\u0001)\u0001*\u0001/\u0001+\u0012\0\u0001.\u0001\u0011\u0001\u0006\u0002\u0010\u0001\u0005\u0001\u0014\u0001\r\u0002\u0010\u0001\u0005\u0001\u0004\u0001\u0010\u0001\u0004\u0001\u0002\u0001\u0005\u0004\u000e\u0004\u000f\u0002\u0001\u0001\u0005\u0001(\u0001\u0005\u0001\u0011\u0002\u0005\u0001\0\u0004\u0012\u0001\u0003\u0015\u0012\u0001\u0010\u0001\u0007\u0001\u0010\u0001\u0005\u0001\u0012\u0001\0\u0001\u0018\u0001\b\u0001\u001f\u0001'\u0001\u0017\u0001\u000b\u0001#\u0001\u001c\u0001\u001a\u0001!\u0001&\u0001\u0016\u0001\"\u0001\n\u0001 \u0001%\u0001\u001d\u0001\f\u0001\u0019\u0001\t\u0001\u0015\u0001$\u0001\u001b\u0001\u0012\u0001\u001e\u0001\u0012\u0001,\u0001\u0013\u0001-\u0001\u0005\u0006\0\u0001*$\0\u0001\u0012\n\0\u0001\u0012\u0004\0\u0001\u0012\u0005\0\u0017\u0012\u0001\0\u001f\u0012\u0001\0\u013f\u0012\u0019\0r\u0012\u0004\0\f\u0012\u000e\0\u0005\u0012\t\0\u0001\u0012\u008b\0\u0001\u0012\u000b\0\u0001\u0012\u0001\0\u0003\u0012\u0001\0\u0001\u0012\u0001\0\u0014\u0012\u0001\0,\u0012\u0001\0&\u0012\u0001\0\u0005\u0012\u0004\0\u0082\u0012\b\0E\u0012\u0001\0&\u0012\u0002\0\u0002\u0012\u0006\0\u0010\u0012!\0&\u0012\u0002\0\u0001\u0012\u0007\0'\u0012H\0\u001b\u0012\u0005\0\u0003\u0012.\0\u001a\u0012\u0005\0\u000b\u0012#\0\u0002\u0012\u0001\0c\u0012\u0001\0\u0001\u0012\u000f\0\u0002\u0012\u0007\0\u0002\u0012\n\0\u0003\u0012\u0002\0\u0001\u0012\u0010\0\u0001\u0012\u0001\0\u001e\u0012\u001d\0\u0003\u00120\0&\u0012\u000b\0\u0001\u0012\u0152\u00006\u0012\u0003\0\u0001\u0012\u0012\0\u0001\u0012\u0007\0\n\u0012#\0\b\u0012\u0002\0\u0002\u0012\u0002\0\u0016\u0012\u0001\0\u0007\u0012\u0001\0\u0001\u0012\u0003\0\u0004\u0012\u0003\0\u0001\u0012\u001e\0\u0002\u0012\u0001\0\u0003\u0012\u000e\0\u0002\u0012\u0013\0\u0006\u0012\u0004\0\u0002\u0012\u0002\0\u0016\u0012\u0001\0\u0007\u0012\u0001\0\u0002\u0012\u0001\0\u0002\u0012\u0001\0\u0002\u0012\u001f\0\u0004\u0012\u0001\0\u0001\u0012\u0013\0\u0003\u0012\u0010\0\t\u0012\u0001\0\u0003\u0012\u0001\0\u0016\u0012\u0001\0\u0007\u0012\u0001\0\u0002\u0012\u0001\0\u0005\u0012\u0003\0\u0001\u0012\u0012\0\u0001\u0012\u000f\0\u0002\u0012#\0\b\u0012\u0002\0\u0002\u0012\u0002\0\u0016\u0012\u0001\0\u0007\u0012\u0001\0\u0002\u0012\u0001\0\u0005\u0012\u0003\0\u0001\u0012\u001e\0\u0002\u0012\u0001\0\u0003\u0012\u000f\0\u0001\u0012\u0011\0\u0001\u0012\u0001\0\u0006\u0012\u0003\0\u0003\u0012\u0001\0\u0004\u0012\u0003\0\u0002\u0012\u0001\0\u0001\u0012\u0001\0\u0002\u0012\u0003\0\u0002\u0012\u0003\0\u0003\u0012\u0003\0\b\u0012\u0001\0\u0003\u0012K\0\b\u0012\u0001\0\u0003\u0012\u0001\0\u0017\u0012\u0001\0\n\u0012\u0001\0\u0005\u0012&\0\u0002\u0012#\0\b\u0012\u0001\0\u0003\u0012\u0001\0\u0017\u0012\u0001\0\n\u0012\u0001\0\u0005\u0012\u0003\0\u0001\u0012 \0\u0001\u0012\u0001\0\u0002\u0012#\0\b\u0012\u0001\0\u0003\u0012\u0001\0\u0017\u0012\u0001\0\u0010\u0012&\0\u0002\u0012#\0\u0012\u0012\u0003\0\u0018\u0012\u0001\0\t\u0012\u0001\0\u0001\u0012\u0002\0\u0007\u0012:\u00000\u0012\u0001\0\u0002\u0012\f\0\u0007\u0012:\0\u0002\u0012\u0001\0\u0001\u0012\u0002\0\u0002\u0012\u0001\0\u0001\u0012\u0002\0\u0001\u0012\u0006\0\u0004\u0012\u0001\0\u0007\u0012\u0001\0\u0003\u0012\u0001\0\u0001\u0012\u0001\0\u0001\u0012\u0002\0\u0002\u0012\u0001\0\u0004\u0012\u0001\0\u0002\u0012\t\0\u0001\u0012\u0002\0\u0005\u0012\u0001\0\u0001\u0012\u0015\0\u0002\u0012\"\0\u0001\u0012?\0\b\u0012\u0001\0\"\u0012\u001d\0\u0004\u0012t\0\"\u0012\u0001\0\u0005\u0012\u0001\0\u0002\u0012%\0\u0006\u0012J\0&\u0012\n\0)\u0012\u0007\0Z\u0012\u0005\0D\u0012\u0005\0R\u0012\u0006\0\u0007\u0012\u0001\0?\u0012\u0001\0\u0001\u0012\u0001\0\u0004\u0012\u0002\0\u0007\u0012\u0001\0\u0001\u0012\u0001\0\u0004\u0012\u0002\0'\u0012\u0001\0\u0001\u0012\u0001\0\u0004\u0012\u0002\0\u001f\u0012\u0001\0\u0001\u0012\u0001\0\u0004\u0012\u0002\0\u0007\u0012\u0001\0\u0001\u0012\u0001\0\u0004\u0012\u0002\0\u0007\u0012\u0001\0\u0007\u0012\u0001\0\u0017\u0012\u0001\0\u001f\u0012\u0001\0\u0001\u0012\u0001\0\u0004\u0012\u0002\0\u0007\u0012\u0001\0'\u0012\u0001\0\u0013\u0012E\0U\u0012\f\0\u026c\u0012\u0002\0\b\u0012\n\0\u001a\u0012\u0005\0K\u0012\u0015\0\r\u0012\u0001\0\u0004\u0012\u000e\0\u0012\u0012\u000e\0\u0012\u0012\u000e\0\r\u0012\u0001\0\u0003\u0012\u000f\u00004\u0012#\0\u0001\u0012\u0004\0\u0001\u0012C\0X\u0012\b\0)\u0012W\0\u001d\u00123\0\u001e\u0012\u0002\0\u0005\u0012\u038b\0l\u0012\u0094\0\u009c\u0012\u0004\0Z\u0012\u0006\0\u0016\u0012\u0002\0\u0006\u0012\u0002\0&\u0012\u0002\0\u0006\u0012\u0002\0\b\u0012\u0001\0\u0001\u0012\u0001\0\u0001\u0012\u0001\0\u0001\u0012\u0001\0\u001f\u0012\u0002\u00005\u0012\u0001\0\u0007\u0012\u0001\0\u0001\u0012\u0003\0\u0003\u0012\u0001\0\u0007\u0012\u0003\0\u0004\u0012\u0002\0\u0006\u0012\u0004\0\r\u0012\u0005\0\u0003\u0012\u0001\0\u0007\u0012+\0\u0002*G\0\u0001\u0012\r\0\u0001\u0012\u0082\0\u0001\u0012\u0004\0\u0001\u0012\u0002\0\n\u0012\u0001\0\u0001\u0012\u0003\0\u0005\u0012\u0006\0\u0001\u0012\u0001\0\u0001\u0012\u0001\0\u0001\u0012\u0001\0\u0004\u0012\u0001\0\u0003\u0012\u0001\0\u0007\u0012\u0003\0\u0003\u0012\u0005\0\u0005\u0012\u0ebb\0\u0002\u0012*\0\u0005\u0012\u0005\0\u0002\u0012\u0004\0V\u0012\u0006\0\u0003\u0012\u0001\0Z\u0012\u0001\0\u0004\u0012\u0005\0(\u0012\u0004\0^\u0012\u0011\0\u0018\u00128\0\u0010\u0012\u0200\0\u19b6\u0012J\0\u51a6\u0012Z\0\u048d\u0012\u0773\0\u2ba4\u0012\u215c\0\u012e\u0012\u0002\0;\u0012\u0095\0\u0007\u0012\f\0\u0005\u0012\u0005\0\u0001\u0012\u0001\0\n\u0012\u0001\0\r\u0012\u0001\0\u0005\u0012\u0001\0\u0001\u0012\u0001\0\u0002\u0012\u0001\0\u0002\u0012\u0001\0l\u0012!\0\u016b\u0012\u0012\0@\u0012\u0002\u00006\u0012(\0\f\u0012t\0\u0005\u0012\u0001\0\u0087\u0012$\0\u001a\u0012\u0006\0\u001a\u0012\u000b\0Y\u0012\u0003\0\u0006\u0012\u0002\0\u0006\u0012\u0002\0\u0006\u0012\u0002\0\u0003\u0012#\0";
    private static final char[] ZZ_CMAP = zzUnpackCMap(ZZ_CMAP_PACKED);
    private static final int[] ZZ_ACTION = zzUnpackAction();
    private static final String ZZ_ACTION_PACKED_0 =
        "\u0002\0\u0001\u0001\u0001\u0002\u0001\u0003\u0001\u0004\u0001\u0005\u0001\u0001\u0005\u0004\u0001" +
        "\u0001\u0001\u0003\u0002\u0005\u000b\u0004\u0001\u0003\u0001\u0006\u0001\u0003\u0003\u0007\u0002" +
        "\0\u0001\b\u0001\0\u000b\u0004\u0002\0\u0001\t\u0001\n\u0005\u0004\u0001\u000b\u0001\f\n\u0004\u0004" +
        "\0\u0001\r\u0002\u0004\u0001\u000e\u0004\u0004\u0001\u000f\u0001\u0010\u0003\u0004\u0001\u0011\u0001" +
        "\u0004\u0001\u0012\u0001\u0013\u0002\0\u0003\u0004\u0001\u0014\u0005\u0004\u0001\u0015\u0001\u0004" +
        "\u0001\u0016\u0001\u0004\u0001\u0017\u0001\u0018\u0002\u0004\u0005\0\u0001\u0004\u0001\u0019\u0002" +
        "\u0004\u0001\u001a\u0001\u001b\u0005\u0004\u0001\u001c\u0005\u0004\u0001\u001d\u0005\u0004\u0003" +
        "\u001e\u0001\u001f\u0001 \u0001!\u0001\r\u0001\0\u0001\"\u0001\u0004\u0001#\u0001$\u0001\u0004\u0001" +
        "%\u0002\u0004\u0001&\u0001'\u0001\u0004\u0001(\u0001)\u0001\u0004\u0001*\u0003\u0004\u0001+\u0002" +
        "\u0004\u0001,\u0001\u0004\u0001-\u0004\u0004\u0001.\u0004\u0004\u0001/\u00010\u0001\u0004\u0001" +
        "1\u0001\u0004\u00012\u00013";

    private static int[] zzUnpackAction() {
        int[] result = new int[186];
        int offset = 0;
        offset = zzUnpackAction(ZZ_ACTION_PACKED_0, offset, result);
        return result;
    }

    private static int zzUnpackAction(String packed, int offset, int[] result) {
        int i = 0;
        int j = offset;
        int l = packed.length();
        while (i < l) {
            int count = packed.charAt(i++);
            char value = packed.charAt(i++);
            do result[j++] = value; while (--count > 0);
        }
        return j;
    }


    private static final int[] ZZ_ROWMAP = zzUnpackRowMap();
    private static final String ZZ_ROWMAP_PACKED_0 =
        "\0\0\u00000\0`\0\u0090\0`\0\u00c0\0\u00f0\0\u0120\0\u0150\0\u0180\0\u01b0\0\u01e0" +
        "\0\u0210\0\u0240\0\u00f0\0\u0270\0\u02a0\0\u02d0\0\u0300\0\u0330\0\u0360\0\u0390\0\u03c0\0\u03f0" +
        "\0\u0420\0\u0450\0\u0480\0\u04b0\0\u04e0\0`\0\u0510\0`\0\u0540\0\u0570\0\u05a0\0\u0120" +
        "\0`\0\u05d0\0\u0600\0\u0630\0\u0660\0\u0690\0\u06c0\0\u06f0\0\u0720\0\u0750\0\u0780\0\u07b0" +
        "\0\u07e0\0\u0810\0\u0840\0\u00f0\0\u00f0\0\u0870\0\u08a0\0\u08d0\0\u0900\0\u0930\0\u00c0" +
        "\0\u00c0\0\u0960\0\u0990\0\u09c0\0\u09f0\0\u0a20\0\u0a50\0\u0a80\0\u0ab0\0\u0ae0\0\u0b10" +
        "\0\u0b40\0\u0b70\0\u0ba0\0\u0bd0\0\u0c00\0\u0c30\0\u0c60\0\u00c0\0\u0c90\0\u0cc0\0\u0cf0" +
        "\0\u0d20\0\u00c0\0\u00c0\0\u0d50\0\u0d80\0\u0db0\0\u00c0\0\u0de0\0\u00c0\0`\0\u0e10" +
        "\0\u0e40\0\u0e70\0\u0ea0\0\u0ed0\0\u00c0\0\u0f00\0\u0f30\0\u0f60\0\u0f90\0\u0fc0\0\u00c0" +
        "\0\u0ff0\0\u00c0\0\u1020\0\u00c0\0\u00c0\0\u1050\0\u1080\0\u10b0\0\u10e0\0\u1110\0\u1140" +
        "\0\u1170\0\u11a0\0\u00c0\0\u11d0\0\u1200\0\u00c0\0\u00c0\0\u1230\0\u1260\0\u1290\0\u12c0" +
        "\0\u12f0\0\u00c0\0\u1320\0\u1350\0\u1380\0\u13b0\0\u13e0\0\u00c0\0\u1410\0\u1440\0\u1470" +
        "\0\u14a0\0\u14d0\0`\0\u10b0\0\u1500\0`\0`\0`\0\u1530\0\u1530\0\u00c0\0\u1560\0\u00c0" +
        "\0\u00c0\0\u1590\0\u00c0\0\u15c0\0\u15f0\0\u00c0\0\u00c0\0\u1620\0\u00c0\0\u00c0\0\u1650" +
        "\0\u00c0\0\u1680\0\u16b0\0\u16e0\0`\0\u1710\0\u1740\0\u00c0\0\u1770\0\u00c0\0\u17a0" +
        "\0\u17d0\0\u1800\0\u1830\0\u00c0\0\u1860\0\u1890\0\u18c0\0\u18f0\0\u00c0\0\u00c0\0\u1920" +
        "\0\u00c0\0\u1950\0\u00c0\0\u00c0";

    private static int[] zzUnpackRowMap() {
        int[] result = new int[186];
        int offset = 0;
        offset = zzUnpackRowMap(ZZ_ROWMAP_PACKED_0, offset, result);
        return result;
    }

    private static int zzUnpackRowMap(String packed, int offset, int[] result) {
        int i = 0;
        int j = offset;
        int l = packed.length();
        while (i < l) {
            int high = packed.charAt(i++) << 16;
            result[j++] = high | packed.charAt(i++);
        }
        return j;
    }

    private static final int[] ZZ_TRANS = zzUnpackTrans();
    private static final String ZZ_TRANS_PACKED_0 =
        "\u0001\u0003\u0001\u0004\u0001\u0005\u0001\u0006\u0002\u0007\u0001\b\u0001\u0003\u0001\t\u0001\n" +
        "\u0001\u000b\u0001\f\u0001\r\u0001\u000e\u0002\u0004\u0001\u0005\u0001\u000f\u0001\u0006\u0001\u0010" +
        "\u0001\u0011\u0002\u0006\u0001\u0012\u0001\u0006\u0001\u0013\u0001\u0014\u0001\u0015\u0003\u0006\u0001\u0016" +
        "\u0001\u0017\u0001\u0006\u0001\u0018\u0001\u0019\u0001\u001a\u0001\u001b\u0001\u0006\u0001\u001c\u0001\u001d" +
        "\u0001\u001e\u0001\u0003\u0001\u001e\u0001\u001f\u0001\u0005\u0002\u001e(" +
        " \u0001!\u0003 \u0001\"\u0003 1\0\u0001\u0004\u0001#\u000b\0\u0002\u0004" +
        "!\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0" +
        "\u0001\u0006\u0002\0\u0013\u0006\f\0\u0002\u0007\u000b\0\u0001\u0007\u0001\0\u0002\u0007" +
        "\u001b\0\u0006$\u0001%\u0001&($\u0001\0\u0001\u0006\u0001\0\u0001\u0006" +
        "\u0004\0\u0004\u0006\u0001'\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0013\u0006" +
        "\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0004\u0006\u0001(\u0001\0\u0002\u0006" +
        "\u0002\0\u0001\u0006\u0002\0\u0003\u0006\u0001)\u0003\u0006\u0001*\u000b\u0006\t\0" +
        "\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0" +
        "\u0001\u0006\u0002\0\u0001+\u0001\u0006\u0001,\u0010\u0006\t\0\u0001\u0006\u0001\0" +
        "\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0" +
        "\u0001-\u0002\u0006\u0001.\u0001\u0006\u0001/\u0005\u0006\u00010\u0007\u0006\t\0" +
        "\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0" +
        "\u0001\u0006\u0002\0\u0002\u0006\u00011\u0010\u0006\b\0\u00072\u00013" +
        "\u00052\u0001\0\"2\u0004\0\u0002\u0007\u000b\0\u0001\u0007\u0001\0\u00014\u0001\u0007" +
        "\u001f\0\u0002\u0007\u000b\0\u0001\u0007\u0001\0\u0001\u0007\u00015\u001c\0\u0001\u0006" +
        "\u0001\0\u0001\u0006\u0004\0\u0002\u0006\u00016\u0002\u0006\u0001\0\u0002\u0006" +
        "\u0002\0\u0001\u0006\u0002\0\u0001\u0006\u00017\u0011\u0006\t\0\u0001\u0006\u0001\0" +
        "\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0" +
        "\u00018\u0001\u0006\u00019\u0003\u0006\u0001:\f\u0006\t\0\u0001\u0006\u0001\0" +
        "\u0001\u0006\u0004\0\u0002\u0006\u0001;\u0001<\u0001\u0006\u0001\0\u0002\u0006" +
        "\u0002\0\u0001\u0006\u0002\0\u0013\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006" +
        "\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0007\u0006" +
        "\u0001=\u000b\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0005\u0006" +
        "\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0003\u0006\u0001>\u0007\u0006" +
        "\u0001?\u0007\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0001@\u0004\u0006" +
        "\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0013\u0006\t\0\u0001\u0006" +
        "\u0001\0\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006" +
        "\u0002\0\u0003\u0006\u0001A\u0001B\u000e\u0006\t\0\u0001\u0006\u0001\0" +
        "\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0" +
        "\u0001\u0006\u0001C\u0011\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0" +
        "\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0003\u0006\u0001D" +
        "\u000f\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0004\u0006\u0001E" +
        "\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0013\u0006\t\0\u0001\u0006" +
        "\u0001\0\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006" +
        "\u0002\0\u0002\u0006\u0001F\u0010\u00060\0\u0001G/\0\u0001H/\0\u0001I" +
        "/\0\u0001J\b\0\u0001K\f\0\u0002K&\0\n$!\0\u0001\u0006\u0001\0" +
        "\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0" +
        "\u0002\u0006\u0001L\u0010\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0" +
        "\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0001M\b\u0006" +
        "\u0001N\t\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0005\u0006" +
        "\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0004\u0006\u0001O\u000e\u0006" +
        "\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0004\u0006\u0001P\u0001\0\u0002\u0006" +
        "\u0002\0\u0001\u0006\u0002\0\u0005\u0006\u0001Q\r\u0006\t\0\u0001\u0006\u0001\0" +
        "\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0" +
        "\u0001\u0006\u0001R\u0011\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0" +
        "\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0006\u0006\u0001S" +
        "\f\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0002\u0006\u0001T\u0002\u0006" +
        "\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0013\u0006\t\0\u0001\u0006" +
        "\u0001\0\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006" +
        "\u0002\0\u0001\u0006\u0001U\u0011\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006" +
        "\u0004\0\u0001V\u0001\u0006\u0001W\u0002\u0006\u0001\0\u0002\u0006\u0002\0" +
        "\u0001\u0006\u0002\0\u0013\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0" +
        "\u0004\u0006\u0001X\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0013\u0006" +
        "\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0001\u0006\u0001Y\u0003\u0006" +
        "\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\n\u0006\u0001Z\b\u0006" +
        "\u0015\0\u0001[(\0\b2\u0001\\\u0001]!\0\u0001\u0006\u0001\0" +
        "\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0" +
        "\u000e\u0006\u0001^\u0004\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0" +
        "\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0004\u0006\u0001_" +
        "\u000e\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0005\u0006\u0001\0" +
        "\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0010\u0006\u0001`\u0002\u0006\t\0" +
        "\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0" +
        "\u0001\u0006\u0002\0\b\u0006\u0001a\n\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004" +
        "\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0005\u0006\u0001" +
        "b\r\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0005\u0006\u0001\0" +
        "\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0005\u0006\u0001c\r\u0006\t\0\u0001" +
        "\u0006\u0001\0\u0001\u0006\u0004\0\u0001\u0006\u0001d\u0003\u0006\u0001\0\u0002" +
        "\u0006\u0002\0\u0001\u0006\u0002\0\u0004\u0006\u0001e\u000e\u0006\t\0\u0001\u0006" +
        "\u0001\0\u0001\u0006\u0004\0\u0002\u0006\u0001f\u0002\u0006\u0001\0\u0002\u0006" +
        "\u0002\0\u0001\u0006\u0002\0\u0013\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006" +
        "\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\f\u0006" +
        "\u0001g\u0006\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0005\u0006" +
        "\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\n\u0006\u0001h\b\u0006\t" +
        "\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006" +
        "\u0002\0\u0001\u0006\u0002\0\u000e\u0006\u0001i\u0004\u0006\t\0\u0001\u0006" +
        "\u0001\0\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006" +
        "\u0002\0\u000b\u0006\u0001j\u0007\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006" +
        "\u0004\0\u0004\u0006\u0001k\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0" +
        "\u0001\u0006\u0001l\u0011\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0" +
        "\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u000b\u0006\u0001m" +
        "\u0007\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0003\u0006\u0001n" +
        "\u0001\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0013\u00060\0" +
        "\u0001o/\0\u0001p/\0\u0001q/\0\u0001r\b\0\u0001K\u0001" +
        "\0\u0001s\n\0\u0002K\u0007\0\u0001s\u0019\0\u0001\u0006\u0001\0\u0001\u0006" +
        "\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0" +
        "\u0003\u0006\u0001t\u000f\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0" +
        "\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0002\u0006\u0001u" +
        "\u0010\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0005\u0006\u0001" +
        "\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0011\u0006\u0001v\u0001\u0006\t\0" +
        "\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002" +
        "\0\u0001\u0006\u0002\0\u000b\u0006\u0001w\u0007\u0006\t\0\u0001\u0006\u0001\0" +
        "\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002" +
        "\0\u0004\u0006\u0001x\u000e\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0" +
        "\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0001\u0006\u0001y" +
        "\u0011\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0005\u0006\u0001\0" +
        "\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0004\u0006\u0001z\u000e\u0006\t\0" +
        "\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002" +
        "\0\u0001\u0006\u0002\0\u0002\u0006\u0001{\u0010\u0006\t\0\u0001\u0006\u0001\0" +
        "\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002" +
        "\0\u0003\u0006\u0001|\u000f\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004" +
        "\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0001}\u0012" +
        "\u0006\u0015\0\u0001[\u0002]-\0\u0001[\u00022!\0\u0001\u0006\u0001" +
        "\0\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002" +
        "\0\u0005\u0006\u0001~\r\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0" +
        "\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0002\u0006\u0001\u007f" +
        "\u0002\u0006\u0001\u0080\r\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0" +
        "\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0002\u0006\u0001\u0081" +
        "\u0010\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0001\u0006\u0001\u0082" +
        "\u0003\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0013\u0006\t\0\u0001" +
        "\u0006\u0001\0\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001" +
        "\u0006\u0002\0\u0001\u0006\u0001\u0083\u0011\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006" +
        "\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\n\u0006" +
        "\u0001\u0084\b\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0005\u0006" +
        "\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0002\u0006\u0001\u0085\u0010" +
        "\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0001\u0006\u0001\u0086\u0003" +
        "\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0004\u0006\u0001\u0087\u000e" +
        "\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006" +
        "\u0002\0\u0001\u0006\u0002\0\u0007\u0006\u0001^\u000b\u0006\t\0\u0001\u0006\u0001" +
        "\0\u0001\u0006\u0004\0\u0001\u0088\u0004\u0006\u0001\0\u0002\u0006\u0002\0\u0001" +
        "\u0006\u0002\0\u0013\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0005" +
        "\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\n\u0006\u0001\u0089\b" +
        "\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002" +
        "\u0006\u0002\0\u0001\u0006\u0002\0\u0003\u0006\u0001\u008a\u000f\u0006\b\0" +
        ")o\u0001\u008b\u0001\u008c\u0001\u008d\u0003o\u0001\u008c(\0\u0001" +
        "\u008e4\0\u0001\u008f*\0\u0001\u0090\b\0\u0001\u0091\u0002\0\u0001" +
        "\u0092\t\0\u0002\u0091!\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0005" +
        "\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0011\u0006\u0001\u0093\u0001" +
        "\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002" +
        "\u0006\u0002\0\u0001\u0006\u0002\0\u000f\u0006\u0001\u0094\u0003\u0006\t\0\u0001" +
        "\u0006\u0001\0\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0" +
        "\u0001\u0006\u0002\0\u0006\u0006\u0001\u0095\f\u0006\t\0\u0001\u0006\u0001\0\u0001" +
        "\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0" +
        "\u0002\u0006\u0001\u0096\u0010\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004" +
        "\0\u0004\u0006\u0001\u0097\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0" +
        "\u0013\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0005\u0006\u0001" +
        "\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0001\u0006\u0001\u0098\u0011\u0006\t" +
        "\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0004\u0006\u0001\u0099\u0001\0\u0002" +
        "\u0006\u0002\0\u0001\u0006\u0002\0\u0013\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006" +
        "\u0004\0\u0002\u0006\u0001\u009a\u0002\u0006\u0001\0\u0002\u0006\u0002\0\u0001" +
        "\u0006\u0002\0\u0013\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0003" +
        "\u0006\u0001\u009b\u0001\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002" +
        "\0\u0013\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0004\u0006\u0001" +
        "\u009c\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0013\u0006\t\0\u0001" +
        "\u0006\u0001\0\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0" +
        "\u0001\u0006\u0002\0\n\u0006\u0001\u009d\b\u0006\t\0\u0001\u0006\u0001\0\u0001" +
        "\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0" +
        "\u0002\u0006\u0001\u009e\u0010\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0" +
        "\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0007\u0006\u0001" +
        "\u009f\u000b\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0005\u0006" +
        "\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0005\u0006\u0001\u00a0\r" +
        "\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0001\u0006\u0001\u00a1" +
        "\u0003\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0013\u0006" +
        "\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006" +
        "\u0002\0\u0001\u0006\u0002\0\u0003\u0006\u0001\u00a2\u000f\u0006\t\0\u0001\u0006" +
        "\u0001\0\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006" +
        "\u0002\0\u0002\u0006\u0001\u00a3\u0010\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006" +
        "\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0001" +
        "\u00a4\u0012\u0006\b\0)o\u0001\u00a5\u0001\u008c\u0001\u008d\u0003o" +
        "\u0001\u008c\u0001\0\u0001\u0091\f\0\u0002\u0091!\0\u0001\u0006\u0001" +
        "\0\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006" +
        "\u0002\0\u0003\u0006\u0001\u00a6\u000f\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006" +
        "\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u000f\u0006" +
        "\u0001\u00a7\u0003\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0002\u0006" +
        "\u0001\u00a8\u0002\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0013\u0006" +
        "\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006" +
        "\u0002\0\u0001\u0006\u0002\0\u0002\u0006\u0001\u00a9\u0010\u0006\t\0\u0001\u0006" +
        "\u0001\0\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006" +
        "\u0002\0\u0007\u0006\u0001\u00aa\u000b\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006" +
        "\u0004\0\u0002\u0006\u0001\u00ab\u0002\u0006\u0001\0\u0002\u0006\u0002\0" +
        "\u0001\u0006\u0002\0\u0013\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0" +
        "\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0001\u0006\u0001\u00ac" +
        "\u0011\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0005\u0006\u0001" +
        "\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0004\u0006\u0001\u00ad\u000e\u0006" +
        "\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006" +
        "\u0002\0\u0001\u0006\u0002\0\u0001\u0006\u0001\u00ae\u0011\u0006\t\0\u0001\u0006" +
        "\u0001\0\u0001\u0006\u0004\0\u0004\u0006\u0001\u00af\u0001\0\u0002\u0006\u0002" +
        "\0\u0001\u0006\u0002\0\u0013\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004" +
        "\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0003\u0006" +
        "\u0001\u00b0\u000f\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0005" +
        "\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u000f\u0006\u0001\u00b1" +
        "\u0003\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0005\u0006\u0001" +
        "\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0001\u00b2\u0012\u0006\t\0\u0001" +
        "\u0006\u0001\0\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0" +
        "\u0001\u0006\u0002\0\u000f\u0006\u0001\u00b3\u0003\u0006\t\0\u0001\u0006" +
        "\u0001\0\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0\u0001\u0006" +
        "\u0002\0\u0004\u0006\u0001v\u000e\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006" +
        "\u0004\0\u0001\u0006\u0001\u00b4\u0003\u0006\u0001\0\u0002\u0006\u0002\0" +
        "\u0001\u0006\u0002\0\u0013\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004" +
        "\0\u0004\u0006\u0001\u00b5\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0" +
        "\u0013\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0005\u0006\u0001" +
        "\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0\u0003\u0006\u0001\u00b6\u000f\u0006" +
        "\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006" +
        "\u0002\0\u0001\u0006\u0002\0\u0002\u0006\u0001\u00b7\u0010\u0006\t\0\u0001" +
        "\u0006\u0001\0\u0001\u0006\u0004\0\u0005\u0006\u0001\0\u0002\u0006\u0002\0" +
        "\u0001\u0006\u0002\0\u0003\u0006\u0001\u00b8\u000f\u0006\t\0\u0001\u0006\u0001" +
        "\0\u0001\u0006\u0004\0\u0004\u0006\u0001\u00b9\u0001\0\u0002\u0006\u0002\0" +
        "\u0001\u0006\u0002\0\u0013\u0006\t\0\u0001\u0006\u0001\0\u0001\u0006\u0004\0" +
        "\u0004\u0006\u0001\u00ba\u0001\0\u0002\u0006\u0002\0\u0001\u0006\u0002\0" +
        "\u0013\u0006\b\0";

    private static final int ZZ_UNKNOWN_ERROR = 0;
    private static final int ZZ_NO_MATCH = 1;
    private static final int ZZ_PUSHBACK_2BIG = 2;

    private static int[] zzUnpackTrans() {
        int[] result = new int[6528];
        int offset = 0;
        offset = zzUnpackTrans(ZZ_TRANS_PACKED_0, offset, result);
        return result;
    }

    private static int zzUnpackTrans(String packed, int offset, int[] result) {
        int i = 0;
        int j = offset;
        int l = packed.length();
        while (i < l) {
            int count = packed.charAt(i++);
            int value = packed.charAt(i++);
            value--;
            do result[j++] = value; while (--count > 0);
        }
        return j;
    }


    private static final String[] ZZ_ERROR_MSG = {
        "Unkown internal scanner error",
        "Error: could not match input",
        "Error: pushback value was too large"
    };

    private static final int[] ZZ_ATTRIBUTE = zzUnpackAttribute();
    private static final String ZZ_ATTRIBUTE_PACKED_0 =
        "\u0002\0\u0001\t\u0001\u0001\u0001\t\u0018\u0001\u0001\t\u0001\u0001\u0001\t\u0002\u0001" +
        "\u0002\0\u0001\t\u0001\0\u000b\u0001\u0002\0\u0013\u0001\u0004\0\u0010\u0001\u0001\t" +
        "\u0002\0\u0011\u0001\u0005\0\u0017\u0001\u0001\t\u0002\u0001\u0003\t\u0001\u0001\u0001\0" +
        "\u0012\u0001\u0001\t\u0015\u0001";

    private static int[] zzUnpackAttribute() {
        int[] result = new int[186];
        int offset = 0;
        offset = zzUnpackAttribute(ZZ_ATTRIBUTE_PACKED_0, offset, result);
        return result;
    }

    private static int zzUnpackAttribute(String packed, int offset, int[] result) {
        int i = 0;
        int j = offset;
        int l = packed.length();
        while (i < l) {
            int count = packed.charAt(i++);
            char value = packed.charAt(i++);
            do result[j++] = value; while (--count > 0);
        }
        return j;
    }

    private Reader zzReader;
    private int zzState;
    private int zzLexicalState = YYINITIAL;
    private char[] zzBuffer = new char[ZZ_BUFFERSIZE];
    private int zzMarkedPos;
    private int zzCurrentPos;
    private int zzStartRead;
    private int zzEndRead;
    private int yyline;
    private int yychar;
    private int yycolumn;
    private boolean zzAtBOL = true;
    private boolean zzAtEOF;
    private boolean zzEOFDone;

    // depth of nested comments
    int nesting = 0;

    public MorphoLexer(Reader in) {
        this.zzReader = in;
    }

    public MorphoLexer(InputStream in) {
        this(new InputStreamReader(in));
    }

    private static char[] zzUnpackCMap(String packed) {
        char[] map = new char[0x10000];
        int i = 0;
        int j = 0;
        while (i < 1244) {
            int count = packed.charAt(i++);
            char value = packed.charAt(i++);
            do map[j++] = value; while (--count > 0);
        }
        return map;
    }

    private boolean zzRefill() throws IOException {
        if (zzStartRead > 0) {
            System.arraycopy(zzBuffer, zzStartRead,
                             zzBuffer, 0,
                             zzEndRead - zzStartRead);

            zzEndRead -= zzStartRead;
            zzCurrentPos -= zzStartRead;
            zzMarkedPos -= zzStartRead;
            zzStartRead = 0;
        }

        if (zzCurrentPos >= zzBuffer.length) {
            char newBuffer[] = new char[zzCurrentPos * 2];
            System.arraycopy(zzBuffer, 0, newBuffer, 0, zzBuffer.length);
            zzBuffer = newBuffer;
        }

        int numRead = zzReader.read(zzBuffer, zzEndRead,
                                                zzBuffer.length - zzEndRead);

        if (numRead > 0) {
            zzEndRead += numRead;
            return false;
        }
        if (numRead == 0) {
            int c = zzReader.read();
            if (c == -1) {
                return true;
            } else {
                zzBuffer[zzEndRead++] = (char) c; return false;
            }
        }

	return true;
    }

    public final void yyclose() throws IOException {
        zzAtEOF = true;
        zzEndRead = zzStartRead;

        if (zzReader != null) {
            zzReader.close();
        }
    }

    public final void yyreset(Reader reader) {
        zzReader = reader;
        zzAtBOL = true;
        zzAtEOF = false;
        zzEOFDone = false;
        zzEndRead = zzStartRead = 0;
        zzCurrentPos = zzMarkedPos = 0;
        yycolumn = yychar = yyline = 0;
        zzLexicalState = YYINITIAL;
    }

    public final int yystate() {
        return zzLexicalState;
    }

    public final void yybegin(int newState) {
        zzLexicalState = newState;
    }

    public final String yytext() {
        return new String(zzBuffer, zzStartRead, zzMarkedPos - zzStartRead);
    }

    public final char yycharat(int pos) {
        return zzBuffer[zzStartRead + pos];
    }

    public final int yylength() {
        return zzMarkedPos - zzStartRead;
    }

    private void zzScanError(int errorCode) {
        String message;
        try {
            message = ZZ_ERROR_MSG[errorCode];
        }
        catch (ArrayIndexOutOfBoundsException e) {
            message = ZZ_ERROR_MSG[ZZ_UNKNOWN_ERROR];
        }

        throw new Error(message);
    }

    public void yypushback(int number) {
        if (number > yylength())
            zzScanError(ZZ_PUSHBACK_2BIG);

        zzMarkedPos -= number;
    }

    public Yytoken yylex() throws IOException {
        int zzCurrentPosL;
        int zzEndReadL = zzEndRead;
        char [] zzBufferL = zzBuffer;
        char [] zzCMapL = ZZ_CMAP;

        int [] zzTransL = ZZ_TRANS;
        int [] zzRowMapL = ZZ_ROWMAP;
        int [] zzAttrL = ZZ_ATTRIBUTE;

        while (true) {
            int zzMarkedPosL = zzMarkedPos;

            boolean zzR = false;
            for (zzCurrentPosL = zzStartRead; zzCurrentPosL < zzMarkedPosL;
                                                             zzCurrentPosL++) {
                switch (zzBufferL[zzCurrentPosL]) {
                case '\u000B':
                case '\u000C':
                case '\u0085':
                case '\u2028':
                case '\u2029':
                    yyline++;
                    yycolumn = 0;
                    zzR = false;
                    break;
                case '\r':
                    yyline++;
                    yycolumn = 0;
                    zzR = true;
                    break;
                case '\n':
                    if (zzR)
                        zzR = false;
                    else {
                        yyline++;
                        yycolumn = 0;
                    }
                    break;
                default:
                    zzR = false;
                    yycolumn++;
                }
            }

            if (zzR) {
                boolean zzPeek;
                if (zzMarkedPosL < zzEndReadL)
                    zzPeek = zzBufferL[zzMarkedPosL] == '\n';
                else if (zzAtEOF)
                    zzPeek = false;
                else {
                    boolean eof = zzRefill();
                    zzEndReadL = zzEndRead;
                    zzMarkedPosL = zzMarkedPos;
                    zzBufferL = zzBuffer;
                    if (eof)
                        zzPeek = false;
                    else
                        zzPeek = zzBufferL[zzMarkedPosL] == '\n';
                }
                if (zzPeek) yyline--;
            }
            int zzAction = -1;

            zzCurrentPosL = zzCurrentPos = zzStartRead = zzMarkedPosL;

            zzState = ZZ_LEXSTATE[zzLexicalState];

            int zzInput;
            while (true) {

                if (zzCurrentPosL < zzEndReadL) {
                    zzInput = zzBufferL[zzCurrentPosL++];
                } else if (zzAtEOF) {
                    zzInput = YYEOF;
                    break;
                } else {
                    // store back cached positions
                    zzCurrentPos = zzCurrentPosL;
                    zzMarkedPos = zzMarkedPosL;
                    boolean eof = zzRefill();
                    // get translated positions and possibly new buffer
                    zzCurrentPosL = zzCurrentPos;
                    zzMarkedPosL = zzMarkedPos;
                    zzBufferL = zzBuffer;
                    zzEndReadL = zzEndRead;
                    if (eof) {
                        zzInput = YYEOF;
                        break;
                    } else {
                        zzInput = zzBufferL[zzCurrentPosL++];
                    }
                }
                int zzNext = zzTransL[ zzRowMapL[zzState] + zzCMapL[zzInput] ];
                if (zzNext == -1) break;
                zzState = zzNext;

                int zzAttributes = zzAttrL[zzState];
                if ( (zzAttributes & 1) == 1 ) {
                    zzAction = zzState;
                    zzMarkedPosL = zzCurrentPosL;
                    if ( (zzAttributes & 8) == 8 ) break;
                }

            }

            // store back cached position
            zzMarkedPos = zzMarkedPosL;

            switch (zzAction < 0 ? zzAction : ZZ_ACTION[zzAction]) {
            case 1:
                { return new Yytoken(yyline,yycolumn,-1,yytext());
            }
            case 2:
                { return new Yytoken(yyline,yycolumn,1001,yytext());
            }
            case 3:
                { return new Yytoken(yyline,yycolumn,yycharat(0));
            }
            case 4:
                { return new Yytoken(yyline,yycolumn,1025,yytext());
            }
            case 5:
                { return new Yytoken(yyline,yycolumn,1020,yytext());
            }
            case 6:
            case 7:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
            case 91:
            case 92:
            case 93:
            case 94:
            case 95:
            case 96:
            case 97:
            case 98:
            case 99:
            case 100:
            case 101:
            case 102:
                break;
            case 8:
                { return new Yytoken(yyline,yycolumn,1004,yytext());
            }
            case 9:
                { return new Yytoken(yyline,yycolumn,1027,yytext());
            }
            case 10:
                { return new Yytoken(yyline,yycolumn,1028,yytext());
            }
            case 11:
                { return new Yytoken(yyline,yycolumn,1042,yytext());
            }
            case 12:
                { return new Yytoken(yyline,yycolumn,1008,yytext());
            }
            case 13:
                { return new Yytoken(yyline,yycolumn,1003,yytext());
            }
            case 14:
                { return new Yytoken(yyline,yycolumn,1033,yytext());
            }
            case 15:
                { return new Yytoken(yyline,yycolumn,1043,yytext());
            }
            case 16:
                { return new Yytoken(yyline,yycolumn,1014,yytext());
            }
            case 17:
                { return new Yytoken(yyline,yycolumn,1012,yytext());
            }
            case 18:
                { return new Yytoken(yyline,yycolumn,1041,yytext());
            }
            case 19:
                { return new Yytoken(yyline,yycolumn,1002,yytext());
            }
            case 20:
                { return new Yytoken(yyline,yycolumn,1013,yytext());
            }
            case 21:
                { return new Yytoken(yyline,yycolumn,1015,yytext());
            }
            case 22:
                { return new Yytoken(yyline,yycolumn,1016,yytext());
            }
            case 23:
                { return new Yytoken(yyline,yycolumn,1017,yytext());
            }
            case 24:
                { return new Yytoken(yyline,yycolumn,1018,yytext());
            }
            case 25:
                { return new Yytoken(yyline,yycolumn,1005,yytext());
            }
            case 26:
                { return new Yytoken(yyline,yycolumn,1031,yytext());
            }
            case 27:
                { return new Yytoken(yyline,yycolumn,1007,yytext());
            }
            case 28:
                { return new Yytoken(yyline,yycolumn,1009,yytext());
            }
            case 29:
                { return new Yytoken(yyline,yycolumn,1039,yytext());
            }
            case 30:
                { yypushback(1);
            }
                break;
            case 31:
                {  yybegin(COMMENT); nesting++;
            }
                break;
            case 32:
                {  if(--nesting == 0) yybegin(YYINITIAL);
            }
                break;
            case 33:
                {  nesting++;
            }
                break;
            case 34:
                { return new Yytoken(yyline,yycolumn,1036,yytext());
            }
            case 35:
                { return new Yytoken(yyline,yycolumn,1035,yytext());
            }
            case 36:
                { return new Yytoken(yyline,yycolumn,1006,yytext());
            }
            case 37:
                { return new Yytoken(yyline,yycolumn,1021,yytext());
            }
            case 38:
                { return new Yytoken(yyline,yycolumn,1010,yytext());
            }
            case 39:
                { return new Yytoken(yyline,yycolumn,1032,yytext());
            }
            case 40:
                { return new Yytoken(yyline,yycolumn,1011,yytext());
            }
            case 41:
                { return new Yytoken(yyline,yycolumn,1034,yytext());
            }
            case 42:
                { return new Yytoken(yyline,yycolumn,1044,yytext());
            }
            case 43:
                { yypushback(2);
            }
                break;
            case 44:
                { return new Yytoken(yyline,yycolumn,1026,yytext());
            }
            case 45:
                { return new Yytoken(yyline,yycolumn,1038,yytext());
            }
            case 46:
                { return new Yytoken(yyline,yycolumn,1023,yytext());
            }
            case 47:
                { return new Yytoken(yyline,yycolumn,1040,yytext());
            }
            case 48:
                { return new Yytoken(yyline,yycolumn,1022,yytext());
            }
            case 49:
                { return new Yytoken(yyline,yycolumn,1037,yytext());
            }
            case 50:
                { return new Yytoken(yyline,yycolumn,1024,yytext());
            }
            case 51:
                { return new Yytoken(yyline,yycolumn,1045,yytext());
            }
            default:
                if (zzInput == YYEOF && zzStartRead == zzCurrentPos) {
                    zzAtEOF = true;
                    { return new Yytoken(yyline,yycolumn,0, "end of file");
            }
                }
                else {
                    zzScanError(ZZ_NO_MATCH);
                }
            }
        }
    }
}
