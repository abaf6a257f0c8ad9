package com.cybemex.android.host.exception;

/**
 * An SDK could not be initialised with what it was given.
 */
public class InitException extends RuntimeException {

    public InitException(String message) {
        super(message);
    }
}
