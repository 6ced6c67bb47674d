package com.belremex.omp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

import com.belremex.omp.utility.OmpUtils;

import timber.log.Timber;

/**
 * Follows the device's location switch (LocationManager.PROVIDERS_CHANGED_ACTION) and writes the
 * state of location services and of the GPS and network providers to the app's log.
 */
public class LocationProviderChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction())) {
            checkProviderStates(context);
        }
    }

    public static void checkProviderStates(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean locationEnabled = LocationManagerCompat.isLocationEnabled(locationManager);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        Timber.tag("PermissionCheck").i("Location services %s, gps provider %s, network provider %s",
                OmpUtils.getPermissionResultText(locationEnabled), OmpUtils.getPermissionResultText(gpsEnabled), OmpUtils.getPermissionResultText(networkEnabled));
    }
}
