// Stand-in of the .NET host's System.Reflection.MethodInfo, so the project compiles and runs on a
// plain JVM. There is no .NET here: no instance is ever made.
package cli.System.Reflection;

public final class MethodInfo extends cli.System.Object {
    private MethodInfo() {}

    public Object Invoke(cli.System.Object obj, Object[] args) {
        throw new UnsupportedOperationException("There is no .NET host");
    }
}
