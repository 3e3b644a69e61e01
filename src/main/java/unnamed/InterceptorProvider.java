/*
 * Creates each of three interceptors once, when the class loads, and returns the same instance on
 * every call. Any state an interceptor holds is therefore shared by every client that adds it.
 */
package unnamed;

import com.garmevo.base.http.interceptor.RequestFailInterceptor;
import com.garmevo.base.http.interceptor.ResponseInterceptor;
import com.garmevo.base.http.interceptor.TokenExpireInterceptor;

/**
 * The shared instances of the app's OkHttp interceptors.
 */
public class InterceptorProvider {

    private static final RequestFailInterceptor REQUEST_FAIL = new RequestFailInterceptor();
    private static final TokenExpireInterceptor TOKEN_EXPIRE = new TokenExpireInterceptor();
    private static final ResponseInterceptor RESPONSE = new ResponseInterceptor();

    public static RequestFailInterceptor getRequestFailInterceptor() {
        return REQUEST_FAIL;
    }

    public static TokenExpireInterceptor getTokenExpireInterceptor() {
        return TOKEN_EXPIRE;
    }

    public static ResponseInterceptor getResponseInterceptor() {
        return RESPONSE;
    }
}
