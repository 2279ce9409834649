package is.hi.cs.morpho;

/** Thrown to end the current fiber; the task goes on with its other fibers. */
public class Die extends Exception {
    public Die() {}
}
