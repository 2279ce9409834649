package is.hi.cs.morpho;

/** This operation attempts to read from a channel. If there is no data available
 * on the channel then the current task will block and perform no other operations
 * until data is readable on the channel.
 */
public class Operation_ChannelRead extends Operation
{
    int pos = 0; // Location of argument in the current activation record
    
    public Operation_ChannelRead() {}
    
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
    
    /** Attempts to read from the channel and returns immediately if
     * successful. Otherwise blocks the current task until data is
     * received. */
    public void execute( final Task task ) throws InterruptedException
    {
        // Try to receive data.
        final Channel chan = (Channel) task.getAR().get(pos);
        // EOF from tryToRead on an open channel means nothing is available yet.
        Object data = chan.tryToRead();
        // On a closed channel, EOF is a real result and goes to the accumulator like data.
        if (data == Channel.EOF && !chan.isClosed()) {
            // Need to wait for a writer to show up.
            FiberState fiber = task.getCurrent();
            // The fiber is saved and detached before queuing, so this task runs nothing for it
            // until it is woken from the read queue.
            task.saveFiber(fiber);
            task.setCurrent(null);
            // Add this fiber to the channel's read queue.
            chan.addReader(fiber);
        }
        else {
            // Successfully read data (possibly EOF) from the channel.
            task.setAcc(data);
            // Kick waiting readers/writers
            chan.kickReadersAndWriters();
        }
    }
}
