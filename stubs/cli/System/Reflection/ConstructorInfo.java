// Stand-in of the .NET host's System.Reflection.ConstructorInfo, so the project compiles and runs
// on a plain JVM. There is no .NET here: no instance is ever made.
package cli.System.Reflection;

public final class ConstructorInfo extends cli.System.Object {
    private ConstructorInfo() {}

    public Object Invoke(Object[] args) {
        throw new UnsupportedOperationException("There is no .NET host");
    }
}
