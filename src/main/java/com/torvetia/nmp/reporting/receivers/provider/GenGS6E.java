package com.torvetia.nmp.reporting.receivers.provider;

import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

import com.torvetia.nmp.payload.GS6E;
import com.torvetia.nmp.payload.radioMode;
import com.torvetia.nmp.query.GS6E_Query;
import com.torvetia.nmp.reporting.TelephonyUtil;
import com.torvetia.nmp.reporting.receivers.CellInfoUpdater;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.util.Log;

import java.util.List;

import org.apache.avro.specific.SpecificRecordBase;

public class GenGS6E extends RadioMetricPayloadProvider {

	private GS6E payload;
	private GS6E previous;
	private GS6E_Query query;

	public GenGS6E(Context context, Client client, CellInfoUpdater cellInfoUpdater) {
		super (context, client, cellInfoUpdater);
		// payload and previous start equal, so nothing is submitted until the radio mode first
		// changes.
		payload = new GS6E(null, radioMode.OTHER);
		previous = new GS6E(null, radioMode.OTHER);
		query = new GS6E_Query();
	}

	/**
	 * Generate a GS6E record using the helper function TelephonyUtil.getRadioMode
	 */
	private void updateRadioMode() {
		radioMode radioMode;
		int networkType;

		if (telephonyManager != null) {
			networkType = telephonyManager.getNetworkType();
			radioMode = TelephonyUtil.getRadioMode(networkType);
			// Whatever value the existing comment below assigns, the raw value is otherwise the
			// enum ordinal.
			payload.setRadioMode(radioMode);
			// ordinal 12 is reported with the raw value 114
			if (radioMode.ordinal() == 12) {
				payload.setRawRadioMode(114);
			} else {
				payload.setRawRadioMode(radioMode.ordinal());
			}
			Log.d("Updating GS6E: " + payload.toString());
		} else {
			// Without a TelephonyManager the previous values are kept.
			Log.w("Cannot generate GS6E because TelephonyManager is null..");
		}
	}

	/**
	 * Reset the raw radio mode to null and the radio mode to OTHER
	 */
	@Override
	public void resetCellInfo() {
		Log.d("Clearing GS6E Metric");
		// Restores the state built by the constructor.
		payload.setRawRadioMode((Integer)null);
		payload.setRadioMode(radioMode.OTHER);
	}

	/**
	 * Access to callback function when
	 * registered cell state changes
	 * @param location		new cell's location
	 */
	@Override
	public void onCellLocationChanged(CellLocation location) {

		updateRadioMode();
	}

	/**
	 * Access to callback function when
	 * signal strength changes
	 * @param signalStrength		new cell's signal strength
	 */
	@Override
	public void onSignalStrengthChanged(SignalStrength signalStrength) {
		updateRadioMode();
	}

	/**
	 * Update the radio mode when cell info changes
	 * @param cellInfoList			list containing available cell info
	 */
	@Override
	public void onCellInfoChanged(List<CellInfo> cellInfoList) {
		updateRadioMode();
	}

	@Override
	public SpecificRecordBase buildPayload() {
		return payload;
	}

	@Override
	public void onServiceStateUpdated(ServiceState serviceState) {

	// Every event triggers the same re-read of the network type; the passed arguments are ignored.
	updateRadioMode();
	}

	@Override
	public SpecificRecordBase buildQuery() {
		return query;
	}

	/**
	 * GS6E overrides the update metric function. If the previous GS6E payload is different
	 * to the current one, output and submit.
	 */
	@Override
	public void updateMetrics() {
		if (!payload.equals(previous)) {
			Log.d("Submitting GS6E: " + payload.toString());
			// previous then equals payload, so an unchanged mode is submitted once.
			client.submitRecord(payload);
			previous.setRawRadioMode(payload.getRawRadioMode());
			previous.setRadioMode(payload.getRadioMode());
		}
	}
}
