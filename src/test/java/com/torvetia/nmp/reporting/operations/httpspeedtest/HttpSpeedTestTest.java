package com.torvetia.nmp.reporting.operations.httpspeedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.torvetia.nmp.payload.AT21;
import com.torvetia.nmp.payload.AT22;
import com.torvetia.nmp.payload.AT23;
import com.torvetia.nmp.payload.HttpSpeedTestRequest;
import com.torvetia.nmp.payload.OneMeasureKpis;
import com.torvetia.nmp.payload.httpspeedtest.RESULT_REASON;
import com.torvetia.nmp.payload.httpspeedtest.SpeedTestDirection;
import com.torvetia.nmp.payload.httpspeedtest.SpeedTestParameters;
import com.torvetia.nmp.payload.httpspeedtest.TEST_RESULT;
import com.torvetia.nmp.payload.httpspeedtest.TestResult;
import com.torvetia.nmp.payload.httpspeedtest.UserPassCredential;
import com.torvetia.nmp.reporting.MetricGen;
import com.torvetia.nmp.service.NMPService;
import com.torvetia.nmp.swig.Agent;
import com.torvetia.nmp.swig.AgentLauncher;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.swig.SwigCallback;
import com.torvetia.nmp.util.BufferHandler;

import org.apache.avro.specific.SpecificRecordBase;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import speedtest.SpeedTestServer;

/**
 * The agent sends HttpSpeedTestRequest; the meter (MetricGen) runs the test against the stand-in
 * server and reports AT21, AT23 and AT22 back to the agent.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpSpeedTestTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private SpeedTestServer server;
    private Agent agent;
    private MetricGen metricGen;
    private Client agentSide;
    private final BlockingQueue<SpecificRecordBase> received = new LinkedBlockingQueue<>();
    private final List<AT21> starts = new ArrayList<>();
    private final List<AT23> updates = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = SpeedTestServer.start(0);
        NMPService service = Robolectric.buildService(NMPService.class).get();
        // A device always holds the sticky battery state, which the meter's BatteryStateReceiver reads.
        service.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        ConnectivityManager connectivity = service.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);

        agent = AgentLauncher.createAgent(folder.getRoot().getAbsolutePath());
        metricGen = new MetricGen(service, agent);
        metricGen.start();
        agentSide = agent.newClient();
        AT21 start = new AT21();
        start.setParameters(parameters(SpeedTestDirection.Download, "", 0, 0));
        listen(start);
        AT23 update = new AT23();
        update.setPayloadBytesTransferredPerThread(new ArrayList<>());
        listen(update);
        AT22 result = new AT22();
        result.setFinalResult(new TestResult());
        result.getFinalResult().setResult(TEST_RESULT.FAILED);
        result.getFinalResult().setReason(RESULT_REASON.UNKNOWN_ERROR);
        result.setTestResults(new ArrayList<>());
        result.setOneMeasureKpis(new OneMeasureKpis());
        listen(result);
    }

    @After
    public void tearDown() {
        metricGen.stop();
        agentSide.release();
        agent.release();
        server.stop();
    }

    private void listen(SpecificRecordBase interest) {
        agentSide.registerRecord(interest, new SwigCallback() {
            @Override
            public void call(ByteBuffer buffer) {
                try {
                    SpecificRecordBase record = interest.getClass().getDeclaredConstructor().newInstance();
                    BufferHandler.decodeRecord(buffer, record);
                    received.add(record);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private static SpeedTestParameters parameters(SpeedTestDirection direction, String server, long fileSize, int threads) {
        SpeedTestParameters parameters = new SpeedTestParameters();
        parameters.setServerName(server);
        parameters.setTestDirection(direction);
        parameters.put(1, 10);   // MaxDurationTime, s
        parameters.put(2, 5);    // MaxSetupTime, s
        parameters.put(3, 100);  // ReportInterval, ms
        parameters.put(4, fileSize);
        parameters.put(5, threads);
        return parameters;
    }

    //Sends the request as the agent does and collects the records up to AT22
    private AT22 run(SpeedTestParameters parameters) throws InterruptedException {
        return run(parameters, null);
    }

    private AT22 run(SpeedTestParameters parameters, Object credentials) throws InterruptedException {
        HttpSpeedTestRequest request = new HttpSpeedTestRequest();
        request.put(0, credentials);
        request.setParameters(parameters);
        agentSide.sendRecord(request);
        for (SpecificRecordBase record; (record = received.poll(30, TimeUnit.SECONDS)) != null; ) {
            if (record instanceof AT21) starts.add((AT21) record);
            if (record instanceof AT23) updates.add((AT23) record);
            if (record instanceof AT22) return (AT22) record;
        }
        throw new AssertionError("no AT22");
    }

    private void assertTransferred(AT22 result, long bytes) {
        assertEquals(TEST_RESULT.SUCCESS, result.getFinalResult().get(0));
        assertEquals(RESULT_REASON.SUCCESS_TRANSFER_COMPLETED, result.getFinalResult().getReason());
        assertEquals(bytes, result.getTotalPayloadBytes());
        assertEquals(1, starts.size());
        assertEquals(result.getTestId(), starts.get(0).getTestId());
        assertFalse(updates.isEmpty());
        long updated = 0;
        for (AT23 update : updates) {
            assertEquals(result.getTestId(), update.getTestId());
            updated += update.getPayloadBytesTransferred();
        }
        assertEquals(bytes, updated);
    }

    @Test
    public void downloadReportsTheBytesTheServerSent() throws Exception {
        AT22 result = run(parameters(SpeedTestDirection.Download, server.baseUrl() + "/300000", 300000, 2));
        assertTransferred(result, 600000);
        assertEquals(600000, server.downloadedBytes());
        assertEquals(600000, result.getOneMeasureKpis().getTotalBytes());
    }

    @Test
    public void uploadReportsTheBytesTheServerTook() throws Exception {
        AT22 result = run(parameters(SpeedTestDirection.Upload, server.baseUrl() + "/up", 4 * 65536, 2));
        assertTransferred(result, 8 * 65536);
        assertEquals(8 * 65536, server.uploadedBytes());
    }

    @Test
    public void uploadWithCredentialsSendsAFileOfAnySize() throws Exception {
        UserPassCredential credential = new UserPassCredential();
        credential.put(0, "panel");
        credential.put(1, "secret");
        AT22 result = run(parameters(SpeedTestDirection.Upload, server.baseUrl() + "/up", 200000, 1), credential);
        assertTransferred(result, 200000);
        assertEquals(200000, server.uploadedBytes());
    }

    @Test
    public void closedPortEndsInFailure() throws Exception {
        String url = server.baseUrl() + "/1000";
        server.stop();
        AT22 result = run(parameters(SpeedTestDirection.Download, url, 1000, 1));
        assertEquals(TEST_RESULT.FAILED, result.getFinalResult().get(0));
        assertEquals(1, result.getFailedThreadCount());
        String errorMsg = (String) result.getFinalResult().get(2);
        assertNotNull(errorMsg);
        assertTrue(errorMsg, errorMsg.contains("ConnectException"));
        assertEquals(1, starts.size());
    }
}
