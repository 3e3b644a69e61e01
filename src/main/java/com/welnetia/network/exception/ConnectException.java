/*
 * Unchecked exception, as a subclass of IllegalStateException, that carries a ConnectErrorEntity
 * alongside its message so a handler can read the structured error details through
 * getConnectError.
 */
package com.welnetia.network.exception;

import com.welnetia.network.entity.ConnectErrorEntity;

public class ConnectException extends IllegalStateException{
    private ConnectErrorEntity connectError;

    public void setConnectError(ConnectErrorEntity connectError) {
        this.connectError = connectError;
    }

    public ConnectErrorEntity getConnectError() {
        return connectError;
    }

    public ConnectException(String s,ConnectErrorEntity connectError) {
        super(s);
        this.connectError = connectError;
    }

    @Override
    public String toString() {
        // Replaces Throwable's default text with the error entity and the message, and either one
        // may print as null.
        return  "ConnectException{" +
                "connectError=" + connectError +
                ", errorMsg=" + getMessage() +
                '}';
    }
}
