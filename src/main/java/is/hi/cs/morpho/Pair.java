package is.hi.cs.morpho;

/** A list cell. The empty list is null, so a list prints as [1,2,3]. */
public class Pair {
    public Object head;
    public Object tail;

    public Pair(Object head, Object tail) {
        this.head = head;
        this.tail = tail;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        Object p = this;
        while (p instanceof Pair) {
            if (p != this) {
                sb.append(',');
            }
            sb.append(((Pair) p).head);
            p = ((Pair) p).tail;
        }
        // An improper list shows its last tail after a bar.
        if (p != null) {
            sb.append('|').append(p);
        }
        return sb.append(']').toString();
    }
}
