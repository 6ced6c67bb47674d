/*
 * The AppCompat counterpart of the plain activity base, with the same tag and levels: info for
 * start and Back, debug for the rest. The runtime class name keeps messages apart per screen.
 * Subclasses keep the logging only by calling super from their overrides.
 */
package com.belremex.omp.view.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import timber.log.Timber;

/**
 * Logs the lifecycle events onCreate, onStart, onPause, onDestroy
 * and onBackPressed under the "UserState" tag.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {
    /**
     * Every concrete subclass must supply this; the base class never calls it, so each subclass
     * decides when it runs.
     */
    public abstract void setDefaultExceptionHandler();
    @Override
    public void onBackPressed()
    {
        Timber.tag("UserState").i("%s onBackPressed.", getClass().getSimpleName());
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        Timber.tag("UserState").d("%s onCreate.", getClass().getSimpleName());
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
