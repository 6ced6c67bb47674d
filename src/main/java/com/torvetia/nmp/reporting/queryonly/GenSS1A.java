package com.torvetia.nmp.reporting.queryonly;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.torvetia.nmp.payload.SS1A;
import com.torvetia.nmp.query.SS1A_Query;
import com.torvetia.nmp.util.Log;

import java.nio.ByteBuffer;

import org.apache.avro.specific.SpecificRecordBase;

public class GenSS1A implements PayloadProvider {
    private final SS1A payload = new SS1A();
    private final SS1A_Query query = new SS1A_Query();
    private Context context;

    public GenSS1A(Context context) {
        this.context = context;
    }

    @Override
    public SpecificRecordBase getQuery() {
        return query;
    }

    @Override
    public SpecificRecordBase buildPayload(ByteBuffer map) {
        // Stays null unless an identifier is read. Permission denial or a missing manager
        // therefore sends a null serial.
        String imei = null;
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            try {
                // Before O there is only getDeviceId. From O on, the identifier is picked by phone
                // type: MEID for CDMA, IMEI otherwise.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    imei = telephonyManager.getDeviceId();
                } else {
                    int phoneType = telephonyManager.getPhoneType();
                    if (phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                        imei = telephonyManager.getMeid();
                    } else {
                        imei = telephonyManager.getImei();
                    }
                }
            } catch (SecurityException e) {
                Log.e("To query SS1A, permission READ_PHONE_STATE is required: ", e);
            }
        } else {
            Log.w("GenSS1A TelephonyManager is null..");
        }

        payload.setHardwareSerial(imei);

        return payload;
    }
}
