package com.torvetia.nmp.reporting.stats;

import android.app.usage.NetworkStats;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.SystemClock;
import android.util.SparseArray;

import com.torvetia.nmp.reporting.queryonly.GenUI59;
import com.torvetia.nmp.service.PermissionHelper;
import com.torvetia.nmp.util.Log;

import java.util.ArrayList;

// Combines mobile and wifi data usage per uid read through android.app.usage.NetworkStatsManager
// and reports the uids whose total usage since boot changed since the last report. The usage from
// boot to the current 2-hour boundary is kept until the boundary advances.
public class NMPNetworkStats {

    // Receives log messages and traffic reports.
    private final GenUI59 ui;

    private final MobileNetworkStatsReader mobileReader;

    private final WiFiNetworkStatsReader wifiReader;

    // Reused by getNextBucket() for every bucket read.
    private NetworkStats.Bucket bucket;
    // Protects the following variables.
    private final Object lock = new Object();
    // Maps a uid to the totals tx+rx bytes since boot at last call to reportNetworkStats.
    private final SparseArray<Long> lastTotals = new SparseArray<Long>();
    // Usage per uid from boot to the current 2-hour boundary.
    private final SparseArray<StatsEntry> lastEntries = new SparseArray<StatsEntry>();
    // Usage per uid since the current 2-hour boundary.
    private final SparseArray<StatsEntry> entries = new SparseArray<StatsEntry>();
    // Notes the current interval of bootup uptime.
    private final TimeInterval interval = new TimeInterval();

    public NMPNetworkStats(Context context, GenUI59 genUI) {
        ui = genUI;
        mobileReader = new MobileNetworkStatsReader(context, genUI);
        wifiReader = new WiFiNetworkStatsReader(context, genUI);
        // NetworkStats.Bucket needs SDK 23. Below it, bucket stays null and collectEntries reads
        // nothing.
        if (Build.VERSION.SDK_INT >= 23) {
            bucket = new NetworkStats.Bucket();
        }
        PermissionHelper.checkUsageStatsAccess(context);
    }

    /**
     * boundary starts at 0, so the first advance() returns true and triggers resetBaseline.
     */
    private static class TimeInterval {
        // The bootup time aligned to the 2-hour boundary.
        private final long bootBoundary = alignToBoundary(System.currentTimeMillis() - SystemClock.elapsedRealtime());
        // The 2-hour boundary aligned current time.
        private long boundary;
        // The current time in millis.
        private long nowMillis;

        // Advances the current interval by updating boundary and returns true if advanced.
        private boolean advance() {
            nowMillis = System.currentTimeMillis();
            long newBoundary = alignToBoundary(nowMillis);
            if (boundary != newBoundary) {
                boundary = newBoundary;
                return true;
            }
            return false;
        }

        // Aligns time down to the 2-hour boundary.
        private long alignToBoundary(long timeMillis) {
            // 2 hours is 7,200,000 ms. For example, 10,000,000 aligns to 10,000,000 - 2,800,000 =
            // 7,200,000.
            return timeMillis - timeMillis % (2 * 60 * 60 * 1000);
        }
    }

    /**
     * Bytes of a type other than mobile or wifi count only in txBytes and rxBytes.
     */
    private static class StatsEntry {

        private final int uid;
        // Total bytes sent on both connectivity types.
        private long txBytes = 0;
        // Total bytes received on both connectivity types.
        private long rxBytes = 0;
        // Mobile bytes sent.
        private long mobileTxBytes = 0;
        // Mobile bytes received.
        private long mobileRxBytes = 0;
        // WiFi bytes sent.
        private long wifiTxBytes = 0;
        // WiFi bytes received.
        private long wifiRxBytes = 0;

        // Constructs an empty stats entry for the specified uid.
        private StatsEntry(int uid) {
            this.uid = uid;
        }

        // Constructs a stats entry for the specified uid and connectivity type (mobile or wifi).
        private StatsEntry(int uid, int type, long txBytes, long rxBytes) {
            this.uid = uid;
            this.txBytes = txBytes;
            this.rxBytes = rxBytes;
            if (type == ConnectivityManager.TYPE_MOBILE) {
                mobileTxBytes = txBytes;
                mobileRxBytes = rxBytes;
            } else if (type == ConnectivityManager.TYPE_WIFI) {
                wifiTxBytes = txBytes;
                wifiRxBytes = rxBytes;
            }
        }

        // Adds new data into this entry.
        private void add(int type, long txBytes, long rxBytes) {
            this.txBytes += txBytes;
            this.rxBytes += rxBytes;
            if (type == ConnectivityManager.TYPE_MOBILE) {
                mobileTxBytes += txBytes;
                mobileRxBytes += rxBytes;
            } else if (type == ConnectivityManager.TYPE_WIFI) {
                wifiTxBytes += txBytes;
                wifiRxBytes += rxBytes;
            }
        }

    }

    // Adds the usage of every bucket in networkStats to the StatsEntry of its uid in map.
    private void collectEntries(int type, ArrayList<NetworkStats> networkStats, SparseArray<StatsEntry> map) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (networkStats != null) {
                StatsEntry entry;
                Log.d("UI59 extract stats size: " + networkStats.size());
                for (NetworkStats stats : networkStats) {
                    Log.d("UI59 extract stat");
                    // A failed query leaves a null entry in the list.
                    if (stats == null) {
                        continue;
                    }
                    try {
                    while (stats.hasNextBucket()) {
                        // Buckets that getNextBucket cannot fill are skipped.
                        if (stats.getNextBucket(bucket)) {
                            ui.logUidTraffic("UI59 bucket summary", bucket.getUid(), bucket.getTxBytes(), bucket.getRxBytes());

                            int uid = bucket.getUid();
                            // A uid can appear in several stats objects (one per subscriber id, or
                            // mobile and then wifi), so its usage is summed into one entry.
                            if (map.indexOfKey(uid) >= 0) {
                                entry = map.get(uid);
                                entry.add(type, bucket.getTxBytes(), bucket.getRxBytes());
                            } else {
                                entry = new StatsEntry(uid, type, bucket.getTxBytes(), bucket.getRxBytes());
                            }
                            map.put(uid, entry);
                            ui.logUidTraffic("UI59 entry summary", entry.uid, entry.txBytes, entry.rxBytes);
                            Log.d("UI59 statsEntries size: " + map.size());
                        }
                    }
                    } finally {
                        stats.close();
                    }
                }
            }
        }
    }

    // Reports the combined usage of both entries when the uid's total changed since the last report.
    private void reportEntry(StatsEntry oldEntry, StatsEntry newEntry) {
        synchronized (lock) {
            int uid = newEntry.uid;
            // For example, old tx 100, new tx 50, old rx 200 and new rx 25 give a total of 375.
            long total = oldEntry.txBytes + newEntry.txBytes + oldEntry.rxBytes + newEntry.rxBytes;
            // The first report for a uid is always submitted. Later reports are submitted only
            // when the total changed.
            if (lastTotals.indexOfKey(uid) < 0 || total != lastTotals.get(uid)) {
                lastTotals.put(uid, total);
                ui.submitTrafficDetailed(uid, oldEntry.txBytes + newEntry.txBytes, oldEntry.rxBytes + newEntry.rxBytes,
                        oldEntry.mobileTxBytes + newEntry.mobileTxBytes, oldEntry.mobileRxBytes + newEntry.mobileRxBytes,
                        oldEntry.wifiTxBytes + newEntry.wifiTxBytes, oldEntry.wifiRxBytes + newEntry.wifiRxBytes);
            }
        }
    }

    /**
     * Clears lastTotals so that every uid is reported again on the next reportNetworkStats, and
     * rebuilds the usage from boot to the current boundary.
     */
    public synchronized void resetBaseline() {
        synchronized (lock) {
            Log.d("UI59.reset NMPNetworkStats");
            lastTotals.clear();
            lastEntries.clear();
            // Booting after the current boundary means the query since the boundary already covers
            // all usage, so lastEntries stays empty.
            if (interval.bootBoundary == interval.boundary) {
                Log.d("UI59 device boot up within current time boundary");
                return;
            }

            ArrayList<NetworkStats> networkStats = mobileReader.queryStats(interval.bootBoundary, interval.boundary);
            collectEntries(ConnectivityManager.TYPE_MOBILE, networkStats, lastEntries);

            networkStats = wifiReader.queryStats(interval.bootBoundary, interval.boundary);
            collectEntries(ConnectivityManager.TYPE_WIFI, networkStats, lastEntries);
        }
    }

    // Collects data usage since the current 2-hour boundary, combines it with the usage from
    // boot to that boundary and reports the uids whose totals changed.
    public synchronized void reportNetworkStats() {
        Log.d("UI59 using NMPNetworkStats");
        // advance() must run before the queries because it sets nowMillis. The baseline is queried
        // again only when the 2-hour boundary moves.
        if (interval.advance()) {
            resetBaseline();
        }

        entries.clear();
        ArrayList<NetworkStats> networkStats = mobileReader.queryStats(interval.boundary, interval.nowMillis);
        collectEntries(ConnectivityManager.TYPE_MOBILE, networkStats, entries);

        networkStats = wifiReader.queryStats(interval.boundary, interval.nowMillis);
        collectEntries(ConnectivityManager.TYPE_WIFI, networkStats, entries);

        // lastTotals is empty only after a reset. In that case uids with baseline usage but no
        // usage since the boundary are reported too, since the loop below covers only uids seen
        // since the boundary. A uid present in both maps is submitted once, because the loop below
        // then sees an unchanged total.
        if (lastTotals.size() == 0) {
            StatsEntry entry;
            for (int i = 0; i < lastEntries.size(); ++i) {
                int uid = lastEntries.keyAt(i);
                // A uid absent since the boundary counts as zero usage since then.
                entry = entries.get(uid, new StatsEntry(uid));
                reportEntry(lastEntries.valueAt(i), entry);
            }
        }

        StatsEntry entry;
        for (int i = 0; i < entries.size(); ++i) {
            int uid = entries.keyAt(i);
            // A uid first seen since the boundary has no baseline and counts as zero before it.
            entry = lastEntries.get(uid, new StatsEntry(uid));
            reportEntry(entry, entries.valueAt(i));
        }
    }

}
