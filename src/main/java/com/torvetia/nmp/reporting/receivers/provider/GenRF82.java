package com.torvetia.nmp.reporting.receivers.provider;

import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellSignalStrengthGsm;

import com.torvetia.nmp.payload.RF82;
import com.torvetia.nmp.query.RF82_Query;

import org.apache.avro.specific.SpecificRecordBase;

/**
 * Holds one GSM tower record for a fixed subscription index and fills it with level, ASU, dBm and,
 * where supported, timing advance from CellInfo updates. After each update it passes the schema
 * hash, the subscription index and those values to computeHash.
 */
public class GenRF82 extends TowerMetricPayloadProvider {
    private RF82 mRF82;
    private RF82_Query mQuery;

    public GenRF82(int index) {
        mRF82 = new RF82();
        mRF82.setSubscriptionIndex(index);
        mQuery = new RF82_Query();
    }

    @Override
    public void onCellIdChanged(int cellId) {
        mRF82.setTowerIndex(cellId);
    }

    /**
     * The caller must pass a CellInfoGsm; any other type throws ClassCastException from the cast.
     */
    @Override
    public void onCellInfoUpdate(CellInfo cellInfo) {
        CellSignalStrengthGsm gsm = ((CellInfoGsm)cellInfo).getCellSignalStrength();
        mRF82.setSignalLevel(gsm.getLevel());
        mRF82.setAsu(gsm.getAsuLevel());
        mRF82.setDbm(gsm.getDbm());
        // GSM timing advance is read only on API 26 and above. On older releases the field keeps
        // whatever value it held, and that value still goes into the hash.
        if (Build.VERSION.SDK_INT > 25)
            mRF82.setTimingAdvance(gsm.getTimingAdvance());
        computeHash( mRF82.getSchema().hashCode(), mRF82.getSubscriptionIndex(), mRF82.getSignalLevel(), mRF82.getAsu(), mRF82.getDbm(),
                    mRF82.getTimingAdvance());
    }

    @Override
    public SpecificRecordBase buildPayload() {
        return mRF82;
    }

    @Override
    public SpecificRecordBase buildQuery() {
        return mQuery;
    }

}
