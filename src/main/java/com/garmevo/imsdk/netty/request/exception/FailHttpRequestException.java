/*
 * Request failure that can carry a ResponseMessage. Only the second constructor sets it, and that
 * constructor also folds the message and the response's text into the exception message.
 */
package com.garmevo.imsdk.netty.request.exception;

import com.garmevo.imsdk.proto.message.ResponseMessage;

public class FailHttpRequestException extends Exception{


    private ResponseMessage response;

    public ResponseMessage getResponse() {
        return response;
    }

    public FailHttpRequestException(String message, Exception e) {
        super(message, e);
    }

    public FailHttpRequestException(String message, ResponseMessage response) {
        super(String.format("FailHttpRequestException: message: %s, response: %s", message, response == null ? "null" : response.toString()));
        this.response = response;
    }
}
