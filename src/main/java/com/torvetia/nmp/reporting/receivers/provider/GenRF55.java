/*
 * Tracks one record holding a serving RSSI plus three rfInfo entries (CDMA Ec/Io, EVDO Ec/Io and
 * GSM bit error rate), and submits it through the client only when it differs from the last copy
 * sent. Signal-strength callbacks fill the entries and their count, and cell-info callbacks fill
 * RSSI from a registered GSM or WCDMA cell. Loss of service, seen by either callback or by a
 * service-state update, clears these fields. updateMetrics compares the live record with a
 * separate snapshot, submits it, and then copies the values across.
 */
package com.torvetia.nmp.reporting.receivers.provider;

import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

import com.torvetia.nmp.payload.RF55;
import com.torvetia.nmp.payload.rfInfo;
import com.torvetia.nmp.payload.rfType;
import com.torvetia.nmp.query.RF55_Query;
import com.torvetia.nmp.reporting.receivers.CellInfoUpdater;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.avro.specific.SpecificRecordBase;

public class GenRF55 extends RadioMetricPayloadProvider {
    /**
     * Live record that the callbacks change and buildPayload returns; the same instance is reused
     * for the provider's whole life.
     */
    private RF55 mRF55;
    /**
     * Snapshot of the values last passed to submitRecord. It owns a separate rfInfo list, so later
     * edits to mRF55 do not reach it.
     */
    private RF55 mRF55Last;
    private RF55_Query mQuery;
    private List<rfInfo> mRfList;
    private List<rfInfo> mRfListLast;
    /**
     * These exact objects sit in mRF55's list, so setting a value here changes the live record
     * directly.
     */
    private rfInfo mCdmaEcio;
    private rfInfo mEvdoEcio;
    private rfInfo mGsmBer;

    /**
     * Matching entries inside mRF55Last's list; only updateMetrics writes them.
     */
    private rfInfo mLastCdmaEcio;
    private rfInfo mLastEvdoEcio;
    private rfInfo mLastGsmBer;

    public GenRF55(Context context, Client client, CellInfoUpdater cInfo) {
        super(context, client, cInfo);
        mQuery = new RF55_Query();
        mRF55 = new RF55();
        mRF55Last = new RF55();
        mRfList = new ArrayList<>();
        mRfListLast = new ArrayList<>();

        mCdmaEcio = new rfInfo(rfType.CDMA_EcIo, null, null, null, null);
        mEvdoEcio = new rfInfo(rfType.EVDO_EcIo, null, null, null, null);
        mGsmBer = new rfInfo(rfType.GSM_BER, null, null, null, null);

        mLastCdmaEcio = new rfInfo(rfType.CDMA_EcIo, null, null, null, null);
        mLastEvdoEcio = new rfInfo(rfType.EVDO_EcIo, null, null, null, null);
        mLastGsmBer = new rfInfo(rfType.GSM_BER, null, null, null, null);

        // Both lists are built in the same CDMA, EVDO, GSM order, so matching entries line up by
        // position when the two records are compared.
        mRfList.add(mCdmaEcio);
        mRfList.add(mEvdoEcio);
        mRfList.add(mGsmBer);
        mRfListLast.add(mLastCdmaEcio);
        mRfListLast.add(mLastEvdoEcio);
        mRfListLast.add(mLastGsmBer);

        mRF55.setRfInfo(mRfList);
        mRF55Last.setRfInfo(mRfListLast);
    }

    @Override
    public void resetCellInfo() {
        Log.d("Clearing mRF55 Metric");
        mRF55.setRssi(null);
        // Passing null as an Integer clears the count; the next in-service signal update sets it
        // again to the list size.
        mRF55.setRfInfoCount((Integer) null);
        mCdmaEcio.setCdmaEcio(null);
        mEvdoEcio.setEvdoEcio(null);
        mGsmBer.setGsmBer(null);
    }

    @Override
    public void onCellLocationChanged(CellLocation location) {
    }

    @Override
    public void onSignalStrengthChanged(SignalStrength signalStrength) {
        if (isInService()) {
            mCdmaEcio.setCdmaEcio(signalStrength.getCdmaEcio());
            mEvdoEcio.setEvdoEcio(signalStrength.getEvdoEcio());
            mGsmBer.setGsmBer(signalStrength.getGsmBitErrorRate());
            // The list is fixed at construction, so the count is always 3.
            mRF55.setRfInfoCount(mRfList.size());
            Log.d("Updating RF55: " + mRF55.toString());
        } else {
            resetCellInfo();
        }
    }

    @Override
    public void onCellInfoChanged(List<CellInfo> cellInfos) {
        if (isInService()) {
            // Each registered GSM or WCDMA cell overwrites RSSI, so with several registered cells
            // the last one in the list wins. Other technologies, unregistered cells and an empty
            // list leave RSSI unchanged.
            for (CellInfo cellInfo : cellInfos) {
                if (cellInfo.isRegistered()) {
                    if (cellInfo instanceof CellInfoGsm) {
                        CellSignalStrengthGsm signal = ((CellInfoGsm) cellInfo).getCellSignalStrength();
                        mRF55.setRssi(signal.getDbm());
                        Log.d("Updating RF55: rssi=" + mRF55.getRssi());
                    } else if (cellInfo instanceof CellInfoWcdma) {
                        CellSignalStrengthWcdma signal = ((CellInfoWcdma) cellInfo).getCellSignalStrength();
                        mRF55.setRssi(signal.getDbm());
                        Log.d("Updating RF55: rssi=" + mRF55.getRssi());
                    }
                }
            }
        } else {
            resetCellInfo();
        }
    }

    @Override
    public SpecificRecordBase buildPayload() {
        return mRF55;
    }

    @Override
    public void onServiceStateUpdated(ServiceState serviceState) {
        onServiceStateChanged(serviceState);
        // Any state other than in-service clears the live fields but not the snapshot, so the
        // cleared record is submitted on the next updateMetrics unless the snapshot is already
        // empty.
        if (serviceState.getState() != ServiceState.STATE_IN_SERVICE) {
            resetCellInfo();
        }
    }

    @Override
    public SpecificRecordBase buildQuery() {
        return mQuery;
    }

    @Override
    public void updateMetrics() {
        // While the values match the snapshot nothing is sent; for example, two calls with no
        // callback between them submit at most once.
        if (!mRF55.equals(mRF55Last)) {
            Log.d("Submitting RF55: " + mRF55.toString());
            client.submitRecord(mRF55);
            // Values are copied field by field rather than by sharing objects, so the snapshot
            // stays fixed until the next submit.
            mRF55Last.setRssi(mRF55.getRssi());
            mRF55Last.setRfInfoCount(mRF55.getRfInfoCount());
            mLastCdmaEcio.setCdmaEcio(mCdmaEcio.getCdmaEcio());
            mLastEvdoEcio.setEvdoEcio(mEvdoEcio.getEvdoEcio());
            mLastGsmBer.setGsmBer(mGsmBer.getGsmBer());
        }
    }
}
