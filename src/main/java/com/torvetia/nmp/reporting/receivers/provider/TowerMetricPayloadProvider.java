package com.torvetia.nmp.reporting.receivers.provider;

import android.telephony.CellInfo;

import org.apache.avro.specific.SpecificRecordBase;

/**
 * Base of the per-cell providers that CellInfoProcessor fills from each CellInfo. The id is the
 * hash that the subclass computes over its values in onCellInfoUpdate.
 */
public abstract class TowerMetricPayloadProvider {
    private long id;

    public abstract void onCellIdChanged(int cellId);

    public abstract void onCellInfoUpdate(CellInfo cellInfo);

    public abstract SpecificRecordBase buildPayload();

    /**
     * Returns the query record under which the payload is registered.
     */
    public abstract SpecificRecordBase buildQuery();

    public void setCellInfo(CellInfo cellInfo) {
        onCellInfoUpdate(cellInfo);
    }

    public long getId() {
        return id;
    }

    public void setId(int cellId) {
        onCellIdChanged(cellId);
    }

    public SpecificRecordBase getPayload() {
        return buildPayload();
    }

    public SpecificRecordBase getQuery() {
        return buildQuery();
    }

    /**
     * Sets the id to a hash of the values; a null value counts as 0.
     */
    protected void computeHash(Integer... values) {
        long hash = 1;
        for (Integer value : values) {
            hash = 31 * hash + (value == null ? 0 : value);
        }
        id = hash;
    }
}
