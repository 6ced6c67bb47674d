/*
 * Answers a registered RF85 query with per-cell LTE and NR signal strengths for one SIM slot.
 * initialize registers the query with the Client and keeps the returned id. Each callback reads
 * the current SignalStrength from the TelephonyManager and passes it to updatePayload, which
 * rebuilds both lists in the one reused RF85 record and submits it. cleanup unregisters with the
 * stored id, so initialize must have run first.
 */
package com.torvetia.nmp.reporting.receivers.provider;

import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.torvetia.nmp.payload.CellSignalStrength;
import com.torvetia.nmp.payload.RF85;
import com.torvetia.nmp.query.RF85_Query;
import com.torvetia.nmp.reporting.IMetricSource;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.swig.SwigCallback;
import com.torvetia.nmp.util.Log;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class GenRF85 implements IMetricSource {
    private RF85 payload = new RF85();
    private final RF85_Query query = new RF85_Query();
    private TelephonyManager telephonyManager;
    /**
     * Id returned by registerRecord in initialize; cleanup passes it back to unregisterCallback.
     */
    private long subscriptionId;
    private Client client;

    public GenRF85(Client client, TelephonyManager telephonyManager, int slotIndex) {
        this.client = client;
        this.telephonyManager = telephonyManager;
        this.payload.setSlotIndex(slotIndex);
        // updatePayload clears and refills these lists in place on every call, so they are created
        // once here and reused for the life of the object.
        this.payload.setLteSignalStrengths(new ArrayList<>());
        this.payload.setNrSignalStrengths(new ArrayList<>());
    }
    /**
     * Copies only the three values common to LTE and NR cells (dBm, ASU and level); the
     * type-specific extras are handled by the GenCellInfos calls in updatePayload.
     */
    private CellSignalStrength toCellSignalStrength(android.telephony.CellSignalStrength telephonyCellSignalStrength) {
        CellSignalStrength avroCellSignalStrength = new CellSignalStrength();
        avroCellSignalStrength.setDbm(telephonyCellSignalStrength.getDbm());
        avroCellSignalStrength.setAsuLevel(telephonyCellSignalStrength.getAsuLevel());
        avroCellSignalStrength.setLevel(telephonyCellSignalStrength.getLevel());
        return avroCellSignalStrength;
    }
    @Override
    public void initialize() {
        this.subscriptionId = this.client.registerRecord(this.query, new SwigCallback() {
            @Override
            public synchronized void call(ByteBuffer data) {
                // When the manager is null a warning is logged, and when it reports no
                // SignalStrength the callback returns quietly; in both cases nothing is submitted
                // for this query.
                if (GenRF85.this.telephonyManager != null) {
                    SignalStrength signalStrength = GenRF85.this.telephonyManager.getSignalStrength();
                    // getSignalStrength() returns null when no signal information is available
                    if (signalStrength != null) {
                        GenRF85.this.updatePayload(signalStrength);
                    }
                }
                else {
                    Log.w("GenRF85 cannot submit RF85 because TelephonyManager is null..");
                }
            }
        });
    }
    /**
     * Synchronized on this instance so that clearing, refilling and submitting the shared payload
     * lists happen as one step. Both lists are cleared first, so stale entries never survive. For
     * example, a SignalStrength with one LTE cell and no NR cells gives a record with one LTE
     * entry and an empty NR list.
     */
    public synchronized void updatePayload(SignalStrength telephonySignalStrength) {
        this.payload.getLteSignalStrengths().clear();
        this.payload.getNrSignalStrengths().clear();
        List<CellSignalStrengthLte> lteCellStrengths = telephonySignalStrength.getCellSignalStrengths(CellSignalStrengthLte.class);
        for (final CellSignalStrengthLte lteCellStrength : lteCellStrengths) {
            final CellSignalStrength avroCellSignalStrength = toCellSignalStrength(lteCellStrength);
            GenCellInfos.addLteStrength(avroCellSignalStrength, lteCellStrength);
            this.payload.getLteSignalStrengths().add(avroCellSignalStrength);
        }
        final List<CellSignalStrengthNr> nrCellStrengths = telephonySignalStrength.getCellSignalStrengths(CellSignalStrengthNr.class);
        for (final CellSignalStrengthNr nrCellStrength : nrCellStrengths) {
            final CellSignalStrength avroCellSignalStrength2 = this.toCellSignalStrength(nrCellStrength);
            GenCellInfos.addNrStrength(avroCellSignalStrength2, nrCellStrength);
            this.payload.getNrSignalStrengths().add(avroCellSignalStrength2);
        }
        this.client.submitRecord(this.payload);
    }
    @Override
    public void cleanup() {
        this.client.unregisterCallback(this.subscriptionId);
    }
}
