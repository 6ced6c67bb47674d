package com.torvetia.nmp.reporting.broadcast;

import android.content.Context;
import android.content.Intent;

import com.torvetia.nmp.payload.IntentBroadcastResponse;
import com.torvetia.nmp.query.ExtraEntry;
import com.torvetia.nmp.query.IntentBroadcastRequest;
import com.torvetia.nmp.reporting.queryonly.PayloadProvider;
import com.torvetia.nmp.service.BroadcastHelper;
import com.torvetia.nmp.util.BufferHandler;
import com.torvetia.nmp.util.Log;

import java.nio.ByteBuffer;
import java.util.List;

import org.apache.avro.specific.SpecificRecordBase;

public class IntentBroadcaster implements PayloadProvider {

    private final IntentBroadcastRequest request = new IntentBroadcastRequest();
    private final IntentBroadcastResponse response = new IntentBroadcastResponse();
    private Object lock = new Object();
    private Context context;

    public IntentBroadcaster(Context context) {
        request.setIntentAction("");
        this.context = context;
    }

    @Override
    public SpecificRecordBase getQuery() {
        return request;
    }

    @Override
    public SpecificRecordBase buildPayload(ByteBuffer responseBuffer) {
        // one request at a time, since request and response records are shared
        synchronized (lock) {
            try {
                response.setSuccess(false);
                BufferHandler.decodeRecord(responseBuffer, request);
                Intent intent = new Intent();
                intent.setAction(request.getIntentAction());
                List<ExtraEntry> extras = request.getExtras();
                if (extras != null) {
                    for (ExtraEntry extra : extras) {
                        intent.putExtra(extra.getName(), extra.getData());
                    }
                }
                context.sendBroadcast(intent);
                BroadcastHelper.broadcastToSelfReceivers(context, intent);
                response.setSuccess(true);
            } catch (Exception e) {
                Log.d("Exception e:" + e.toString());
            }
        }

        return response;

    }

}
