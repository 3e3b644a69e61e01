/*
 * Callback that receives a request's path, method, body and mutable headers map.
 */
package com.garmevo.imsdk.netty.request;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public interface TcpHttpInterceptor {


    void onRequest(String path, String method, String body, Map<String, String> headers) throws UnsupportedEncodingException;

}
