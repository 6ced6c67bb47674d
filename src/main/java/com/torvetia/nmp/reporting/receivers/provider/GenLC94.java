package com.torvetia.nmp.reporting.receivers.provider;

import android.os.Build;
import android.telephony.CellIdentityNr;
import android.telephony.CellInfo;
import android.telephony.CellInfoNr;

import com.google.common.primitives.Ints;
import com.torvetia.nmp.payload.LC94;
import com.torvetia.nmp.query.LC94_Query;

import java.util.Objects;

import org.apache.avro.specific.SpecificRecordBase;

/**
 * Identity of a neighbour NR cell of one subscription. The id hashes the subscription and
 * the identity; it is the key of the cell and the tower index of its LC and RF records.
 */
public class GenLC94 extends TowerMetricPayloadProvider {
    private final LC94 payload = new LC94();
    private final LC94_Query query = new LC94_Query();

    public GenLC94(int phoneId) {
        payload.setSubscriptionIndex(phoneId);
    }

    @Override
    public void onCellIdChanged(int cellId) {
        payload.setTowerIndex(cellId);
    }

    @Override
    public void onCellInfoUpdate(CellInfo cellInfo) {
        // The caller must pass an NR cell. Any other type throws ClassCastException here.
        CellIdentityNr identity = (CellIdentityNr) ((CellInfoNr) cellInfo).getCellIdentity();
        payload.setNci(identity.getNci());
        payload.setPci(identity.getPci());
        payload.setTac(identity.getTac());
        payload.setNrarfcn(identity.getNrarfcn());
        payload.setMcc(identity.getMccString());
        payload.setMnc(identity.getMncString());
        if (Build.VERSION.SDK_INT >= 30) {
            payload.setBands(Ints.asList(identity.getBands()));
        }
        computeHash(payload.getSchema().hashCode(),
                payload.getSubscriptionIndex(),
                Long.hashCode(payload.getNci()),
                payload.getPci(),
                payload.getTac(),
                payload.getNrarfcn(),
                Objects.hashCode(payload.getMcc()),
                Objects.hashCode(payload.getMnc()));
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
