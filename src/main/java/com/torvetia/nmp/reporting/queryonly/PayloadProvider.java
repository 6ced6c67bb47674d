package com.torvetia.nmp.reporting.queryonly;

import java.nio.ByteBuffer;

import org.apache.avro.specific.SpecificRecordBase;

/**
 * Supplies the record to register as a query, and builds the reply to each callback for it.
 */
public interface PayloadProvider {
    SpecificRecordBase getQuery();

    SpecificRecordBase buildPayload(ByteBuffer buf);
}
