package com.torvetia.nmp.reporting.queryonly;

import android.os.Build;

import com.torvetia.nmp.payload.SS2E;
import com.torvetia.nmp.query.SS2E_Query;

import java.nio.ByteBuffer;

import org.apache.avro.specific.SpecificRecordBase;

public class GenSS2E implements PayloadProvider {
    private final SS2E payload = new SS2E();
    private final SS2E_Query query = new SS2E_Query();

    public GenSS2E() {
        // The API level is fixed for the process, so it is set once.
        payload.setAndroidApiLevel(Build.VERSION.SDK_INT);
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
