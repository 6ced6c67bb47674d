package com.torvetia.nmp.util;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class MetricSourceErrorCatchingUtil {

    /**
     * Registers a phone state listener, logging any exception thrown while registering.
     * @param phoneStateListener The phone state listener.
     */
    public static void registerPhoneStateListener(TelephonyManager telephonyManager,PhoneStateListener phoneStateListener,int eventTypes) {
        // Any exception is caught and only logged, so the caller is not told if the listener was
        // not registered; when logging is disabled the failure is silent.
        try {
            telephonyManager.listen(phoneStateListener, eventTypes);
        } catch (Exception ex) {
            Log.e("encountered exception while registering phone state listener: ", ex);
        }
    }
}
