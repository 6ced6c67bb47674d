package com.torvetia.nmp.reporting.stats;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.SparseArray;

import com.torvetia.nmp.instrumentation.TrafficStats;
import com.torvetia.nmp.reporting.queryonly.GenUI59;
import com.torvetia.nmp.util.Log;

import java.io.File;
import java.util.HashSet;

// Reports per-uid data usage from TrafficStats for the uids listed in /proc/uid_stat,
// or for the uids of installed applications when that list is not available.
public class NMPTrafficStats {

    // Receives error messages and traffic reports.
    private final GenUI59 ui;
    // The application context.
    private final Context context;
    // Protects the following variables.
    private final Object lock = new Object();
    // Maps a uid to the totals tx+rx bytes since boot at last call to reportTraffic.
    private final SparseArray<Long> lastTotals = new SparseArray<Long>();

    public NMPTrafficStats(Context context, GenUI59 genUI) {
        this.context = context;
        ui = genUI;
    }

    // Enumerates uids and adds them to set.
    private HashSet<Integer> listUids() {
        // HashSet eliminates duplicates.
        HashSet<Integer> uids = new HashSet<Integer>();

        // listFiles returns null when the directory is missing or unreadable. Names that are not
        // numbers are skipped.
        File uidStats = new File("/proc/uid_stat");
        try {
            File[] files = uidStats.listFiles();
            if (files != null) {
                for (File f : files) {
                    try {
                        int uid = Integer.parseInt(f.getName());
                        uids.add(uid);
                    } catch (NumberFormatException ignored) {}
                }
            }
        } catch (SecurityException e) {
            ui.submitError("UI59 NMPTrafficStats.getUids: " + e.toString());
        }
        // A listing with at most one uid is treated as unavailable. The uids of installed
        // applications are added to whatever was found.
        if (uids.size() <= 1) {
            // Falls back to the uids of the installed applications.
            for (ApplicationInfo applicationInfo : context.getPackageManager().getInstalledApplications(0)) {
                uids.add(applicationInfo.uid);
            }
        }
        Log.d("UI59 UIDs size " + uids.size());
        return uids;
    }

    // Reports data usage per uid since boot and updates cached entries.
    private void reportUid(int uid) {
        long total, txBytes, rxBytes;
        txBytes = TrafficStats.getUidTxBytes(uid);
        rxBytes = TrafficStats.getUidRxBytes(uid);
        total = txBytes + rxBytes;
        // Uids whose total is zero or below are never reported.
        if (total > 0) {
            synchronized (lock) {
                // Submits the counters since boot for a uid seen for the first time or whose total
                // changed since its last report.
                if ((lastTotals.indexOfKey(uid) < 0) || (total != lastTotals.get(uid))) {
                    Log.d("UI59 uid=" + uid + " total=" + total);
                    lastTotals.put(uid, total);
                    ui.submitTraffic(uid, txBytes, rxBytes);
                }
            }
        }
    }

    // Clears lastTotals map.
    public void reset() {
        synchronized (lock) {
            Log.d("UI59.reset NMPTrafficStats");
            lastTotals.clear();
        }
    }

    // Enumerates uids and reports data usage one by one.
    public synchronized void reportTraffic() {
        Log.d("UI59 using NMPTrafficStats");
        for (int uid : listUids()) {
            reportUid(uid);
        }
    }

}
