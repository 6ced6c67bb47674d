/*
 * Fills an LC10 record with a tower index and the connection status of a cell, translating the
 * platform's integer status into the payload's enum through a fixed lookup table.
 */
package com.torvetia.nmp.reporting.receivers.provider;

import android.telephony.CellInfo;

import com.google.common.collect.ImmutableMap;
import com.torvetia.nmp.payload.CellConnectionStatus;
import com.torvetia.nmp.payload.LC10;
import com.torvetia.nmp.query.LC10_Query;

import org.apache.avro.specific.SpecificRecordBase;

public class GenLC10 extends TowerMetricPayloadProvider {

	public final static ImmutableMap<Integer, CellConnectionStatus> statusMap = new ImmutableMap.Builder<Integer, CellConnectionStatus>()
			.put(CellInfo.CONNECTION_NONE, CellConnectionStatus.CONNECTION_NONE)
			.put(CellInfo.CONNECTION_PRIMARY_SERVING, CellConnectionStatus.CONNECTION_PRIMARY_SERVING)
			.put(CellInfo.CONNECTION_SECONDARY_SERVING, CellConnectionStatus.CONNECTION_SECONDARY_SERVING)
			.put(CellInfo.CONNECTION_UNKNOWN, CellConnectionStatus.CONNECTION_UNKNOWN)
			.build();

	private LC10 payload = new LC10();
	private LC10_Query query = new LC10_Query();

	@Override
	public void onCellIdChanged(int cellId) {

		payload.setTowerIndex(cellId);
	}

	@Override
	public void onCellInfoUpdate(CellInfo cellInfo) {

		// A status value absent from statusMap makes get return null, so the enum field becomes
		// null while the raw integer set on the next line still keeps the value.
		payload.setCellConnectionStatus(statusMap.get(cellInfo.getCellConnectionStatus()));
		payload.setRawCellConnectionStatus(cellInfo.getCellConnectionStatus());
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
