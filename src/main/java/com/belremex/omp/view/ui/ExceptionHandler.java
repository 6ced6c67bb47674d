package com.belremex.omp.view.ui;

import android.app.Activity;

import androidx.annotation.NonNull;

import timber.log.Timber;

/**
 * Writes an uncaught exception to the app's log (so it is uploaded with the logs), then hands it
 * to the handler that was in place before, which ends the process as usual.
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final String activityName;
    private final Thread.UncaughtExceptionHandler previousHandler;

    public ExceptionHandler(Activity activity) {
        activityName = activity.getClass().getSimpleName();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // LandingActivity installs a new handler on every onCreate; chaining to an earlier one of
        // ours would log the same crash twice.
        previousHandler = (current instanceof ExceptionHandler)
                ? ((ExceptionHandler) current).previousHandler : current;
    }

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {
        Timber.tag("UncaughtException").e(throwable, "Uncaught exception on thread %s (installed by %s)", thread.getName(), activityName);
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
