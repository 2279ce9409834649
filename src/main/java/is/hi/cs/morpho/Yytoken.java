package is.hi.cs.morpho;

/** A token made by MorphoLexer: its position, type and text. */
public class Yytoken {
    public final int line;
    public final int column;
    public final int type;
    public final String text;

    public Yytoken(int line, int column, int type, String text) {
        this.line = line;
        this.column = column;
        this.type = type;
        this.text = text;
    }

    /** A one-character token, whose type is the character itself. */
    public Yytoken(int line, int column, char c) {
        this(line, column, c, String.valueOf(c));
    }
}
