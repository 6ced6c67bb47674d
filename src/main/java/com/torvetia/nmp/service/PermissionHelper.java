package com.torvetia.nmp.service;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashSet;

/**
 * Keeps one process-wide set of missing permission names and reports each change to a single
 * listener.
 */
public class PermissionHelper {
    private static PropertyChangeListener listener;
    private static final HashSet<String> missingPermissions = new HashSet<>();
    /**
     * Copy of missingPermissions taken before the latest change, passed as the old value.
     */
    private static final HashSet<String> previousMissingPermissions = new HashSet<>();
    private static final Object lock = new Object();

    private static void notifyMissingPermissionsChanged() {
        // Fires only when the set actually changed. The event carries the live sets, which later
        // calls modify. The listener runs while the lock is held.
        if (listener != null && !previousMissingPermissions.equals(missingPermissions)) {
            listener.propertyChange(new PropertyChangeEvent(listener, "MissingPermissions", previousMissingPermissions, missingPermissions));
        }
    }

    /**
     * Replaces any previous listener; null stops notifications.
     */
    public static void setListener(PropertyChangeListener listener) {
        PermissionHelper.listener = listener;
    }

    private static void markPermissionMissing(String permission) {
        synchronized (lock) {
            // A permission that is already missing raises no event.
            if (!missingPermissions.contains(permission)) {
                previousMissingPermissions.clear();
                previousMissingPermissions.addAll(missingPermissions);

                missingPermissions.add(permission);

                notifyMissingPermissionsChanged();
            }
        }
    }

    private static void markPermissionsMissing(String[] permissions) {
        for (String permission : permissions) {
            markPermissionMissing(permission);
        }
    }

    /**
     * Below API 23 (M), this always returns true without touching the set.
     */
    public static boolean checkUsageStatsAccess(Context context) {
        boolean result = true; // Assume true by default (required for less than sdk 23)
        if (Build.VERSION. SDK_INT >= Build.VERSION_CODES.M) {
            result = updateUsageStatsPermission(context);
        }
        return result;
    }

    private static boolean checkAppOp(Context context, String op) {
        AppOpsManager appOpsManager = ((AppOpsManager)context.getSystemService(Context.APP_OPS_SERVICE));
        // A null AppOpsManager, or any mode other than MODE_ALLOWED, counts as denied.
        return appOpsManager != null && appOpsManager.checkOpNoThrow(op, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    public static boolean checkPermissions(Context context, String... androidPermissions) {
        boolean result = true; // Assume true by default (required for less than sdk 23)
        if (Build.VERSION. SDK_INT >= Build.VERSION_CODES.M) {
            boolean isAnyPermissionGranted = false;
            // Passes if any one permission is granted. Example: with only coarse of (coarse, fine)
            // granted, it returns true and marks both granted. An empty list on M or later returns
            // false and marks nothing.
            for ( String permission : androidPermissions ) {
                switch (permission) {
                    default:
                        isAnyPermissionGranted = isAnyPermissionGranted || hasPermission(context, permission);
                        break;
                }
            }

            result = isAnyPermissionGranted;
            if (!result) {
                markPermissionsMissing(androidPermissions);
            } else {
                markPermissionsGranted(androidPermissions);
            }
        }
        return result;
    }

    /**
     * Always snapshots, but raises no event when the permission was not missing, because the sets
     * then compare equal.
     */
    private static void markPermissionGranted(String permission) {
        synchronized (lock) {
            previousMissingPermissions.clear();
            previousMissingPermissions.addAll(missingPermissions);

            missingPermissions.remove(permission);

            notifyMissingPermissionsChanged();
        }
    }

    private static void markPermissionsGranted(String[] permissions) {
        for (String permission : permissions) {
            markPermissionGranted(permission);
        }
    }

    private static boolean updateUsageStatsPermission(Context context) {
        boolean result;
        result = checkAppOp(context, AppOpsManager.OPSTR_GET_USAGE_STATS);
        if (!result) {
            markPermissionMissing(AppOpsManager.OPSTR_GET_USAGE_STATS);
        } else {
            markPermissionGranted(AppOpsManager.OPSTR_GET_USAGE_STATS);
        }
        return result;
    }

    private static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission ) == PackageManager.PERMISSION_GRANTED;
    }
}
