package com.torvetia.nmp.reporting.scanners;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.CancellationSignal;

import androidx.core.location.LocationManagerCompat;
import androidx.core.util.Consumer;

import com.torvetia.nmp.payload.LC18;
import com.torvetia.nmp.payload.gps_request_type;
import com.torvetia.nmp.payload.gps_result;
import com.torvetia.nmp.payload.gps_source;
import com.torvetia.nmp.service.PermissionHelper;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.util.Log;

/**
 * Asks the framework's LocationManager for one GPS fix and submits it as LC18. Latitude and
 * longitude are in 1e-7 degrees, the other values rounded to whole meters, m/s and degrees.
 */
public class GpsLocationListener implements Consumer<Location> {
    private final Context context;
    private final Client client;
    private final LocationManager locationManager;
    private final LC18 payload = new LC18();
    private boolean inUse = false;

    public GpsLocationListener(Context context, Client client) {
        this.context = context;
        this.client = client;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Returns IN_USE when a fix is pending, whose LC18 this listener submits once it arrives (or
     * times out); any other result means no fix was asked for.
     */
    public synchronized gps_result requestGpsFix() {
        if (inUse) {
            return gps_result.IN_USE;
        }
        if (locationManager == null || !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return gps_result.NO_SOURCE;
        }
        if (!PermissionHelper.checkPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return gps_result.ABORTED;
        }
        // Set first: the location may come back on this thread before the call returns.
        inUse = true;
        try {
            LocationManagerCompat.getCurrentLocation(locationManager, LocationManager.GPS_PROVIDER, (CancellationSignal) null, Runnable::run, this);
        } catch (SecurityException e) {
            Log.e("GpsLocationListener: ", e);
            inUse = false;
            return gps_result.ABORTED;
        }
        return gps_result.IN_USE;
    }

    /**
     * Receives the fix, or null when none came in time.
     */
    @Override
    public synchronized void accept(Location location) {
        inUse = false;
        payload.setGpsRequestType(gps_request_type.NMP);
        payload.setGpsSource(location != null ? gps_source.Autonomous : gps_source.None);
        payload.setGpsResult(location != null ? gps_result.SUCCESS : gps_result.INSUFFICIENT_DATA);
        payload.setLatitude(location != null ? (int) Math.round(location.getLatitude() * 1e7) : null);
        payload.setLongitude(location != null ? (int) Math.round(location.getLongitude() * 1e7) : null);
        payload.setAltitude(location != null && location.hasAltitude() ? (int) Math.round(location.getAltitude()) : null);
        payload.setVelocityHorizontal(location != null && location.hasSpeed() ? Math.round(location.getSpeed()) : null);
        payload.setVelocityVertical(null);
        payload.setHeading(location != null && location.hasBearing() ? Math.round(location.getBearing()) : null);
        payload.setUncertaintyAngle(null);
        payload.setUncertaintyAlong(location != null && location.hasAccuracy() ? Math.round(location.getAccuracy()) : null);
        payload.setUncertaintyPerpendicular(location != null && location.hasAccuracy() ? Math.round(location.getAccuracy()) : null);
        payload.setUncertaintyAltitude(location != null && location.hasVerticalAccuracy() ? Math.round(location.getVerticalAccuracyMeters()) : null);
        Log.d("LC18.fix " + payload.toString());
        client.submitRecord(payload);
    }
}
