package com.torvetia.nmp.reporting.queryonly;

import android.content.Context;

import com.torvetia.nmp.payload.UI59;
import com.torvetia.nmp.query.UI59_Query;
import com.torvetia.nmp.reporting.stats.NMPNetworkStats;
import com.torvetia.nmp.reporting.stats.NMPTrafficStats;
import com.torvetia.nmp.service.PermissionHelper;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.util.BufferHandler;
import com.torvetia.nmp.util.Log;

import java.nio.ByteBuffer;

import org.apache.avro.specific.SpecificRecordBase;

/**
 * Reports the data usage per uid (UI59) on each query: from NetworkStatsManager when usage access
 * is granted, else from TrafficStats. Every reported uid is announced to GenUI5B.
 */
public class GenUI59 extends SubmitMetric {
    private final UI59 payload = new UI59();
    private final UI59_Query query = new UI59_Query();
    private final Context context;
    private final NMPNetworkStats networkStats;
    private final NMPTrafficStats trafficStats;

    public GenUI59(Context context, Client client) {
        super(client);
        this.context = context;
        networkStats = new NMPNetworkStats(context, this);
        trafficStats = new NMPTrafficStats(context, this);
    }

    @Override
    public void onQuery(ByteBuffer buf) {
        UI59_Query request = new UI59_Query();
        try {
            BufferHandler.decodeRecord(buf, request);
        } catch (Exception e) {
            Log.w("UI59 Exception " + e);
        }
        Boolean resetHistory = request.getResetHistory();
        boolean usageAccess = PermissionHelper.checkUsageStatsAccess(context);
        if (resetHistory != null && resetHistory) {
            networkStats.resetBaseline();
            trafficStats.reset();
        }
        if (usageAccess) {
            networkStats.reportNetworkStats();
        } else {
            trafficStats.reportTraffic();
        }
    }

    @Override
    public SpecificRecordBase getQuery() {
        return query;
    }

    public synchronized void submitError(String message) {
        clear();
        payload.setError(message);
        submit();
    }

    public synchronized void submitTraffic(int uid, long txBytes, long rxBytes) {
        clear();
        payload.setAppUid(uid);
        payload.setTxBytes(txBytes);
        payload.setRxBytes(rxBytes);
        submit();
        GenUI5B.notifyUidSubmit(uid);
    }

    public synchronized void submitTrafficDetailed(int uid, long txBytes, long rxBytes, long mobileTxBytes, long mobileRxBytes,
                                                   long wifiTxBytes, long wifiRxBytes) {
        clear();
        payload.setAppUid(uid);
        payload.setTxBytes(txBytes);
        payload.setRxBytes(rxBytes);
        payload.setMobileTxBytes(mobileTxBytes);
        payload.setMobileRxBytes(mobileRxBytes);
        payload.setWifiTxBytes(wifiTxBytes);
        payload.setWifiRxBytes(wifiRxBytes);
        submit();
        GenUI5B.notifyUidSubmit(uid);
    }

    public void logUidTraffic(String tag, int uid, long txBytes, long rxBytes) {
        Log.d(tag + " uid=" + uid + " tx=" + txBytes + " rx=" + rxBytes);
    }

    private void clear() {
        payload.setAppUid(null);
        payload.setTxBytes(null);
        payload.setRxBytes(null);
        payload.setMobileTxBytes(null);
        payload.setMobileRxBytes(null);
        payload.setWifiTxBytes(null);
        payload.setWifiRxBytes(null);
        payload.setError(null);
    }

    private void submit() {
        Log.d("UI59.submit " + payload.toString());
        client.submitRecord(payload);
    }
}
