package com.torvetia.nmp.reporting.receivers.provider;

import android.os.Build;
import android.telephony.CellIdentityLte;
import android.telephony.CellInfo;
import android.telephony.CellInfoLte;

import com.google.common.primitives.Ints;
import com.torvetia.nmp.payload.LC83;
import com.torvetia.nmp.query.LC83_Query;

import org.apache.avro.specific.SpecificRecordBase;

/**
 * Identity of a registered LTE cell of one subscription. The id hashes the subscription and
 * the identity; it is the key of the cell and the tower index of its LC and RF records.
 */
public class GenLC83 extends TowerMetricPayloadProvider {
    private final LC83 payload = new LC83();
    private final LC83_Query query = new LC83_Query();

    public GenLC83(int phoneId) {
        payload.setSubscriptionIndex(phoneId);
    }

    @Override
    public void onCellIdChanged(int cellId) {
        payload.setTowerIndex(cellId);
    }

    @Override
    public void onCellInfoUpdate(CellInfo cellInfo) {
        // The caller must pass an LTE cell. Any other type throws ClassCastException here.
        CellIdentityLte identity = ((CellInfoLte) cellInfo).getCellIdentity();
        payload.setCi(identity.getCi());
        payload.setPci(identity.getPci());
        payload.setTac(identity.getTac());
        payload.setMcc(identity.getMcc());
        payload.setMnc(identity.getMnc());
        payload.setEarfcn(identity.getEarfcn());
        if (Build.VERSION.SDK_INT >= 28) {
            payload.setBandwidth(identity.getBandwidth());
        }
        if (Build.VERSION.SDK_INT >= 30) {
            payload.setBands(Ints.asList(identity.getBands()));
        }
        computeHash(payload.getSchema().hashCode(),
                payload.getSubscriptionIndex(),
                payload.getCi(),
                payload.getPci(),
                payload.getTac(),
                payload.getMcc(),
                payload.getMnc(),
                payload.getEarfcn(),
                payload.getBandwidth());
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
