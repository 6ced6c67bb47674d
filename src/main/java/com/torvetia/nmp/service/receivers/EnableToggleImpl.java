/*
 * Starts or stops the NMP service from a broadcast or a direct call. Enabling builds the
 * notification, checks PermissionTracker, then starts the service by class name with the call each
 * API level allows, turning a blocked foreground start into a FAILED_TO_START broadcast; disabling
 * sends the ShutdownReceiver alert.
 */
package com.torvetia.nmp.service.receivers;

import android.app.ForegroundServiceStartNotAllowedException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.torvetia.nmp.reporting.broadcast.HostLogger;
import com.torvetia.nmp.service.BroadcastHelper;
import com.torvetia.nmp.service.ForegroundHelper;
import com.torvetia.nmp.service.PermissionTracker;
import com.torvetia.nmp.service.support.ShutdownReceiver;
import com.torvetia.nmp.util.Log;

public class EnableToggleImpl extends BroadcastReceiver {

    /**
     * One static intent is reused; each failure overwrites its Reason extra before broadcasting
     * it.
     */
    private static final Intent failedToStartIntent = new Intent("com.torvetia.nmp.FAILED_TO_START");

    /**
     * Builds an explicit intent for a component in this app's own package, named by class.
     */
    private static Intent buildComponentIntent(Context context, String componentClassName) {
        String packageName = context.getPackageName();
        Intent intent = new Intent();
        intent.setClassName(packageName, componentClassName);
        return intent;
    }

    public static void setServiceEnabled(Context context, boolean requestedState) {
        // Runs before either branch, so also when disabling.
        ForegroundHelper.buildNotification(context);

        Log.d("EnableToggle requestedState " + (requestedState ? "Yes" : "No"));
        if (requestedState) {
            PermissionTracker permissionTracker = new PermissionTracker(context);
            // If not ready, nothing is started and no start event is logged.
            if (permissionTracker.isGoodToStart()) {
                Log.d("EnableToggleImpl Yes");
                HostLogger.sendMeterStartEvent(context, System.currentTimeMillis(), "Calling StartForegroundService");
                // From API 31 a start from the background can throw this exception; it is caught
                // and broadcast instead of escaping the receiver.
                if (Build.VERSION.SDK_INT >= 31) {
                    try {
                        context.startForegroundService(buildComponentIntent(context, "com.torvetia.nmp.service.NMPService"));
                    } catch (ForegroundServiceStartNotAllowedException e) {
                        Log.w("EnableToggleImpl failed to start meter: foreground service start not allowed, broadcasting intent!");
                        failedToStartIntent.putExtra("Reason", e.getMessage());
                        BroadcastHelper.broadcastToSelfReceivers(context, failedToStartIntent);
                    }
                } else if (Build.VERSION.SDK_INT >= 26) {
                        context.startForegroundService(buildComponentIntent(context, "com.torvetia.nmp.service.NMPService"));
                    } else {
                        context.startService(buildComponentIntent(context, "com.torvetia.nmp.service.NMPService"));
                    }
                // Logged even when the start above failed.
                HostLogger.sendMeterStartEvent(context, System.currentTimeMillis(), "Finished Calling StartForegroundService");
            }
        } else {
            Log.d("EnableToggleImpl No");
            context.sendBroadcast(ShutdownReceiver.getAlertIntent(context));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the exact string Yes enables; a missing or different extra disables.
        boolean requestedState = "Yes".equals(intent.getStringExtra("Enable"));
        setServiceEnabled(context, requestedState);
    }
}
