/*
 * Base for the mobile and wifi readers. It holds the context and a NetworkStatsManager fetched at
 * construction from SDK 23 on. It turns each summary query into a NetworkStats or null, logs the
 * query range and sends any exception to the GenUI59 error sink.
 */
package com.torvetia.nmp.reporting.stats;

import android.annotation.SuppressLint;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import com.torvetia.nmp.reporting.queryonly.GenUI59;
import com.torvetia.nmp.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// A wrapper in front of android.app.usage.NetworkStatsManager to read data usage.
abstract class NetworkStatsReader {

    private final GenUI59 ui;

    // The application context.
    protected final Context context;

    /**
     * Stays null below SDK 23; querySummary checks the same SDK level before using it.
     */
    private NetworkStatsManager statsManager;

    NetworkStatsReader(Context context, GenUI59 genUI) {
        this.context = context;
        ui = genUI;
        if (Build.VERSION.SDK_INT >= 23) {
            statsManager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
        }
    }

    @SuppressLint("SwitchIntDef")
    private static String typeName(int type) {
        switch(type) {
            case ConnectivityManager.TYPE_MOBILE: return "MOBILE";
            case ConnectivityManager.TYPE_WIFI: return "WIFI";
        }
        return "INVALID";
    }

    @SuppressLint("SimpleDateFormat")
    private static String formatTime(long timeMillis) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        return dateFormat.format(new Date(timeMillis));
    }

    /**
     * Returns null below SDK 23 or when the manager throws. Callers keep the null in their lists,
     * and NMPNetworkStats skips it.
     */
    NetworkStats querySummary(int type, String subscriberId, long startTimeMillis, long endTimeMillis) {
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                Log.d("UI59 querySummary for " + typeName(type) + " start=" + formatTime(startTimeMillis) + " end=" + formatTime(endTimeMillis));
                return statsManager.querySummary(type, subscriberId, startTimeMillis, endTimeMillis);
            } catch (Exception e) {
                ui.submitError("UI59 NetworkStats.querySummary: " + e.toString());
            }
        }
        return null;
    }

}
