// Stand-in of the .NET host's boxed System.Byte, so the project compiles and runs on a plain JVM.
// There is no .NET here: no value of this type is ever made.
package cli.System;

public final class Byte extends Object {
    private Byte() {}
}
