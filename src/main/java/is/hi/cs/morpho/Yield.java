package is.hi.cs.morpho;

/** Thrown to put the current fiber at the back of its task's ready queue. */
public class Yield extends Exception {
    public Yield() {}
}
