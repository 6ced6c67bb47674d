/*
 * Supplies wifi usage summaries for a time range as a one-element list, the same shape the mobile
 * reader returns.
 */
package com.torvetia.nmp.reporting.stats;

import android.app.usage.NetworkStats;
import android.content.Context;
import android.net.ConnectivityManager;

import com.torvetia.nmp.reporting.queryonly.GenUI59;

import java.util.ArrayList;

// Reads wifi data usage through android.app.usage.NetworkStatsManager.
class WiFiNetworkStatsReader extends NetworkStatsReader {

    WiFiNetworkStatsReader(Context context, GenUI59 genUI) {
        super(context, genUI);
    }

    public ArrayList<NetworkStats> queryStats(long startTimeMillis, long endTimeMillis) {
        ArrayList<NetworkStats> networkStats = new ArrayList<NetworkStats>();
        // Wifi needs no subscriber id, so one query with null covers it; the element is null if
        // querySummary failed.
        networkStats.add(querySummary(ConnectivityManager.TYPE_WIFI, null, startTimeMillis, endTimeMillis));
        return networkStats;
    }
}
