package com.torvetia.nmp.instrumentation;

import android.os.Build;

import com.torvetia.nmp.swig.Util;
import com.torvetia.nmp.util.Log;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;

/**
 * <p>Provides approximate measurement of network traffic.</p>
 * 
 * <p>Counters are read from the interface statistics in /sys/class/net and the per-UID
 * statistics in /proc/uid_stat.</p>
 */
public class TrafficStats extends android.net.TrafficStats {

    private static FilenameFilter mobileFilter = new FilenameFilter() {
        @Override
        public boolean accept(final File dir, final String name) {
            // This is a substring match, so any interface name containing "net" anywhere is
            // counted.
            return (name.indexOf("net") != -1); // matches interface names containing "net", e.g. rmnet0
        }
    };

    private static FilenameFilter lanFilter = new FilenameFilter() {
        @Override
        public boolean accept(final File dir, final String name) {
            return (name.indexOf("lan") != -1) || (name.indexOf("eth") != -1); // matches interface names containing "lan" or "eth"
        }
    };

    private static FilenameFilter allFilter = new FilenameFilter() { // only interested in name
        @Override
        public boolean accept(final File dir, final String name) {
            // A name that matches both filters is still accepted only once.
            return mobileFilter.accept(dir, name) || lanFilter.accept(dir, name);
        }
    };

    /**
     * Evaluated once at class load. The per-UID getters choose their source from it.
     */
    private static final boolean sdkAtLeast23 = isSdkAtLeast23();

    /**
     * Add two counters, where -1 means no value. If b is -1, a is returned unchanged;
     * otherwise a value of -1 in a counts as 0.
     *
     * @param a
     *            1st long
     * @param b
     *            2nd long
     * @return the sum, or -1 if both are -1
     */
    private static long sumCounters(Long a, Long b) {
        // Both a and b are unboxed, so neither may be null. For example, (-1, 5) gives 5, (7, -1)
        // gives 7, (3, 4) gives 7 and (-1, -1) gives -1.
        long result = a;
        if (b != -1) {
            if (result == -1)
                result = 0;
            result += b;
        }
        return result;
    }

    /**
     * Read a single long value from local file
     * @param filePath
     *            path of file with expected single value in it
     * @return the value from the file, -1 if none read
     */
    private static long readCounter(String filePath) {
        // Callers treat -1 as a missing value, not as a count.
        return Util.readOneLongFromFile(filePath);
    }

    /**
     * Sum a statistics file over all interface directories matching the filter.
     *
     * @param dirRoot
     *            what directories to list
     * @param filter
     *            what files to filter in dirRoot
     * @param fileRoot
     *            what file from each net directory to read, and sum up
     * @return the sum or -1 if nothing read
     */
    private static long sumStatFiles(String dirRoot, FilenameFilter filter, String fileRoot) {
        // Paths are joined by plain concatenation, so dirRoot must end with "/" and fileRoot must
        // start with "/".
        File dir = new File(dirRoot);
        boolean found = false;
        long result = 0;
        // list returns null when dirRoot cannot be listed. That case falls through to a result of
        // -1.
        String[] children = dir.list(filter);
        long counter;

        if (children != null) {
            for (String directory : children) {
                counter = readCounter(dirRoot + directory + fileRoot);
                // Interfaces that cannot be read are skipped, so the total covers only those that
                // were read. For example, counters 100, -1 and 50 sum to 150.
                if (counter != -1) {
                    result += counter;
                    found = true;
                }
            }
        }
        // Keeps "nothing read" (-1) apart from a real total of 0.
        if (!found)
            result = -1;
        Log.d("TrafficStats.sumStatFiles( " + dirRoot + Arrays.toString(children) + fileRoot + " = " + result);
        return result;
    }

    public static long getLanRxBytes() {
        // Sums every interface whose name contains "lan" or "eth". The result is -1 if none could
        // be read.
        return sumStatFiles("/sys/class/net/", lanFilter, "/statistics/rx_bytes");
    }

    public static long getLanRxPackets() {
        return sumStatFiles("/sys/class/net/", lanFilter, "/statistics/rx_packets");
    }

    public static long getLanTxBytes() {
        return sumStatFiles("/sys/class/net/", lanFilter, "/statistics/tx_bytes");
    }

    public static long getLanTxPackets() {
        return sumStatFiles("/sys/class/net/", lanFilter, "/statistics/tx_packets");
    }

    private static boolean isSdkAtLeast23() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }


    public static long getMobileRxBytes() {
        // Sums every interface whose name contains "net". The result is -1 if none could be read.
        return sumStatFiles("/sys/class/net/", mobileFilter, "/statistics/rx_bytes");
    }

    public static long getMobileRxPackets() {
        return sumStatFiles("/sys/class/net/", mobileFilter, "/statistics/rx_packets");
    }

    public static long getMobileTxBytes() {
        return sumStatFiles("/sys/class/net/", mobileFilter, "/statistics/tx_bytes");
    }

    public static long getMobileTxPackets() {
        return sumStatFiles("/sys/class/net/", mobileFilter, "/statistics/tx_packets");
    }

    /**
     * On API 23 and up, sum the UDP and TCP counters read from /proc; otherwise use the platform call.
     *
     * @param uid
     *            user id
     * @return Received byte count for udp + tcp
     */
    public static long getUidRxBytes(int uid) {
        long result;
        // On API 23 and up, the result is -1 only when both the UDP and TCP reads fail. If just
        // one fails, the other is returned alone.
        if (sdkAtLeast23) {
            result = sumCounters(Long.valueOf(getUidUdpRxBytes(uid)), Long.valueOf(getUidTcpRxBytes(uid)));
        } else {
            result = android.net.TrafficStats.getUidRxBytes(uid);
        }
        return result;
    }

    /**
     * Read the TCP received byte count of a UID from /proc.
     *
     * @param uid
     *            user id
     * @return Read uid received byte count or -1
     */
    public static long getUidTcpRxBytes(int uid) {
        return readCounter("/proc/uid_stat/" + uid + "/tcp_rcv");
    }

    /**
     * Read the TCP sent byte count of a UID from /proc.
     *
     * @param uid
     *            user ID
     * @return Sent byte count or -1
     */
    public static long getUidTcpTxBytes(int uid) {
        return readCounter("/proc/uid_stat/" + uid + "/tcp_snd");
    }

    /**
     * Get old or computed count of bytes transmitted over network.
     *
     * @param uid
     *            user ID
     * @return Sent byte count
     */
    public static long getUidTxBytes(int uid) {
        long result;
        // Same rule as the receive side: if one of the UDP or TCP counters is missing, the other
        // is returned alone.
        if (sdkAtLeast23) {
            result = sumCounters(Long.valueOf(getUidUdpTxBytes(uid)), Long.valueOf(getUidTcpTxBytes(uid)));
        } else {
            result = android.net.TrafficStats.getUidTxBytes(uid);
        }
        return result;
    }

    /**
     * Read the UDP received byte count of a UID from /proc.
     *
     * @param uid
     *            user ID
     * @return Received byte count or -1
     */
    public static long getUidUdpRxBytes(int uid) {
        return readCounter("/proc/uid_stat/" + uid + "/udp_rcv");
    }

    /**
     * Read the UDP sent byte count of a UID from /proc.
     *
     * @param uid
     *            user id
     * @return Sent byte count or -1
     */
    public static long getUidUdpTxBytes(int uid) {
        return readCounter("/proc/uid_stat/" + uid + "/udp_snd");
    }
}
