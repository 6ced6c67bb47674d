package com.google.android.gms.ads.identifier;

import android.content.Context;

/**
 * Stand-in for Google Play services' advertising-id client (the ad service on the device can't be
 * had here). It gives no real id: the zeroed id of a user who opted out of ad tracking, with ad
 * tracking limited.
 */
public class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context) {
        return new Info("00000000-0000-0000-0000-000000000000", true);
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
