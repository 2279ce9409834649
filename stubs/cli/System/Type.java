// Stand-in of the .NET host's System.Type, so the project compiles and runs on a plain JVM.
// There is no .NET here: GetType finds no type, so no instance is ever made.
package cli.System;

import cli.System.Reflection.ConstructorInfo;
import cli.System.Reflection.FieldInfo;
import cli.System.Reflection.MethodInfo;
import cli.System.Reflection.PropertyInfo;

public final class Type extends Object {
    private Type() {}

    /** No .NET type is known here, so every name gives null. */
    public static Type GetType(String name) {
        return null;
    }

    public ConstructorInfo GetConstructor(Type[] types) {
        return null;
    }

    public MethodInfo GetMethod(String name, Type[] types) {
        return null;
    }

    public FieldInfo GetField(String name) {
        return null;
    }

    public PropertyInfo GetProperty(String name) {
        return null;
    }
}
