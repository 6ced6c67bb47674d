/*
 * Maintains an LTE downlink record (ASU, CQI, RSRP, RSRQ and RSSNR) taken from the registered LTE
 * cell on cell-info callbacks. It is submitted through the client only when it differs from the
 * last copy sent. Location and signal-strength callbacks do nothing, and loss of service clears
 * all five fields.
 */
package com.torvetia.nmp.reporting.receivers.provider;

import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.CellInfoLte;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthLte;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

import com.torvetia.nmp.payload.RF68;
import com.torvetia.nmp.query.RF68_Query;
import com.torvetia.nmp.reporting.receivers.CellInfoUpdater;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.util.Log;

import java.util.List;

import org.apache.avro.specific.SpecificRecordBase;

public class GenRF68 extends RadioMetricPayloadProvider {
    private RF68 mRF68;
    /**
     * Copy of the values last submitted; updateMetrics compares against it and is the only method
     * that writes it.
     */
    private RF68 mRF68Last;
    private RF68_Query mQuery;

    public GenRF68(Context context, Client client, CellInfoUpdater cInfo) {
        super(context, client, cInfo);
        mQuery = new RF68_Query();
        mRF68 = new RF68();
        mRF68Last = new RF68();
    }

    @Override
    public void resetCellInfo() {
        Log.d("Clearing mRF68 Metric");
        mRF68.setDwAsu(null);
        mRF68.setDwCqi(null);
        mRF68.setDwRsrp(null);
        mRF68.setDwRsrq(null);
        mRF68.setDwRssnr(null);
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
                // Only registered cells are read, and when more than one is registered the last
                // LTE cell in the list wins.
                if(cellInfo.isRegistered()){
                    try {
                        // A registered non-LTE cell fails this cast and the empty catch skips it,
                        // so the fields keep their earlier values.
                        CellSignalStrengthLte lte = ((CellInfoLte)cellInfo).getCellSignalStrength();
                        // All five values are stored as reported, with no range check.
                        mRF68.setDwAsu(lte.getAsuLevel());
                        mRF68.setDwCqi(lte.getCqi());
                        mRF68.setDwRsrp(lte.getRsrp());
                        mRF68.setDwRsrq(lte.getRsrq());
                        mRF68.setDwRssnr(lte.getRssnr());
                        Log.d("Updating RF68: " + mRF68.toString());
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
        return mRF68;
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
        // The snapshot changes only after a submit, so an unchanged record is not sent again. Each
        // of the five fields must be copied here, or a field left out would make the records
        // differ on every later call.
        if (!mRF68.equals(mRF68Last)) {
            Log.d("Submitting RF68: " + mRF68.toString());
            client.submitRecord(mRF68);
            mRF68Last.setDwAsu(mRF68.getDwAsu());
            mRF68Last.setDwCqi(mRF68.getDwCqi());
            mRF68Last.setDwRsrp(mRF68.getDwRsrp());
            mRF68Last.setDwRsrq(mRF68.getDwRsrq());
            mRF68Last.setDwRssnr(mRF68.getDwRssnr());
        }
    }
}
