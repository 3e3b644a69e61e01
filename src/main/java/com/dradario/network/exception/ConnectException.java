/*
 * Unchecked exception that pairs a message with a ConnectErrorEntity; the entity can be swapped
 * later through setConnectError.
 */
package com.dradario.network.exception;

import com.dradario.network.entity.ConnectErrorEntity;

public class ConnectException extends IllegalStateException {
    private ConnectErrorEntity connectError;

    @Override
    public String toString() {
        // getMessage() returns the errorMsg given to the constructor, so the text shows both the
        // entity and that message.
        return "ConnectException{" +
                "connectError=" + connectError +
                ", errorMsg=" + this.getMessage() +
                '}';
    }

    public void setConnectError(ConnectErrorEntity connectError) {
        this.connectError = connectError;
    }

    public ConnectException(String errorMsg, ConnectErrorEntity connectError) {
        super(errorMsg);
        this.connectError = connectError;
    }

    public ConnectErrorEntity getConnectError() {
        return connectError;
    }

}
