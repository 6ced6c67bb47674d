package com.torvetia.nmp.reporting.receivers.provider;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

import com.torvetia.nmp.payload.GS47;
import com.torvetia.nmp.payload.NetworkSvcState;
import com.torvetia.nmp.payload.RadioSvcState;
import com.torvetia.nmp.query.GS47_Query;
import com.torvetia.nmp.reporting.TelephonyUtil;
import com.torvetia.nmp.service.PermissionHelper;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.swig.SwigCallback;
import com.torvetia.nmp.util.Log;

import java.nio.ByteBuffer;
import java.util.List;

import org.apache.avro.specific.SpecificRecordBase;

/**
 * Reports radio and network service state, taken from the latest ServiceState pushed or fetched.
 */
public class GenGS47 extends RadioMetricPayloadProvider {

    private ServiceState latestServiceState = null;
    private GS47 payload;
    private GS47 previous;
    private GS47_Query query;

    public GenGS47(Context context, Client client) {
        super(context, client);
        payload = new GS47();
        previous = new GS47();
        query = new GS47_Query();
    }

    /**
     * Update network service state from .getState() values
     *
     */
    private void updateNetworkSvcState() {
        // Set enum network state according to the ServiceState
        NetworkSvcState svcState = NetworkSvcState.NONE;

        // Precondition: latestServiceState is not null; updateStates checks this before calling.
        switch (latestServiceState.getState()) {
            case ServiceState.STATE_IN_SERVICE:
                svcState = NetworkSvcState.HOME;
                // Roaming overrides HOME only while in service.
                if (latestServiceState.getRoaming())
                    svcState = NetworkSvcState.ROAM;
                break;
            case ServiceState.STATE_EMERGENCY_ONLY:
                svcState = NetworkSvcState.EMERGENCY;
                break;
            default:
                break;
        }
        payload.setNetworkService(svcState);
    }

    /**
     * Update radioSvcState with a value from TelephonyUtil.getServiceState(networkType)
     *
     */
    private void updateRadioSvcState() {
        // Stays null when the TelephonyManager is missing in a state other than off or out of
        // service.
        RadioSvcState radioSvcState = null;
        int state = latestServiceState.getState();

        if (state != ServiceState.STATE_POWER_OFF) {
            if (state != ServiceState.STATE_OUT_OF_SERVICE) {

                radioSvcState = telephonyManager != null ? TelephonyUtil.getServiceState(telephonyManager.getNetworkType()) : null;
                if (telephonyManager == null) {
                    Log.w("GenGS47 cannot get radio service state because TelephonyManager is null..");
                }

            }
            else {
                radioSvcState = RadioSvcState.NO_SERVICE;
            }
        }
        else {
            radioSvcState = RadioSvcState.OFF;
        }
        payload.setRadioService(radioSvcState);
    }

    /**
     * Refresh service state from TelephonyManager:
     *  - keep cached values if 'READ_PHONE_STATE' is missing
     *    or API level < 26
     *  - on a SecurityException, request the location
     *    permissions and reset the metric
     *
     */
    private void refreshServiceState() {
        // Updating value requires:
        // - API level >= 26 - getServiceState is not available below
        // - "android.permission.READ_PHONE_STATE" granted
        if (PermissionHelper.checkPermissions(context, Manifest.permission.READ_PHONE_STATE)){
            // TelephonyManager.getServiceState is available from API 26 only; older devices rely
            // on onServiceStateUpdated.
            if (Build.VERSION.SDK_INT >= 26) {
                Log.w("GenGS47 - update ServiceState");
                try{
                    if(telephonyManager != null) {
                        // On success this replaces whatever the listener delivered last.
                        latestServiceState = telephonyManager.getServiceState();
                    }
                    else {
                        Log.w("GenGS47 cannot get service state because TelephonyManager is null..");
                    }
                }
                catch(SecurityException ex){
                    Log.e("RadioMetricPayloadProvider is missing Location permission: ", ex);
                    PermissionHelper.checkPermissions(context, Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION);
                    // updateStates runs next with the unchanged latestServiceState.
                    resetCellInfo();
                }
            }
            else {
                Log.w("GenGS47 - Android API level < 26, using cached values");
            }
        }
        else {
            Log.w("GenGS47 - missing permission for 'READ_PHONE_STATE', using cached values");
        }
    }

    /**
     * Update Radio/Network Service state, if a service state is known.
     *
     *  - 'Radio service state':
     *    - STATE_POWER_OFF:       RadioSvcState.OFF
     *    - STATE_OUT_OF_SERVICE:  RadioSvcState.NO_SERVICE
     *    - else:                  value of TelephonyUtil.getServiceState
     *
     *  - 'Network service state':
     *    - STATE_IN_SERVICE:      NetworkSvcState.HOME
     *      - if getRoaming():     NetworkSvcState.ROAM
     *    - STATE_EMERGENCY_ONLY:  NetworkSvcState.EMERGENCY
     *    - else:                  NetworkSvcState.NONE
     */
    private void updateStates() {
        // Before any service state is known, both fields keep their previous values.
        if (latestServiceState != null) {
            updateRadioSvcState();
            updateNetworkSvcState();
        }
    }

    /**
     * Reset GS47 metric's state to null
     */
    @Override
    public void resetCellInfo() {
        payload.setRadioService(null);
        payload.setNetworkService(null);
    }

    /**
     * Access to callback function when
     * registered cell state changes
     *
     * @param location new cell's location
     */
    @Override
    public void onCellLocationChanged(CellLocation location) {
        refreshServiceState();
        updateStates();
    }

    /**
     * Access to callback function when
     * signal strength changes
     *
     * @param signalStrength new cell's signal strength
     */
    @Override
    public void onSignalStrengthChanged(SignalStrength signalStrength) {
        refreshServiceState();
        updateStates();
    }

    /**
     * Refresh the service state when cell info changes
     *
     * @param cellInfoList list containing available cell info
     */
    @Override
    public void onCellInfoChanged(List<CellInfo> cellInfoList) {
        refreshServiceState();
        updateStates();
    }

    @Override
    public SpecificRecordBase buildPayload() {
        return payload;
    }

    @Override
    public void onServiceStateUpdated(ServiceState serviceState) {
        latestServiceState = serviceState;
        updateStates();
    }

    @Override
    public SpecificRecordBase buildQuery() {
        return query;
    }

    /**
     * GS47 overrides the update metric function. If the previous GS47 payload is different
     * to the current one, output and submit.
     */
    @Override
    public void updateMetrics() {
        // The record equality compares all fields; after copying both, previous equals payload, so
        // repeats are not submitted.
        if (!payload.equals(previous)) {
            Log.d("Submitting GS47: " + payload.toString());
            this.client.submitRecord(payload);
            previous.setRadioService(payload.getRadioService());
            previous.setNetworkService(payload.getNetworkService());
        }

    }

    @Override
    public void createCallback() {
        callback = new SwigCallback() {
            // Callback function, executed each time data for this record type is requested
            @Override
            public synchronized void call(ByteBuffer data) {
                Log.w("Query GS47:");

                refreshServiceState();
                updateStates();

                Log.d("Submitting GS47: " + payload.toString());
                // A query always submits, whether or not the data changed, and leaves previous
                // untouched.
                client.submitRecord(payload);
            }

        };

    }

    @Override
    public void onCleanup() {
        refreshServiceState();
        updateStates();
    }


}
