package com.torvetia.nmp.reporting.queryonly;

import android.os.Build;

import com.torvetia.nmp.payload.SS1D;
import com.torvetia.nmp.query.SS1D_Query;

import java.nio.ByteBuffer;

import org.apache.avro.specific.SpecificRecordBase;

public class GenSS1D implements PayloadProvider {
    private final SS1D payload = new SS1D();
    private final SS1D_Query query = new SS1D_Query();

    public GenSS1D() {
        // Board doesn't change at runtime.
        payload.setVers(Build.BOARD);
    }

    @Override
    public SpecificRecordBase getQuery() {
        return query;
    }

    @Override
    public SpecificRecordBase buildPayload(ByteBuffer map) {
        // Returns the same record built at construction.
        return payload;
    }
}
