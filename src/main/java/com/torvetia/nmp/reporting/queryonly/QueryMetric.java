package com.torvetia.nmp.reporting.queryonly;

import com.torvetia.nmp.reporting.IMetricSource;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.swig.SwigCallback;

import java.nio.ByteBuffer;

/**
 * Registers the provider's query and submits the provider's payload whenever the client calls
 * back.
 */
public class QueryMetric extends SwigCallback implements IMetricSource {
    private Client client;
    private PayloadProvider payloadProvider;
    private long requestId;

    public QueryMetric(Client client, PayloadProvider payloadProvider) {
        this.client = client;
        this.payloadProvider = payloadProvider;
    }

    @Override
    public void initialize() {
        requestId = client.registerRecord(payloadProvider.getQuery(), this);
    }

    @Override
    public void cleanup() {
        // requestId is set only by initialize, so cleanup must follow initialize.
        client.unregisterCallback(requestId);
    }

    @Override
    public void call(ByteBuffer buffer) {
        client.submitRecord(payloadProvider.buildPayload(buffer));
    }

}
