package com.torvetia.nmp.reporting.operations.httpspeedtest;

/**
 * What a DL or UL test computed at its end: the elapsed time in milliseconds and the speed in
 * megabits per second.
 */
public class TestEndResult {
    public long elapsedTime;
    public double speed;
}
