package com.google.android.gms.location;

import android.content.Context;

/** Part of the stand-in for Google Play services' location API (see FusedLocationProviderClient). */
public final class LocationServices {

    private LocationServices() {}

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
