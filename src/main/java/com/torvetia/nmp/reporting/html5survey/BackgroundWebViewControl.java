package com.torvetia.nmp.reporting.html5survey;

import com.torvetia.nmp.payload.webview.ErrorCategory;
import com.torvetia.nmp.util.Log;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Helper class to synchronize the background webview engine with the interface controlling it
 */
public class BackgroundWebViewControl implements WebViewController {

    // control structure for synchronization
    private final Lock lock = new ReentrantLock();
    private final Condition condition = lock.newCondition();
    // set to false once a survey callback fired or the timeout was reached
    private volatile boolean waiting = true;

    private volatile long timeoutMillis = 0;
    private Html5Instance instance;

    public BackgroundWebViewControl(Html5Instance pInstance) {
        instance = pInstance;
        timeoutMillis = pInstance.getTimeout();
        Log.d("BackgroundWebViewControl mForcedExitTimeOut: " + timeoutMillis);
    }

    private void signalCompletion() {
        lock.lock();
        try {
            waiting = false;
            condition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void onSurveyComplete() {
        signalCompletion();
    }

    @Override
    public void onSurveySkip() {
        signalCompletion();
    }

    @Override
    public void onSurveyDefer() {
        signalCompletion();
    }

    /**
     * wait until completion or forced timeout
     *
     * Waits until one of the survey callbacks signals completion or the
     * instance's timeout has elapsed; on timeout a fatal error is reported.
     */
    public void awaitCompletion() {
         long nanosToWait = TimeUnit.MILLISECONDS.toNanos(timeoutMillis);
         Log.d("BackgroundWebviewControl nanosToWait = " + nanosToWait);
        try {
            lock.lock();
            while (waiting) {
                if (nanosToWait <= 0) {
                    Log.d("BackgroundWebviewControl nanosToWait less than 0");
                    waiting = false;
                    instance.reportError(ErrorCategory.FATAL, "Halted background test timeout exceeded");
                } else {
                    nanosToWait = condition.awaitNanos(nanosToWait);
                    Log.d("BackgroundWebviewControl nanosToWait = " + nanosToWait);
                }
            }
            Log.d("BackgroundWebviewControl completion recognized");
        } catch (InterruptedException e) {
            instance.reportError(ErrorCategory.FATAL, "Background test interrupted");
            Thread.currentThread().interrupt();
        } finally {
            lock.unlock();
        }
    }
}
