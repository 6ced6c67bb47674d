package com.torvetia.nmp.reporting.stats;

import android.Manifest;
import android.app.usage.NetworkStats;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.torvetia.nmp.reporting.queryonly.GenUI59;
import com.torvetia.nmp.service.PermissionHelper;
import com.torvetia.nmp.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Reads mobile data usage through android.app.usage.NetworkStatsManager, per subscriber id below Android 10.
class MobileNetworkStatsReader extends NetworkStatsReader {

    /**
     * Filled by the constructor and refilled by queryStats only while empty. It stays empty from
     * Android 10 on, or while the READ_PHONE_STATE app op check fails.
     */
    private final ArrayList<String> subscriberIds = new ArrayList<String>();

    MobileNetworkStatsReader(Context context, GenUI59 genUI) {
        super(context, genUI);
        loadSubscriberIds();
    }

    @SuppressWarnings("deprecation")
    private void loadSubscriberIds() {
        // Subscriber ids are only read below Android 10 (SDK 29).
        if (Build.VERSION.SDK_INT < 29 && PermissionHelper.checkPermissions(context, Manifest.permission.READ_PHONE_STATE)) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                if (Build.VERSION.SDK_INT >= 22) {
                    // Reads the subscriber id of each active subscription.
                    SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                    if (subscriptionManager != null) {
                        List<SubscriptionInfo> infoList = subscriptionManager.getActiveSubscriptionInfoList();
                        if (infoList != null) {
                            for (SubscriptionInfo info : infoList) {
                                int subscriptionId = info.getSubscriptionId();
                                try {
                                    // getSubscriberId(int) is called through reflection. Any
                                    // failure is logged and only that subscription is skipped, so
                                    // the other subscriptions are still read.
                                    String subscriberId = (String) telephonyManager.getClass().getMethod("getSubscriberId", int.class).invoke(telephonyManager, subscriptionId);
                                    if (subscriberId != null) {
                                        subscriberIds.add(subscriberId);
                                    }
                                } catch (Exception ex) {
                                    Log.e("addSubscriberId[" + subscriptionId + "] Exception: ", ex);
                                }
                            }
                        }
                    }
                } else {
                    // SubscriptionManager needs SDK 22, so older devices read only the default
                    // subscriber id.
                    subscriberIds.add(telephonyManager.getSubscriberId());
                }
            }
            Log.d("UI59 SubscriberIds: " + Arrays.toString(subscriberIds.toArray()));
        }
    }

    /**
     * Below Android 10 this returns one summary per subscriber id, or an empty list when no id
     * could be read. From Android 10 on it returns a single summary. A failed query adds a null
     * element.
     */
    public ArrayList<NetworkStats> queryStats(long startTimeMillis, long endTimeMillis) {
        ArrayList<NetworkStats> networkStats = new ArrayList<NetworkStats>();
        // From Android 10 (SDK 29) on, the query is made without a subscriber id.
        if (Build.VERSION.SDK_INT >= 29) {
            networkStats.add(querySummary(ConnectivityManager.TYPE_MOBILE, null, startTimeMillis, endTimeMillis));
        } else {
            // Retries loading so the ids become available once the READ_PHONE_STATE check passes
            // after construction.
            if (subscriberIds.isEmpty()) {
                loadSubscriberIds();
            }
            for (String subscriberId : subscriberIds) {
                networkStats.add(querySummary(ConnectivityManager.TYPE_MOBILE, subscriberId, startTimeMillis, endTimeMillis));
            }
        }
        return networkStats;
    }
}
