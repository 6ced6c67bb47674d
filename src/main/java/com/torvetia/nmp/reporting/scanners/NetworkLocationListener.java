package com.torvetia.nmp.reporting.scanners;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.CancellationSignal;

import androidx.core.location.LocationManagerCompat;
import androidx.core.util.Consumer;

import com.torvetia.nmp.payload.LC30;
import com.torvetia.nmp.payload.LocationMethod;
import com.torvetia.nmp.payload.LocationResult;
import com.torvetia.nmp.service.PermissionHelper;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.util.Log;

/**
 * Asks the framework's LocationManager for one network location and submits it as LC30. Latitude
 * and longitude are in 1e-7 degrees, the accuracy in whole meters.
 */
public class NetworkLocationListener implements Consumer<Location> {
    private final Context context;
    private final Client client;
    private final LocationManager locationManager;
    private final LC30 payload = new LC30();
    private boolean inUse = false;

    public NetworkLocationListener(Context context, Client client) {
        this.context = context;
        this.client = client;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Returns IQ_LOC_RESULT_IN_USE when a location is pending, whose LC30 this listener submits
     * once it arrives (or times out); any other result means no location was asked for.
     */
    public synchronized LocationResult requestNetworkFix() {
        if (inUse) {
            return LocationResult.IQ_LOC_RESULT_IN_USE;
        }
        if (!PermissionHelper.checkPermissions(context, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return LocationResult.IQ_LOC_RESULT_USER_DENIED;
        }
        if (locationManager == null || !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return LocationResult.IQ_LOC_RESULT_UNAVAILABLE;
        }
        // Set first: the location may come back on this thread before the call returns.
        inUse = true;
        try {
            LocationManagerCompat.getCurrentLocation(locationManager, LocationManager.NETWORK_PROVIDER, (CancellationSignal) null, Runnable::run, this);
        } catch (SecurityException e) {
            Log.e("NetworkLocationListener: ", e);
            inUse = false;
            return LocationResult.IQ_LOC_RESULT_USER_UNAUTHORIZED;
        }
        return LocationResult.IQ_LOC_RESULT_IN_USE;
    }

    /**
     * Receives the location, or null when none came in time.
     */
    @Override
    public synchronized void accept(Location location) {
        inUse = false;
        payload.setMethod(LocationMethod.IQ_LOC_METHOD_UNKNOWN);
        payload.setResult(location != null ? LocationResult.IQ_LOC_RESULT_SUCCESS : LocationResult.IQ_LOC_RESULT_UNAVAILABLE);
        payload.setTimestamp(location != null ? location.getTime() : null);
        payload.setLatitude(location != null ? (int) Math.round(location.getLatitude() * 1e7) : null);
        payload.setLongitude(location != null ? (int) Math.round(location.getLongitude() * 1e7) : null);
        payload.setAccuracy(location != null && location.hasAccuracy() ? Math.round(location.getAccuracy()) : null);
        Log.d("LC30.fix " + payload.toString());
        client.submitRecord(payload);
    }
}
