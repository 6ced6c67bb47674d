package com.belremex.omp.common;

import android.app.Application;
import android.content.Context;

import com.belremex.omp.utility.logging.TimberLoggingImplementation;

/**
 * The app's Application: keeps the application context for the classes that reach it statically
 * (preferences, repositories, meter checks) and plants the file logger at start-up.
 */
public class OmpApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        TimberLoggingImplementation.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
