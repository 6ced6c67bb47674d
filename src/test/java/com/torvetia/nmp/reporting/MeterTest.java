package com.torvetia.nmp.reporting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Network;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.PersistableBundle;
import android.os.Process;

import com.belremex.omp.utility.OmpUtils;
import com.torvetia.nmp.payload.CognitoResponseEvent;
import com.torvetia.nmp.payload.ConfigID;
import com.torvetia.nmp.payload.DefaultTaskingEvent;
import com.torvetia.nmp.payload.IntentBroadcastResponse;
import com.torvetia.nmp.payload.JobStartResponse;
import com.torvetia.nmp.payload.OS07;
import com.torvetia.nmp.payload.ReportingReady;
import com.torvetia.nmp.payload.ReportingReason;
import com.torvetia.nmp.payload.Result;
import com.torvetia.nmp.payload.SuccessfulTaskingEvent;
import com.torvetia.nmp.query.ClearArchiveAndRestartMeterRequest;
import com.torvetia.nmp.query.CognitoRequestEvent;
import com.torvetia.nmp.query.ConfigID_Query;
import com.torvetia.nmp.query.ExtraEntry;
import com.torvetia.nmp.query.IntentBroadcastRequest;
import com.torvetia.nmp.query.JobStartRequest;
import com.torvetia.nmp.query.NetworkType;
import com.torvetia.nmp.query.OS07_Query;
import com.torvetia.nmp.service.NMPService;
import com.torvetia.nmp.service.WakeLockHoldingJob;
import com.torvetia.nmp.service.support.LoggingToggleReceiver;
import com.torvetia.nmp.swig.Agent;
import com.torvetia.nmp.swig.AgentLauncher;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.swig.SwigCallback;
import com.torvetia.nmp.util.BufferHandler;
import com.torvetia.nmp.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipFile;

import org.apache.avro.Schema;
import org.apache.avro.file.DataFileWriter;
import org.apache.avro.generic.GenericData;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.generic.GenericRecord;
import org.apache.avro.specific.SpecificRecordBase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import standin.Backend;

/**
 * The meter started the way the app starts it (OmpUtils.startMeter), run against the native agent
 * stand-in. A second agent handle of the test reaches the stand-in's bus, which delivers records by name across agents.
 */
@RunWith(RobolectricTestRunner.class)
public class MeterTest {
    private Application app;
    private SharedPreferences meterPrefs;
    private ServiceController<NMPService> controller;
    private Agent agent;
    private Client client;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        meterPrefs = app.getSharedPreferences("METER", Context.MODE_PRIVATE);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // A device always holds the sticky battery state, which the meter's BatteryStateReceiver reads.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 50)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
        // The notification opens the app's launcher activity, which the manifest gets with the app.
        ComponentName launcher = new ComponentName(app, "com.belremex.omp.view.ui.LandingActivity");
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, main);
        agent = AgentLauncher.createAgent(app.getDir("test-agent", Context.MODE_PRIVATE).getAbsolutePath());
        client = agent.newClient();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
        client.release();
        agent.release();
    }

    private void startMeter() {
        OmpUtils.startMeter(app, "test", OmpUtils.MeterStartFrom.FOREGROUND);
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(NMPService.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildService(NMPService.class, intent).create().startCommand(0, 1);
        await(() -> meterPrefs.getBoolean("METER_STATE", false));
    }

    private void await(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    private <T extends SpecificRecordBase> BlockingQueue<T> listen(T interest) {
        BlockingQueue<T> received = new LinkedBlockingQueue<>();
        client.registerRecord(interest, new SwigCallback() {
            @Override
            public void call(ByteBuffer buffer) {
                try {
                    BufferHandler.decodeRecord(buffer, interest);
                    received.add(interest);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });
        return received;
    }

    @Test
    public void startSetsMeterStateAndStopClearsIt() {
        startMeter();
        HostOperations.stopMeter(app);
        await(() -> !meterPrefs.getBoolean("METER_STATE", true));
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void queryComesBackAsSubmittedRecord() throws Exception {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        BlockingQueue<OS07> answers = listen(new OS07());
        startMeter();

        client.sendRecord(new OS07_Query(1));

        OS07 answer = answers.poll(5, TimeUnit.SECONDS);
        assertEquals(4L << 30, answer.getTotalRam());
        assertEquals(1L << 30, answer.getFreeRam());
    }

    @Test
    public void resetClearsTheDataFolders() {
        startMeter();
        File html5 = app.getDir("html5", Context.MODE_PRIVATE);
        File agentDir = new File(html5.getParentFile(), "app_agent");
        assertTrue(agentDir.isDirectory());

        client.sendRecord(new ClearArchiveAndRestartMeterRequest(1));

        await(() -> shadowOf(controller.get()).isStoppedBySelf());
        assertFalse(agentDir.exists());
        assertFalse(html5.exists());
        await(() -> !meterPrefs.getBoolean("METER_STATE", true));
    }

    @Test
    public void defaultTaskingForTheCountryReachesTheAgent() throws Exception {
        app.getSharedPreferences("ompPref", Context.MODE_PRIVATE).edit().putString("COUNTRY_CODE", "GB").commit();
        BlockingQueue<DefaultTaskingEvent> events = listen(new DefaultTaskingEvent("", ""));
        startMeter();

        DefaultTaskingEvent event = events.poll(5, TimeUnit.SECONDS);
        assertEquals("defaultTasking.lua", event.getTaskingProgramName());
        assertTrue(event.getArchiveName().endsWith("default-tasking/defaultTasking_gb.zip"));
        try (ZipFile zip = new ZipFile(event.getArchiveName())) {
            assertTrue(zip.getEntry("defaultTasking.lua") != null);
        }
    }

    @Test
    public void cognitoRequestIsAnsweredWithTheIdentitysSessionCredentials() throws Exception {
        Backend backend = Backend.start(new File("stubs/server"),
                new File(new File(System.getProperty("omp.s3.dir")).getParentFile(), "backend"), Backend.PORT, "GB");
        try {
            BlockingQueue<CognitoResponseEvent> answers = listen(new CognitoResponseEvent(0L, "", "", "", "", false));
            startMeter();

            // The meter's own pool of the stand-in's seed; the user is signed up first, else signed in.
            client.sendRecord(new CognitoRequestEvent("panelist-7", "nmp-meter-client", "us-east-1",
                    "0c4a8e1f-7b25-4f63-8d9a-1e5b7c3d4f03", "NmpPanel"));

            CognitoResponseEvent answer = null;
            for (int i = 0; i < 1200 && answer == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                answer = answers.poll(50, TimeUnit.MILLISECONDS);
            }
            assertTrue(answer.getLoginSuccess());
            assertFalse(answer.getAccessKey().toString().isEmpty());
            assertFalse(answer.getSessionToken().toString().isEmpty());
            assertTrue(answer.getCognitoExpires() > System.currentTimeMillis());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void cognitoRequestsOfTwoUsersAreEachAnsweredForTheirUser() throws Exception {
        Backend backend = Backend.start(new File("stubs/server"),
                new File(new File(System.getProperty("omp.s3.dir")).getParentFile(), "backend"), Backend.PORT, "GB");
        try {
            BlockingQueue<CognitoResponseEvent> answers = listen(new CognitoResponseEvent(0L, "", "", "", "", false));
            startMeter();

            client.sendRecord(new CognitoRequestEvent("panelist-8", "nmp-meter-client", "us-east-1",
                    "0c4a8e1f-7b25-4f63-8d9a-1e5b7c3d4f03", "NmpPanel"));
            client.sendRecord(new CognitoRequestEvent("panelist-9", "nmp-meter-client", "us-east-1",
                    "0c4a8e1f-7b25-4f63-8d9a-1e5b7c3d4f03", "NmpPanel"));

            Set<String> users = new HashSet<>();
            for (int i = 0, answered = 0; i < 1200 && answered < 2; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                CognitoResponseEvent answer = answers.poll(50, TimeUnit.MILLISECONDS);
                if (answer != null) {
                    answered++;
                    users.add(answer.getCognitoUserId().toString());
                }
            }
            assertEquals(2, users.size());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void queuedJobIsScheduledAndItsRunReportedToTheAgent() throws Exception {
        JobStartResponse interest = new JobStartResponse();
        interest.setName("");
        interest.setResult(Result.Fail);
        interest.setMessage("");
        BlockingQueue<JobStartResponse> starts = listen(interest);
        startMeter();

        client.sendRecord(new JobStartRequest("sync", 60000L, 3600000L, false, NetworkType.UNMETERED, false, false, false));

        JobInfo job = app.getSystemService(JobScheduler.class).getAllPendingJobs().stream()
                .filter(info -> "sync".equals(info.getExtras().getString("Name"))).findFirst().get();
        assertEquals(60000L, job.getMinLatencyMillis());
        assertEquals(JobInfo.NETWORK_TYPE_UNMETERED, job.getNetworkType());
        // The system runs the job with its parameters.
        JobParameters params = ReflectionHelpers.callConstructor(JobParameters.class,
                ClassParameter.from(IBinder.class, null), ClassParameter.from(String.class, null),
                ClassParameter.from(int.class, job.getId()), ClassParameter.from(PersistableBundle.class, job.getExtras()),
                ClassParameter.from(Bundle.class, null), ClassParameter.from(ClipData.class, null),
                ClassParameter.from(int.class, 0), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(Uri[].class, null), ClassParameter.from(String[].class, null),
                ClassParameter.from(Network.class, null));
        WakeLockHoldingJob jobService = Robolectric.setupService(WakeLockHoldingJob.class);
        assertTrue(jobService.onStartJob(params));
        shadowOf(Looper.getMainLooper()).idle();

        JobStartResponse start = starts.poll(5, TimeUnit.SECONDS);
        assertEquals("sync", start.get("Name"));
        assertEquals(Result.Success, start.get("result"));
        // The agent keeps the text submit under the record name with the job's name.
        assertTrue(Files.readAllLines(new File(app.getDir("agent", Context.MODE_PRIVATE), "submitted.log").toPath())
                .contains("submit-json JobStartResponse_sync "
                        + Base64.getEncoder().encodeToString(start.toString().getBytes(StandardCharsets.UTF_8))));
        jobService.onStopJob(params);
        await(() -> shadowOf(jobService).getIsJobFinished());
    }

    @Test
    public void intentBroadcastRequestIsBroadcastAndOneWithoutActionIsRefused() throws Exception {
        BlockingQueue<IntentBroadcastResponse> answers = listen(new IntentBroadcastResponse(false));
        startMeter();

        client.sendRecord(new IntentBroadcastRequest("com.example.SURVEY_READY",
                Collections.singletonList(new ExtraEntry("survey", "7"))));

        assertTrue(answers.poll(5, TimeUnit.SECONDS).getSuccess());
        Intent sent = shadowOf(app).getBroadcastIntents().stream()
                .filter(intent -> "com.example.SURVEY_READY".equals(intent.getAction())).findFirst().get();
        assertEquals("7", sent.getStringExtra("survey"));

        // A request under the same record name that carries no IntentAction.
        Schema bare = new Schema.Parser().parse("{\"type\": \"record\", \"name\": \"IntentBroadcastRequest\","
                + " \"namespace\": \"com.torvetia.nmp.query\", \"fields\": []}");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataFileWriter<GenericRecord> writer = new DataFileWriter<>(new GenericDatumWriter<GenericRecord>(bare))) {
            writer.create(bare, bytes);
            writer.append(new GenericData.Record(bare));
        }
        ByteBuffer request = ByteBuffer.allocateDirect(bytes.size());
        request.put(bytes.toByteArray()).flip();
        client.send(request);

        assertFalse(answers.poll(5, TimeUnit.SECONDS).getSuccess());
    }

    @Test
    public void configIdQueryAnswersTheLastConfigInfo() throws Exception {
        startMeter();
        app.sendBroadcast(new Intent("com.torvetia.nmp.CONFIG_INFO").putExtra("configId", "cfg-12")
                .putExtra("gitInfo", "v4.1"));
        shadowOf(Looper.getMainLooper()).idle();
        BlockingQueue<ConfigID> answers = listen(new ConfigID("", ""));

        client.sendRecord(new ConfigID_Query(1));

        ConfigID answer = answers.poll(5, TimeUnit.SECONDS);
        assertEquals("cfg-12", answer.getConfigId());
        assertEquals("v4.1", answer.getGitTag());
    }

    @Test
    public void successfulTaskingIsAnsweredWithReportingReady() throws Exception {
        ReportingReady interest = new ReportingReady();
        interest.setReason(ReportingReason.MeterStart);
        startMeter();
        BlockingQueue<ReportingReady> answers = listen(interest);

        client.sendRecord(new SuccessfulTaskingEvent("tasking", "tasking.zip"));

        assertEquals(ReportingReason.TaskingChange, answers.poll(5, TimeUnit.SECONDS).get("Reason"));
    }

    @Test
    public void startWithoutPhoneStatePermissionStartsNothing() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);

        OmpUtils.startMeter(app, "test", OmpUtils.MeterStartFrom.FOREGROUND);

        assertNull(shadowOf(app).getNextStartedService());
        Intent heard = shadowOf(app).getBroadcastIntents().stream()
                .filter(intent -> "com.torvetia.nmp.NOT_GOOD_TO_START".equals(intent.getAction())).findFirst().get();
        assertEquals("com.belremex.omp.receiver.MeterLogReceiver", heard.getComponent().getClassName());
        assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE},
                heard.getStringArrayExtra("MissingPermissions"));
    }

    @Test
    public void loggingToggleTurnsTheMeterLogOnAndOff() {
        Intent toggle = new Intent().setClass(app, LoggingToggleReceiver.class);
        app.sendBroadcast(new Intent(toggle).putExtra("toggle", true));
        shadowOf(Looper.getMainLooper()).idle();
        Log.w("logged while on");
        app.sendBroadcast(new Intent(toggle).putExtra("toggle", false));
        shadowOf(Looper.getMainLooper()).idle();
        Log.w("logged while off");

        assertTrue(ShadowLog.getLogsForTag("ZissouJ").stream().anyMatch(item -> item.msg.equals("logged while on")));
        assertFalse(ShadowLog.getLogsForTag("ZissouJ").stream().anyMatch(item -> item.msg.equals("logged while off")));
    }

    @Test
    public void systemShutdownStopsTheMeter() {
        startMeter();

        app.sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));

        await(() -> !meterPrefs.getBoolean("METER_STATE", true));
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }
}
