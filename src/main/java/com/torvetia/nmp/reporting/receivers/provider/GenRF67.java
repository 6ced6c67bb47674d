/*
 * Maintains an LTE record of serving power from getDbm, timing advance and signal level, taken
 * from the registered LTE cell on cell-info callbacks. It is submitted through the client only
 * when it differs from the last copy sent. Location and signal-strength callbacks do nothing, and
 * loss of service clears all three fields.
 */
package com.torvetia.nmp.reporting.receivers.provider;

import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.CellInfoLte;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthLte;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

import com.torvetia.nmp.payload.RF67;
import com.torvetia.nmp.query.RF67_Query;
import com.torvetia.nmp.reporting.receivers.CellInfoUpdater;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.util.Log;

import java.util.List;

import org.apache.avro.specific.SpecificRecordBase;

public class GenRF67 extends RadioMetricPayloadProvider {
    private RF67 mRF67;
    /**
     * Copy of the values last submitted; updateMetrics compares against it and is the only method
     * that writes it.
     */
    private RF67 mRF67Last;
    private RF67_Query mQuery;

    public GenRF67(Context context, Client client, CellInfoUpdater cInfo) {
        super(context, client, cInfo);
        mQuery = new RF67_Query();
        mRF67 = new RF67();
        mRF67Last = new RF67();
    }

    @Override
    public void resetCellInfo() {
        Log.d("Clearing mRF67 Metric");
        mRF67.setServRsrp(null);
        mRF67.setTimingAdv(null);
        mRF67.setSignalLevel(null);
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
                        // Values are stored as reported, with no range check, unlike the CDMA
                        // providers.
                        mRF67.setServRsrp(lte.getDbm());
                        mRF67.setTimingAdv(lte.getTimingAdvance());
                        mRF67.setSignalLevel(lte.getLevel());
                        Log.d("Updating RF67: " + mRF67.toString());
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
        return mRF67;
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
        // The snapshot changes only after a submit, so an unchanged record is not sent again; all
        // three fields are copied so none is left stale.
        if (!mRF67.equals(mRF67Last)) {
            Log.d("Submitting RF67: " + mRF67.toString());
            client.submitRecord(mRF67);
            mRF67Last.setServRsrp(mRF67.getServRsrp());
            mRF67Last.setTimingAdv(mRF67.getTimingAdv());
            mRF67Last.setSignalLevel(mRF67.getSignalLevel());
        }
    }
}
