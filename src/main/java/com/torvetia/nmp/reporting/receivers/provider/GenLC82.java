package com.torvetia.nmp.reporting.receivers.provider;

import android.telephony.CellIdentityGsm;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;

import com.torvetia.nmp.payload.LC82;
import com.torvetia.nmp.query.LC82_Query;

import org.apache.avro.specific.SpecificRecordBase;

/**
 * Identity of a registered GSM cell of one subscription. The id hashes the subscription and
 * the identity; it is the key of the cell and the tower index of its LC and RF records.
 */
public class GenLC82 extends TowerMetricPayloadProvider {
    private final LC82 payload = new LC82();
    private final LC82_Query query = new LC82_Query();

    public GenLC82(int phoneId) {
        payload.setSubscriptionIndex(phoneId);
    }

    @Override
    public void onCellIdChanged(int cellId) {
        payload.setTowerIndex(cellId);
    }

    @Override
    public void onCellInfoUpdate(CellInfo cellInfo) {
        // The caller must pass a GSM cell. Any other type throws ClassCastException here.
        CellIdentityGsm identity = ((CellInfoGsm) cellInfo).getCellIdentity();
        payload.setArfcn(identity.getArfcn());
        payload.setBsic(identity.getBsic());
        payload.setCid(identity.getCid());
        payload.setLac(identity.getLac());
        payload.setMcc(identity.getMcc());
        payload.setMnc(identity.getMnc());
        computeHash(payload.getSchema().hashCode(),
                payload.getSubscriptionIndex(),
                payload.getArfcn(),
                payload.getBsic(),
                payload.getCid(),
                payload.getLac(),
                payload.getMcc(),
                payload.getMnc());
    }

    @Override
    public SpecificRecordBase buildPayload() {
        return payload;
    }

    @Override
    public SpecificRecordBase buildQuery() {
        return query;
    }
}
