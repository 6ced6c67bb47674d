package com.torvetia.nmp.reporting.operations.httpspeedtest;

import android.content.Context;

import com.torvetia.nmp.payload.HttpSpeedTestRequest;
import com.torvetia.nmp.payload.httpspeedtest.SpeedTestDirection;
import com.torvetia.nmp.payload.httpspeedtest.SpeedTestParameters;
import com.torvetia.nmp.reporting.IMetricSource;
import com.torvetia.nmp.reporting.operations.httpspeedtest.domain.HttpTestImpl;
import com.torvetia.nmp.reporting.operations.httpspeedtest.domain.job.dlTest.HttpDLTestImpl;
import com.torvetia.nmp.reporting.operations.httpspeedtest.domain.job.ulTest.HttpULTestImpl;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.swig.SwigCallback;
import com.torvetia.nmp.util.BufferHandler;
import com.torvetia.nmp.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Runs the download or upload test that each HttpSpeedTestRequest from the agent asks for, on a
 * thread of its own.
 */
public class HttpSpeedTestLauncher extends SwigCallback implements IMetricSource {
    private final Context context;
    private final Client client;
    private final HttpSpeedTestRequest interest = new HttpSpeedTestRequest();
    private long requestId;

    public HttpSpeedTestLauncher(Context context, Client client) {
        this.context = context;
        this.client = client;
        // The registered record must serialize, so its parameters get a server name and direction.
        SpeedTestParameters parameters = new SpeedTestParameters();
        parameters.setServerName("");
        parameters.setTestDirection(SpeedTestDirection.Download);
        interest.setParameters(parameters);
    }

    @Override
    public void initialize() {
        requestId = client.registerRecord(interest, this);
    }

    @Override
    public void cleanup() {
        client.unregisterCallback(requestId);
    }

    @Override
    public void call(ByteBuffer buffer) {
        HttpSpeedTestRequest request = new HttpSpeedTestRequest();
        try {
            BufferHandler.decodeRecord(buffer, request);
        } catch (IOException e) {
            Log.d("HttpSpeedTestRequest not decoded: " + e);
            return;
        }
        HttpTestImpl test = request.getParameters().getTestDirection() == SpeedTestDirection.Upload
                ? new HttpULTestImpl(context, client, request)
                : new HttpDLTestImpl(context, client, request);
        new Thread(test, test.testName).start();
    }
}
