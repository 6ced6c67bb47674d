package com.torvetia.nmp.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.torvetia.nmp.util.Log;

import java.util.List;

/**
 * Sends one intent as separate explicit broadcasts, one per receiver the package manager resolves
 * for it, so each matching receiver is addressed by component.
 */
public class BroadcastHelper {

    public static void broadcastToAllReceivers(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(intent, 0);
        // A null result sends nothing.
        if (receivers != null) {
            for (ResolveInfo info : receivers) {
                ActivityInfo activityInfo = info.activityInfo;
                ApplicationInfo app = activityInfo.applicationInfo;

                // Each receiver gets its own copy, so setting the component never changes the
                // caller's intent or earlier copies.
                Intent targeted = new Intent(intent);
                targeted.setComponent(new ComponentName(app.packageName, activityInfo.name));
                Log.d("send explicitBroadcastAll " + targeted);
                context.sendBroadcast(targeted);
            }
        }
    }

    public static void broadcastToSelfReceivers(Context context, Intent intent) {
        ApplicationInfo self = context.getApplicationInfo();
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(intent, 0);
        if (receivers != null) {
            for (ResolveInfo info : receivers) {
                ActivityInfo activityInfo = info.activityInfo;
                ApplicationInfo app = activityInfo.applicationInfo;

                Intent targeted = new Intent(intent);
                targeted.setComponent(new ComponentName(app.packageName, activityInfo.name));
                // Receivers are resolved across all packages, but only those in this app's own
                // package are sent to; the rest are logged and skipped.
                if (self.packageName.equals(app.packageName)) {
                    Log.d("send explicitBroadcastSelf " + targeted);
                    context.sendBroadcast(targeted);
                } else {
                    Log.d("skip explicitBroadcastSelf " + targeted);
                }
            }
        }
    }
}
