package com.torvetia.nmp.reporting;

import android.content.Context;
import android.content.Intent;

import com.torvetia.nmp.service.BroadcastHelper;
import com.torvetia.nmp.service.NMPService;
import com.torvetia.nmp.service.receivers.EnableToggleImpl;

/**
 * The host app's entry points into the meter.
 */
public class HostOperations {
    static {
        // The agent library, loaded as nmpAgentJNI loads it (a second load is a no-op).
        System.loadLibrary("c++_shared");
        System.loadLibrary("zissou-jni");
    }

    public static void startMeter(Context context) {
        EnableToggleImpl.setServiceEnabled(context, true);
    }

    public static void stopMeter(Context context) {
        EnableToggleImpl.setServiceEnabled(context, false);
    }

    /**
     * A running service answers with its status broadcast (a start request on a started service
     * changes nothing and broadcasts STARTED); when no service exists the answer is the same
     * broadcast without a status.
     */
    public static void queryMeterRunning(Context context) {
        if (NMPService.getCreateTime() != 0) {
            startMeter(context);
        } else {
            BroadcastHelper.broadcastToAllReceivers(context, new Intent("com.torvetia.nmp.METER_RUNNING_STATUS"));
        }
    }

    /**
     * Hands the upload to the meter's native S3 client, in the agent library: the file at localPath
     * goes into the bucket under the key. Empty credentials and region leave them to the client.
     */
    public static native void uploadToS3(Context context, String bucket, String key, String localPath,
                                         String accessKey, String secretKey, String sessionToken, String region);
}
