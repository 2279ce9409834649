package is.hi.cs.morpho;

/** This operation attempts to write to a channel. If there is no room for data
 * on the channel then the current task will block and perform no other operations
 * until space is available on the channel.
 */
public class Operation_ChannelWrite extends Operation
{
    int pos = 0; // Location of argument in the current activation record
    
    public Operation_ChannelWrite() {}

    public void setArg( int pos, Comparable param )
    {
        this.pos = (Integer) param;
    }
    public int argCount() { return 1; }
    public Comparable getArg( int pos )
    {
        switch (pos) {
            case 0: {
                return this.pos;
            }
            default: throw new Error("Out of bounds");
        }
    }
    
    /** Attempts to write a value from the accumulator on to the channel. */
    public void execute( final Task task ) throws InterruptedException
    {
        // Try to send data.
        final Channel chan = (Channel) task.getAR().get(pos);
        // Writes the accumulator's value and leaves the accumulator unchanged.
        if (chan.tryToWrite(task.getAcc())) {
            // Wrote data. Kick any waiting readers/writers.
            chan.kickReadersAndWriters();
        }
        else {
            // Need to wait for a reader or writer to show up.
            FiberState fiber = task.getCurrent();
            // On failure the fiber is saved, detached and queued as a writer. This operation does
            // not retry the write itself.
            task.saveFiber(fiber);
            task.setCurrent(null);
            // Add this fiber to the channel's write queue.
            chan.addWriter(fiber);
        }
    }
}
