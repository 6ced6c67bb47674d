package com.torvetia.nmp.reporting.queryonly;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.torvetia.nmp.payload.SS1R;
import com.torvetia.nmp.query.SS1R_Query;
import com.torvetia.nmp.util.Log;

import java.nio.ByteBuffer;

import org.apache.avro.specific.SpecificRecordBase;

/**
 * The current wireless carrier
 */
public class GenSS1R implements PayloadProvider {
    private final SS1R payload = new SS1R();
    private final SS1R_Query query = new SS1R_Query();
    private Context context;

    public GenSS1R(Context context) {
        this.context = context;
    }

    @Override
    public SpecificRecordBase getQuery() {
        return query;
    }

    @Override
    public SpecificRecordBase buildPayload(ByteBuffer map) {
        // Stays empty, not null, when no manager is available.
        String networkOperator = "";

        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            // The name comes from the SIM, not from the network currently registered.
            networkOperator = telephonyManager.getSimOperatorName();
        } else {
            Log.w("GenSS1R TelephonyManager is null..");
        }

        payload.setCarrier(networkOperator);

        return payload;
    }
}
