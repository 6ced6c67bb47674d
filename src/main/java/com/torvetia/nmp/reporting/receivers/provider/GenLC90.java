package com.torvetia.nmp.reporting.receivers.provider;

import android.telephony.CellIdentityCdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;

import com.torvetia.nmp.payload.LC90;
import com.torvetia.nmp.query.LC90_Query;

import org.apache.avro.specific.SpecificRecordBase;

/**
 * Identity of a neighbour CDMA cell of one subscription. The id hashes the subscription and
 * the identity; it is the key of the cell and the tower index of its LC and RF records.
 */
public class GenLC90 extends TowerMetricPayloadProvider {
    private final LC90 payload = new LC90();
    private final LC90_Query query = new LC90_Query();

    public GenLC90(int phoneId) {
        payload.setSubscriptionIndex(phoneId);
    }

    @Override
    public void onCellIdChanged(int cellId) {
        payload.setTowerIndex(cellId);
    }

    @Override
    public void onCellInfoUpdate(CellInfo cellInfo) {
        // The caller must pass a CDMA cell. Any other type throws ClassCastException here.
        CellIdentityCdma identity = ((CellInfoCdma) cellInfo).getCellIdentity();
        payload.setBasestationId(identity.getBasestationId());
        payload.setLatitude(identity.getLatitude());
        payload.setLongitude(identity.getLongitude());
        payload.setNetworkId(identity.getNetworkId());
        payload.setSystemId(identity.getSystemId());
        computeHash(payload.getSchema().hashCode(),
                payload.getSubscriptionIndex(),
                payload.getBasestationId(),
                payload.getLatitude(),
                payload.getLongitude(),
                payload.getNetworkId(),
                payload.getSystemId());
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
