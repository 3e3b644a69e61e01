/*
 * Runs SDK API calls synchronously over one of two transports, chosen by a process-wide static
 * flag: the TCP client (the default) or EasyHttp. For TCP, the api object's fields are turned by
 * reflection into RequestParams: a path, a JSON or form type, headers and parameters. The result
 * type comes from the first type argument of the ResponseClass's generic superclass. For HTTP, the
 * api object goes to EasyHttp get or post, bound to the given LifecycleOwner or to the application
 * lifecycle. The owner argument has no effect on the TCP path.
 */
package com.garmevo.imsdk.http;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.ByteString;
import com.hjq.http.EasyUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.ResponseClass;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;
import com.garmevo.imsdk.netty.request.TcpHttpClient;
import com.garmevo.imsdk.netty.request.param.ParamType;
import com.garmevo.imsdk.netty.request.param.RequestParams;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public class SDKHttpEngine {
    /**
     * Shared by all callers; while true, every get and post goes through TCP until
     * setUseTcp(false) is called.
     */
    private static boolean useTcp = true;

    public static boolean isUseTcp() {
        return useTcp;
    }

    public static void setUseTcp(boolean useTcp) {
        SDKHttpEngine.useTcp = useTcp;
    }

    public static <T> T get(IRequestApi api, ResponseClass<T> responseClass) throws Exception {
        if (useTcp) {
            return getTcp(api, responseClass);
        } else {
            return getHttp(api, responseClass);
        }
    }

    /**
     * owner is used only by the HTTP branch; the TCP call is not bound to any lifecycle.
     */
    public static <T> T get(LifecycleOwner owner, IRequestApi api, ResponseClass<T> responseClass) throws Exception {
        if (useTcp) {
            return getTcp(api, responseClass);
        } else {
            return getHttp(owner, api, responseClass);
        }
    }

    public static <T> T post(IRequestApi api, ResponseClass<T> responseClass) throws Exception {
        if (useTcp) {
            return postTcp(api, responseClass);
        } else {
            return postHttp(api, responseClass);
        }
    }

    public static <T> T post(LifecycleOwner owner, IRequestApi api, ResponseClass<T> responseClass) throws Exception {
        if (useTcp) {
            return postTcp(api, responseClass);
        } else {
            return postHttp(owner, api, responseClass);
        }
    }

    /**
     * Reads the first type argument of the ResponseClass subclass's first generic interface,
     * falling back to Object for a null argument, no interfaces or a non-parameterized interface.
     */
    private static Type getResponseType(ResponseClass<?> responseClass) {
        if (responseClass == null) {
            return Object.class;
        }
        Type[] types = responseClass.getClass().getGenericInterfaces();
        if (types.length > 0) {
            Type type = types[0];
            if (type instanceof ParameterizedType) {
                Type[] typeArgs = ((ParameterizedType) type).getActualTypeArguments();
                if (typeArgs.length > 0) {
                    return typeArgs[0];
                }
            }
        }
        return Object.class;
    }

    private static RequestParams toRequestParams(IRequestApi api) {
        // A null api returns the obtained params with no path, type or fields set.
        RequestParams p = RequestParams.obtain();
        if (api == null) {
            return p;
        }

        p.setPath(api.getApi());

        BodyType bodyType = null;
        if (api instanceof IRequestType) {
            bodyType = ((IRequestType) api).getBodyType();
        }
        // Only an api that implements IRequestType and reports JSON is sent as JSON; all others,
        // including apis with no body type, are sent as form data.
        p.setParaType(BodyType.JSON == bodyType ? ParamType.JSON : ParamType.FORM);

        for (Field field : EasyUtils.getAllFields(api.getClass())) {
            // Needed so that private fields of the api class can be read.
            field.setAccessible(true);

            if (EasyUtils.isConstantField(field)) {
                continue;
            }

            Object fieldValue = null;
            try {
                fieldValue = field.get(api);
                String fieldName;
                HttpRename annotation = field.getAnnotation(HttpRename.class);
                if (annotation != null) {
                    fieldName = annotation.value();
                } else {
                    fieldName = field.getName();

                    // A this$N field is the hidden outer-instance reference of an inner class, and
                    // Companion is a Kotlin companion object field; neither is a parameter. Fields
                    // renamed with @HttpRename skip both checks.
                    if (fieldName.matches("this\\$\\d+")) {
                        continue;
                    }

                    if ("Companion".equals(fieldName)) {
                        continue;
                    }
                }

                // An ignored field removes any entry already stored under its name rather than
                // adding one, so the result depends on field order.
                if (field.isAnnotationPresent(HttpIgnore.class)) {
                    //忽略该字段
                    if (field.isAnnotationPresent(HttpHeader.class)) {
                        p.getHeaders().remove(fieldName);
                    } else {
                        p.getParams().remove(fieldName);
                    }
                } else {
                    //不忽略该字段
                    if (fieldValue == null) {
                        // Null values are skipped, so unset fields are not sent at all.
                        continue;
                    }

                    if (field.isAnnotationPresent(HttpHeader.class)) {
                        SDKHttpEngine.addHttpHeaders(p.getHeaders(), fieldName, fieldValue);
                    } else {
                        p.addParam(fieldName, fieldValue);
                    }
                }
            } catch (IllegalAccessException e) {
                // A field that cannot be read is printed and skipped, and the loop goes on with
                // the rest.
                e.printStackTrace();
            }
        }

        return p;
    }

    private static <T> T getHttp(IRequestApi api, ResponseClass<T> responseClass) throws Exception {
        // Bound to the application lifecycle, so the request is not tied to any screen.
        return ((GetRequest) EasyHttp.get(ApplicationLifecycle.getInstance())
                .api(api))
                .execute(responseClass);
    }

    private static <T> T getHttp(LifecycleOwner owner, IRequestApi api, ResponseClass<T> responseClass) throws Exception {
        return ((GetRequest) EasyHttp.get(owner)
                .api(api))
                .execute(responseClass);
    }

    private static <T> T getTcp(IRequestApi api, ResponseClass<T> responseClass) throws Exception {
        return getTcp(api, null, responseClass);
    }

    /**
     * byteString is null from the two-argument overload. responseClass must be a parameterized
     * subclass such as new ResponseClass<HttpData<X>>() {}; otherwise the cast to
     * ParameterizedType throws.
     */
    private static <T> T getTcp(IRequestApi api, ByteString byteString, ResponseClass<T> responseClass) throws Exception {
        RequestParams params = toRequestParams(api);
        params.setByteParam(byteString);
        return TcpHttpClient.getSync(params, (TypeToken<T>) TypeToken.get(((ParameterizedType) responseClass.getClass()
                .getGenericSuperclass())
                .getActualTypeArguments()[0]), false);
    }

    private static <T> T postHttp(IRequestApi api, ResponseClass<T> responseClass) throws Exception {
        return ((PostRequest) EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(api))
                .execute(responseClass);
    }

    private static <T> T postHttp(LifecycleOwner owner, IRequestApi api, ResponseClass<T> responseClass) throws Exception {
        return ((PostRequest) EasyHttp.post(owner)
                .api(api))
                .execute(responseClass);
    }

    private static <T> T postTcp(IRequestApi api, ResponseClass<T> responseClass) throws Exception {
        return postTcp(api, null, responseClass);
    }

    /**
     * Unlike getTcp, this overload is public, so callers can attach a protobuf ByteString payload
     * along with the api fields.
     */
    public static <T> T postTcp(IRequestApi api, ByteString byteString, ResponseClass<T> responseClass) throws Exception {
        RequestParams params = toRequestParams(api);
        params.setByteParam(byteString);

        return TcpHttpClient.postSync(params, (TypeToken<T>) TypeToken.get(((ParameterizedType) responseClass.getClass()
                .getGenericSuperclass())
                .getActualTypeArguments()[0]), false);
    }

    /**
     * A Map value becomes one header per entry, using the entry key and ignoring the field name,
     * and entries with a null key or value are dropped. Any other value becomes a single header
     * under key, e.g. an Integer 5 is stored as "5".
     */
    private static void addHttpHeaders(Map<String, String> headers, String key, Object value) {
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            for (Object obj : map.keySet()) {
                Object v = map.get(obj);
                if (null != obj && null != v) {
                    headers.put(String.valueOf(obj), String.valueOf(v));
                }
            }
        } else {
            headers.put(key, String.valueOf(value));
        }
    }
}
