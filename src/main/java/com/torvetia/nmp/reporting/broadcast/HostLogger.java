package com.torvetia.nmp.reporting.broadcast;

import android.content.Context;
import android.content.Intent;

import com.torvetia.nmp.service.BroadcastHelper;
import com.torvetia.nmp.util.Log;

/**
 * Responsible for controlling how logs are sent over to the Host app
 */
public class HostLogger {

    /**
     * broadcast the message so the Host can log it
     */
    public static void logMessage(Context context, int msgLevel, String msg) {
        HostLogger.sendMeterLog(context, null, msgLevel, msg);
    }

    /**
     * broadcast is used to update Host about current meter startup step
     * @param context
     * @param msTimeOfStep time of the step in milliseconds
     * @param errString description of the startup step
     */
    public static void sendMeterStartEvent(Context context, long msTimeOfStep, String errString) {

        Intent extras = new Intent();

        extras.putExtra("TIME_OF_METER_START_STEP", msTimeOfStep);
        extras.putExtra("METER_START_STEP", errString);

        HostLogger.sendMeterEvent(context, extras, "METER_EVENT_STARTING_PROGRESS");

    }

    // broadcast the Intent with the type passed in
    private static void sendMeterEvent(Context context, Intent extras, String type) {
        Log.d("HostLogger", String.format("Sending meter event to host app: %s", type));

        extras.setAction("com.torvetia.nmp.LOG_METER_EVENT");
        extras.putExtra("METER_EVENT_TYPE", type);
        BroadcastHelper.broadcastToSelfReceivers(context, extras);
    }

    public static void sendMeterLog(Context context, String logTag1, int logLevel1, String logMessage1){
        Log.d("HostLogger", String.format("Sending meter log message to host app: %s", logMessage1));
        Intent intent = new Intent();
        intent.setAction("com.torvetia.nmp.WRITE_METER_LOG");
        intent.putExtra("LOG_LEVEL", String.valueOf(logLevel1));
        intent.putExtra("LOG_MESSAGE", logMessage1);
        if (logTag1 != null)
            intent.putExtra("LOG_TAG", logTag1);
        BroadcastHelper.broadcastToSelfReceivers(context, intent);
    }
}
