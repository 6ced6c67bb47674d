package com.torvetia.nmp.reporting.receivers.provider;

import android.telephony.CellInfo;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthWcdma;

import com.torvetia.nmp.payload.RF81;
import com.torvetia.nmp.query.RF81_Query;

import org.apache.avro.specific.SpecificRecordBase;

/**
 * Holds one WCDMA tower record for a fixed subscription index and fills it with level, ASU and dBm
 * from CellInfo updates. After each update it passes the schema hash, the subscription index and
 * those values to computeHash. The tower index is set separately through onCellIdChanged.
 */
public class GenRF81 extends TowerMetricPayloadProvider {
    private RF81 mRF81;
    private RF81_Query mQuery;

    public GenRF81(int index) {
        mRF81 = new RF81();
        mRF81.setSubscriptionIndex(index);
        mQuery = new RF81_Query();
    }

    @Override
    public void onCellIdChanged(int cellId) {
        mRF81.setTowerIndex(cellId);
    }

    /**
     * The caller must pass a CellInfoWcdma; any other type throws ClassCastException from the
     * cast.
     */
    @Override
    public void onCellInfoUpdate(CellInfo cellInfo) {
        CellSignalStrengthWcdma wcdma = ((CellInfoWcdma)cellInfo).getCellSignalStrength();
        mRF81.setSignalLevel(wcdma.getLevel());
        mRF81.setAsu(wcdma.getAsuLevel());
        mRF81.setDbm(wcdma.getDbm());
        // The tower index is not among these inputs.
        computeHash( mRF81.getSchema().hashCode(), mRF81.getSubscriptionIndex(), mRF81.getSignalLevel(), mRF81.getAsu(), mRF81.getDbm());
    }

    @Override
    public SpecificRecordBase buildPayload() {
        return mRF81;
    }

    @Override
    public SpecificRecordBase buildQuery() {
        return mQuery;
    }

}
