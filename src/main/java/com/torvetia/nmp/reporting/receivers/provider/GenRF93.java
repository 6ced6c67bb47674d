/*
 * Fills one RF93 record per SIM slot with LTE signal readings and the current tower index, then
 * hands the schema hash and the stored values to computeHash in the TowerMetricPayloadProvider
 * base. Which readings are refreshed depends on the API level, while the hashed array always lists
 * all of them.
 */
package com.torvetia.nmp.reporting.receivers.provider;

import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoLte;
import android.telephony.CellSignalStrengthLte;

import com.torvetia.nmp.payload.RF93;
import com.torvetia.nmp.query.RF93_Query;

import org.apache.avro.specific.SpecificRecordBase;

public class GenRF93 extends TowerMetricPayloadProvider {
    private RF93 payload = new RF93();
    private RF93_Query query = new RF93_Query();

    public GenRF93(final int slotIndex) {
        payload.setSubscriptionIndex(slotIndex);
    }
    
    @Override
    public void onCellIdChanged(int cellId) {
        this.payload.setTowerIndex(cellId);
    }

    @Override
    public void onCellInfoUpdate(CellInfo cellInfo) {
        // Requires a CellInfoLte; other subclasses fail the cast with ClassCastException.
        CellInfoLte info = (CellInfoLte) cellInfo;
        CellSignalStrengthLte css = info.getCellSignalStrength();
        this.payload.setSignalLevel(css.getLevel());
        this.payload.setAsu(css.getAsuLevel());
        this.payload.setDbm(css.getDbm());
        this.payload.setTimingAdvance(css.getTimingAdvance());

        // The extra readings are gated by release: CQI, RSRP, RSRQ and RSSNR from API 26, RSSI
        // from 29 and the CQI table index from 31. On an API 28 device, for example, RSSI and the
        // table index are never written here, so they keep their earlier values but are still part
        // of the hash.
        if (Build.VERSION.SDK_INT > 25) {
            this.payload.setCqi(css.getCqi());
            this.payload.setRsrp(css.getRsrp());
            this.payload.setRsrq(css.getRsrq());
            this.payload.setRssnr(css.getRssnr());
        }
        if (Build.VERSION.SDK_INT >= 29) {
            this.payload.setRssi(css.getRssi());
        }
        if (Build.VERSION.SDK_INT >= 31) {
            this.payload.setCqiTableIndex(css.getCqiTableIndex());
        }

        computeHash(new Integer[]{
            payload.getSchema().hashCode(),
            payload.getTimingAdvance(),
            payload.getSignalLevel(),
            payload.getAsu(),
            payload.getDbm(),
            (Integer) payload.get(1),
            payload.getCqi(),
            payload.getRsrp(),
            payload.getRsrq(),
            payload.getRssnr(),
            payload.getRssi(),
            payload.getCqiTableIndex()});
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
