/*
 * Reports the identity of the registered LTE cell: cell id, physical cell id, tracking area code,
 * MCC and MNC. onCellInfoChanged takes these from registered CellInfoLte entries, updateIdentity
 * chooses how MCC and MNC are read based on API level, and loss of service nulls all five.
 * updateMetrics submits only when the record differs from the last submitted copy.
 */
package com.torvetia.nmp.reporting.receivers.provider;

import android.content.Context;
import android.os.Build;
import android.telephony.CellIdentityLte;
import android.telephony.CellInfo;
import android.telephony.CellInfoLte;
import android.telephony.CellLocation;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

import com.torvetia.nmp.payload.LC32;
import com.torvetia.nmp.query.LC32_Query;
import com.torvetia.nmp.reporting.receivers.CellInfoUpdater;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.util.Log;

import java.util.List;

import org.apache.avro.specific.SpecificRecordBase;

public class GenLC32 extends RadioMetricPayloadProvider {

	private LC32 payload;
	private LC32 previous;
	private LC32_Query query;

	public GenLC32(Context context, Client client, CellInfoUpdater cellInfoUpdater) {
		super (context, client, cellInfoUpdater);
		payload = new LC32();
		previous = new LC32();
		query = new LC32_Query();
	}

	private void updateIdentity(CellIdentityLte identityLte) {
		// From API 28, MCC and MNC come as strings and are parsed, e.g. "310" and "260" give 310
		// and 260; if either is missing or not numeric, parseInt throws and both are set to null,
		// even when the MCC alone had parsed.
		if (Build.VERSION.SDK_INT > 27) {
			try {
				payload.setMcc(Integer.parseInt(identityLte.getMccString()));
				payload.setMnc(Integer.parseInt(identityLte.getMncString()));
			} catch (NumberFormatException e) {
				payload.setMcc(null);
				payload.setMnc(null);
			}

		} else {
			// Below API 28 the integer getters are used as they are.
			payload.setMcc(identityLte.getMcc());
			payload.setMnc(identityLte.getMnc());
		}
	}

	@Override
	public void resetCellInfo() {
		Log.d("Clearing mLC32 Metric");
		payload.setMcc(null);
		payload.setMnc(null);
		payload.setCellId(null);
		payload.setPhysicalCellId(null);
		payload.setTac(null);
	}

	@Override
	public void onCellLocationChanged(CellLocation cellLocation) {

	}

	@Override
	public void onSignalStrengthChanged(SignalStrength signalStrength) {

	}

	@Override
	public void onCellInfoChanged(List<CellInfo> cellInfoList) {
		if (isInService()) {
			// Registered non-LTE cells throw on the cast and are skipped; with several registered
			// LTE cells, the values of the last one remain.
			for (CellInfo ci : cellInfoList) {
				if (ci.isRegistered()) {
					try {
						CellInfoLte lte = (CellInfoLte) ci;
						CellIdentityLte identityLte = lte.getCellIdentity();

						payload.setCellId(identityLte.getCi());
						payload.setPhysicalCellId(identityLte.getPci());
						payload.setTac(identityLte.getTac());
						updateIdentity(identityLte);
						Log.d("Updating LC32: " + payload.toString());
					} catch (ClassCastException e) {
						continue;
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
		// previous mirrors the five fields that were last submitted, so repeated calls without a
		// change send nothing.
		if (!payload.equals(previous)) {
			Log.d("Submitting LC32: " + payload.toString());
			client.submitRecord(payload);
			previous.setMcc(payload.getMcc());
			previous.setMnc(payload.getMnc());
			previous.setCellId(payload.getCellId());
			previous.setPhysicalCellId(payload.getPhysicalCellId());
			previous.setTac(payload.getTac());
		}
	}
}
