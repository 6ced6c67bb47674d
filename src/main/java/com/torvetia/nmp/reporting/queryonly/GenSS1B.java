package com.torvetia.nmp.reporting.queryonly;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.torvetia.nmp.payload.SS1B;
import com.torvetia.nmp.query.SS1B_Query;
import com.torvetia.nmp.util.Log;

import java.nio.ByteBuffer;

import org.apache.avro.specific.SpecificRecordBase;

public class GenSS1B implements PayloadProvider {
    private final SS1B payload = new SS1B();
    private final SS1B_Query query = new SS1B_Query();
    private Context context;

    public GenSS1B(Context context) {
        this.context = context;
    }

    @Override
    public SpecificRecordBase getQuery() {
        return query;
    }

    @Override
    public SpecificRecordBase buildPayload(ByteBuffer map) {
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            try {
                // This may be null when no SIM is present.
                payload.setSubsid(telephonyManager.getSubscriberId());
            } catch (SecurityException e) {
                Log.e("To query SS1B, permission READ_PHONE_STATE is required: ", e);
                // Clears a subscriber ID stored by an earlier successful query.
                payload.setSubsid(null);
            }
        } else {
            // With no manager, the value from the previous query stays in the reused record.
            Log.w("GenSS1B TelephonyManager is null..");
        }

        return payload;
    }
}
