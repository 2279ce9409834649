// Stand-in of the .NET host's System.Reflection.Assembly, so the project compiles and runs on a
// plain JVM. There is no .NET here: no assembly is loaded and none holds a type.
package cli.System.Reflection;

import cli.System.Type;

public final class Assembly extends cli.System.Object {
    private Assembly() {}

    public Type GetType(String name) {
        return null;
    }
}
