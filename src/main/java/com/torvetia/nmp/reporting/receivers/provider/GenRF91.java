/*
 * Keeps one RF91 record for a SIM slot. onCellIdChanged sets its tower index, and each CellInfo
 * update sets its WCDMA level, ASU and dBm, then passes the schema hash and those values to
 * computeHash in the TowerMetricPayloadProvider base. buildPayload and buildQuery return the same
 * two objects on each call.
 */
package com.torvetia.nmp.reporting.receivers.provider;

import android.telephony.CellInfo;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthWcdma;

import com.torvetia.nmp.payload.RF91;
import com.torvetia.nmp.query.RF91_Query;

import org.apache.avro.specific.SpecificRecordBase;

public class GenRF91 extends TowerMetricPayloadProvider {
    private RF91 payload = new RF91();
    private RF91_Query query = new RF91_Query();
    
    public GenRF91(final int slotIndex) {
        payload.setSubscriptionIndex(slotIndex);
    }
    
    @Override
    public void onCellIdChanged(int cellId) {
        this.payload.setTowerIndex(cellId);
    }

    @Override
    public void onCellInfoUpdate(CellInfo cellInfo) {
        // Only a CellInfoWcdma is accepted; another subclass makes this cast throw
        // ClassCastException.
        CellInfoWcdma info = (CellInfoWcdma) cellInfo;
        CellSignalStrengthWcdma css = info.getCellSignalStrength();
        this.payload.setSignalLevel(css.getLevel());
        this.payload.setAsu(css.getAsuLevel());
        this.payload.setDbm(css.getDbm());

        computeHash(new Integer[]{
            payload.getSchema().hashCode(),
            (Integer) payload.get(1),
            payload.getSignalLevel(),
            payload.getAsu(),
            payload.getDbm()});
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
