/*
 * Unchecked exception that carries only a message and no cause.
 */
package com.dradario.network.exception;

/**
 * 竞速异常
 */
public class RaceException extends RuntimeException {
    public RaceException(String message) {
        super(message);
    }
}
