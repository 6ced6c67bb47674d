package com.torvetia.nmp.reporting.receivers;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Reads the Wi-Fi hardware state (WifiManager.WIFI_STATE_*) when asked.
 */
public class WifiHardwareStatusObserver {
    private final WifiManager wifiManager;

    public WifiHardwareStatusObserver(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public int currentStatus() {
        return (wifiManager != null) ? wifiManager.getWifiState() : WifiManager.WIFI_STATE_UNKNOWN;
    }
}
