package is.hi.cs.morpho;

/** A return point and control link, captured by call/cc and put back by Operation_Relink. */
public class Continuation {
    public final int rp;
    public final ActivationRecord control;

    public Continuation(int rp, ActivationRecord control) {
        this.rp = rp;
        this.control = control;
    }
}
