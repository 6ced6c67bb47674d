/*
 * Turns logging on or off for both the native layer and the Java Log wrapper, based on a
 * broadcast's boolean "toggle" extra; a missing extra counts as off.
 */
package com.torvetia.nmp.service.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torvetia.nmp.swig.loggingToggle;
import com.torvetia.nmp.util.Log;

public class LoggingToggleReceiver extends BroadcastReceiver
{
    private static final loggingToggle toggle = new loggingToggle();

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Logging is enabled before the log call and disabled after it, so both confirmation
        // messages are written.
        if (intent.getBooleanExtra("toggle", false))
        {
            toggle.startLogging();
            Log.setLoggingEnabled(true);
            Log.d("LoggingToggleReceiver", "turned on logging");
        }
        else
        {
            Log.d("LoggingToggleReceiver", "turning off logging");
            toggle.stopLogging();
            Log.setLoggingEnabled(false);
        }
    }
}
