// Stand-in of the .NET host's System.Reflection.FieldInfo, so the project compiles and runs on a
// plain JVM. There is no .NET here: no instance is ever made.
package cli.System.Reflection;

public final class FieldInfo extends cli.System.Object {
    private FieldInfo() {}

    public Object GetValue(cli.System.Object obj) {
        throw new UnsupportedOperationException("There is no .NET host");
    }

    public void SetValue(cli.System.Object obj, cli.System.Object value) {
        throw new UnsupportedOperationException("There is no .NET host");
    }
}
