package com.torvetia.nmp.reporting.operations.httpspeedtest.exception;

/**
 * The connection of a speed-test transfer was closed under it because the test was cancelled.
 */
public class GWSSocketException extends Exception {
    public GWSSocketException(String message) {
        super(message);
    }
}
