package com.belremex.omp.aws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.amplifyframework.auth.AuthSession;
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession;
import com.amplifyframework.core.Amplify;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.utility.logging.FileLogger;
import com.torvetia.survey.AwsOperationStatus;
import com.torvetia.survey.OmpLambdaResponse;
import com.torvetia.survey.SurveyOfferedGiftcardsGWResponsePts;
import com.torvetia.survey.SurveyOfferedGiftcardsQueryRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZonedDateTime;
import java.util.Base64;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import standin.Backend;
import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class AwsSupportTest {

    /** The store every test of this JVM shares: AwsSupport and Amplify sign in once per process. */
    private static final File DATA = new File(new File(System.getProperty("omp.s3.dir")).getParentFile(), "backend");

    private Backend backend;

    @Before
    public void startStandIns() throws Exception {
        new File(DATA, "gateway.json").delete();
        backend = Backend.start(new File("stubs/server"), DATA, Backend.PORT, "GB");
    }

    @After
    public void stopStandIns() {
        backend.stop();
    }

    /** After sign-up and sign-in, a gateway call carries the signed-up user's ID token and is answered. */
    @Test
    public void gatewayCallCarriesTheSignedInUsersToken() throws Exception {
        AwsSupport aws = AwsSupport.getInstance(RuntimeEnvironment.getApplication());
        CompletableFuture<OmpLambdaResponse> answer = new CompletableFuture<>();
        aws.doApiCall("/device/rewards/pull", new SurveyOfferedGiftcardsQueryRequest(103),
                new AwsGatewayResponse(SurveyOfferedGiftcardsGWResponsePts.class) {
                    @Override
                    public void onCompleteSuccess(OmpLambdaResponse result) {
                        answer.complete(result);
                    }

                    @Override
                    public void onCompleteFailed(AwsOperationStatus status) {
                        answer.completeExceptionally(new AssertionError(status.getResponseStatusCodeText()));
                    }
                });
        SurveyOfferedGiftcardsGWResponsePts cards = (SurveyOfferedGiftcardsGWResponsePts) answer.get(60, TimeUnit.SECONDS);
        assertFalse(cards.getSurveyOfferedGiftcardsMeterQueryDataPts().getGiftcardList().isEmpty());

        CompletableFuture<AuthSession> session = new CompletableFuture<>();
        Amplify.Auth.fetchAuthSession(session::complete, session::completeExceptionally);
        String idToken = ((AWSCognitoAuthSession) session.get(30, TimeUnit.SECONDS)).getUserPoolTokens().getValue().getIdToken();
        String claims = new String(Base64.getUrlDecoder().decode(idToken.split("\\.")[1]), StandardCharsets.UTF_8);
        assertFalse(aws.getCognitoUser().isEmpty());
        assertTrue(claims, claims.contains("\"cognito:username\":\"" + aws.getCognitoUser() + "\""));
    }

    /** A finished log file is uploaded under year/month/day/user/file name. */
    @Test
    public void logUploadLandsUnderItsKey() throws Exception {
        AwsSupport aws = AwsSupport.getInstance(RuntimeEnvironment.getApplication());
        FileLogger logger = signedInLogger(aws);
        String marker = "upload marker " + UUID.randomUUID();
        Timber.i(marker);
        File finished = logger.getLogFile();

        assertTrue(aws.doLogUpload(true, "test"));
        // Merged and renamed "start - end" before the upload; the key's date is the end's.
        Path bucket = new File(System.getProperty("omp.s3.dir"), "omp-logs-eu-droid-prod").toPath();
        Optional<Path> uploaded = Optional.empty();
        for (int i = 0; i < 200 && !uploaded.isPresent(); i++) {
            Thread.sleep(50);
            try (Stream<Path> files = Files.walk(bucket)) {
                uploaded = files.filter(f -> f.getFileName().toString().startsWith(finished.getName() + " - ")).findFirst();
            } catch (IOException | UncheckedIOException e) {
                // no upload yet
            }
        }
        String name = uploaded.get().getFileName().toString();
        ZonedDateTime end = ZonedDateTime.parse(name.split(" - ")[1], FileLogger.logDateFormat);
        assertEquals(String.format("%04d/%02d/%02d/%s/%s", end.getYear(), end.getMonthValue(), end.getDayOfMonth(), aws.getCognitoUser(), name),
                bucket.relativize(uploaded.get()).toString());
        assertTrue(new String(Files.readAllBytes(uploaded.get()), StandardCharsets.UTF_8).contains(marker));
    }

    /** Handed to the meter's S3 client, a finished log also lands under year/month/day/user/file name. */
    @Test
    public void logUploadWithTheMeterLandsUnderItsKey() throws Exception {
        AwsSupport aws = AwsSupport.getInstance(RuntimeEnvironment.getApplication());
        signedInLogger(aws);
        AppSharedPreference.getInstance().setData("COUNTRY_CODE", "GB"); // the bucket's variant
        // Log files are named to the second: the new log the upload starts must not take the name
        // of one an earlier test's upload started.
        Thread.sleep(1100);
        String marker = "meter upload marker " + UUID.randomUUID();
        Timber.i(marker);

        aws.doLogUploadWithMeter();
        Path bucket = new File(System.getProperty("omp.s3.dir"), "omp-logs-eu-droid-prod").toPath();
        Path uploaded;
        try (Stream<Path> files = Files.walk(bucket)) {
            uploaded = files.filter(f -> Files.isRegularFile(f) && read(f).contains(marker)).findFirst().get();
        }
        String[] parts = uploaded.getFileName().toString().split(" - ");
        ZonedDateTime time = ZonedDateTime.parse(parts[parts.length - 1], FileLogger.logDateFormat);
        assertEquals(String.format("%04d/%02d/%02d/%s/%s", time.getYear(), time.getMonthValue(), time.getDayOfMonth(),
                aws.getCognitoUser(), uploaded.getFileName()), bucket.relativize(uploaded).toString());
    }

    /** A meter package is uploaded under packages/<user>/ even beside a file whose name is too short to hold a time. */
    @Test
    public void meterPackageUploadSkipsANameWithoutATime() throws Exception {
        AwsSupport aws = AwsSupport.getInstance(RuntimeEnvironment.getApplication());
        // AwsSupport keeps the first test's context: the meter's folder is app_agent beside its files folder.
        File filesFolder = new File(signedInLogger(aws).getLogPath()).getParentFile();
        File storage = new File(filesFolder.getParentFile(), "app_agent/storage");
        storage.mkdirs();
        String name = "2024_01_01_00_00_00_" + UUID.randomUUID() + ".bin";
        Files.write(new File(storage, "short.bin").toPath(), new byte[] {1});
        Files.write(new File(storage, name).toPath(), new byte[] {1, 2, 3});

        aws.doMeterPackageUpload(null, null, null);
        Path s3 = new File(System.getProperty("omp.s3.dir")).toPath();
        Optional<Path> uploaded = Optional.empty();
        for (int i = 0; i < 200 && !uploaded.isPresent(); i++) {
            Thread.sleep(50);
            try (Stream<Path> files = Files.walk(s3)) {
                uploaded = files.filter(f -> f.endsWith(name) && f.getParent().getParent().endsWith("packages")).findFirst();
            } catch (IOException | UncheckedIOException e) {
                // no upload yet
            }
        }
        assertTrue(uploaded.isPresent());
        assertTrue(new File(storage, "short.bin").isFile());
    }

    /**
     * AwsSupport uploads the logs of the first file logger planted; the upload that follows the
     * first sign-in is let finish first.
     */
    private static FileLogger signedInLogger(AwsSupport aws) throws InterruptedException {
        aws.waitForSignIn("test");
        FileLogger logger = null;
        for (Timber.Tree tree : Timber.forest()) {
            logger = logger == null && tree instanceof FileLogger ? (FileLogger) tree : logger;
        }
        File logs = new File(logger.getLogPath());
        for (int i = 0; i < 200 && logs.list().length > 1; i++) {
            Thread.sleep(50);
        }
        return logger;
    }

    private static String read(Path file) {
        try {
            return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
