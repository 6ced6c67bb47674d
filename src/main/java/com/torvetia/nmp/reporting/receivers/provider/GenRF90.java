/*
 * Keeps one RF90 record for a SIM slot and fills it with CDMA and EVDO signal readings from each
 * CellInfo update, while onCellIdChanged sets the tower index separately. After each update the
 * schema hash and every stored field go to computeHash from the TowerMetricPayloadProvider base.
 * buildPayload and buildQuery hand back the same record and query objects each time.
 */
package com.torvetia.nmp.reporting.receivers.provider;

import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellSignalStrengthCdma;

import com.torvetia.nmp.payload.RF90;
import com.torvetia.nmp.query.RF90_Query;

import org.apache.avro.specific.SpecificRecordBase;

public class GenRF90 extends TowerMetricPayloadProvider {
    private RF90 payload = new RF90();
    private RF90_Query query = new RF90_Query();
    
    public GenRF90(final int slotIndex) {
        this.payload.setSubscriptionIndex(slotIndex);
    }
    
    @Override
    public void onCellIdChanged(final int cellId) {
        payload.setTowerIndex(cellId);
    }

    @Override
    public void onCellInfoUpdate(CellInfo cellInfo) {
        // The cast needs a CellInfoCdma; any other CellInfo subclass throws ClassCastException
        // here, so callers must route only CDMA cells to this provider.
        CellInfoCdma info = (CellInfoCdma) cellInfo;
        CellSignalStrengthCdma css = info.getCellSignalStrength();
        this.payload.setSignalLevel(css.getLevel());
        this.payload.setAsu(css.getAsuLevel());
        this.payload.setDbm(css.getDbm());
        this.payload.setCdmaDbm(css.getCdmaDbm());
        this.payload.setCdmaEcio(css.getCdmaEcio());
        this.payload.setEvdoDbm(css.getEvdoDbm());
        this.payload.setEvdoEcio(css.getEvdoEcio());
        this.payload.setEvdoSnr(css.getEvdoSnr());

        // The array holds the schema hash, the record's field at position 1 read by index, and
        // each signal value just set, so a change in any of them gives computeHash a different
        // input.
        computeHash(new Integer[]{
            payload.getSchema().hashCode(),
            (Integer) payload.get(1),
            payload.getSignalLevel(),
            payload.getAsu(),
            payload.getDbm(),
            payload.getCdmaDbm(),
            payload.getCdmaEcio(),
            payload.getEvdoDbm(),
            payload.getEvdoEcio(),
            payload.getEvdoSnr()});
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
