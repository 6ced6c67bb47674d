package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Play services' activity recognition client (its on-device detection can't
 * be had here). The device's activity comes as a broadcast ACTION_ACTIVITY_TRANSITION with the int
 * extras "activityType" (DetectedActivity) and "transitionType" (ActivityTransition), sent for
 * instance by a Robolectric test; each subscription whose request names that transition gets its
 * PendingIntent sent with the ActivityTransitionResult in its extras, as Play services does.
 */
public class ActivityRecognitionClient {
    public static final String ACTION_ACTIVITY_TRANSITION = "com.google.android.gms.location.stand_in.ACTIVITY_TRANSITION";

    /** Subscriptions by PendingIntent, process-wide like the Play services they stand for. */
    private static final Map<PendingIntent, BroadcastReceiver> SUBSCRIPTIONS = Collections.synchronizedMap(new HashMap<>());

    private final Context context;

    ActivityRecognitionClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<Void> requestActivityTransitionUpdates(ActivityTransitionRequest request, PendingIntent pendingIntent) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                int activityType = intent.getIntExtra("activityType", -1);
                int transitionType = intent.getIntExtra("transitionType", ActivityTransition.ACTIVITY_TRANSITION_ENTER);
                for (ActivityTransition t : request.getTransitions()) {
                    if (t.getActivityType() == activityType && t.getTransitionType() == transitionType) {
                        ArrayList<ActivityTransitionEvent> events = new ArrayList<>();
                        events.add(new ActivityTransitionEvent(activityType, transitionType, SystemClock.elapsedRealtimeNanos()));
                        try {
                            pendingIntent.send(context, 0, new Intent().putExtra(ActivityTransitionResult.EXTRA, new ActivityTransitionResult(events)));
                        } catch (PendingIntent.CanceledException e) {
                            removeActivityTransitionUpdates(pendingIntent);
                        }
                        return;
                    }
                }
            }
        };
        removeActivityTransitionUpdates(pendingIntent);
        SUBSCRIPTIONS.put(pendingIntent, receiver);
        ContextCompat.registerReceiver(context, receiver, new IntentFilter(ACTION_ACTIVITY_TRANSITION), ContextCompat.RECEIVER_EXPORTED);
        return Tasks.forResult(null);
    }

    public Task<Void> removeActivityTransitionUpdates(PendingIntent pendingIntent) {
        BroadcastReceiver receiver = SUBSCRIPTIONS.remove(pendingIntent);
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
        return Tasks.forResult(null);
    }
}
