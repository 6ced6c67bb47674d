package com.belremex.omp.receiver;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belremex.omp.common.OmpApplication;
import com.belremex.omp.utility.OmpUtils;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Restarts the meter on Android 12+ after a start from the background was refused. OmpUtils
 * registers for activity transitions while the meter stays off after a start, and unregisters once
 * a query finds it running; a transition broadcast then lets the app start the meter again.
 */
public class ActivityStateReceiver extends BroadcastReceiver {

    private static ActivityStateReceiver instance;

    public static synchronized ActivityStateReceiver getInstance() {
        if (instance == null) {
            instance = new ActivityStateReceiver();
        }
        return instance;
    }

    /**
     * Explicit, so the transition results reach only the manifest entry of this class.
     */
    private static PendingIntent getTransitionPendingIntent(Context context) {
        Intent intent = new Intent(context, ActivityStateReceiver.class);
        // Mutable: the activity recognition client adds the transition result as extras.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    @SuppressLint("MissingPermission")
    public void registerForActivityTransitions() {
        Context context = OmpApplication.getContext();
        List<ActivityTransition> transitions = new ArrayList<>();
        int[] activityTypes = {DetectedActivity.IN_VEHICLE, DetectedActivity.ON_BICYCLE, DetectedActivity.ON_FOOT,
                DetectedActivity.STILL, DetectedActivity.WALKING, DetectedActivity.RUNNING};
        for (int activityType : activityTypes) {
            transitions.add(new ActivityTransition.Builder()
                    .setActivityType(activityType)
                    .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                    .build());
        }
        ActivityRecognition.getClient(context)
                .requestActivityTransitionUpdates(new ActivityTransitionRequest(transitions), getTransitionPendingIntent(context))
                .addOnSuccessListener(v -> Timber.tag("MeterState").i("Registered for activity transitions"))
                .addOnFailureListener(e -> Timber.tag("MeterState").w(e, "Failed to register for activity transitions"));
    }

    @SuppressLint("MissingPermission")
    public void unregisterForActivityTransitions() {
        Context context = OmpApplication.getContext();
        ActivityRecognition.getClient(context)
                .removeActivityTransitionUpdates(getTransitionPendingIntent(context))
                .addOnSuccessListener(v -> Timber.tag("MeterState").i("Unregistered from activity transitions"))
                .addOnFailureListener(e -> Timber.tag("MeterState").w(e, "Failed to unregister from activity transitions"));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ActivityTransitionResult.hasResult(intent)) {
            Timber.tag("MeterState").i("Activity transition received, starting the meter if able");
            OmpUtils.startMeterIfAble(context, "activity transition", OmpUtils.MeterStartFrom.BACKGROUND);
        }
    }
}
