package com.torvetia.nmp.reporting.queryonly;

import com.torvetia.nmp.payload.WifiHardwareStatus;
import com.torvetia.nmp.query.WifiHardwareStatus_Query;
import com.torvetia.nmp.reporting.receivers.WifiHardwareStatusObserver;
import com.torvetia.nmp.util.Log;

import java.nio.ByteBuffer;

import org.apache.avro.specific.SpecificRecordBase;

/**
 * Answers each query with the status the observer holds at that moment. The query buffer is not
 * read.
 */
public class GenWifiHardwareStatus implements PayloadProvider {
    private final WifiHardwareStatusObserver observer;
    private final WifiHardwareStatus payload = new WifiHardwareStatus();
    private final WifiHardwareStatus_Query query = new WifiHardwareStatus_Query();

    public GenWifiHardwareStatus(WifiHardwareStatusObserver observer) {
        this.observer = observer;
    }

    @Override
    public SpecificRecordBase getQuery() {
        return query;
    }

    @Override
    public SpecificRecordBase buildPayload(ByteBuffer buf) {
        // The payload is reused, so each call overwrites the record returned by the previous one.
        payload.setWifiHwStatus(observer.currentStatus());
        Log.d("WifiHardwareStatus.query " + payload.toString());
        return payload;
    }
}
