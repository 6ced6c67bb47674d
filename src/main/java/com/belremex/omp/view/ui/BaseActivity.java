/*
 * Subclasses get the logging by calling super from their own overrides. Each message uses the
 * runtime class name, so one base class serves every screen. Back and start are logged at info
 * level and the other events at debug.
 */
package com.belremex.omp.view.ui;

import android.app.Activity;
import android.os.Bundle;

import timber.log.Timber;

/**
 * Logs the lifecycle events onCreate, onStart, onPause, onDestroy
 * and onBackPressed under the "UserState" tag.
 */

public class BaseActivity extends Activity {
    @Override
    public void onBackPressed()
    {
        // The log is written before super, because the default Back handling may finish the
        // activity.
        Timber.tag("UserState").i("%s onBackPressed.", getClass().getSimpleName());
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        Timber.tag("UserState").d("%s onCreate.", getClass().getSimpleName());
        // Logging comes before super in every override, so the entry is written even if the
        // framework call throws.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy()
    {
        Timber.tag("UserState").d("%s onDestroy.", getClass().getSimpleName());
        super.onDestroy();
    }

    @Override
    protected void onPause()
    {
        Timber.tag("UserState").d("%s onPause.", getClass().getSimpleName());
        super.onPause();
    }

    @Override
    protected void onStart()
    {
        Timber.tag("UserState").i("%s onStart.", getClass().getSimpleName());
        super.onStart();
    }
}
