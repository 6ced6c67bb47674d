/*
 * Reports changes in the direction of cellular data traffic to the client as NT31 records. The
 * constructor builds a listener whose callback maps the platform's direction code to a
 * connActivityType and submits one payload object that is reused for every event. initialize
 * subscribes that listener to data-activity events, and cleanup re-registers it with LISTEN_NONE
 * to stop them. Without a telephony manager, both steps only log a warning.
 */
package com.torvetia.nmp.reporting.receivers;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.google.common.collect.ImmutableMap;

import com.torvetia.nmp.payload.NT31;
import com.torvetia.nmp.payload.connActivityType;
import com.torvetia.nmp.reporting.IMetricSource;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.util.Log;
import com.torvetia.nmp.util.MetricSourceErrorCatchingUtil;

public class NT31Generator implements IMetricSource {

    private TelephonyManager telephonyManager;
    private Client client;
    private PhoneStateListener phoneStateListener;
    private NT31 nt31Payload = new NT31();
    /**
     * Codes not in this map, such as DATA_ACTIVITY_NONE, make get return null and are reported as
     * None below.
     */
    private final ImmutableMap<Integer, connActivityType> activityTypeByCode = new ImmutableMap.Builder<Integer, connActivityType>()
            .put(TelephonyManager.DATA_ACTIVITY_IN, connActivityType.DataIn)
            .put(TelephonyManager.DATA_ACTIVITY_OUT, connActivityType.DataOut)
            .put(TelephonyManager.DATA_ACTIVITY_INOUT, connActivityType.DataInOut)
            .put(TelephonyManager.DATA_ACTIVITY_DORMANT, connActivityType.Dormant).build();

    public NT31Generator(final Context context, final Client client) {
        this.client = client;
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateListener = new PhoneStateListener() {
            /*
             *    callback invoked when data Activity state changes
             *
             */
            @Override
            public void onDataActivity(int direction) {
                connActivityType activityType = activityTypeByCode.get(direction);
                if (activityType == null) {
                    activityType = connActivityType.None;
                }
                // The same payload instance is overwritten and resubmitted on each callback, so it
                // carries only the newest activity type.
                nt31Payload.setConnActivityType(activityType);
                client.submitRecord(nt31Payload);
            }
        };

    }

    @Override public void initialize() {
        if (telephonyManager != null) {
            MetricSourceErrorCatchingUtil.registerPhoneStateListener(telephonyManager, phoneStateListener, PhoneStateListener.LISTEN_DATA_ACTIVITY);
            Log.d("NT31Generator listening");
        } else {
            Log.w("NT31Generator failed to initialize NT31Generator because TelephonyManager is null..");
        }
    }

    @Override public void cleanup() {
        if (telephonyManager != null) {
            // Registering with LISTEN_NONE is how the listener is unsubscribed, and it has to be
            // the same instance registered in initialize.
            MetricSourceErrorCatchingUtil.registerPhoneStateListener(telephonyManager, phoneStateListener, PhoneStateListener.LISTEN_NONE);
            Log.d("NT31Generator not listening");
        } else {
            Log.w("NT31Generator failed to cleanup NT31Generator because TelephonyManager is null..");
        }

    }
}
