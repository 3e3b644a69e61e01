/*
 * Looks up the full protobuf ExtensionRegistry class by reflection and uses its empty registry
 * when it can; otherwise getExtensionRegistry returns the lite EMPTY_REGISTRY_LITE, so the lite
 * runtime alone is enough.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

import java.lang.reflect.Method;

public final class ExtensionRegistryLoader {
    /**
     * Looked up once during class initialisation; null means the full runtime is absent, and no
     * later call retries the lookup.
     */
    public static final Class<?> EXTENSION_REGISTRY_CLASS = loadExtensionRegistryClass();

    /**
     * Prefers ExtensionRegistry.getEmptyRegistry() through reflection, and falls back to EMPTY_REGISTRY_LITE when
     * that yields null.
     */
    public static ExtensionRegistryLite getExtensionRegistry() {
        ExtensionRegistryLite emptyRegistry = invokeRegistryStatic("getEmptyRegistry");
        if (emptyRegistry != null) {
            return emptyRegistry;
        }
        return ExtensionRegistryLite.EMPTY_REGISTRY_LITE;
    }

    public static Class<?> loadExtensionRegistryClass() {
        try {
            return Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Invokes a no-argument static method on that class; a missing class, a missing method, an
     * invocation error or a result that is not an ExtensionRegistryLite all give null.
     */
    public static final ExtensionRegistryLite invokeRegistryStatic(String methodName) {
        if (EXTENSION_REGISTRY_CLASS == null) {
            return null;
        }
        try {
            Method method = EXTENSION_REGISTRY_CLASS.getDeclaredMethod(methodName, new Class[0]);
            return (ExtensionRegistryLite) method.invoke(null, new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }
}
