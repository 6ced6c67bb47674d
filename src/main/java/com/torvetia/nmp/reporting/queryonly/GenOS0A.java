package com.torvetia.nmp.reporting.queryonly;

import android.os.SystemClock;

import com.torvetia.nmp.payload.OS0A;
import com.torvetia.nmp.query.OS0A_Query;
import com.torvetia.nmp.util.Log;

import java.nio.ByteBuffer;

import org.apache.avro.specific.SpecificRecordBase;

public class GenOS0A implements PayloadProvider {
    private final OS0A payload = new OS0A();
    private final OS0A_Query query = new OS0A_Query();

    @Override
    public SpecificRecordBase getQuery() {
        return query;
    }

    @Override
    public SpecificRecordBase buildPayload(ByteBuffer map) {
        // Milliseconds since boot, including time spent in deep sleep.
        payload.setDeviceUptime(SystemClock.elapsedRealtime());

        Log.d("OS0A.query " + payload.toString());
        return payload;
    }
}
