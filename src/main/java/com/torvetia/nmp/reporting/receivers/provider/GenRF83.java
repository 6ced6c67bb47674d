/*
 * Holds one LTE tower record for a fixed subscription index and fills it from CellInfo updates.
 * Fields are added in stages by platform level. After each update it passes the schema hash, the
 * subscription index and every signal field to computeHash.
 */
package com.torvetia.nmp.reporting.receivers.provider;

import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoLte;
import android.telephony.CellSignalStrengthLte;

import com.torvetia.nmp.payload.RF83;
import com.torvetia.nmp.query.RF83_Query;

import org.apache.avro.specific.SpecificRecordBase;

public class GenRF83 extends TowerMetricPayloadProvider {
    private RF83 mRF83;
    private RF83_Query mQuery;

    public GenRF83(int index) {
        mRF83 = new RF83();
        mRF83.setSubscriptionIndex(index);
        mQuery = new RF83_Query();
    }

    @Override
    public void onCellIdChanged(int cellId) {
        mRF83.setTowerIndex(cellId);
    }

    /**
     * The caller must pass a CellInfoLte; any other type throws ClassCastException from the cast.
     */
    @Override
    public void onCellInfoUpdate(CellInfo cellInfo) {
        CellSignalStrengthLte lte = ((CellInfoLte)cellInfo).getCellSignalStrength();
        mRF83.setSignalLevel(lte.getLevel());
        mRF83.setAsu(lte.getAsuLevel());
        mRF83.setDbm(lte.getDbm());
        mRF83.setTimingAdvance(lte.getTimingAdvance());

        // Each block reads only the getters present at that API level: 26 and above for CQI, RSRP,
        // RSRQ and RSSNR, 29 for RSSI and 31 for the CQI table index. On a level-28 device, for
        // example, RSSI and the table index keep their prior values.
        if (Build.VERSION.SDK_INT > 25) {
            mRF83.setCqi(lte.getCqi());
            mRF83.setRsrp(lte.getRsrp());
            mRF83.setRsrq(lte.getRsrq());
            mRF83.setRssnr(lte.getRssnr());
        }

        if (Build.VERSION.SDK_INT >= 29) {
            mRF83.setRssi(lte.getRssi());
        }

        if (Build.VERSION.SDK_INT >= 31)
            mRF83.setCqiTableIndex(lte.getCqiTableIndex());

        // Fields skipped by the version checks are still hashed with whatever value they hold.
        computeHash(mRF83.getSchema().hashCode(), mRF83.getSubscriptionIndex(), mRF83.getSignalLevel(), mRF83.getAsu(), mRF83.getDbm(),
                mRF83.getTimingAdvance(), mRF83.getCqi(), mRF83.getRsrp(), mRF83.getRsrq(), mRF83.getRssnr(), mRF83.getRssi(),
                mRF83.getCqiTableIndex());
    }

    @Override
    public SpecificRecordBase buildPayload() {
        return mRF83;
    }

    @Override
    public SpecificRecordBase buildQuery() {
        return mQuery;
    }

}
