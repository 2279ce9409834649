// Stand-in of the .NET host's System.Object, so the project compiles and runs on a plain JVM.
// There is no .NET here: it is only the base of the other stand-in types.
package cli.System;

public class Object {
}
