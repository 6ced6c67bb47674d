/*
 * Listens on its own native client for clear-archive-and-restart request records and calls the
 * service's reset() for each one; unregister() stops further calls.
 */
package com.torvetia.nmp.service.support;

import com.torvetia.nmp.query.ClearArchiveAndRestartMeterRequest;
import com.torvetia.nmp.service.NMPService;
import com.torvetia.nmp.swig.Agent;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.swig.SwigCallback;

import java.nio.ByteBuffer;

public class ResetRequestHandler {
    private final ClearArchiveAndRestartMeterRequest clearRequest = new ClearArchiveAndRestartMeterRequest();
    private NMPService service;
    private Client client;
    private long requestHandle;

    public ResetRequestHandler(NMPService service, Agent agent) {
        this.service = service;
        this.client = agent.newClient();
        this.requestHandle = client.registerRecord(clearRequest,
                new SwigCallback() {
                    // Synchronized on the callback object, so overlapping deliveries run reset()
                    // one after another.
                    @Override
                    public synchronized void call(ByteBuffer buffer) {
                        ResetRequestHandler.this.service.reset();
                    }
                });

    }
    public void unregister() {
        client.unregisterCallback(requestHandle);
    }

}
