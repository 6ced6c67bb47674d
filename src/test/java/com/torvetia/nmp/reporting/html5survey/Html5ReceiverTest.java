package com.torvetia.nmp.reporting.html5survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.torvetia.nmp.payload.DT01;
import com.torvetia.nmp.payload.JobEnum;
import com.torvetia.nmp.payload.OperationEnum;
import com.torvetia.nmp.payload.QU01;
import com.torvetia.nmp.payload.QU03;
import com.torvetia.nmp.payload.QU05;
import com.torvetia.nmp.payload.TerminationReason;
import com.torvetia.nmp.payload.webview.CacheFailure;
import com.torvetia.nmp.payload.webview.CacheSuccess;
import com.torvetia.nmp.payload.webview.WebviewCacheRequest;
import com.torvetia.nmp.payload.webview.WebviewCacheResult;
import com.torvetia.nmp.payload.webview.WebviewLaunchRequest;
import com.torvetia.nmp.swig.Agent;
import com.torvetia.nmp.swig.AgentLauncher;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.swig.SwigCallback;
import com.torvetia.nmp.util.BufferHandler;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.avro.specific.SpecificRecordBase;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The agent's HTML5 requests through Html5Receiver, the cache thread, the HTTPS stub and Html5Activity. */
@RunWith(RobolectricTestRunner.class)
public class Html5ReceiverTest {
    private static Process server;
    private static String base;
    private static long surveyZipLength;

    private Context context;
    private Agent agent;
    private Client receiverClient;
    private Client agentSide;
    private Html5Receiver receiver;

    @BeforeClass
    public static void startServer() throws Exception {
        File folder = Files.createTempDirectory("html5-served").toFile();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("start.html"));
            zip.write("<html><body>Do you like it?</body></html>".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("METADATA"));
            zip.write("# survey\nSURVEYID\nsurvey-7\n".getBytes(StandardCharsets.UTF_8));
            // a file in a folder that has no entry of its own, as most zip tools write it
            zip.putNextEntry(new ZipEntry("css/page.css"));
            zip.write("body { margin: 0 }".getBytes(StandardCharsets.UTF_8));
        }
        byte[] survey = bytes.toByteArray();
        surveyZipLength = survey.length;
        Files.write(new File(folder, "survey.zip").toPath(), survey);
        // cut inside start.html's compressed data
        Files.write(new File(folder, "bad.zip").toPath(), Arrays.copyOf(survey, 50));
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/https/HttpsStub.java",
                System.getProperty("javax.net.ssl.trustStore"), System.getProperty("javax.net.ssl.trustStorePassword"),
                folder.getPath()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        base = "https://localhost:" + line.substring("port ".length());
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        agent = AgentLauncher.createAgent(context.getDir("agent", Context.MODE_PRIVATE).getAbsolutePath());
        receiverClient = agent.newClient();
        agentSide = agent.newClient();
        receiver = new Html5Receiver(context, receiverClient);
        receiver.initialize();
    }

    @After
    public void tearDown() {
        receiver.cleanup();
        agentSide.release();
        receiverClient.release();
        agent.release();
    }

    /** What the meter reports under the interest's record name. */
    private <T extends SpecificRecordBase> BlockingQueue<T> reported(final T interest) {
        final BlockingQueue<T> queue = new LinkedBlockingQueue<>();
        agentSide.registerRecord(interest, new SwigCallback() {
            @Override
            public void call(ByteBuffer buffer) {
                try {
                    @SuppressWarnings("unchecked")
                    T record = (T) interest.getClass().getDeclaredConstructor().newInstance();
                    BufferHandler.decodeRecord(buffer, record);
                    queue.add(record);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        return queue;
    }

    private WebviewCacheResult cache(String url) throws InterruptedException {
        BlockingQueue<WebviewCacheResult> results = reported(new WebviewCacheResult("", null, null));
        WebviewCacheRequest request = new WebviewCacheRequest();
        request.setUrl(url);
        agentSide.sendRecord(request);
        return results.poll(20, TimeUnit.SECONDS);
    }

    @Test
    public void cacheRequestDownloadsUnpacksAndReportsSize() throws Exception {
        BlockingQueue<DT01> transfers = reported(new DT01(OperationEnum.WebviewCache, JobEnum.Transfer, 0L, 0L, 0L, 0L));
        String url = base + "/survey.zip";

        WebviewCacheResult result = cache(url);

        assertEquals(url, result.getUrl());
        assertEquals(CacheSuccess.CACHE_COMPLETE, result.getSuccess());
        long bytesIn = transfers.poll(5, TimeUnit.SECONDS).getBytesIn();
        assertTrue(bytesIn > 0 && bytesIn <= surveyZipLength);
        File folder = CacheUtils.cacheFileFor(context, url);
        assertTrue(new File(folder, "start.html").isFile());
        assertTrue(new File(folder, "METADATA").isFile());
        assertTrue(new File(folder, "css/page.css").isFile());
    }

    @Test
    public void badArchiveAndPlainHttpReportFailure() throws Exception {
        String url = base + "/bad.zip";
        WebviewCacheResult result = cache(url);
        assertEquals(CacheFailure.DOWNLOAD_FAILED, result.getFailure());
        assertNull(result.getSuccess());
        assertFalse(CacheUtils.cacheFileFor(context, url).exists());
        assertFalse(new File(CacheUtils.cacheFileFor(context, url).getPath() + "-temp").exists());

        assertEquals(CacheFailure.INSECURE_URL, cache(base.replace("https:", "http:") + "/survey.zip").getFailure());
    }

    @Test
    public void launchedSurveyIsAnsweredInTheActivity() throws Exception {
        String url = base + "/survey.zip";
        assertEquals(CacheSuccess.CACHE_COMPLETE, cache(url).getSuccess());
        BlockingQueue<QU01> triggers = reported(new QU01(null, 0, 0L, null));
        BlockingQueue<QU03> answers = reported(new QU03(null, 0, "", null));
        BlockingQueue<QU05> terminations = reported(new QU05(null, 0, TerminationReason.TERM_UNKNOWN));

        agentSide.sendRecord(new WebviewLaunchRequest(url, Collections.singletonMap("NOTIFICATIONTITLE", "Tell us")));

        NotificationManager manager = context.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Tell us", notification.extras.getString(Notification.EXTRA_TITLE));

        ActivityController<Html5Activity> controller =
                Robolectric.buildActivity(Html5Activity.class, shadowOf(notification.contentIntent).getSavedIntent()).setup();
        controller.recreate(); // a rotation keeps the instance and sends no second trigger or deferral
        Html5Activity activity = controller.get();
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file://" + CacheUtils.cacheFileFor(context, url).getAbsolutePath() + "/start.html",
                shadowOf(webView).getLastLoadedUrl());
        assertEquals(url, triggers.poll().getStringQuestionnaireURL());
        assertNull(triggers.poll());
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        ((Html5JSData) shadowOf(webView).getJavascriptInterface("Html5JSData")).setResponseData("q1", "yes");
        QU03 answer = answers.poll();
        assertEquals("survey-7", answer.getQuestionnaireID());
        assertEquals("q1", answer.getQuestionID());
        assertEquals("yes", answer.getAnswer());

        ((Html5JSData) shadowOf(webView).getJavascriptInterface("Html5JSData")).submitMetric(
                "{\"type\": \"record\", \"name\": \"SurveyRating\", \"fields\": [{\"name\": \"Stars\", \"type\": \"int\"}]}",
                "{\"Stars\": 4}");
        assertTrue(Files.readAllLines(new File(context.getDir("agent", Context.MODE_PRIVATE), "submitted.log").toPath())
                .contains("submit-json SurveyRating " + Base64.getEncoder().encodeToString("{\"Stars\": 4}".getBytes(StandardCharsets.UTF_8))));

        ((Html5JSControl) shadowOf(webView).getJavascriptInterface("Html5JSControl")).complete();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TerminationReason.TERM_FINISHED, terminations.poll().getTerminationType());
        assertTrue(activity.isFinishing());
    }
}
