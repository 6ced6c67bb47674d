package com.belremex.omp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belremex.omp.utility.OmpUtils;
import com.belremex.omp.utility.logging.LoggingTags;

import timber.log.Timber;

/**
 * Receives the meter's com.torvetia.nmp.LOG_METER_EVENT broadcasts: logs the start steps, and
 * stores a location result (latitude, longitude, timestamp, result, source) when one comes.
 */
public class MeterEventReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("latitude") || intent.hasExtra("result")) {
            OmpUtils.storeMeterLocationString(intent);
        } else {
            Timber.tag(LoggingTags.METER_STATE_TAG).i("Meter event %s: %s at %s", intent.getStringExtra("METER_EVENT_TYPE"),
                    intent.getStringExtra("METER_START_STEP"), intent.getLongExtra("TIME_OF_METER_START_STEP", 0));
        }
    }
}
