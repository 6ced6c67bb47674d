/*
 * Holds one CDMA tower record for a fixed subscription index and fills it from CellInfo updates.
 * After each update it passes the schema hash, the subscription index and the signal fields to
 * computeHash. The tower index is set separately through onCellIdChanged.
 */
package com.torvetia.nmp.reporting.receivers.provider;

import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellSignalStrengthCdma;

import com.torvetia.nmp.payload.RF80;
import com.torvetia.nmp.query.RF80_Query;

import org.apache.avro.specific.SpecificRecordBase;

public class GenRF80 extends TowerMetricPayloadProvider {
    private RF80 mRF80;
    private RF80_Query mQuery;

    /**
     * The subscription index is fixed here and is never changed afterwards.
     */
    public GenRF80(int index) {
        mRF80 = new RF80();
        mRF80.setSubscriptionIndex(index);
        mQuery = new RF80_Query();
    }

    @Override
    public void onCellIdChanged(int cellId) {
        mRF80.setTowerIndex(cellId);
    }

    /**
     * The caller must pass a CellInfoCdma; any other type throws ClassCastException from the cast
     * below.
     */
    @Override
    public void onCellInfoUpdate(CellInfo cellInfo) {
        CellSignalStrengthCdma cdma = ((CellInfoCdma)cellInfo).getCellSignalStrength();
        mRF80.setSignalLevel(cdma.getLevel());
        mRF80.setAsu(cdma.getAsuLevel());
        mRF80.setDbm(cdma.getDbm());
        mRF80.setCdmaDbm(cdma.getCdmaDbm());
        mRF80.setCdmaEcio(cdma.getCdmaEcio());
        mRF80.setEvdoDbm(cdma.getEvdoDbm());
        mRF80.setEvdoEcio(cdma.getEvdoEcio());
        mRF80.setEvdoSnr(cdma.getEvdoSnr());
        // The tower index is not among these inputs, so a change of cell id alone does not change
        // them.
        computeHash( mRF80.getSchema().hashCode(), mRF80.getSubscriptionIndex(), mRF80.getSignalLevel(), mRF80.getAsu(), mRF80.getDbm(),
                            mRF80.getCdmaDbm(), mRF80.getCdmaEcio(), mRF80.getEvdoDbm(), mRF80.getEvdoEcio(), mRF80.getEvdoSnr());
    }

    @Override
    public SpecificRecordBase buildPayload() {
        return mRF80;
    }

    @Override
    public SpecificRecordBase buildQuery() {
        return mQuery;
    }

}
