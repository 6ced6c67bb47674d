/*
 * Tracks the registered cell's signal level and the current radio technology in one UI08 record,
 * and submits it only when either value changes. onCellInfoChanged reads the network type from the
 * TelephonyManager held by the RadioMetricPayloadProvider base, then sets signal and technology
 * from the CellInfo list. updateMetrics compares them with the last submitted pair and submits on
 * a difference. resetCellInfo, also run by the constructor, puts the record back to signal -1 and
 * unknown technology.
 */
package com.torvetia.nmp.reporting.receivers.provider;

import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.torvetia.nmp.payload.TECHNOLOGY;
import com.torvetia.nmp.payload.UI08;
import com.torvetia.nmp.query.UI08_Query;
import com.torvetia.nmp.reporting.TelephonyUtil;
import com.torvetia.nmp.reporting.receivers.CellInfoUpdater;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.util.Log;

import java.util.List;

import org.apache.avro.specific.SpecificRecordBase;

public class GenUI08 extends RadioMetricPayloadProvider {
    private UI08 payload = new UI08();
    private UI08_Query query = new UI08_Query();

    /**
     * Signal and raw technology of the last submitted record. Both start at 0, so the first
     * updateMetrics after a reset (signal -1) always submits.
     */
    private int lastSignal;
    private int lastTechnology;
    
    public GenUI08(final Context context, final Client client, final CellInfoUpdater cellInfoUpdater) {
        super(context, client, cellInfoUpdater);
        this.resetCellInfo();
    }
    
    /**
     * The raw technology is the enum's ordinal, except for EHRPD, which is overwritten with the
     * fixed value 114 after the ordinal is stored.
     */
    private void applyTechnology(final int networkType) {
        final TECHNOLOGY technology = TelephonyUtil.getTechnology(networkType);
        this.payload.setRawTechnology(technology.ordinal());
        this.payload.setTechnology(technology);
        if (technology == TECHNOLOGY.IQ_TECHNOLOGY_EHRPD) {
            this.payload.setRawTechnology(114);
        }
    }
    
    /**
     * Takes the level from registered cells only. If several are registered, the last GSM, LTE,
     * CDMA or WCDMA one in list order wins. A registered cell of another type is logged but leaves
     * the level as it was. If nothing sets it, the -1 marker becomes 0. For example, an empty
     * list, or a list whose only registered cell is NR, gives signal 0.
     */
    private void updateSignal(final List<CellInfo> list) {
        int level = -1;
        for (final CellInfo cellInfo : list) {
            if (cellInfo.isRegistered()) {
                Log.d("GenUI08 found info " + cellInfo.getClass().getName());
                if (level != -1) {
                    Log.d("GenUI08: found multiple registered CellInfo! Signal will be set to the next found info, previous value " + level + " will be lost.");
                }
                if (cellInfo instanceof CellInfoGsm) {
                    level = ((CellInfoGsm)cellInfo).getCellSignalStrength().getLevel();
                }
                else if (cellInfo instanceof CellInfoLte) {
                    level = ((CellInfoLte)cellInfo).getCellSignalStrength().getLevel();
                }
                else if (cellInfo instanceof CellInfoCdma) {
                    level = ((CellInfoCdma)cellInfo).getCellSignalStrength().getLevel();
                }
                else if (cellInfo instanceof CellInfoWcdma) {
                    level = ((CellInfoWcdma)cellInfo).getCellSignalStrength().getLevel();
                }
                else {
                    Log.d("GenUI08 found unknown info: " + cellInfo.getClass().getName());
                }
            }
        }
        if (level == -1) {
            level = 0;
            Log.d("GenUI08: no registered CellInfo or unknown CellInfo! Signal will be set to 0");
        }
        this.payload.setSignal(level);
    }
    
    @Override
    public void resetCellInfo() {
        this.payload.setSignal(-1);
        this.payload.setRawTechnology(0);
        this.payload.setTechnology(TECHNOLOGY.IQ_TECHNOLOGY_UNKNOWN);
    }
    
    /**
     * UI08 takes nothing from these three callbacks; its fields change only through
     * onCellInfoChanged and resetCellInfo.
     */
    @Override
    public void onCellLocationChanged(final CellLocation cellLocation) {
    }
    
    @Override
    public void onSignalStrengthChanged(final SignalStrength signalStrength) {
    }

    @Override
    public void onServiceStateUpdated(final ServiceState serviceState) {
    }
    
    @Override
    public void onCellInfoChanged(final List<CellInfo> list) {
        TelephonyManager telephonyManager = this.telephonyManager;
        if (telephonyManager != null) {
            final int networkType = telephonyManager.getNetworkType();
            Log.d("GenUI08 getNetworkType " + networkType);
            // An unknown network type forces signal 0 and unknown technology without looking at
            // the list.
            if (networkType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                this.payload.setSignal(0);
                this.payload.setRawTechnology(0);
                this.payload.setTechnology(TECHNOLOGY.IQ_TECHNOLOGY_UNKNOWN);
            }
            else {
                this.updateSignal(list);
                this.applyTechnology(networkType);
            }
        }
        else {
            // With no manager the record is left as it was, so updateMetrics sees no change from
            // this call.
            Log.w("GenUI08 cannot submit UI08 because TelephonyManager is null..");
        }
    }
    
    @Override
    public SpecificRecordBase buildQuery() {
        return this.query;
    }

    @Override
    public SpecificRecordBase buildPayload() {
        return this.payload;
    }
    
    @Override
    public void updateMetrics() {
        Log.d("UI08 Submit on change last tech: " + this.lastTechnology + " now: " + this.payload.getRawTechnology() + ", last signal: " + this.lastSignal + " now: " + this.payload.getSignal());
        // A record is submitted only when signal or raw technology differs from the last submitted
        // pair. For example, two updates that both give signal 3 on the same technology submit
        // once.
        if (this.payload.getSignal() != this.lastSignal || this.payload.getRawTechnology() != this.lastTechnology) {
            this.lastSignal = this.payload.getSignal();
            this.lastTechnology = this.payload.getRawTechnology();
            this.client.submitRecord(this.payload);
            Log.d("Submitting UI08: " + this.payload.toString());
        }
    }
}
