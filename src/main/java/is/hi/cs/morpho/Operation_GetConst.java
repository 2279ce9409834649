/*
 * Before setValue is called, execute does nothing, so the code that follows runs. setValue is
 * synchronized and ignores every call after the first. Once the ready flag is set, execute
 * switches to the loading path.
 */
package is.hi.cs.morpho;

/**
 * Operation_GetConst Once a value has been set, puts it in the accumulator
 * and skips past the code that computes it.
 *
 */
public class Operation_GetConst extends Operation
{   
    private static int nextId = 0;
    /**
     * Each instance gets a distinct creation number, which compareTo uses to order instances of
     * this class.
     */
    private int id = nextId++;
    
    private int offset = 0;
    private boolean ready = false;
    private Object value;
    
    public Operation_GetConst() {}

    public synchronized void setValue( Object value ) {
        if (ready) return;
        this.value = value; 
        ready = true;
    }
    
    public void setArg( int pos, Comparable param ) {
        switch (pos) {
        case 0: { this.offset = (Integer) param; return; }
        }
        throw new Error("Out of bounds");
    }
    
    public boolean equals( Object other ) { return (this == other); }
    
    /**
     * Orders by class name across classes, then by creation number; because equals is identity,
     * two constants are equal only to themselves.
     */
    public int compareTo( Object other ) {
    	if (other == null)
    		return 1;
    	if (other==this)
    		return 0;
    	Class thisClass = this.getClass();
    	Class otherClass = other.getClass();
    	if (thisClass != otherClass)
    		return thisClass.getName().compareTo( otherClass.getName() );
        Operation_GetConst that = (Operation_GetConst) other;
        if (this.id < that.id)
        	return -1;
        if (this.id > that.id)
        	return 1;
        return 0;
    }
    
    public int argCount() { return 1; }
    
    public Comparable getArg( int pos )
    {
        switch (pos) {
        case 0: { return this.offset; }
        }
        throw new Error("Out of bounds");
    }

    public void execute( Task task )
    {
        if (!ready)
            return;
        task.setAcc( value );
        // Set pc to point past code for value
        task.setPC( task.getPC() + offset );    
    }
}
