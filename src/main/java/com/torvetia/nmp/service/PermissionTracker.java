package com.torvetia.nmp.service;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import com.torvetia.nmp.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Checks the permissions needed to start. When any are missing, it broadcasts NOT_GOOD_TO_START
 * with their names to this app's own receivers.
 */
public class PermissionTracker {

    private final Context context;
    /**
     * One intent is reused, and its extra is overwritten on each check.
     */
    private final Intent notGoodToStartIntent = new Intent("com.torvetia.nmp.NOT_GOOD_TO_START");
    private final ArrayList<String> missingPermissions = new ArrayList<>();

    public PermissionTracker(Context context) {
        this.context = context;
    }

    private void checkLocationPermissions() {
        if (!isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            this.missingPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (!isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            this.missingPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Below API 23, runtime permissions are granted at install, so they count as granted.
     */
    private boolean isPermissionGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                this.context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void checkPhoneStatePermission() {
        if (!hasPhoneStatePermission()) {
            this.missingPermissions.add(Manifest.permission.READ_PHONE_STATE);
        }
    }

    private void checkUsageStatsPermission() {
        if (!hasUsageStatsPermission()) {
            this.missingPermissions.add(AppOpsManager.OPSTR_GET_USAGE_STATS);
        }
    }

    /**
     * Cleared on every call, so the result reflects only this check. It is the same list instance
     * that the next call clears.
     */
    private ArrayList<String> collectMissingPermissions() {
        missingPermissions.clear();
        checkLocationPermissions();
        checkPhoneStatePermission();
        checkUsageStatsPermission();
        // Nothing is broadcast when all permissions are present.
        if (!missingPermissions.isEmpty()) {
            String[] permissionsArray = missingPermissions.toArray(new String[0]);
            Log.w("Not good to start - Missing permissions: " + Arrays.toString(permissionsArray));
            notGoodToStartIntent.putExtra("MissingPermissions", permissionsArray);
            BroadcastHelper.broadcastToSelfReceivers(this.context, notGoodToStartIntent);
        }
        return missingPermissions;
    }

    /**
     * Both location permissions are required here, unlike the any-of rule in
     * PermissionHelper.checkPermissions.
     */
    public boolean isGoodToStart() {
        return collectMissingPermissions().isEmpty();
    }

    public boolean hasPhoneStatePermission() {
        return isPermissionGranted(Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * A null AppOpsManager, or any mode other than MODE_ALLOWED, counts as not granted.
     */
    public boolean hasUsageStatsPermission() {
        AppOpsManager appOpsManager = ((AppOpsManager) this.context.getSystemService(Context.APP_OPS_SERVICE));
        return appOpsManager != null &&
           appOpsManager.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(),
                this.context.getPackageName()
           ) == AppOpsManager.MODE_ALLOWED;
    }
}
