package is.hi.cs.morpho;

/** A reference to a variable or a global; Operation_Deref reads it and Operation_StoreRef writes it. */
public interface Ref {
    public Object get();
    public void set(Object value);
}
