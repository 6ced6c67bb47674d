/*
 * Relays Intents carrying the agent SUBMIT action to Client.submit; a false return is only logged
 * as a warning, with no retry.
 */
package com.torvetia.nmp.reporting.receivers.intent;

import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.util.Log;

import java.nio.ByteBuffer;

public class SubmitCallable
   implements RelayCallable
 {
    @Override
    public String getAction() {
        return "com.torvetia.nmp.agent.SUBMIT";
    }
    
    @Override
    public void deliver(Client paramClient, ByteBuffer paramByteBuffer) {
        if (!paramClient.submit(paramByteBuffer)) {
            Log.w("Intent delivered submit failure");
        }
    }
}
