/*
 * Serves as an equality key for methods and constructors, built from a name plus the exact
 * parameter types. Constructors share the empty name, so they are told apart only by their
 * parameter lists.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class MethodSignature {
    public static final Class<?>[] NO_PARAMETER_TYPES = new Class[0];
    public final String name;
    public final Class<?>[] parameterTypes;

    public MethodSignature(String name, Class<?>[] parameterTypes) {
        this.name = name;
        // A null array becomes the shared empty array, so it equals an explicit zero-parameter
        // signature.
        this.parameterTypes = parameterTypes == null ? NO_PARAMETER_TYPES : parameterTypes;
    }

    public MethodSignature(Method method) {
        this(method.getName(), method.getParameterTypes());
    }

    public MethodSignature(Constructor<?> constructor) {
        this("", constructor.getParameterTypes());
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // An exact class match is required, and parameter types are compared by Class identity
        // with no subtype matching.
        if (obj == null || obj.getClass() != MethodSignature.class) {
            return false;
        }
        MethodSignature methodSignature = (MethodSignature) obj;
        if (!this.name.equals(methodSignature.name)) {
            return false;
        }
        Class<?>[] otherTypes = methodSignature.parameterTypes;
        int length = this.parameterTypes.length;
        if (otherTypes.length != length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (otherTypes[i] != this.parameterTypes[i]) {
                return false;
            }
        }
        return true;
    }

    public final String getName() {
        return this.name;
    }

    public final int getParameterCount() {
        return this.parameterTypes.length;
    }

    public final int hashCode() {
        // Equal signatures get equal hashes. "run" with two parameters hashes to "run".hashCode()
        // + 2, and overloads with the same count collide but equals still separates them.
        return this.name.hashCode() + this.parameterTypes.length;
    }

    public final String toString() {
        return this.name + "(" + this.parameterTypes.length + "-args)";
    }
}
