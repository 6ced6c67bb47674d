package com.torvetia.nmp.reporting.receivers.provider;

import android.telephony.CellIdentityCdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;

import com.torvetia.nmp.payload.LC80;
import com.torvetia.nmp.query.LC80_Query;

import org.apache.avro.specific.SpecificRecordBase;

/**
 * Identity of a registered CDMA cell of one subscription. The id hashes the subscription and
 * the identity; it is the key of the cell and the tower index of its LC and RF records.
 */
public class GenLC80 extends TowerMetricPayloadProvider {
    private final LC80 payload = new LC80();
    private final LC80_Query query = new LC80_Query();

    public GenLC80(int phoneId) {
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
