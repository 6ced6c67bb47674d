package com.torvetia.nmp.reporting.queryonly;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.torvetia.nmp.payload.SS1E;
import com.torvetia.nmp.query.SS1E_Query;
import com.torvetia.nmp.util.Log;

import java.nio.ByteBuffer;

import org.apache.avro.specific.SpecificRecordBase;

/**
 * The version of the installed operating system.
 */
public class GenSS1E implements PayloadProvider {
    private final SS1E payload = new SS1E();
    private final SS1E_Query query = new SS1E_Query();
    private Context context;

    public GenSS1E(Context context) {
        this.context = context;
        updateFingerprint();
    }

    /**
     * Builds "<Build.FINGERPRINT>|<software version>". The suffix is "|?" when permission is
     * denied, and there is no suffix when no manager is available.
     */
    private void updateFingerprint() {
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        String fingerprint = Build.FINGERPRINT;

        if (telephonyManager != null) {
            try {
                fingerprint += "|" + telephonyManager.getDeviceSoftwareVersion();
            } catch (SecurityException e) {
                Log.e("To query SS1E, permission READ_PHONE_STATE is required: ", e);
                fingerprint += "|?";
            }
        } else {
            Log.w("GenSS1E TelephonyManager is null..");
        }

        payload.setVers(fingerprint);
    }

    @Override
    public SpecificRecordBase getQuery() {
        return query;
    }

    @Override
    public SpecificRecordBase buildPayload(ByteBuffer map) {
        // Only a denied read leaves "?", so the version is read again on each query until the
        // permission is granted.
        if (payload.getVers().contains("?")) {
            updateFingerprint();
        }

        return payload;
    }
}
