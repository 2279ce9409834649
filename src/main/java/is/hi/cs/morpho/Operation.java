/*
 * Abstract base for executable instructions that gives them value semantics. hashCode, equals and
 * compareTo are all derived from the concrete class and the arguments exposed through argCount and
 * getArg, so a subclass only needs to implement those three accessors consistently. findClass
 * turns source-style type names into Class objects. findConstructor, findMethod and findField
 * first try Java reflection. If any exception occurs they fall back to CLI reflection through
 * cli.System types. Both paths return small interface wrappers, so callers invoke members the same
 * way whichever path succeeded. The list of CLI assemblies is cached lazily in a static field
 * shared by every lookup.
 */
package is.hi.cs.morpho;

public abstract class Operation implements Comparable {
    public abstract void execute(Task t) throws Die, Yield, Exception;
    /**
     * By default an operation has zero arguments: argCount is 0 and any index passed to setArg or
     * getArg throws Error. A subclass with arguments must override all three, because hashing and
     * ordering loop over argCount.
     */
    public void   setArg(int i, Comparable v) { throw new Error("Out of bounds"); }
    public int    argCount() { return 0; }
    public Comparable getArg(int i) { throw new Error("Out of bounds"); }
    
    /**
     * The hash is the argument count plus the class hash plus the hashes of the non-null
     * arguments, with overflow wrapping silently. Because the sum ignores order, two operations
     * whose arguments differ only in order get the same hash. This stays consistent with equals,
     * since equal operations share their class and every argument.
     */
    public int hashCode() {
        int count = argCount();
        int hash = count + getClass().hashCode();
        for(int i=0;i!=count;i++) {
            Comparable o = getArg(i);
            if(o != null) {
                hash += o.hashCode();
            }
        }
        return hash;
    }

    /**
     * Defines a total order over values that may be null or of mixed types. Null sorts first,
     * values of different classes are ordered by class name, and values of the same class use
     * their own compareTo. For example, compare(5, "a") compares "java.lang.Integer" with
     * "java.lang.String" and returns a negative number because 'I' < 'S'.
     */
    public static int compare(Comparable ao, Comparable bo) {
        if(ao == null) {
            if(bo == null) {
                return 0;
            } else {
                return -1;
            }
        } else if(bo == null) {
            return 1;
        }
        Class ca = ao.getClass();
        Class cb = bo.getClass();
        if(ca != cb) {
            return ca.getName().compareTo(cb.getName());
        }
        return ao.compareTo(bo);
    }

    public boolean equals(Object other) {
        if(other == null) {
            return false;
        }
        // Equality is defined as a compareTo result of zero, so equals and compareTo cannot
        // disagree.
        return compareTo(other) == 0;
    }

    /**
     * Non-null sorts after null and different classes are ordered by name. Within one class the
     * arguments are compared lexicographically through compare, and the first difference decides
     * the result.
     */
    public int compareTo(Object other) {
        if(other == null) {
            return 1;
        }
        Class ca = getClass();
        Class cb = other.getClass();
        if(ca != cb) {
            return ca.getName().compareTo(cb.getName());
        }
        int count = argCount();
        // This cast is only reached when both objects have exactly the same class.
        Operation ob = (Operation)other;
        for(int i=0;i!=count;i++) {
            int r = compare(getArg(i), ob.getArg(i));
            if(r != 0) {
                return r;
            }
        }
        return 0;
    }

    /**
     * Accepts the type names used in source code. One pair of surrounding quotes is stripped, and
     * each trailing "[]" adds one array dimension. For example, "int[][]" gives dimensions 2 and
     * base "int", becoming the descriptor "[[I", while "java.lang.String[]" becomes
     * "[Ljava.lang.String;". An empty name throws StringIndexOutOfBoundsException at the first
     * charAt.
     */
    public static Class findClass(String className) throws ClassNotFoundException {
        if(className.charAt(0) == '"') {
            // The first and last characters are removed whenever the name starts with a quote,
            // without checking that the last one is a quote.
            className = className.substring(1, className.length()-1);
        }
        int dimensions = 0;
        while(className.charAt(className.length()-1) == ']') {
            dimensions++;
            // Two characters are dropped for each ']', on the assumption that a '[' comes just
            // before it.
            className = className.substring(0,className.length()-2);
        }
        if(dimensions != 0) {
            String pfx = "";
            while(dimensions != 0) {
                dimensions--;
                pfx = "[" + pfx;
            }

            if(className.equals("byte"))    className = pfx+"B";
            else if(className.equals("short"))   className = pfx+"S";
            else if(className.equals("int"))     className = pfx+"I";
            else if(className.equals("long"))    className = pfx+"J";
            else if(className.equals("char"))    className = pfx+"C";
            else if(className.equals("float"))   className = pfx+"F";
            else if(className.equals("double"))  className = pfx+"D";
            else if(className.equals("boolean")) className = pfx+"Z";
            else                                 className = pfx+"L"+className+";";
            
            return Class.forName(className);
        } else {
            // Class.forName cannot load the primitive names, so they are mapped to the wrapper
            // TYPE constants here.
            if(className.equals("byte"))    return Byte.TYPE;
            if(className.equals("short"))   return Short.TYPE;
            if(className.equals("int"))     return Integer.TYPE;
            if(className.equals("long"))    return Long.TYPE;
            if(className.equals("char"))    return Character.TYPE;
            if(className.equals("float"))   return Float.TYPE;
            if(className.equals("double"))  return Double.TYPE;
            if(className.equals("boolean")) return Boolean.TYPE;
            return Class.forName(className);
        }
    }

    /**
     * Filled once, on first need, with the assemblies loaded at that moment. Assemblies loaded
     * later are not searched.
     */
    private static cli.System.Reflection.Assembly[] theAssemblies = null;

    private static void populateAssemblies() {
        if(theAssemblies != null) {
            return;
        }
        theAssemblies =
            cli.System.AppDomain.get_CurrentDomain().GetAssemblies();
    }

    /**
     * Tries Type.GetType first, then asks each cached assembly in array order. The first match
     * wins, and null is returned if nothing matches.
     */
    private static cli.System.Type findType(String className) {
        cli.System.Type ret = cli.System.Type.GetType(className);
        if(ret != null) {
            return ret;
        }
        if(theAssemblies == null) {
            populateAssemblies();
        }
        
        for(int i=0;i!=theAssemblies.length;i++) {
            ret = theAssemblies[i].GetType(className);
            if(ret != null) {
                return ret;
            }
        }
        return null;
    }

    public interface Method {
        public Object invoke(Object obj, Object... args) throws Exception;
    }

    public interface Constructor {
        public Object newInstance(Object... args) throws Exception;
    }    

    public interface Field {
        public Object get(Object obj) throws Exception;
        public void set(Object obj, Object val) throws Exception;
    }

    /**
     * Any exception in the Java path, such as ClassNotFoundException or NoSuchMethodException,
     * sends the lookup to the CLI path. There, the specific Error messages pass through e2,
     * because e2 only catches Exception. Only exceptions thrown by the CLI calls themselves become
     * the generic "not found" Error.
     */
    public static Constructor findConstructor(final String className,
                                              String... argClassNames) {
        try {
            final Class cls = findClass(className);
            Class[] classes = new Class[argClassNames.length];

            for(int i=0;i!=argClassNames.length;i++) {
                classes[i] = findClass(argClassNames[i]);
            }
            final java.lang.reflect.Constructor constructor =
                cls.getConstructor(classes);

            if(constructor == null) {
                throw new java.lang.Exception();
            }
            
            return new Constructor() {
                public Object newInstance(Object... args) throws Exception {
                    // Exceptions thrown by the constructor itself arrive wrapped in
                    // InvocationTargetException.
                    return constructor.newInstance(args);
                }
            };
        } catch(java.lang.Exception e) {
            // .NET method
            try {
                final cli.System.Type cls =
                    findType(className);
                if(cls == null) {
                    throw new Error("Class "+className+" not found");
                }

                cli.System.Type[] classes =
                    new cli.System.Type[argClassNames.length];

                for(int i=0;i!=classes.length;i++) {
                    cli.System.Type ft =
                        findType(argClassNames[i]);
                    
                    if(ft == null) {
                        throw new Error("Argument class "+
                                        argClassNames[i]+" not found");
                    }
                    classes[i] = ft;
                }
                
                final cli.System.Reflection.ConstructorInfo cliconstructor =
                    cls.GetConstructor(classes);

                if(cliconstructor == null) {
                    throw new Error("Failed to find constructor for "+
                                    "class " + className);
                }

                return new Constructor() {
                    public Object newInstance(Object... args) throws Exception {
                        return cliconstructor.Invoke(args);
                    }
                };
            } catch(java.lang.Exception e2) {
                throw new Error("Class "+className+" not found");
            }
        }
    }

    /**
     * Follows the same Java-then-CLI pattern as findConstructor, but the CLI branch has no inner
     * catch. Exceptions from the CLI lookups propagate unchanged, and only lookups that come back
     * null are turned into Error.
     */
    public static Method findMethod(String className,
                                    String methodName,
                                    String... argClassNames) {
        try {
            Class cls = findClass(className);
            Class[] classes = new Class[argClassNames.length];

            for(int i=0;i!=argClassNames.length;i++) {
                classes[i] = findClass(argClassNames[i]);
            }
            final java.lang.reflect.Method method =
                cls.getMethod(methodName, classes);

            if(method == null) {
                throw new java.lang.Exception();
            }
            
            return new Method() {
                public Object invoke(Object obj, Object... args) throws java.lang.Exception {
                    // For a static method, obj is ignored and may be null; exceptions thrown by
                    // the target arrive wrapped in InvocationTargetException.
                    return method.invoke(obj, args);
                }
            };
        } catch(java.lang.Exception e) {
            // .NET method
            final cli.System.Type cls =
                findType(className);
            if(cls == null) {
                throw new Error("Class "+className+" not found");
            }

            cli.System.Type[] classes =
                new cli.System.Type[argClassNames.length];

            for(int i=0;i!=classes.length;i++) {
                cli.System.Type ft =
                    findType(argClassNames[i]);

                if(ft == null) {
                    throw new Error("Argument class "+
                                    argClassNames[i]+" not found");
                }
                classes[i] = ft;
            }
            
            final cli.System.Reflection.MethodInfo climethod =
                cls.GetMethod(methodName, classes);

            if(climethod == null) {
                throw new Error("Failed to find method "+methodName+
                                " for class " + className);
            }

            return new Method() {
                public Object invoke(Object obj, Object... args) throws java.lang.Exception {
                    return climethod.Invoke((cli.System.Object)obj,
                                            args);
                }
            };
        }
    }

    /**
     * Looks up the name in three stages, each tried only if the previous one fails: a public Java
     * field, then a CLI field, then a CLI property with the same name. A type that cannot be found
     * raises Error before the field or property stages are tried.
     */
    public static Field findField(String className,
                                  String fieldName) {
        try {
            Class cls = findClass(className);
            if(cls == null) {
                throw new java.lang.Exception();
            }
            final java.lang.reflect.Field field =
                cls.getField(fieldName);

            if(field == null) {
                throw new java.lang.Exception();
            }

            return new Field() {
                public Object get(Object obj) throws java.lang.Exception {
                    return field.get(obj);
                }
                public void set(Object obj, Object val) throws java.lang.Exception {
                    field.set(obj, val);
                }
            };
        } catch(java.lang.Exception e) {
            // .NET method
            final cli.System.Type cls = findType(className);
            if(cls == null) {
                throw new Error("Field "+fieldName+
                                " in type "+className+" not found.");
            }

            try {
                final cli.System.Reflection.FieldInfo clifield =
                    cls.GetField(fieldName);

                if(clifield == null) {
                    throw new java.lang.Exception();
                }

                return new Field() {
                    public Object get(Object obj) throws java.lang.Exception {
                        return clifield.GetValue((cli.System.Object)obj);
                    }
                    public void set(Object obj, Object val) throws java.lang.Exception {
                        clifield.SetValue((cli.System.Object)obj, (cli.System.Object)val);
                    }
                };
            } catch(java.lang.Exception e2) {
                // No such field; fall back to a property of that name
                final cli.System.Reflection.PropertyInfo cliproperty =
                    cls.GetProperty(fieldName);

                if(cliproperty == null) {
                    throw new Error("Field "+fieldName+
                                    " in type "+className+" not found.");
                }

                return new Field() {
                    public Object get(Object obj) throws java.lang.Exception {
                        // The null index argument reads the property as a non-indexed property.
                        return cliproperty.GetValue(obj, null);
                    }
                    public void set(Object obj, Object val) throws java.lang.Exception {
                        cliproperty.SetValue(obj, (cli.System.Object)val, null);
                    }
                };
            }
        }
    }
}
