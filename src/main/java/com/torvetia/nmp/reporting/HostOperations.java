package com.torvetia.nmp.reporting;

import android.content.Context;
import android.content.Intent;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.torvetia.nmp.service.BroadcastHelper;
import com.torvetia.nmp.service.NMPService;
import com.torvetia.nmp.service.receivers.EnableToggleImpl;
import com.torvetia.nmp.util.Log;

import java.io.File;

/**
 * The host app's entry points into the meter.
 */
public class HostOperations {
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
     * Puts the file at localPath into the bucket under the key, with an S3 client of the given
     * credentials (with the session token when one is given) and region, on the calling thread.
     * Empty credentials send the request unsigned; an empty region is S3's default, us-east-1. A
     * failed upload is logged.
     */
    public static void uploadToS3(Context context, String bucket, String key, String localPath,
                                  String accessKey, String secretKey, String sessionToken, String region) {
        AWSCredentials credentials = accessKey.isEmpty() ? new AnonymousAWSCredentials()
                : sessionToken.isEmpty() ? new BasicAWSCredentials(accessKey, secretKey)
                : new BasicSessionCredentials(accessKey, secretKey, sessionToken);
        try {
            new AmazonS3Client(credentials, Region.getRegion(region.isEmpty() ? Regions.US_EAST_1.getName() : region))
                    .putObject(bucket, key, new File(localPath));
        } catch (AmazonClientException e) {
            Log.e("HostOperations uploadToS3 failed for " + localPath, e);
        }
    }
}
