package com.belremex.omp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belremex.omp.utility.logging.LoggingTags;

import timber.log.Timber;

/**
 * Receives the meter's com.torvetia.nmp.METER_RUNNING_STATUS broadcast and stores in the "METER"
 * preferences whether the meter runs (METER_STATE), which OmpUtils.performMeterQuery reads.
 */
public class MeterStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The status is the meter's own enum, or absent when the meter service shuts down.
        String status = String.valueOf(intent.getSerializableExtra("Status"));
        Timber.tag(LoggingTags.METER_STATUS_TAG).i("Meter status: %s", status);
        context.getSharedPreferences("METER", Context.MODE_PRIVATE).edit()
                .putBoolean("METER_STATE", "STARTED".equals(status)).apply();
    }
}
