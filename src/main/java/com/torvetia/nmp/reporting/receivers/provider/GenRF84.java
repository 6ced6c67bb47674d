/*
 * Holds one 5G NR tower record for a fixed subscription index and fills it with overall, CSI and
 * SS signal values from CellInfo updates. After each update it passes the schema hash, the
 * subscription index and the scalar fields to computeHash.
 */
package com.torvetia.nmp.reporting.receivers.provider;

import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoNr;
import android.telephony.CellSignalStrengthNr;

import com.torvetia.nmp.payload.RF84;
import com.torvetia.nmp.query.RF84_Query;

import org.apache.avro.specific.SpecificRecordBase;

public class GenRF84 extends TowerMetricPayloadProvider {
    private RF84 mRF84;
    private RF84_Query mQuery;

    public GenRF84(int index) {
        mRF84 = new RF84();
        mRF84.setSubscriptionIndex(index);
        mQuery = new RF84_Query();
    }

    @Override
    public void onCellIdChanged(int cellId) {
        mRF84.setTowerIndex(cellId);
    }

    /**
     * The caller must pass a CellInfoNr; any other type throws ClassCastException.
     */
    @Override
    public void onCellInfoUpdate(CellInfo cellInfo) {
        // CellInfoNr returns the general CellSignalStrength type, so a second cast is needed to
        // reach the NR getters.
        CellSignalStrengthNr nr = (CellSignalStrengthNr) ((CellInfoNr)cellInfo).getCellSignalStrength();
        mRF84.setSignalLevel(nr.getLevel());
        mRF84.setAsu(nr.getAsuLevel());
        mRF84.setDbm(nr.getDbm());

        mRF84.setCsiRsrp(nr.getCsiRsrp());
        mRF84.setCsiRsrq(nr.getCsiRsrq());
        mRF84.setCsiSinr(nr.getCsiSinr());

        mRF84.setSsRsrp(nr.getSsRsrp());
        mRF84.setSsRsrq(nr.getSsRsrq());
        mRF84.setSsSinr(nr.getSsSinr());

        // The CQI report and table index exist only from API 31; below that they keep their prior
        // values.
        if (Build.VERSION.SDK_INT >= 31) {
            mRF84.setCsiCqiReport(nr.getCsiCqiReport());
            mRF84.setCsiCqiTableIndex(nr.getCsiCqiTableIndex());
        }

        // The CSI CQI report list is not among these inputs, while the table index is.
        computeHash(mRF84.getSchema().hashCode(), mRF84.getSubscriptionIndex(), mRF84.getSignalLevel(), mRF84.getAsu(), mRF84.getDbm(),
                mRF84.getCsiRsrp(), mRF84.getCsiRsrq(), mRF84.getCsiSinr(), mRF84.getSsRsrp(),
                mRF84.getSsRsrq(), mRF84.getSsSinr(), mRF84.getCsiCqiTableIndex());
    }

    @Override
    public SpecificRecordBase buildPayload() {
        return mRF84;
    }

    @Override
    public SpecificRecordBase buildQuery() {
        return mQuery;
    }

}
