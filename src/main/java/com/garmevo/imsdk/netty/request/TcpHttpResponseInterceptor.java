/*
 * Contract for response interceptors: each one receives a chain exposing the request and the
 * current response, and can pass a response onward with proceed, returning the final result.
 */
package com.garmevo.imsdk.netty.request;

import com.garmevo.imsdk.proto.message.RequestMessage;
import com.garmevo.imsdk.proto.message.ResponseMessage;

public interface TcpHttpResponseInterceptor {

    /**
     * 拦截响应，可通过 chain.proceed 交给下一个拦截器
     */
    ResponseMessage intercept(TcpChain chain);

    /**
     * 链式调用 , 得到本次请求数据
     */
    interface TcpChain {


        RequestMessage requestMessage();

        /**
         * 将响应交给下一个拦截器处理
         */
        ResponseMessage proceed(ResponseMessage request);

        ResponseMessage responseMessage();

    }


}
