package com.torvetia.nmp.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;

import com.belremex.omp.utility.OmpUtils;
import com.torvetia.nmp.payload.CognitoResponseEvent;
import com.torvetia.nmp.payload.DefaultTaskingEvent;
import com.torvetia.nmp.payload.OS07;
import com.torvetia.nmp.query.ClearArchiveAndRestartMeterRequest;
import com.torvetia.nmp.query.CognitoRequestEvent;
import com.torvetia.nmp.query.OS07_Query;
import com.torvetia.nmp.service.NMPService;
import com.torvetia.nmp.swig.Agent;
import com.torvetia.nmp.swig.AgentLauncher;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.swig.SwigCallback;
import com.torvetia.nmp.util.BufferHandler;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipFile;

import org.apache.avro.specific.SpecificRecordBase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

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
}
