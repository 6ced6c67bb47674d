package com.torvetia.nmp.swig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.torvetia.nmp.payload.GS80;
import com.torvetia.nmp.payload.HW0E;
import com.torvetia.nmp.payload.HttpSpeedTestRequest;
import com.torvetia.nmp.payload.State;
import com.torvetia.nmp.payload.event;
import com.torvetia.nmp.payload.httpspeedtest.SpeedTestDirection;
import com.torvetia.nmp.payload.httpspeedtest.SpeedTestParameters;
import com.torvetia.nmp.util.BufferHandler;

import org.apache.avro.specific.SpecificRecordBase;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Records pass through the swig classes and the agent stand-in the way the meter uses them: one
 * client sends, another client's callback receives a copy that BufferHandler decodes.
 * Runs under Robolectric because every test that loads the native library must share its sandbox.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentRoundTripTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Agent agent;
    private Client sender;
    private Client receiver;

    @Before
    public void setUp() {
        agent = AgentLauncher.createAgent(folder.getRoot().getAbsolutePath());
        sender = agent.newClient();
        receiver = agent.newClient();
    }

    @After
    public void tearDown() {
        sender.release();
        receiver.release();
        agent.release();
    }

    private <T extends SpecificRecordBase> T roundTrip(T sent, T decoded) throws Exception {
        List<ByteBuffer> received = new ArrayList<>();
        long id = receiver.registerRecord(sent, new SwigCallback() {
            @Override
            public void call(ByteBuffer report) {
                ByteBuffer copy = ByteBuffer.allocate(report.remaining());
                copy.put(report).flip();
                received.add(copy);
            }
        });
        sender.sendRecord(sent);
        receiver.unregisterCallback(id);
        assertEquals(1, received.size());
        BufferHandler.decodeRecord(received.get(0), decoded);
        return decoded;
    }

    @Test
    public void nestedRecordArrives() throws Exception {
        HttpSpeedTestRequest request = new HttpSpeedTestRequest();
        SpeedTestParameters parameters = new SpeedTestParameters();
        parameters.setServerName("http://127.0.0.1:1/");
        parameters.put(4, 1000L);
        parameters.setTestDirection(SpeedTestDirection.Download);
        request.setParameters(parameters);
        HttpSpeedTestRequest decoded = roundTrip(request, new HttpSpeedTestRequest());
        assertEquals(SpeedTestDirection.Download, decoded.getParameters().getTestDirection());
        assertEquals(1000, decoded.getParameters().getFileSize());
    }

    @Test
    public void enumFieldArrives() throws Exception {
        HW0E record = new HW0E();
        record.setEvent(event.CHARGER_CONNECTED);
        assertEquals(event.CHARGER_CONNECTED, roundTrip(record, new HW0E()).get(0));
    }

    @Test
    public void enumInUnionArrives() throws Exception {
        GS80 record = new GS80();
        record.setSubscriptionIndex(1);
        record.setState(State.EMERGENCY_ONLY);
        GS80 decoded = roundTrip(record, new GS80());
        assertEquals(State.EMERGENCY_ONLY, decoded.getState());
        assertEquals(1, decoded.getSubscriptionIndex());
    }

    @Test
    public void sentRecordsAreKeptUnderTheAgentFolder() throws Exception {
        GS80 record = new GS80();
        sender.sendRecord(record);
        String log = new String(Files.readAllBytes(new File(folder.getRoot(), "submitted.log").toPath()),
                StandardCharsets.UTF_8);
        assertTrue(log.contains("GS80"));
    }

    @Test
    public void fileReadsAnswerAndFailAsTheMeterExpects() throws Exception {
        File lines = folder.newFile("lines");
        Files.write(lines.toPath(), "first\r\nsecond\n".getBytes(StandardCharsets.UTF_8));
        StringVector read = Util.readLinesFromFile(lines.getAbsolutePath());
        assertNotNull(read);
        assertEquals(2, read.size());
        assertEquals("second", read.get(1));
        assertEquals(0, Util.readLinesFromFile(new File(folder.getRoot(), "missing").getAbsolutePath()).size());

        File number = folder.newFile("number");
        Files.write(number.toPath(), "12345\n".getBytes(StandardCharsets.UTF_8));
        assertEquals(12345L, Util.readOneLongFromFile(number.getAbsolutePath()));
        assertEquals(-1L, Util.readOneLongFromFile(new File(folder.getRoot(), "missing").getAbsolutePath()));
    }
}
