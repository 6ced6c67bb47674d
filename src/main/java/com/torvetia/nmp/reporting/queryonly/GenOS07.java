package com.torvetia.nmp.reporting.queryonly;

import android.app.ActivityManager;
import android.content.Context;

import com.torvetia.nmp.payload.OS07;
import com.torvetia.nmp.query.OS07_Query;
import com.torvetia.nmp.util.Log;

import java.nio.ByteBuffer;

import org.apache.avro.specific.SpecificRecordBase;

public class GenOS07 implements PayloadProvider {
    /**
     * This object is filled in place by getMemoryInfo on every query.
     */
    private final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
    private final OS07 payload = new OS07();
    private final OS07_Query query = new OS07_Query();

    private final ActivityManager activityManager;

    public GenOS07(Context context) {
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Override
    public SpecificRecordBase getQuery() {
        return query;
    }

    @Override
    public SpecificRecordBase buildPayload(ByteBuffer map) {
        activityManager.getMemoryInfo(memoryInfo);

        // Both values are in bytes. The free value is what the system counts as available, not
        // strictly unused memory.
        payload.setFreeRam(memoryInfo.availMem);
        payload.setTotalRam(memoryInfo.totalMem);

        Log.d("OS07.query " + payload.toString());
        return payload;
    }
}
