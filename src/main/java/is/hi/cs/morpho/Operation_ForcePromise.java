package is.hi.cs.morpho;

/**
 * Wait for/receive promised value
 */
public class Operation_ForcePromise extends Operation {

  private int offset = 0;

  public Operation_ForcePromise() {
  }

  public void setArg(int pos, Comparable param) {
    switch (pos) {
    case 0: {
      this.offset = (Integer) param;
      return;
    }
    }
    throw new Error("Out of bounds");
  }

  public int argCount() {
    return 1;
  }

  public Comparable getArg(int pos) {
    switch (pos) {
    case 0: {
      return this.offset;
    }
    }
    throw new Error("Out of bounds");
  }

  public void execute(Task task) {
    Promise promise = (Promise) task.getAcc();
    // Advance program counter before waiting
    // (don't care about case when promise doesn't need waiting)
    int old_pc = task.getPC();
    // pc moves past offset before locking, so a task that gets the result later resumes after this
    // block. Case 2 restores old_pc and puts the promise's closure in the accumulator instead.
    task.setPC(task.getPC() + offset);
    switch (promise.lock(task)) {
    case 0: { // Promised result is available
      task.setAcc(promise.getValue());
      break;
    }
    case 1: { // Task will receive promised result later
      break;
    }
    case 2: { // Fetch exception
      task.setAcc(promise.getClosure());
      task.setPC(old_pc);
      break;
    }
    default:
      throw new Error("This can't happen");
    }
  }
}
