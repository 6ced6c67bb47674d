/*
 * Turns service-state and network-type readings for one subscription into GS80 to GS85 records for
 * the client, both when the listener pushes updates and when the client queries. The constructor
 * clears the working payloads. updateFromServiceState and refresh fill them from a ServiceState or
 * the telephony manager, submitting GS80, GS81 and GS82 only when they differ from the last copy
 * sent, while GS83 and GS85 go out on each update. startQueries registers one callback per GS80 to
 * GS84 query and keeps the returned ids, which stopQueries hands back to unregister them. Pushed
 * updates, refresh and the query callbacks all lock on this processor, so those paths do not
 * interleave on the shared payloads.
 */
package com.torvetia.nmp.reporting.receivers;

import android.content.Context;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import com.torvetia.nmp.payload.GS80;
import com.torvetia.nmp.payload.GS81;
import com.torvetia.nmp.payload.GS82;
import com.torvetia.nmp.payload.GS83;
import com.torvetia.nmp.payload.GS84;
import com.torvetia.nmp.payload.GS85;
import com.torvetia.nmp.payload.State;
import com.torvetia.nmp.query.GS80_Query;
import com.torvetia.nmp.query.GS81_Query;
import com.torvetia.nmp.query.GS82_Query;
import com.torvetia.nmp.query.GS83_Query;
import com.torvetia.nmp.query.GS84_Query;
import com.torvetia.nmp.service.PermissionHelper;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.swig.SwigCallback;
import com.torvetia.nmp.util.Log;

import java.nio.ByteBuffer;

/*
 *  This class is used to process phone state related callbacks it submits and queries for related metrics
 *
 */
public class PhoneStateProcessor {

    /**
     * subscriptionId is stamped as the subscription index on every payload this class fills or
     * resets.
     */
    private Client client;
    private Context context;
    private int subscriptionId;
    private TelephonyManager telephonyManager;

    // For queries and callbacks
    private long gs80QueryId;
    /**
     * Ids returned by registerRecord in startQueries; stopQueries passes them back to unregister,
     * so they only mean something after startQueries has run.
     */
    private long gs81QueryId;
    private long gs82QueryId;
    private long gs83QueryId;
    private long gs84QueryId;

    // For filling out metrics
    private GS80 gs80Current = new GS80();
    private GS81 gs81Current = new GS81();
    private GS82 gs82Current = new GS82();
    /**
     * Copies of the GS80 to GS82 values last submitted; each new reading is compared against them
     * with equals and sent only when it differs.
     */
    private GS80 gs80Last = new GS80();
    private GS81 gs81Last = new GS81();
    private GS82 gs82Last = new GS82();
    /**
     * GS83, GS84 and GS85 keep no last copy, so they are submitted without any change check.
     */
    private GS83 gs83Current = new GS83();
    private GS84 gs84Current = new GS84();
    private GS85 gs85Current = new GS85();


    private final GS80_Query gs80Query = new GS80_Query();
    private final GS81_Query gs81Query = new GS81_Query();
    private final GS82_Query gs82Query = new GS82_Query();
    private final GS83_Query gs83Query = new GS83_Query();
    private final GS84_Query gs84Query = new GS84_Query();

    public PhoneStateProcessor(Client client, Context context, int subscriptionId, TelephonyManager telephonyManager) {
        this.client = client;
        this.context = context;
        this.subscriptionId = subscriptionId;
        this.telephonyManager = telephonyManager;
        // Calling initialize here gives every Current payload the subscription index and null
        // values before any callback or query can submit it.
        initialize();
    }


    // ------------------------------------------------------------------------------
    // GS80 related functions
    // ------------------------------------------------------------------------------
    private void resetGs80(GS80 gs80) {
        // Clears every GS80 field except the subscription index, which is restamped so a reset
        // payload still names its subscription.
        gs80.setSubscriptionIndex(subscriptionId);
        gs80.setMcc((Integer)null);
        gs80.setMnc((Integer)null);
        gs80.setRoaming((Boolean)null);
        gs80.setManualSelectionMode((Boolean)null);
        gs80.setState((State)null);
        gs80.setOperator((String)null);

    }

    //will populate the GS80 object to submit to cloud
    private void fillGs80(GS80 gs80, ServiceState serviceState) {
        // A null ServiceState wipes the payload rather than leaving the previous reading, so a
        // stale operator is not reported as current.
        if(serviceState == null){
            Log.w("Cannot source from 'null' ServiceState");
            resetGs80(gs80);
            return;
        }
        gs80.setSubscriptionIndex(subscriptionId);
        setMccMnc(gs80, serviceState.getOperatorNumeric());
        gs80.setRoaming(serviceState.getRoaming());
        gs80.setManualSelectionMode(serviceState.getIsManualSelection());
        // Unknown state codes leave the state field as it was, so a payload can keep the state
        // from an earlier reading while its other fields are fresh.
        setGs80State(gs80, serviceState.getState());
        gs80.setOperator(serviceState.getOperatorAlphaShort());
    }

    //helper method that help copy over the values of one GS80 object to another
    private void copyGs80(GS80 gs80, GS80 targetGs80) {
        targetGs80.setSubscriptionIndex(gs80.getSubscriptionIndex());
        targetGs80.setMcc(gs80.getMcc());
        targetGs80.setMnc(gs80.getMnc());
        targetGs80.setRoaming(gs80.getRoaming());
        targetGs80.setManualSelectionMode(gs80.getManualSelectionMode());
        targetGs80.setState(gs80.getState());
        targetGs80.setOperator(gs80.getOperator());
    }


    //helper method to convert from integer to appropriate enum for state for phone state
    public void setGs80State(GS80 gs80Payload, int state) {
        State phoneState = null;

        switch (state) {
            case ServiceState.STATE_EMERGENCY_ONLY:
                phoneState = State.EMERGENCY_ONLY;
                break;
            case ServiceState.STATE_IN_SERVICE:
                phoneState = State.IN_SERVICE;
                break;
            case ServiceState.STATE_OUT_OF_SERVICE:
                phoneState = State.OUT_OF_SERVICE;
                break;
            case ServiceState.STATE_POWER_OFF:
                phoneState = State.POWER_OFF;
                break;
            // Any other code returns early without calling setState, which is what keeps the prior
            // state in fillGs80.
            default:
                return;
        }
        gs80Payload.setState(phoneState);
    }

    //helper method to extract mcc/mnc numbers from the operator code string
    private void setMccMnc(GS80 gs80Payload, String operatorNumeric) {
        String loggingString;
        // Both fields are cleared first, so any failed parse below leaves them null instead of
        // holding the previous operator's values.
        gs80Payload.setMcc((Integer)null);
        gs80Payload.setMnc((Integer)null);

        // Only 5- or 6-character codes are split: "23415" gives mcc 234 and mnc 15, and "310260"
        // gives mcc 310 and mnc 260. Because the mnc is parsed as an int, a leading zero is lost,
        // so "310026" yields mnc 26.
        if(operatorNumeric != null && ((operatorNumeric.length() == 5) || (operatorNumeric.length() == 6))) {
            try{
                //mcc is the first three digits, mnc the rest
                gs80Payload.setMcc(Integer.parseInt(operatorNumeric.substring(0, 3)));
                gs80Payload.setMnc(Integer.parseInt(operatorNumeric.substring(3)));
                // Returning here skips the warning, which is logged only when extraction fails.
                return;
            } catch (NumberFormatException e) {
                //couldn't extract mcc/mnc from the operator code
                loggingString = "Cannot extract mcc/mnc from " + operatorNumeric;
            }
        } else {
            loggingString = String.format("Cannot extract mcc/mnc from %s", (operatorNumeric == null) ? "'null'" : operatorNumeric);
        }

        Log.w(loggingString);
    }



    // ------------------------------------------------------------------------------
    // GS81 related functions
    // ------------------------------------------------------------------------------
    private void resetGs81(GS81 gs81) {
        gs81.setSubscriptionIndex(subscriptionId);
        gs81.setDataNetworkType((Integer)null);
    }

    /**
     * Restamps the subscription index along with the type, so a payload cleared by resetGs81 is
     * fully refilled here.
     */
    private void setGs81Network(GS81 gs81, int networkType) {
        gs81.setSubscriptionIndex(subscriptionId);
        gs81.setDataNetworkType(networkType);
    }

    private void copyGs81(GS81 gs81, GS81 targetGs81) {
        targetGs81.setSubscriptionIndex(gs81.getSubscriptionIndex());
        targetGs81.setDataNetworkType(gs81.getDataNetworkType());
    }

    // ------------------------------------------------------------------------------
    // GS82 related functions
    // ------------------------------------------------------------------------------
    private void resetGs82(GS82 gs82) {
        gs82.setSubscriptionIndex(subscriptionId);
        gs82.setVoiceNetworkType((Integer)null);
    }

    private void setGs82Network(GS82 gs82, int networkType) {
        gs82.setSubscriptionIndex(subscriptionId);
        gs82.setVoiceNetworkType(networkType);
    }

    private void copyGs82(GS82 gs82, GS82 targetGs82) {
        targetGs82.setSubscriptionIndex(gs82.getSubscriptionIndex());
        targetGs82.setVoiceNetworkType(gs82.getVoiceNetworkType());
    }

    // ------------------------------------------------------------------------------
    // GS83 related functions
    // ------------------------------------------------------------------------------
    private void fillGs83(ServiceState serviceState) {
        // Unlike fillGs80, a null ServiceState leaves the previous string in place, so the caller
        // still submits the older value.
        if(serviceState == null){
            Log.w("Cannot source from 'null' ServiceState");
            return;
        }
        gs83Current.setSubscriptionIndex(subscriptionId);
        // The whole ServiceState text is stored, so the record holds whatever toString of the
        // platform object produces.
        gs83Current.setServiceStateString(serviceState.toString());
    }

    private void resetGs83() {
        gs83Current.setSubscriptionIndex(subscriptionId);
        gs83Current.setServiceStateString((String)null);
    }

    private void submitGs83() {
        Log.d("Submitting GS83: " + gs83Current.toString());
        client.submitRecord(gs83Current);
    }

    // ------------------------------------------------------------------------------
    // GS84 related functions
    // ------------------------------------------------------------------------------
    private void fillGs84(ServiceState serviceState) {
        if(serviceState == null){
            Log.w("Cannot source from 'null' ServiceState");
            return;
        }
        gs84Current.setSubscriptionIndex(subscriptionId);
        gs84Current.setServiceStateString(serviceState.toString());
    }

    private void resetGs84() {
        gs84Current.setSubscriptionIndex(subscriptionId);
        gs84Current.setServiceStateString((String)null);
    }

    private void submitGs84() {
        Log.d("Submitting GS84: " + gs84Current.toString());
        client.submitRecord(gs84Current);
    }

    // ------------------------------------------------------------------------------
    // GS85 related functions
    // ------------------------------------------------------------------------------
    private void fillGs85(ServiceState serviceState) {
        if(serviceState == null){
            Log.w("Cannot source from 'null' ServiceState");
            return;
        }
        gs85Current.setSubscriptionIndex(subscriptionId);
        gs85Current.setServiceStateString(serviceState.toString());
    }

    private void resetGs85() {
        gs85Current.setSubscriptionIndex(subscriptionId);
        gs85Current.setServiceStateString((String)null);
    }

    private void submitGs85() {
        Log.d("Submitting GS85: " + gs85Current.toString());
        client.submitRecord(gs85Current);
    }


    private void submitGs80(GS80 gs80Payload) {
        Log.d("Submitting GS80: " + gs80Payload.toString());
        client.submitRecord(gs80Payload);
    }

    private void submitGs81(GS81 gs81Payload) {
        Log.d("Submitting GS81: " + gs81Payload.toString());
        client.submitRecord(gs81Payload);
    }

    private void submitGs82(GS82 gs82Payload) {
        Log.d("Submitting GS82: " + gs82Payload.toString());
        client.submitRecord(gs82Payload);
    }

    //will submit update for GS81 and GS82 if the values have changed since they were pushed over previously
    private void sourceGs81And82() {

        // Without a telephony manager the Current payloads keep their earlier values, so the
        // comparisons below find no change unless the last copies were reset.
        if(telephonyManager != null) {
            if (Build.VERSION.SDK_INT > 23) {
                setGs81Network(gs81Current,telephonyManager.getDataNetworkType()); //as SDK is above 23, therefore use appropriate data network value
                setGs82Network(gs82Current, telephonyManager.getVoiceNetworkType()); //as SDK is above 23, therefore use appropriate voice network value
            } else {
                int networkType = telephonyManager.getNetworkType(); //as SDK is 23 or below, therefore use old get network type for both
                setGs81Network(gs81Current, networkType);
                setGs82Network(gs82Current, networkType);
            }
        } else {
            Log.w("PhoneStateProcessor sourceGS81_82 TelephonyManager is null..");
        }


        // Copying into the last copy after submitting stops the same network type from being
        // resent on the next callback; without it, every refresh would resubmit.
        if (!gs81Current.equals(gs81Last)) {
            submitGs81(gs81Current);
            copyGs81(gs81Current, gs81Last);
        }

        if (!gs82Current.equals(gs82Last)) {
            submitGs82(gs82Current);
            copyGs82(gs82Current, gs82Last);
        }
    }

    /**
     * Afterwards each Last payload holds only nulls and the index, so the next update with any
     * non-null field differs and is submitted again, even if it matches what was sent before.
     */
    public void resetPrevious(){ //resets all the previous values (i.e. last) so that any new values are updated on the cloud
        resetGs80(gs80Last);
        resetGs81(gs81Last);
        resetGs82(gs82Last);
    }

    /**
     * The lock is this processor, shared with refresh() and the query callbacks, so they are
     * serialized with these methods.
     */
    public synchronized void updateFromServiceState(ServiceState serviceState) { //will update all the service state related metrics on the cloud
        // GS80 is change-checked first. Then GS81 and GS82 are read from the telephony manager
        // rather than from serviceState, and GS83 and GS85 are filled and sent on every call. GS84
        // is only filled by its query.
        fillGs80(gs80Current, serviceState);

        if (!gs80Current.equals(gs80Last)) {
            submitGs80(gs80Current);
            copyGs80(gs80Current, gs80Last);
        }

        sourceGs81And82();
        fillGs83(serviceState);
        submitGs83();
        fillGs85(serviceState);
        submitGs85();
    }

    public synchronized void refresh() {
        // Recomputes only GS81 and GS82; the listener calls it on cell location changes, and it
        // submits nothing when neither type has changed.
        sourceGs81And82();
    }

    //initialize the class with default values for all the metrics
    public void initialize() {
        resetGs80(gs80Current);
        resetGs81(gs81Current);
        resetGs82(gs82Current);
        resetGs83();
        resetGs84();
        resetGs85();
    }

    public void startQueries(){ //will set up a callback for all the related phone state queries

        int androidSdkVersion = Build.VERSION.SDK_INT;

        // Above API 28 the service state is read directly and a SecurityException is caught. From
        // 26 to 28 permissions are checked first. At 25 and below nothing is read and the cached
        // payload is submitted as is.
        if(androidSdkVersion > 28){
            gs80QueryId = client.registerRecord(gs80Query, new SwigCallback() {
                @Override
                public synchronized void call(ByteBuffer data) {
                    // The callback method's own synchronized locks only the callback object, so
                    // this inner block on the processor is what serializes queries with pushed
                    // updates and refresh.
                    synchronized (PhoneStateProcessor.this) {
                    Log.d("Querying GS80 metric: ");

                    // The try covers getServiceState, whose SecurityException is logged here as
                    // missing location permission.
                    try {
                        if(telephonyManager != null) {
                            ServiceState serviceState = telephonyManager.getServiceState();
                            fillGs80(gs80Current, serviceState);
                        } else {
                            Log.w("on GS80 query, TelephonyManager is null..");
                        }
                    } catch(SecurityException e) {
                        Log.e("PhoneStateProcessor is missing ACCESS_FINE_LOCATION: ", e);
                        PermissionHelper.checkPermissions(context, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
                        // On a permission failure the payload is cleared, so the query answers
                        // with null fields instead of the last reading.
                        resetGs80(gs80Current);
                    }

                    submitGs80(gs80Current);
                    }
                }
            });
        } else if (androidSdkVersion > 25) {
            gs80QueryId = client.registerRecord(gs80Query, new SwigCallback() {
                @Override
                public synchronized void call(ByteBuffer data) {
                    synchronized (PhoneStateProcessor.this) {
                    Log.d("Querying GS80 metric: ");

                    if(PermissionHelper.checkPermissions(context, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")) {
                        if(telephonyManager != null) {
                            ServiceState serviceState = telephonyManager.getServiceState();
                            fillGs80(gs80Current, serviceState);
                        } else {
                            Log.w("on GS80 query, TelephonyManager is null..");
                        }
                    } else {
                        Log.d("Lacking 'ACCESS_COARSE_LOCATION' permission, submitting cached GS80 metric: ");
                    }

                    // Submitted even when permission was missing, in which case it carries
                    // whatever the last update or query filled in.
                    submitGs80(gs80Current);
                    }
                }
            });
        } else {
           // At API 25 and below there is no service-state read, so the query answers with the
           // GS80 filled by the last pushed update.
           gs80QueryId = client.registerRecord(gs80Query, new SwigCallback() {
                @Override
                public synchronized void call(ByteBuffer data) {
                    synchronized (PhoneStateProcessor.this) {
                    Log.d("Querying GS80 metric: ");
                    submitGs80(gs80Current);
                    }
                }
            });
        }

        // The SDK level picks the callback once, at registration: above 23 the data network type
        // is read, otherwise the combined getNetworkType value.
        gs81QueryId = client.registerRecord(gs81Query, androidSdkVersion > 23 ? new SwigCallback() {
            @Override
            public synchronized void call(ByteBuffer data) {
                synchronized (PhoneStateProcessor.this) {
                Log.d("Querying GS81 metric: ");

                if(telephonyManager != null) {
                    setGs81Network(gs81Current, telephonyManager.getDataNetworkType());
                } else {
                    Log.w("on GS81 query, TelephonyManager is null..");
                }
                // A null telephony manager still submits, answering with the last stored type.
                submitGs81(gs81Current);
                }
            }
        } : new SwigCallback() {
            @Override
            public synchronized void call(ByteBuffer data) {
                synchronized (PhoneStateProcessor.this) {
                Log.d("Querying GS81 metric: ");

                if(telephonyManager != null) {
                    setGs81Network(gs81Current,telephonyManager.getNetworkType());
                } else {
                    Log.w("on GS81 query, TelephonyManager is null..");
                }
                submitGs81(gs81Current);
                }
            }
        });

        // Same split as GS81, using the voice network type above API 23.
        gs82QueryId = client.registerRecord(gs82Query, androidSdkVersion > 23 ? new SwigCallback() {
            @Override
            public synchronized void call(ByteBuffer data) {
                synchronized (PhoneStateProcessor.this) {
                Log.d("Querying GS82 metric: ");

                if(telephonyManager != null) {
                    setGs82Network(gs82Current, telephonyManager.getVoiceNetworkType());
                } else {
                    Log.w("on GS82 query, TelephonyManager is null..");
                }
                submitGs82(gs82Current);
                }
            }
        } : new SwigCallback() {
            @Override
            public synchronized void call(ByteBuffer data) {
                synchronized (PhoneStateProcessor.this) {
                Log.d("Querying GS82 metric: ");

                if(telephonyManager != null) {
                    setGs82Network(gs82Current, telephonyManager.getNetworkType());
                } else {
                    Log.w("on GS82 query, TelephonyManager is null..");
                }
                submitGs82(gs82Current);
                }
            }
        });

        gs83QueryId = client.registerRecord(gs83Query, new SwigCallback(){
            @Override
            public synchronized void call(ByteBuffer data) {
                synchronized (PhoneStateProcessor.this) {
                Log.d("Querying GS83 metric: ");

                // Below API 26 no fresh read is attempted; the string from the last pushed update,
                // or null if there was none, is submitted.
                if(Build.VERSION.SDK_INT > 25) {
                    try {
                        if(telephonyManager != null) {
                            fillGs83(telephonyManager.getServiceState());
                        } else {
                            Log.w("on GS83 query, TelephonyManager is null..");
                        }
                    } catch (SecurityException e) {
                        Log.e("Failed GS83 query due to missing location permissions, submitted previously submitted values for it.", e);
                    }
                }
                else{
                    Log.w("Submitting cached version of GS83 as it can only populate itself on-demand starting in API26");
                }
                // Reached after a SecurityException too, so a GS83 query always gets an answer,
                // possibly with an older value.
                submitGs83();
                }
            }
        });

        gs84QueryId = client.registerRecord(gs84Query, new SwigCallback(){
            @Override
            public synchronized void call(ByteBuffer data) {
                synchronized (PhoneStateProcessor.this) {
                Log.d("Querying GS84 metric: ");

                // Unlike GS83, a SecurityException returns before submitting, and below API 26
                // nothing is submitted, so those queries get no GS84 record.
                if(Build.VERSION.SDK_INT > 25) {
                    try {
                        if(telephonyManager != null) {
                            fillGs84(telephonyManager.getServiceState());
                        } else {
                            Log.w("on GS84 query, TelephonyManager is null..");
                        }
                    } catch (SecurityException e) {
                        Log.e("Failed GS84 query due to missing location permissions. Not submitting anything...", e);
                        return;
                    }
                    submitGs84();
                }
                else{
                    Log.w("GS84 isn't supported pre API26. Doing nothing!");
                }
                }
            }
        });
    }

    /**
     * Unregisters by the ids saved in startQueries; GS85 has no query, so there is nothing to
     * unregister for it.
     */
    public void stopQueries(){ //will unregister all callbacks related to the phone state and any other related queries
        client.unregisterCallback(gs80QueryId);
        client.unregisterCallback(gs81QueryId);
        client.unregisterCallback(gs82QueryId);
        client.unregisterCallback(gs83QueryId);
        client.unregisterCallback(gs84QueryId);
    }

}
