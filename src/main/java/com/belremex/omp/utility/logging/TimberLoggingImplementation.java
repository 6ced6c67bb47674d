/*
 * Sets up file logging: builds a FileLogger, plants it in Timber, then opens its log file.
 */
package com.belremex.omp.utility.logging;

import android.content.Context;

import timber.log.Timber;

public class TimberLoggingImplementation {
    public static void init(Context context) {
        FileLogger fileLogger = new FileLogger(context);
        Timber.plant(fileLogger);
        // Planting first means the start-up messages that init logs reach this tree once the file
        // exists.
        fileLogger.init();
        Timber.v("created file logger");
    }
}
