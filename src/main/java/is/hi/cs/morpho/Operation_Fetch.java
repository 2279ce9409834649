package is.hi.cs.morpho;

/**
 * Operation_Fetch Fetch current value into the accumulator.
 *
 * pos<0 is activation record offset, otherwise pos is an offset in the
 * environment lev levels up the access chain
 *
 */
public class Operation_Fetch extends Operation {
  private int lev = 0;
  private int pos;

  public Operation_Fetch() {
  }

  /**
   * Argument 0 sets pos. Argument 1 then moves that value into lev and sets pos, so arguments must
   * arrive in order 0 then 1.
   */
  public void setArg(int pos, Comparable param) {
    switch (pos) {
    case 0: {
      this.pos = (Integer) param;
      break;
    }
    case 1: {
      this.lev = this.pos;
      this.pos = (Integer) param;
      break;
    }
    }
  }

  public int argCount() {
    return 2;
  }

  public Comparable getArg(int pos) {
    switch (pos) {
    case 0: {
      return this.lev;
    }
    case 1: {
      return this.pos;
    }
    default:
      throw new Error("Out of bounds");
    }
  }

  public void execute(Task task) {
    // A negative pos reads the activation record directly and ignores lev.
    if (pos < 0) {
      task.setAcc(task.getAR().get(pos));
    } else {
      Environment env = task.getAR().env;
      // lev counts access links, so lev 2 reads env.access.access.
      for (int i = 0; i != lev; ++i)
        env = env.access;
      task.setAcc(env.get(pos));
    }
  }
}
