package com.belremex.omp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belremex.omp.utility.logging.LoggingTags;

import java.util.Arrays;

import timber.log.Timber;

/**
 * Writes the meter's log messages and its start failures (WRITE_METER_LOG, FAILED_TO_START,
 * NOT_GOOD_TO_START) to the app's log.
 */
public class MeterLogReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        switch (String.valueOf(intent.getAction())) {
            case "com.torvetia.nmp.WRITE_METER_LOG":
                // LOG_LEVEL is an android.util.Log priority sent as text; LOG_TAG is optional.
                String tag = intent.getStringExtra("LOG_TAG");
                Timber.tag(tag != null ? tag : LoggingTags.METER_LOG_TAG)
                        .log(Integer.parseInt(intent.getStringExtra("LOG_LEVEL")), "%s", intent.getStringExtra("LOG_MESSAGE"));
                break;
            case "com.torvetia.nmp.FAILED_TO_START":
                Timber.tag(LoggingTags.METER_STATE_TAG).w("Meter failed to start: %s", intent.getStringExtra("Reason"));
                break;
            case "com.torvetia.nmp.NOT_GOOD_TO_START":
                Timber.tag(LoggingTags.PERMISSION_CHECK_TAG).w("Meter not started, missing permissions: %s",
                        Arrays.toString(intent.getStringArrayExtra("MissingPermissions")));
                break;
        }
    }
}
