package com.torvetia.nmp.reporting.operations.httpspeedtest.exception;

/**
 * A speed-test transfer could not go on, e.g. a write on a cancelled stream.
 */
public class GWSException extends RuntimeException {
    public GWSException(String message) {
        super(message);
    }
}
