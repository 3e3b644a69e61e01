/* Stand-in for EasyHttp (com.hjq.http, 11.x API), which no registry here serves: only the members the app calls. */
package com.hjq.http;

import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.ResponseClass;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Reflection helpers for reading a request object's fields and a listener's type argument. */
public final class EasyUtils {

    private EasyUtils() {
    }

    /** The declared fields of the class and of its superclasses (Object excluded), subclass first. */
    public static List<Field> getAllFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        Class<?> c = clazz;
        while (c != null && c != Object.class) {
            for (Field field : c.getDeclaredFields()) {
                if (!field.isSynthetic()) {
                    fields.add(field);
                }
            }
            c = c.getSuperclass();
        }
        return fields;
    }

    /** A JSON text with the escaped slashes that org.json writes ("\\/") turned back into "/". */
    public static String unescapeJson(String json) {
        return json.replace("\\/", "/");
    }

    /** A constant (static final) field: never a request parameter. */
    public static boolean isConstantField(Field field) {
        int modifiers = field.getModifiers();
        return Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers);
    }

    /**
     * The type a listener or a ResponseClass is made for: what its class binds the first type
     * parameter of OnHttpListener (or ResponseClass) to, followed up the class hierarchy
     * (HttpData<User> for {@code new HttpCallback<HttpData<User>>(...) {}}). Object when unbound.
     */
    public static Type getGenericType(Object object) {
        if (object == null) {
            return Void.class;
        }
        Class<?> target = object instanceof ResponseClass ? ResponseClass.class : OnHttpListener.class;
        Type type = resolve(object.getClass(), target);
        return type == null || type instanceof TypeVariable ? Object.class : type;
    }

    private static Type resolve(Class<?> clazz, Class<?> target) {
        List<Type> supers = new ArrayList<>();
        if (clazz.getGenericSuperclass() != null) {
            supers.add(clazz.getGenericSuperclass());
        }
        supers.addAll(Arrays.asList(clazz.getGenericInterfaces()));
        for (Type type : supers) {
            Class<?> raw = type instanceof ParameterizedType
                    ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
            if (!target.isAssignableFrom(raw)) {
                continue;
            }
            if (raw == target) {
                return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : null;
            }
            Type found = resolve(raw, target);
            if (found instanceof TypeVariable && type instanceof ParameterizedType) {
                TypeVariable<?>[] variables = raw.getTypeParameters();
                for (int i = 0; i < variables.length; i++) {
                    if (variables[i].equals(found)) {
                        return ((ParameterizedType) type).getActualTypeArguments()[i];
                    }
                }
            }
            return found;
        }
        return null;
    }
}
