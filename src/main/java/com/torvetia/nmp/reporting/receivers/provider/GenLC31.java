/*
 * Reports the identity and base station position of the registered CDMA cell. onCellInfoChanged
 * copies the base station id, latitude, longitude, network id and system id from registered CDMA
 * entries in each cell info list, and loss of service clears them. updateMetrics submits only when
 * these five fields differ from the last submitted copy.
 */
package com.torvetia.nmp.reporting.receivers.provider;

import android.content.Context;
import android.telephony.CellIdentityCdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellLocation;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

import com.torvetia.nmp.payload.LC31;
import com.torvetia.nmp.query.LC31_Query;
import com.torvetia.nmp.reporting.receivers.CellInfoUpdater;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.util.Log;

import java.util.List;

import org.apache.avro.specific.SpecificRecordBase;

public class GenLC31 extends RadioMetricPayloadProvider {

	private LC31 payload;
	private LC31 previous;
	private LC31_Query query;

	public GenLC31(Context context, Client client, CellInfoUpdater cellInfoUpdater) {
		super (context, client, cellInfoUpdater);
		payload = new LC31();
		previous = new LC31();
		query = new LC31_Query();
	}

	@Override
	public void resetCellInfo() {
		Log.d("Clearing mLC31 Metric");
		payload.setBid(null);
		payload.setBaseLat(null);
		payload.setBaseLong(null);
		payload.setNid(null);
		payload.setSid(null);
	}

	@Override
	public void onCellLocationChanged(CellLocation cellLocation) {

	}

	@Override
	public void onSignalStrengthChanged(SignalStrength signalStrength) {

	}

	@Override
	public void onCellInfoChanged(List<CellInfo> cellInfoList) {
		// Registered cells of other technologies fail the cast and are skipped; if several
		// registered CDMA cells appear, the last one in the list wins, and a list with none leaves
		// the earlier values in place.
		if (isInService()) {
			for (CellInfo ci : cellInfoList) {
				if (ci.isRegistered()) {
					try {
						CellInfoCdma cdma = (CellInfoCdma) ci;
						CellIdentityCdma identityCdma = cdma.getCellIdentity();

						payload.setBid(identityCdma.getBasestationId());
						payload.setBaseLat(identityCdma.getLatitude());
						payload.setBaseLong(identityCdma.getLongitude());
						payload.setNid(identityCdma.getNetworkId());
						payload.setSid(identityCdma.getSystemId());
						Log.d("Updating LC31: " + payload.toString());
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
		// Any state other than STATE_IN_SERVICE nulls the five fields, so the record no longer
		// carries the previous CDMA identity.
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
		// After a submit, previous takes each of the five fields, so an unchanged cell produces no
		// second record.
		if (!payload.equals(previous)) {
			Log.d("Submitting LC31: " + payload.toString());
			client.submitRecord(payload);
			previous.setBid(payload.getBid());
			previous.setBaseLat(payload.getBaseLat());
			previous.setBaseLong(payload.getBaseLong());
			previous.setNid(payload.getNid());
			previous.setSid(payload.getSid());
		}
	}
}
