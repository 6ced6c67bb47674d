package com.google.android.gms.location;

import android.content.Context;

/** Part of the stand-in for Google Play services' activity recognition (see ActivityRecognitionClient). */
public final class ActivityRecognition {

    private ActivityRecognition() {}

    public static ActivityRecognitionClient getClient(Context context) {
        return new ActivityRecognitionClient(context);
    }
}
