/*
 * Fills one RF94 record per SIM slot with 5G NR signal readings and the current tower index, then
 * passes the schema hash and most stored values to computeHash in the TowerMetricPayloadProvider
 * base. buildPayload and buildQuery return the same record and query objects on each call.
 */
package com.torvetia.nmp.reporting.receivers.provider;

import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoNr;
import android.telephony.CellSignalStrengthNr;

import com.torvetia.nmp.payload.RF94;
import com.torvetia.nmp.query.RF94_Query;

import org.apache.avro.specific.SpecificRecordBase;

public class GenRF94 extends TowerMetricPayloadProvider {
    private RF94 payload = new RF94();
    private RF94_Query query = new RF94_Query();
    
    public GenRF94(final int slotIndex) {
        this.payload.setSubscriptionIndex(slotIndex);
    }
    
    @Override
    public void onCellIdChanged(final int cellId) {
        this.payload.setTowerIndex(cellId);
    }

    @Override
    public void onCellInfoUpdate(CellInfo cellInfo) {
        CellInfoNr cellInfoNr = (CellInfoNr) cellInfo;
        // Requires a CellInfoNr; the result of getCellSignalStrength is then cast to
        // CellSignalStrengthNr to reach the CSI and SS readings.
        CellSignalStrengthNr css = (CellSignalStrengthNr) cellInfoNr.getCellSignalStrength();
        this.payload.setSignalLevel(css.getLevel());
        this.payload.setAsu(css.getAsuLevel());
        this.payload.setDbm(css.getDbm());
        this.payload.setCsiRsrp(css.getCsiRsrp());
        this.payload.setCsiRsrq(css.getCsiRsrq());
        this.payload.setCsiSinr(css.getCsiSinr());
        this.payload.setSsRsrp(css.getSsRsrp());
        this.payload.setSsRsrq(css.getSsRsrq());
        this.payload.setSsSinr(css.getSsSinr());

        // The CQI report and CQI table index are written only on API 31 and above; below that they
        // keep their earlier values.
        if (Build.VERSION.SDK_INT >= 31) {
            this.payload.setCsiCqiReport(css.getCsiCqiReport());
            this.payload.setCsiCqiTableIndex(css.getCsiCqiTableIndex());
        }

        // The CQI report set above is not in this array, so a change in the report alone leaves
        // the input to computeHash unchanged; the table index is included.
        computeHash(new Integer[]{
            payload.getSchema().hashCode(),
            (Integer) payload.get(1),
            payload.getSignalLevel(),
            payload.getAsu(),
            payload.getDbm(),
            payload.getCsiRsrp(),
            payload.getCsiRsrq(),
            payload.getCsiSinr(),
            payload.getSsRsrp(),
            payload.getSsRsrq(),
            payload.getSsSinr(),
            payload.getCsiCqiTableIndex()});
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
