package com.torvetia.nmp.reporting.queryonly;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.torvetia.nmp.payload.SS10;
import com.torvetia.nmp.query.SS10_Query;
import com.torvetia.nmp.util.Log;

import java.nio.ByteBuffer;

import org.apache.avro.specific.SpecificRecordBase;

public class GenSS10 implements PayloadProvider {

    private final SS10 payload =  new SS10();
    private final SS10_Query query = new SS10_Query();
    private Context context;

    public GenSS10(Context context){
        this.context = context;
    }

    @Override
    public SpecificRecordBase getQuery() {
        return query;
    }

    @Override
    public SpecificRecordBase buildPayload(ByteBuffer map) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                // This may be null or empty when the SIM does not expose a number.
                payload.setDevice(telephonyManager.getLine1Number());
            } else {
                // With no manager, the device value from the previous query stays in the reused
                // record.
                Log.w("GenSS10 TelephonyManager is null..");
            }
        } catch (SecurityException e) {
            Log.e("To query SS10, permission READ_PHONE_STATE, READ_PHONE_NUMBERS, READ_SMS are required: ", e);
            // Clears any number stored by an earlier successful query.
            payload.setDevice(null);
        }

        return payload;
    }
}
