package is.hi.cs.morpho;

/** Gives the vector at parpos the environment lev access links up as its access link. */
public class Operation_Link extends Operation
{
    private int parpos;  // Loc of vector
    private int lev;

    public Operation_Link() {}

    public void setArg( int pos, Comparable param )
    {
        switch (pos) {
        case 0: { this.parpos = (Integer) param; break; }
        case 1: { this.lev = (Integer) param; break; }
        }
    }

    public int argCount() { return 2; }

    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.parpos; }
        case 1: { return this.lev; }
        default: throw new Error("Out of bounds");
        }
    }

    public void execute( Task task )
    {
        ActivationRecord ar = task.getAR();
        Environment env = ar.env;
        for (int i = 0; i != lev; ++i)
            env = env.access;
        ((Environment) ar.get( parpos )).access = env;
    }
}
