package com.torvetia.nmp.reporting.receivers.provider;

import android.content.Context;
import android.provider.Settings;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.gsm.GsmCellLocation;

import com.torvetia.nmp.payload.GS46;
import com.torvetia.nmp.payload.accessTech;
import com.torvetia.nmp.payload.freqBand;
import com.torvetia.nmp.query.GS46_Query;
import com.torvetia.nmp.reporting.TelephonyUtil;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.swig.SwigCallback;
import com.torvetia.nmp.util.Log;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;

import org.apache.avro.specific.SpecificRecordBase;

/**
 * Tracks the current GSM/UMTS serving-cell identity and submits it when it differs from the last
 * submitted copy.
 */
public class GenGS46 extends RadioMetricPayloadProvider {

    private GS46 payload;
    private GS46 previous;

    private GS46_Query query;
    private ServiceState latestServiceState = null;
    private CellLocation cellLocation = null;
    private accessTech tech;

    public GenGS46(Context context, Client client) {
        super(context, client);
        query = new GS46_Query();
        payload = new GS46();
        previous = new GS46();
    }

    /**
     * Check for metric equivalence
     */
    private boolean isSameMetric(GS46 m1, GS46 m2) {
        return (m1.getAccessTech() == m2.getAccessTech() &&
                m1.getFreqBand() == m2.getFreqBand() &&
                Objects.equals(m1.getRac(), m2.getRac()) &&
                Objects.equals(m1.getMcc(), m2.getMcc()) &&
                Objects.equals(m1.getMnc(), m2.getMnc()) &&
                Objects.equals(m1.getLac(), m2.getLac()) &&
                Objects.equals(m1.getCellId(), m2.getCellId()) &&
                Objects.equals(m1.getRncId(), m2.getRncId()));
    }

    private void copyFields(GS46 src, GS46 dst) {
        dst.setRac(src.getRac());
        dst.setAccessTech(src.getAccessTech());
        dst.setFreqBand(src.getFreqBand());
        dst.setMcc(src.getMcc());
        dst.setMnc(src.getMnc());
        dst.setLac(src.getLac());
        dst.setCellId(src.getCellId());
        dst.setRncId(src.getRncId());
    }

    /**
     * Set access tech and frequency band and, when in service on GERAN/UTRAN,
     * the cell ids and MCC/MNC values. If MCC or MNC cannot be parsed,
     * keep the current value.
     */
    private void updateNetworkOperator() {

        // Access tech and band are always written, even out of service, so the record never
        // carries a null tech after a refresh.
        payload.setAccessTech(tech);
        payload.setFreqBand(freqBand.IQ_BAND_INFO_NOT_AVAILABLE);

        if (latestServiceState != null &&
                latestServiceState.getState() == ServiceState.STATE_IN_SERVICE) {

            // Cell ids and MCC/MNC are filled only for GERAN/UTRAN; for other techs they stay null
            // from the reset in refresh().
            if (tech == accessTech.IQ_ACCESS_TECH_GERAN ||
                    tech == accessTech.IQ_ACCESS_TECH_UTRAN) {
                if(cellLocation != null)
                    updateCellIds();
                if(telephonyManager != null) {
                    String operator = telephonyManager.getNetworkOperator();
                    // Needs at least five characters, three for MCC and two or more for MNC, e.g.
                    // "12345" gives MCC 123 and MNC 45; shorter strings leave both null.
                    if (operator.length() > 4) {
                        // 3-digit MCC followed by the MNC
                        parseMcc(payload, operator);
                        // Parsed separately, so a bad MNC does not discard a good MCC.
                        parseMnc(payload, operator);
                    }
                } else {
                    Log.w("GenGS46 cannot get network operator because TelephonyManager is null..");
                }
            }
        }
    }

    /**
     * Update CellIDs from cast CellLocation.
     *
     */
    private void updateCellIds() {
        try {
            // A location that is not a GsmCellLocation lands in the catch, and all ids stay null.
            GsmCellLocation gLocation = (GsmCellLocation) cellLocation;
            int lac = gLocation.getLac();
            // -1 and 0 are treated as unknown and leave the field null rather than storing them.
            if (lac != -1 && lac != 0)
                payload.setLac(lac);
            int cid = gLocation.getCid();
            if (cid != -1 && cid != 0) {
                // Values over 16 bits are split, e.g. 0x0012ABCD stores 0x0012 via setRncId and
                // 0xABCD via setCellId; smaller values go to setCellId unchanged.
                if (cid > 0xFFFF) {
                    payload.setRncId((cid >> 16) & 0xFFFF);
                    cid = cid & 0xFFFF;
                }
                payload.setCellId(cid);
            }
        } catch (ClassCastException ex) {
            Log.w("GenGS46 cast GsmCellLoc cast failed");
        }
    }

    /**
     * Update perpetuated metric with current cell info data
     *
     */
    private synchronized void refresh() {
        // Reset first so a value that cannot be read this time shows as null instead of a stale
        // one.
        resetCellInfo();
        // Must run before updateNetworkOperator, which reads this.tech.
        updateAccessTech();
        updateNetworkOperator();
        Log.d("Updating GS46: " + payload.toString());
    }

    /**
     * Retrieve Tech and classify (using helper) into accessTech:
     */
    private void updateAccessTech() {
        accessTech tech = accessTech.IQ_ACCESS_TECH_UNKNOWN;

        int airplaneMode = Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0);

        // In airplane mode the tech stays UNKNOWN without asking the TelephonyManager.
        if (airplaneMode == 0) {
            tech = (telephonyManager != null) ? TelephonyUtil.getAccessTech(telephonyManager.getNetworkType()) : accessTech.IQ_ACCESS_TECH_UNKNOWN;
            if (telephonyManager == null) {
                Log.w("GenGS46 cannot create get accessTech because TelephonyManager is null..");
            }
        }
        this.tech = tech;

        if (tech != accessTech.IQ_ACCESS_TECH_NONE) {
            Log.d("GenGS46 get good tech value");
        } else {
            Log.d("GenGS46 tech value is not available");
        }
    }

    /**
     * Reset fields of the GS46 payload
     */
    @Override
    public void resetCellInfo() {
        payload.setRacId(null);
        payload.setAccessTech((accessTech) null);
        payload.setFreqBand((freqBand) null);
        payload.setMcc(null);
        payload.setMnc(null);
        payload.setLac(null);
        payload.setRac((Integer) null);
        payload.setRncId(null);
    }

    /**
     * Access to callback function when
     * registered cell state changes
     *
     * @param location new cell's location
     */
    @Override
    public void onCellLocationChanged(CellLocation location) {
        // Stored before refresh() because updateCellIds reads this field.
        this.cellLocation = location;
        refresh();
    }

    /**
     * Access to callback function when
     * signal strength changes
     *
     * @param signalStrength new cell's signal strength
     */
    @Override
    public void onSignalStrengthChanged(SignalStrength signalStrength) {
        refresh();
    }

    /**
     * Not used by GS46, therefore the function is empty
     *
     * @param cellInfoList list containing available cell info
     */
    @Override
    public void onCellInfoChanged(List<CellInfo> cellInfoList) {
        //empty, not needed here
    }

    @Override
    public SpecificRecordBase buildPayload() {
        // Returns the live record, which later refreshes keep mutating.
        return this.payload;
    }

    @Override
    public void onServiceStateUpdated(ServiceState serviceState) {
        // Stored before refresh() because updateNetworkOperator checks it for in-service state.
        latestServiceState = serviceState;
        refresh();
    }

    /**
     * We manually add MCC to GS46
     *
     * @param payload     GS46 record to which MCC should be added
     * @param networkMccs network operator string, MCC in its first three digits
     */
    public void parseMcc(GS46 payload, String networkMccs) {
        try {
            payload.setMcc(Integer.parseInt(networkMccs.substring(0, 3)));
        } catch (NumberFormatException ex) {
            Log.w("GenGS46 Cannot extract mcc from " + networkMccs);
        }

    }

    /**
     * We manually add MNC to GS46
     *
     * @param payload     GS46 record to which MNC should be added
     * @param networkMncs network operator string, MNC after its first three digits
     */
    public void parseMnc(GS46 payload, String networkMncs) {
        try {
            payload.setMnc(Integer.parseInt(networkMncs.substring(3)));
        } catch (NumberFormatException ex) {
            Log.w("GenGS46 Cannot extract mnc from " + networkMncs);
        }

    }

    @Override
    public SpecificRecordBase buildQuery() {
        return query;
    }

    /**
     * GS46 overrides the update metric function. If the previous GS46 payload is different
     * to the current one, output and submit.
     */
    @Override
    public synchronized void updateMetrics() {
        // previous is updated only after a submit, so an unchanged cell is submitted once.
        if (!isSameMetric(payload, previous)) {
            Log.d("Submitting GS46: " + payload.toString());
            this.client.submitRecord(payload);
            copyFields(payload, previous);
        }
    }

    @Override
    public void createCallback() {

        callback = new SwigCallback() {

            // Callback function, executed each time data for this record type is requested
            @Override
            public synchronized void call(ByteBuffer data) {
                // Only requests a new location; refresh() below still uses the cached
                // cellLocation.
                CellLocation.requestLocationUpdate();
                refresh();
                Log.d("Submitting GS46: " + payload.toString());

                // A query always submits, whether or not the data changed, and leaves previous
                // untouched.
                client.submitRecord(payload);
            }
        };
    }
}
