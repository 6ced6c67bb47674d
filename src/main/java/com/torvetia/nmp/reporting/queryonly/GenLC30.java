package com.torvetia.nmp.reporting.queryonly;

import com.torvetia.nmp.payload.LC30;
import com.torvetia.nmp.payload.LocationMethod;
import com.torvetia.nmp.payload.LocationResult;
import com.torvetia.nmp.query.LC30_Query;
import com.torvetia.nmp.reporting.scanners.NetworkLocationListener;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.util.Log;

import java.nio.ByteBuffer;

import org.apache.avro.specific.SpecificRecordBase;

/**
 * Network location
 */
public class GenLC30 extends SubmitMetric {
    /**
     * Answers the LC30 query by submitting through the client. The single record is reused on
     * every call.
     */
    private final LC30 payload = new LC30();
    private final LC30_Query query = new LC30_Query();

    private final NetworkLocationListener locationListener;

    public GenLC30(Client nmpClient, NetworkLocationListener locationListener) {
        super(nmpClient);
        this.locationListener = locationListener;
    }

    @Override
    public void onQuery(ByteBuffer map) {
        // Unless the listener reports it is in use, submit the result with empty location fields.
        LocationResult result = locationListener.requestNetworkFix();
        // When the result is IQ_LOC_RESULT_IN_USE, nothing is submitted here. Any other result is
        // sent at once with no timestamp or position.
        if (result != LocationResult.IQ_LOC_RESULT_IN_USE) {
            payload.setTimestamp(null);
            payload.setLatitude(null);
            payload.setLongitude(null);
            payload.setAccuracy(null);
            // The method is UNKNOWN because no location was obtained.
            payload.setMethod(LocationMethod.IQ_LOC_METHOD_UNKNOWN);
            payload.setResult(result);

            Log.d("LC30.query " + payload.toString());
            client.submitRecord(payload);
        }
    }

    @Override
    public SpecificRecordBase getQuery() {
        return query;
    }
}
