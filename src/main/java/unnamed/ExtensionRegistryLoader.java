package unnamed;

import java.lang.reflect.Method;

public final class ExtensionRegistryLoader {
    /**
     * Resolved once at class load. It is null when ExtensionRegistry is not on the classpath.
     */
    public static final Class<?> EXTENSION_REGISTRY_CLASS = loadExtensionRegistryClass();

    /**
     * Prefers ExtensionRegistry.getEmptyRegistry() through reflection, and falls back to k.d when
     * that yields null.
     */
    public static com.google.protobuf.k getExtensionRegistry() {
        com.google.protobuf.k emptyRegistry = invokeRegistryStatic("getEmptyRegistry");
        if (emptyRegistry != null) {
            return emptyRegistry;
        }
        return com.google.protobuf.k.d;
    }

    public static Class<?> loadExtensionRegistryClass() {
        try {
            return Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Looks up a static method with no arguments; any reflection error becomes null.
     */
    public static final com.google.protobuf.k invokeRegistryStatic(String methodName) {
        if (EXTENSION_REGISTRY_CLASS == null) {
            return null;
        }
        try {
            Method method = EXTENSION_REGISTRY_CLASS.getDeclaredMethod(methodName, new Class[0]);
            return (com.google.protobuf.k) method.invoke(null, new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }
}
