package com.torvetia.nmp.reporting.queryonly;

import android.os.Build;

import com.torvetia.nmp.payload.SS1W;
import com.torvetia.nmp.query.SS1W_Query;

import java.nio.ByteBuffer;

import org.apache.avro.specific.SpecificRecordBase;

public class GenSS1W implements PayloadProvider {
    private final SS1W payload = new SS1W();
    private final SS1W_Query query = new SS1W_Query();

    public GenSS1W() {
        // The manufacturer is fixed for the process, so it is set once.
        payload.setDeviceMake(Build.MANUFACTURER);
    }

    @Override
    public SpecificRecordBase getQuery() {
        return query;
    }

    @Override
    public SpecificRecordBase buildPayload(ByteBuffer map) {
        return payload;
    }
}
