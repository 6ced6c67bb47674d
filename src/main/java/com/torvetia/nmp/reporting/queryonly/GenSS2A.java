package com.torvetia.nmp.reporting.queryonly;

import com.torvetia.nmp.payload.SS2A;
import com.torvetia.nmp.query.SS2A_Query;

import java.nio.ByteBuffer;

import org.apache.avro.specific.SpecificRecordBase;

/**
 * The version of the SDK that created these logs.
 */
public class GenSS2A implements PayloadProvider {
    private final SS2A payload = new SS2A();
    private final SS2A_Query query = new SS2A_Query();

    public GenSS2A() {
        // These are fixed strings, and every query returns them unchanged.
        payload.setVersion("com.torvetia.nmp:v2.18.2-ElegantUnicornFish-23-g69f6660");
        payload.setBuildId("null-null");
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
