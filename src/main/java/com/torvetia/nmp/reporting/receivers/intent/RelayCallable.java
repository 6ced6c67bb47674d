/*
 * Names the Intent action a Processor listens for and delivers the decoded bytes to the Client.
 */
package com.torvetia.nmp.reporting.receivers.intent;

import com.torvetia.nmp.swig.Client;

import java.nio.ByteBuffer;

public abstract interface RelayCallable {
    public abstract String getAction();
    
    public abstract void deliver(Client paramClient, ByteBuffer paramByteBuffer);
}
