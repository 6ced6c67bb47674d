/*
 * Maintains an EVDO RSSI and Ec/Io record that is filled from the registered CDMA cell on
 * cell-info callbacks. It is submitted through the client only when it differs from the last copy
 * sent. Location and signal-strength callbacks do nothing, and loss of service clears both fields.
 */
package com.torvetia.nmp.reporting.receivers.provider;

import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

import com.torvetia.nmp.payload.RF66;
import com.torvetia.nmp.query.RF66_Query;
import com.torvetia.nmp.reporting.receivers.CellInfoUpdater;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.util.Log;

import java.util.List;

import org.apache.avro.specific.SpecificRecordBase;

public class GenRF66 extends RadioMetricPayloadProvider {
    private RF66 mRF66;
    /**
     * Copy of the values last submitted; updateMetrics compares against it and is the only method
     * that writes it.
     */
    private RF66 mRF66Last;
    private RF66_Query mQuery;

    public GenRF66(Context context, Client client, CellInfoUpdater cInfo) {
        super(context, client, cInfo);
        mQuery = new RF66_Query();
        mRF66 = new RF66();
        mRF66Last = new RF66();
    }

    @Override
    public void resetCellInfo() {
        Log.d("Clearing mRF66 Metric");
        mRF66.setRssi(null);
        mRF66.setEcio(null);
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
                        // EVDO values come from the CDMA cell info, so a registered cell of any
                        // other type fails the cast and is skipped silently with its earlier
                        // values kept.
                        CellSignalStrengthCdma cdma = ((CellInfoCdma) cellInfo).getCellSignalStrength();
                        mRF66.setRssi(validateRange(cdma.getEvdoDbm(), -120, 0));
                        // getEvdoEcio is in dB times ten and integer division truncates toward
                        // zero, so -87 becomes -8 before the -25 to 0 range check.
                        mRF66.setEcio(validateRange((cdma.getEvdoEcio() / 10), -25, 0));
                        Log.d("Updating RF66: " + mRF66.toString());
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
        return mRF66;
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
        if (!mRF66.equals(mRF66Last)) {
            Log.d("Submitting RF66: " + mRF66.toString());
            client.submitRecord(mRF66);
            mRF66Last.setRssi(mRF66.getRssi());
            mRF66Last.setEcio(mRF66.getEcio());
        }
    }
}
