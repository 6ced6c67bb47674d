/*
 * Routes shutdown broadcasts to the long-running service's cleanShutdown(). One receiver handles
 * the app's own alert action, guarded by the IPC permission. The other handles the system reboot
 * and power-off actions. register() and unregister() share a lock and a flag, so repeated calls
 * add or remove the pair only once, and getAlertIntent() builds the matching alert intent for
 * senders.
 */
package com.torvetia.nmp.service.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.torvetia.nmp.service.LongRunningService;
import com.torvetia.nmp.service.ResourceReader;
import com.torvetia.nmp.util.Log;

public class ShutdownReceiver
{
    /**
     * Built on the first call and then shared by all callers.
     */
    private static Intent alertIntent;
    private static Object alertLock = new Object();
    private LongRunningService service = null;
    private BroadcastReceiver shutdownReceiver = null;
    private BroadcastReceiver notificationReceiver = null;
    private volatile boolean registered = false;
    private Object registerLock = new Object();

    public ShutdownReceiver(LongRunningService service)
    {
        this.service = service;
        this.shutdownReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                Log.d("Shutdown request");
                ShutdownReceiver.this.service.cleanShutdown();
            }
        };
        this.notificationReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                Log.d("Shutdown Notification");
                ShutdownReceiver.this.service.cleanShutdown();
            }
        };

    }

    /**
     * Creates the alert intent lazily under alertLock, so concurrent first callers get one
     * instance. setPackage limits delivery to this app's package, taken from the first caller's
     * context.
     */
    public static Intent getAlertIntent(Context context)
    {
        synchronized(alertLock)
        {
            if(alertIntent == null)
            {
                alertIntent = new Intent("com.torvetia.nmp.ShutdownAlert");
                alertIntent.setPackage(context.getPackageName());
            }
        }
        return alertIntent;
    }

    public void register(Context context)
    {
        synchronized(registerLock)
        {
            // The flag makes a second register() do nothing instead of adding the receivers twice.
            if(!registered)
            {
                // Senders of the alert must hold the permission from ResourceReader; the null
                // scheduler means delivery happens on the main thread.
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.torvetia.nmp.ShutdownAlert");
                // Guarded by the IPC permission; apps targeting API 34 must pass an export flag.
                if (Build.VERSION.SDK_INT >= 33) {
                    context.registerReceiver(this.shutdownReceiver, filter, ResourceReader.getIpcPermission(context), null, Context.RECEIVER_EXPORTED);
                } else {
                    context.registerReceiver(this.shutdownReceiver, filter, ResourceReader.getIpcPermission(context), null);
                }

                filter = new IntentFilter();
                filter.addAction("android.intent.action.REBOOT");
                filter.addAction("android.intent.action.ACTION_SHUTDOWN");
                filter.addAction("android.intent.action.QUICKBOOT_POWEROFF");
                filter.addAction("com.htc.intent.action.QUICKBOOT_POWEROFF");
                // The quick-boot actions are not protected system broadcasts, so the flag is needed here too.
                if (Build.VERSION.SDK_INT >= 33) {
                    context.registerReceiver(this.notificationReceiver, filter, Context.RECEIVER_EXPORTED);
                } else {
                    context.registerReceiver(this.notificationReceiver, filter);
                }

                // Set only after both registrations return; if either throws, the flag stays
                // false.
                registered = true;
            }
        }
    }

    public void unregister(Context context)
    {
        synchronized(registerLock)
        {
            // Skipping when not registered avoids the IllegalArgumentException that
            // unregisterReceiver throws for an unknown receiver.
            if(registered)
            {
                context.unregisterReceiver(shutdownReceiver);
                context.unregisterReceiver(notificationReceiver);
                registered = false;
            }
        }
    }
}
