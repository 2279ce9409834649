// Stand-in of the .NET host's System.Reflection.PropertyInfo, so the project compiles and runs on
// a plain JVM. There is no .NET here: no instance is ever made.
package cli.System.Reflection;

public final class PropertyInfo extends cli.System.Object {
    private PropertyInfo() {}

    public Object GetValue(Object obj, Object[] index) {
        throw new UnsupportedOperationException("There is no .NET host");
    }

    public void SetValue(Object obj, cli.System.Object value, Object[] index) {
        throw new UnsupportedOperationException("There is no .NET host");
    }
}
