package com.torvetia.nmp.reporting.receivers;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.torvetia.nmp.payload.ActivityState;
import com.torvetia.nmp.payload.ActivityType;
import com.torvetia.nmp.query.ActivityState_Query;
import com.torvetia.nmp.reporting.IMetricSource;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.swig.SwigCallback;
import com.torvetia.nmp.util.Log;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Reports the user's activity type from activity transition updates. Each ENTER transition is
 * submitted at once, and queries are answered with the last type seen.
 */
public class ActivityStateReceiver implements IMetricSource {
    private final Context context;
    private final Client client;
    /**
     * These initializers call instance methods before the constructor body runs. The methods use
     * no other fields, so they are unaffected.
     */
    private final SparseArray<ActivityType> activityTypeMap = buildActivityTypeMap();
    private final ArrayList<ActivityTransition> transitions = buildTransitions();
    /**
     * The action must match the intent behind pendingIntent, or transition broadcasts will not
     * reach this receiver.
     */
    private final IntentFilter filter = new IntentFilter("ACTION_ACTIVITY_TRANSITION");
    private final PendingIntent pendingIntent;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onTransitionResult(intent);
        }
    };
    private final ActivityState activityPayload = new ActivityState();
    private final ActivityState_Query activityQuery = new ActivityState_Query();
    private long queryId;
    private ActivityType currentActivity = ActivityType.Unknown;

    public ActivityStateReceiver(Context context, Client client) {
        this.context = context;
        this.client = client;
        Intent intent = new Intent("ACTION_ACTIVITY_TRANSITION");
        // The explicit package limits the broadcast to this app.
        intent.setPackage(context.getPackageName());
        // The pending intent is mutable because the activity recognition client adds the
        // transition result to it as extras when it fires.
        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE);
    }

    private void onTransitionResult(Intent intent) {
        // Broadcasts that carry no transition result are ignored.
        if (ActivityTransitionResult.hasResult(intent)) {
            ActivityTransitionResult result = ActivityTransitionResult.extractResult(intent);
            if (result != null) {
                // Every event in a batch is submitted in order, so currentActivity ends up as the
                // last one.
                for (ActivityTransitionEvent event : result.getTransitionEvents()) {
                    Log.d("ActivityState ActivityTransitionEvent: " + event);
                    int activityType = event.getActivityType();
                    // Any type missing from the map is reported as Unknown.
                    currentActivity = activityTypeMap.get(activityType, ActivityType.Unknown);
                    activityPayload.setActivityType(currentActivity);
                    Log.d("ActivityState.submit " + activityPayload.toString());
                    client.submitRecord(activityPayload);
                }
            }
        }
    }

    private ArrayList<ActivityTransition> buildTransitions() {

        ArrayList<ActivityTransition> list = new ArrayList<>();

        // Only ENTER transitions for these six types are requested. buildActivityTypeMap must
        // cover the same types, or they are reported as Unknown.
        int[] activityTypeList = {
                DetectedActivity.IN_VEHICLE,
                DetectedActivity.ON_BICYCLE,
                DetectedActivity.ON_FOOT,
                DetectedActivity.STILL,
                DetectedActivity.WALKING,
                DetectedActivity.RUNNING
        };
        for (int activityType : activityTypeList) {
            list.add(new ActivityTransition.Builder()
                    .setActivityType(activityType)
                    .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                    .build());
        }
        return list;
    }

    private SparseArray<ActivityType> buildActivityTypeMap() {
        SparseArray<ActivityType> ret = new SparseArray<>();
        ret.put(DetectedActivity.IN_VEHICLE, ActivityType.InVehicle);
        ret.put(DetectedActivity.ON_BICYCLE, ActivityType.OnBicycle);
        ret.put(DetectedActivity.ON_FOOT, ActivityType.OnFoot);
        ret.put(DetectedActivity.STILL, ActivityType.Still);
        ret.put(DetectedActivity.WALKING, ActivityType.Walking);
        ret.put(DetectedActivity.RUNNING, ActivityType.Running);
        return ret;
    }

    @SuppressWarnings("MissingPermission")
    private void unsubscribe() {
        ActivityRecognition.getClient(context)
                .removeActivityTransitionUpdates(pendingIntent)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void v) {
                        Log.d("ActivityState removeActivityTransitionUpdates onSuccess");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.w("ActivityState removeActivityTransitionUpdates onFailure: " + e);
                    }
                });
    }

    @SuppressWarnings("MissingPermission")
    private void subscribe() {
        ActivityTransitionRequest req = new ActivityTransitionRequest(transitions);
        ActivityRecognition.getClient(context)
                .requestActivityTransitionUpdates(req, pendingIntent)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void v) {
                        Log.d("ActivityState requestActivityTransitionUpdates onSuccess");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.w("ActivityState requestActivityTransitionUpdates onFailure: " + e);
                    }
                });

    }

    @Override
    public void initialize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 the receiver is registered with RECEIVER_NOT_EXPORTED, so only
            // broadcasts from inside the app are delivered. Earlier releases take no flag.
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        // Queries resend the latest activity, which stays Unknown until the first transition
        // arrives.
        queryId = client.registerRecord(activityQuery, new SwigCallback() {
            @Override
            public void call(ByteBuffer buffer) {
                activityPayload.setActivityType(currentActivity);
                Log.d("ActivityState.query " + activityPayload.toString());
                client.submitRecord(activityPayload);
            }
        });
        // Subscribing comes last, so the receiver is registered before any transition broadcast
        // can be sent.
        subscribe();
    }

    @Override
    public void cleanup() {
        // Removal is asynchronous, and its outcome is only logged.
        unsubscribe();
        // unregisterReceiver throws if the receiver is not registered, so cleanup must follow
        // initialize.
        context.unregisterReceiver(receiver);
        client.unregisterCallback(queryId);
    }
}
