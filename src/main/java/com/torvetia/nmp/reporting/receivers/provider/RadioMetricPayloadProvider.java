package com.torvetia.nmp.reporting.receivers.provider;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.torvetia.nmp.reporting.IMetricSource;
import com.torvetia.nmp.reporting.receivers.CellInfoUpdater;
import com.torvetia.nmp.service.PermissionHelper;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.swig.SwigCallback;
import com.torvetia.nmp.util.Log;
import com.torvetia.nmp.util.MetricSourceErrorCatchingUtil;

import java.nio.ByteBuffer;
import java.util.List;

import org.apache.avro.specific.SpecificRecordBase;

/**
 * Base of the radio metrics of the default subscription. It listens to the phone state, hands each
 * change to the subclass and then lets it submit on change (updateMetrics); a query submits the
 * current payload.
 */
public abstract class RadioMetricPayloadProvider implements IMetricSource {
    protected Context context;
    protected Client client;
    protected TelephonyManager telephonyManager;
    protected SwigCallback callback;

    private final CellInfoUpdater cellInfoUpdater;
    private ServiceState serviceState;
    private long requestId;

    private final PhoneStateListener listener = new PhoneStateListener() {
        @Override
        public void onServiceStateChanged(ServiceState state) {
            RadioMetricPayloadProvider.this.onServiceStateUpdated(state);
            updateMetrics();
        }

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            RadioMetricPayloadProvider.this.onSignalStrengthChanged(signalStrength);
            updateMetrics();
        }

        @Override
        public void onCellLocationChanged(CellLocation location) {
            RadioMetricPayloadProvider.this.onCellLocationChanged(location);
            updateMetrics();
        }

        @Override
        public void onCellInfoChanged(List<CellInfo> cellInfoList) {
            if (cellInfoList != null) {
                RadioMetricPayloadProvider.this.onCellInfoChanged(cellInfoList);
                updateMetrics();
            }
        }
    };

    public RadioMetricPayloadProvider(Context context, Client client) {
        this(context, client, null);
    }

    public RadioMetricPayloadProvider(Context context, Client client, CellInfoUpdater cellInfoUpdater) {
        this.context = context;
        this.client = client;
        this.cellInfoUpdater = cellInfoUpdater;
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public abstract void resetCellInfo();

    public abstract void onCellLocationChanged(CellLocation location);

    public abstract void onSignalStrengthChanged(SignalStrength signalStrength);

    public abstract void onCellInfoChanged(List<CellInfo> cellInfoList);

    public abstract void onServiceStateUpdated(ServiceState serviceState);

    public abstract SpecificRecordBase buildPayload();

    /**
     * Returns the query record under which the payload is registered.
     */
    public abstract SpecificRecordBase buildQuery();

    /**
     * Submits the payload if it changed since the last submit.
     */
    public abstract void updateMetrics();

    /**
     * The default query callback forces a cell info update where the platform has it and submits
     * the current payload.
     */
    public void createCallback() {
        callback = new SwigCallback() {
            @Override
            public synchronized void call(ByteBuffer data) {
                if (cellInfoUpdater != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    cellInfoUpdater.updateCellInfo(context, telephonyManager);
                }
                client.submitRecord(buildPayload());
            }
        };
    }

    public void onCleanup() {
    }

    protected void onServiceStateChanged(ServiceState serviceState) {
        this.serviceState = serviceState;
    }

    protected boolean isInService() {
        return serviceState != null && serviceState.getState() == ServiceState.STATE_IN_SERVICE;
    }

    /**
     * Returns the value, or null when it lies outside min..max.
     */
    protected Integer validateRange(int value, int min, int max) {
        return (value >= min && value <= max) ? value : null;
    }

    @Override
    public void initialize() {
        createCallback();
        requestId = client.registerRecord(buildQuery(), callback);
        if (telephonyManager != null) {
            // Cell location and cell info need a location permission; without one only service
            // state and signal strength arrive.
            int flags = PhoneStateListener.LISTEN_SERVICE_STATE | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS;
            if (PermissionHelper.checkPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                flags |= PhoneStateListener.LISTEN_CELL_LOCATION | PhoneStateListener.LISTEN_CELL_INFO;
            }
            MetricSourceErrorCatchingUtil.registerPhoneStateListener(telephonyManager, listener, flags);
        } else {
            Log.w(getClass().getSimpleName() + " cannot listen because TelephonyManager is null..");
        }
    }

    @Override
    public void cleanup() {
        client.unregisterCallback(requestId);
        if (telephonyManager != null) {
            MetricSourceErrorCatchingUtil.registerPhoneStateListener(telephonyManager, listener, PhoneStateListener.LISTEN_NONE);
        }
        onCleanup();
    }
}
