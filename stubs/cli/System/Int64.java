// Stand-in of the .NET host's boxed System.Int64, so the project compiles and runs on a plain JVM.
// There is no .NET here: no value of this type is ever made.
package cli.System;

public final class Int64 extends Object {
    private Int64() {}
}
