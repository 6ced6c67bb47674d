package com.torvetia.nmp.reporting.queryonly;

import com.torvetia.nmp.reporting.IMetricSource;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.swig.SwigCallback;

import java.nio.ByteBuffer;

import org.apache.avro.specific.SpecificRecordBase;

/**
 * Base for sources that handle the query themselves. Subclasses supply the query record and
 * onQuery.
 */
public abstract class SubmitMetric extends SwigCallback implements IMetricSource {
    protected final Client client;
    private long requestId;

    public SubmitMetric(Client client) {
        this.client = client;
    }

    @Override
    public void initialize() {
        // getQuery is called here and not in the constructor, so subclass fields such as the query
        // record are already set.
        requestId = client.registerRecord(getQuery(), this);
    }

    public abstract SpecificRecordBase getQuery();

    public abstract void onQuery(ByteBuffer buf);

    @Override
    public void cleanup() {
        client.unregisterCallback(requestId);
    }

    @Override
    public void call(ByteBuffer buffer) {
        onQuery(buffer);
    }

}
