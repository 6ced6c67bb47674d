package com.torvetia.nmp.reporting.queryonly;

import android.os.Build;

import com.torvetia.nmp.payload.SS18;
import com.torvetia.nmp.query.SS18_Query;

import java.nio.ByteBuffer;

import org.apache.avro.specific.SpecificRecordBase;

public class GenSS18 implements PayloadProvider {
    private final SS18 payload = new SS18();
    private final SS18_Query query = new SS18_Query();

    public GenSS18() {
        // The model is fixed for the process, so it is read once and the same record is returned
        // on every query.
        payload.setModel(Build.MODEL);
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
