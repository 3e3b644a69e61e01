/*
 * Runs a list of response interceptors in order. Each chain node holds an index. proceed builds
 * the next node with index + 1 and the given response, then calls the interceptor at the current
 * index, so interceptor i sees node i + 1 and its proceed reaches interceptor i + 1. Starting a
 * run means calling proceed on a node with index 0.
 */
package com.garmevo.imsdk.netty.request;

import com.garmevo.imsdk.proto.message.RequestMessage;
import com.garmevo.imsdk.proto.message.ResponseMessage;

import java.util.List;

public class TcpResponseChain implements TcpHttpResponseInterceptor.TcpChain {

    private final int index;

    private final RequestMessage requestMessage;

    private final ResponseMessage responseMessage;

    private final List<TcpHttpResponseInterceptor> interceptors;

    @Override
    public RequestMessage requestMessage() {
        return requestMessage;
    }

    @Override
    public ResponseMessage proceed(ResponseMessage response) {

        // With an empty list, or once the chain runs past the end (for example index 2 of two
        // interceptors), the response passes through unchanged.
        if (index >= interceptors.size())
            return response;

        TcpResponseChain realChain = new TcpResponseChain(index + 1,  requestMessage, response, interceptors);
        TcpHttpResponseInterceptor interceptor = interceptors.get(index);
        ResponseMessage result = interceptor.intercept(realChain);

        return result;
    }

    @Override
    public ResponseMessage responseMessage() {
        return responseMessage;
    }

    public TcpResponseChain(int index, RequestMessage requestMessage, ResponseMessage responseMessage, List<TcpHttpResponseInterceptor> interceptors) {
        this.index = index;
        this.requestMessage = requestMessage;
        this.responseMessage = responseMessage;
        this.interceptors = interceptors;
    }


}
