// Stand-in of the .NET host's System.AppDomain, so the project compiles and runs on a plain JVM.
// There is no .NET here: the current domain has no assemblies.
package cli.System;

import cli.System.Reflection.Assembly;

public final class AppDomain extends Object {
    private static final AppDomain current = new AppDomain();

    private AppDomain() {}

    public static AppDomain get_CurrentDomain() {
        return current;
    }

    public Assembly[] GetAssemblies() {
        return new Assembly[0];
    }
}
