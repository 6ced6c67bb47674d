/*
 * Fills one RF92 record per SIM slot with GSM signal readings and the current tower index, then
 * hands the schema hash and the stored values to computeHash in the TowerMetricPayloadProvider
 * base. buildPayload and buildQuery return the same objects on each call.
 */
package com.torvetia.nmp.reporting.receivers.provider;

import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellSignalStrengthGsm;

import com.torvetia.nmp.payload.RF92;
import com.torvetia.nmp.query.RF92_Query;

import org.apache.avro.specific.SpecificRecordBase;

public class GenRF92 extends TowerMetricPayloadProvider {
    private RF92 payload = new RF92();
    private RF92_Query query = new RF92_Query();

    public GenRF92(final int slotIndex) {
        payload.setSubscriptionIndex(slotIndex);
    }
    
    @Override
    public void onCellIdChanged(final int cellId) {
        this.payload.setTowerIndex(cellId);
    }

    @Override
    public void onCellInfoUpdate(CellInfo cellInfo) {
        // Requires a CellInfoGsm; any other subclass fails this cast with ClassCastException.
        final CellInfoGsm cellInfoGsm = (CellInfoGsm)cellInfo;
        final CellSignalStrengthGsm cssg = cellInfoGsm.getCellSignalStrength();

        payload.setSignalLevel(cssg.getLevel());
        payload.setAsu(cssg.getAsuLevel());
        payload.setDbm(cssg.getDbm());
        // Timing advance is read only on API 26 and above. On older releases the field keeps
        // whatever value the record already held, and that value still goes into the hash below.
        if (Build.VERSION.SDK_INT > 25) {
            payload.setTimingAdvance(cssg.getTimingAdvance());
        }

        computeHash(new Integer[]{
            payload.getSchema().hashCode(),
            payload.getTimingAdvance(),
            payload.getSignalLevel(),
            payload.getAsu(),
            payload.getDbm(),
            (Integer) payload.get(1)});
    }

    @Override
    public SpecificRecordBase buildPayload() {
        return this.payload;
    }
    
    @Override
    public SpecificRecordBase buildQuery() {
        return this.query;
    }
}
