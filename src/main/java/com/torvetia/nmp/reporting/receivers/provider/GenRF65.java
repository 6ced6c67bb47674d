/*
 * Maintains a CDMA RSSI and Ec/Io record that is filled from the registered CDMA cell on cell-info
 * callbacks. It is submitted through the client only when it differs from the last copy sent.
 * Location and signal-strength callbacks do nothing, and loss of service clears both fields.
 */
package com.torvetia.nmp.reporting.receivers.provider;

import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

import com.torvetia.nmp.payload.RF65;
import com.torvetia.nmp.query.RF65_Query;
import com.torvetia.nmp.reporting.receivers.CellInfoUpdater;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.util.Log;

import java.util.List;

import org.apache.avro.specific.SpecificRecordBase;

public class GenRF65 extends RadioMetricPayloadProvider {
    private RF65 mRF65;
    /**
     * Copy of the values last submitted; updateMetrics compares against it and is the only method
     * that writes it.
     */
    private RF65 mRF65Last;
    private RF65_Query mQuery;

    public GenRF65(Context context, Client client, CellInfoUpdater cInfo) {
        super(context, client, cInfo);
        mQuery = new RF65_Query();
        mRF65 = new RF65();
        mRF65Last = new RF65();
    }

    @Override
    public void resetCellInfo() {
        Log.d("Clearing mRF65 Metric");
        mRF65.setRssi(null);
        mRF65.setEcio(null);
    }

    @Override
    public void onCellLocationChanged(CellLocation location) {
    }

    @Override
    public void onSignalStrengthChanged(SignalStrength signalStrength) {
    }

    @Override
    public void onCellInfoChanged(List<CellInfo> cellInfos) {
        if (isInService()) {
            for (CellInfo cellInfo : cellInfos) {
                // When several registered CDMA cells are present, the last one in the list sets
                // the values.
                if(cellInfo.isRegistered()){
                    try {
                        // A registered cell of any other technology fails this cast and is skipped
                        // by the empty catch, so the previous values remain.
                        CellSignalStrengthCdma cdma = ((CellInfoCdma)cellInfo).getCellSignalStrength();
                        mRF65.setRssi(validateRange(cdma.getCdmaDbm(), -120, 0));
                        // getCdmaEcio reports dB times ten, and integer division truncates toward
                        // zero: -125 becomes -12 before the -25 to 0 range check.
                        mRF65.setEcio(validateRange((cdma.getCdmaEcio()/10), -25,0));
                        Log.d("Updating RF65: " + mRF65.toString());
                    } catch (ClassCastException e) {
                    }
                }
            }
        } else {
            resetCellInfo();
        }
    }

    @Override
    public SpecificRecordBase buildPayload() {
        return mRF65;
    }

    @Override
    public void onServiceStateUpdated(ServiceState serviceState) {
        onServiceStateChanged(serviceState);
        // Leaving service clears the live fields only, so the next updateMetrics usually sends the
        // cleared record.
        if (serviceState.getState() != ServiceState.STATE_IN_SERVICE) resetCellInfo();
    }

    @Override
    public SpecificRecordBase buildQuery() {
        return mQuery;
    }

    @Override
    public void updateMetrics() {
        // The snapshot changes only after a submit, so an unchanged record is not sent again.
        if (!mRF65.equals(mRF65Last)) {
            Log.d("Submitting RF65: " + mRF65.toString());
            client.submitRecord(mRF65);
            mRF65Last.setRssi(mRF65.getRssi());
            mRF65Last.setEcio(mRF65.getEcio());
        }
    }
}
