/*
 * Tracks which radio technologies have a registered cell and submits the set of flags when it
 * changes. Cell info updates raise the LTE, CDMA, WCDMA, GSM and NR flags. A failed isInService
 * check or any service state other than in-service clears all five through resetCellInfo.
 * updateMetrics compares payload with previous, the copy of what was last submitted, so a record
 * goes out only after some flag has changed.
 */
package com.torvetia.nmp.reporting.receivers.provider;

import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

import com.torvetia.nmp.payload.GS6C;
import com.torvetia.nmp.query.GS6C_Query;
import com.torvetia.nmp.reporting.receivers.CellInfoUpdater;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.util.Log;

import java.util.List;

import org.apache.avro.specific.SpecificRecordBase;

public class GenGS6C extends RadioMetricPayloadProvider {

    private final GS6C payload;
    private final GS6C previous;
    private final GS6C_Query query;

    public GenGS6C(Context context, Client client, CellInfoUpdater cellInfoUpdater) {
        super(context, client, cellInfoUpdater);
        payload = new GS6C();
        previous = new GS6C();
        query = new GS6C_Query();
    }

    /**
     * Sets every flag to false, the state that is reported while out of service.
     */
    @Override
    public void resetCellInfo() {
        Log.d("Clearing mGS6C Metric");
        payload.setLte(false);
        payload.setCdma(false);
        payload.setWcdma(false);
        payload.setGsm(false);
        payload.setNr(false);
    }

    @Override
    public void onCellLocationChanged(CellLocation cellLocation) {

    }

    @Override
    public void onSignalStrengthChanged(SignalStrength signalStrength) {

    }

    @Override
    public void onCellInfoChanged(List<CellInfo> cellInfoList) {
        // Flags are only ever set to true here, never back to false, so a technology seen in an
        // earlier list stays set until resetCellInfo runs; unregistered cells are ignored.
        if (isInService()) {
            for (CellInfo ci : cellInfoList) {
                if (ci.isRegistered()) {
                    if (ci instanceof CellInfoCdma) {
                        payload.setCdma(true);
                    } else if (ci instanceof CellInfoGsm) {
                        payload.setGsm(true);
                    } else if (ci instanceof CellInfoLte) {
                        payload.setLte(true);
                    } else if (ci instanceof CellInfoWcdma) {
                        payload.setWcdma(true);
                    } else if (Build.VERSION.SDK_INT >= 29 && ci instanceof CellInfoNr) {
                        payload.setNr(true);
                    }
                }
            }
        } else {
            resetCellInfo();
        }
    }

    @Override
    public SpecificRecordBase buildPayload() {
        return payload;
    }

    @Override
    public void onServiceStateUpdated(ServiceState serviceState) {
        onServiceStateChanged(serviceState);
        // Any state other than STATE_IN_SERVICE, such as STATE_OUT_OF_SERVICE or STATE_POWER_OFF,
        // clears the flags; serviceState is dereferenced here, so it must not be null.
        if (serviceState.getState() != ServiceState.STATE_IN_SERVICE) {
            resetCellInfo();
        }
    }

    @Override
    public SpecificRecordBase buildQuery() {
        return query;
    }

    @Override
    public void updateMetrics() {
        // For example, with previous all false and only LTE true in payload, one record is sent
        // and LTE is copied into previous, so the next call sends nothing until a flag changes.
        if (!payload.equals(previous)) {
            Log.d("Submitting GS6C " + payload.toString());
            client.submitRecord(payload);
            previous.setCdma(payload.getCdma());
            previous.setGsm(payload.getGsm());
            previous.setLte(payload.getLte());
            previous.setWcdma(payload.getWcdma());
            previous.setNr(payload.getNr());
        }
    }
}
