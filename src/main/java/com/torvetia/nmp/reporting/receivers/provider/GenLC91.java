package com.torvetia.nmp.reporting.receivers.provider;

import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoWcdma;

import com.torvetia.nmp.payload.LC91;
import com.torvetia.nmp.query.LC91_Query;

import org.apache.avro.specific.SpecificRecordBase;

/**
 * Identity of a neighbour WCDMA cell of one subscription. The id hashes the subscription and
 * the identity; it is the key of the cell and the tower index of its LC and RF records.
 */
public class GenLC91 extends TowerMetricPayloadProvider {
    private final LC91 payload = new LC91();
    private final LC91_Query query = new LC91_Query();

    public GenLC91(int phoneId) {
        payload.setSubscriptionIndex(phoneId);
    }

    @Override
    public void onCellIdChanged(int cellId) {
        payload.setTowerIndex(cellId);
    }

    @Override
    public void onCellInfoUpdate(CellInfo cellInfo) {
        // The caller must pass a WCDMA cell. Any other type throws ClassCastException here.
        CellIdentityWcdma identity = ((CellInfoWcdma) cellInfo).getCellIdentity();
        payload.setCid(identity.getCid());
        payload.setLac(identity.getLac());
        payload.setMcc(identity.getMcc());
        payload.setMnc(identity.getMnc());
        payload.setPsc(identity.getPsc());
        payload.setUarfcn(identity.getUarfcn());
        computeHash(payload.getSchema().hashCode(),
                payload.getSubscriptionIndex(),
                payload.getCid(),
                payload.getLac(),
                payload.getMcc(),
                payload.getMnc(),
                payload.getPsc(),
                payload.getUarfcn());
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
