/*
 * Relays Intents carrying the agent SEND action by passing the decoded buffer straight to
 * Client.send, with no result check.
 */
package com.torvetia.nmp.reporting.receivers.intent;

import com.torvetia.nmp.swig.Client;

import java.nio.ByteBuffer;

public class SendCallable
        implements RelayCallable {

    @Override
    public String getAction() {
        return "com.torvetia.nmp.agent.SEND";
    }

    @Override
    public void deliver(Client paramClient, ByteBuffer paramByteBuffer) {
        paramClient.send(paramByteBuffer);
    }
}
