package com.torvetia.nmp.reporting.queryonly;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.torvetia.nmp.payload.SS2D;
import com.torvetia.nmp.query.SS2D_Query;
import com.torvetia.nmp.util.Log;

import java.nio.ByteBuffer;

import org.apache.avro.specific.SpecificRecordBase;

/**
 * Wifi only field.
 * The mac address of the networking card.
 */
public class GenSS2D implements PayloadProvider {
    private final SS2D payload = new SS2D();
    private final SS2D_Query query = new SS2D_Query();
    private Context context;

    public GenSS2D(Context context) {
        this.context = context;
        updateMacAddress();
    }

    @Override
    public SpecificRecordBase getQuery() {
        return query;
    }

    @Override
    public SpecificRecordBase buildPayload(ByteBuffer map) {
        // The MAC address has not been read yet, try fetch it again.
        if (payload.getDevMacAddr() == null || payload.getDevMacAddr().length() == 0) {
            updateMacAddress();
        }
        return payload;
    }

    /**
     * Any failure is logged and leaves the stored address unchanged. The application context is
     * used to get the Wi-Fi service.
     */
    public void updateMacAddress() {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    String mac = wifiInfo.getMacAddress();
                    if (mac != null) {
                        // Keep only the hex digits.
                        payload.setDevMacAddr(mac.replaceAll("[^[[0-9][A-F][a-f]]]", ""));
                    }
                }
            }
        } catch (Exception e) {
            Log.w("getMacAddress() failed");
        }
    }
}
