package com.torvetia.nmp.reporting.operations.httpspeedtest.observer;

/**
 * Called by GWSTimer when its time has come: once, or at every period.
 */
public interface GWSTimerObserver {
    void onTick();
}
