package com.google.android.gms.location;

/** Part of the stand-in for Google Play services' location API (see FusedLocationProviderClient). */
public final class Priority {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private Priority() {}
}
