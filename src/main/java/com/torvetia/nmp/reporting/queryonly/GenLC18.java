package com.torvetia.nmp.reporting.queryonly;

import com.torvetia.nmp.payload.LC18;
import com.torvetia.nmp.payload.gps_request_type;
import com.torvetia.nmp.payload.gps_result;
import com.torvetia.nmp.payload.gps_source;
import com.torvetia.nmp.query.LC18_Query;
import com.torvetia.nmp.reporting.scanners.GpsLocationListener;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.util.Log;

import java.nio.ByteBuffer;

import org.apache.avro.specific.SpecificRecordBase;

/**
 * Answers the LC18 query and reports through the client instead of returning a payload. The single
 * record is reused on every call.
 */
public class GenLC18 extends SubmitMetric {
    private final LC18 payload = new LC18();
    private final LC18_Query query = new LC18_Query();

    private final GpsLocationListener locationListener;

    public GenLC18(Client nmpClient, GpsLocationListener locationListener) {
        super(nmpClient);
        this.locationListener = locationListener;
    }

    @Override
    public void onQuery(ByteBuffer map) {
        // Unless the listener reports it is in use, submit the result with empty location fields.
        gps_result result = locationListener.requestGpsFix();
        // When the listener reports IN_USE, nothing is submitted here. Any other result is sent at
        // once with every location field cleared.
        if (result != gps_result.IN_USE) {
            payload.setLatitude(null);
            payload.setLongitude(null);
            payload.setAltitude(null);
            payload.setVelocityHorizontal(null);
            payload.setVelocityVertical(null);
            payload.setHeading(null);
            payload.setUncertaintyAngle(null);
            payload.setUncertaintyAlong(null);
            payload.setUncertaintyPerpendicular(null);
            payload.setUncertaintyAltitude(null);
            // Request type and source are fixed to Unknown and None because no fix comes with this
            // record.
            payload.setGpsRequestType(gps_request_type.Unknown);
            payload.setGpsSource(gps_source.None);
            payload.setGpsResult(result);

            Log.d("LC18.query " + payload.toString());
            client.submitRecord(payload);
        }
    }

    @Override
    public SpecificRecordBase getQuery() {
        return query;
    }
}
