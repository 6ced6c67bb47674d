package com.torvetia.nmp.reporting.operations.httpspeedtest.utility;

import com.torvetia.nmp.reporting.operations.httpspeedtest.observer.GWSTimerObserver;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Ticks its observer after delayMs, then every periodMs; a period of 0 ticks once.
 */
public class GWSTimer {

    private final GWSTimerObserver observer;
    private final long delayMs;
    private final long periodMs;
    private Timer timer;

    public GWSTimer(GWSTimerObserver observer, long delayMs, long periodMs) {
        this.observer = observer;
        this.delayMs = delayMs;
        this.periodMs = periodMs;
    }

    public synchronized void start() {
        stop();
        timer = new Timer("GWSTimer", true);
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                observer.onTick();
            }
        };
        if (periodMs > 0) {
            timer.schedule(task, delayMs, periodMs);
        } else {
            timer.schedule(task, delayMs);
        }
    }

    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
