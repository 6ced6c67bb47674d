package com.torvetia.nmp.reporting.queryonly;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.torvetia.nmp.payload.WifiAccessPointInfo;
import com.torvetia.nmp.query.WifiAccessPointInfo_Query;
import com.torvetia.nmp.util.Log;

import java.nio.ByteBuffer;

import org.apache.avro.specific.SpecificRecordBase;

/**
 * Answers each query with the BSSID and SSID of the current connection. The query buffer is not
 * read.
 */
public class GenWifiAccessPointInfo implements PayloadProvider {
    private final WifiManager wifiManager;
    /**
     * Reused on every call, so each call overwrites the record returned by the previous one.
     */
    private final WifiAccessPointInfo payload = new WifiAccessPointInfo();
    private final WifiAccessPointInfo_Query query = new WifiAccessPointInfo_Query();


    public GenWifiAccessPointInfo(Context context) {
        // The service is taken from the application context, so this object keeps no reference to
        // the caller's context.
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    @Override
    public SpecificRecordBase getQuery() {
        return query;
    }

    @Override
    public SpecificRecordBase buildPayload(ByteBuffer buf) {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        payload.setBSSID(wifiInfo.getBSSID());
        payload.setSSID(wifiInfo.getSSID());
        Log.d("WifiAccessPointInfo.query " + payload.toString());
        return payload;
    }
}
