/*
 * Connects the app to its cloud backend through Amplify: it configures the auth, API and S3
 * storage plugins, derives a stable device user and password, signs up or signs in with Cognito,
 * and then posts JSON to the API gateway and uploads meter packages and log files. getInstance
 * builds a single instance whose constructor starts configuration and sign-in on a background
 * thread. Every public network call first goes through waitForSignIn, which blocks on the loggedIn
 * condition until that thread reports through signalSignInFinish. The shared lock guards
 * hasLoggedIn and signinInProgress. A second condition hands the JWT from the asynchronous
 * auth-session callback back to the calling thread.
 */
package com.belremex.omp.aws;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.amplifyframework.api.aws.AWSApiPlugin;
import com.amplifyframework.api.rest.RestOptions;
import com.amplifyframework.auth.AuthException;
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin;
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession;
import com.amplifyframework.auth.options.AuthSignUpOptions;
import com.amplifyframework.core.Amplify;
import com.amplifyframework.core.AmplifyConfiguration;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.StorageAccessLevel;
import com.amplifyframework.storage.StorageException;
import com.amplifyframework.storage.options.StorageUploadFileOptions;
import com.amplifyframework.storage.s3.AWSS3StoragePlugin;
import com.amplifyframework.storage.s3.configuration.AWSS3PluginPrefixResolver;
import com.amplifyframework.storage.s3.configuration.AWSS3StoragePluginConfiguration;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.common.base.Strings;
import com.google.common.hash.Hashing;
import com.google.common.io.Files;
import com.google.gson.Gson;
import com.belremex.omp.R;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.utility.HashingUtils;
import com.belremex.omp.utility.OmpUtils;
import com.belremex.omp.utility.logging.FileLogger;
import com.torvetia.nmp.reporting.HostOperations;
import com.torvetia.survey.CumulativeStatus;
import com.torvetia.survey.OmpLambdaResponse;
import com.torvetia.survey.SurveyHandlerStatus;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

/***
 * This class holds all the operations to communicate with the aws backend.
 * This class configures Amplify and signs up / signs in the cognito user.
 * This class fetches the jwt token required to access the api gateway and calls the apis with the message.
 * This class parses the lambda response json into a java object.
 * This class handles all the error scenarios from the device side and logs them.
 * This class uploads the log files and meter packages to the aws buckets.
 */
public class AwsSupport {

    /**
     * Name of the private preference file holding the generated Cognito user name and the flag
     * recording that sign-up succeeded.
     */
    private static final String AWS_SHARED_PREFERENCE = "AWS_SUPPORT";
    private static final String COGNITO_USER_KEY = "COGNITO_USER";
    private static final String CREATED_USER_KEY = "CREATED_USER";

    /**
     * Uploads are private-level. PassThroughPrefixResolver supplies an empty prefix, so the keys
     * built in the upload methods carry the whole object path.
     */
    private StorageUploadFileOptions uploadOptions = StorageUploadFileOptions.builder()
                                                                             .accessLevel(StorageAccessLevel.PRIVATE)
                                                                             .build();
    private Gson gson = new Gson();
    /**
     * One reentrant lock serves both conditions. waitForSignIn holds it while calling doConfigure,
     * which locks it again, so the lock must stay reentrant.
     */
    private Lock lock = new ReentrantLock();
    /**
     * Signalled by signalSignInFinish whenever a configure or sign-in attempt ends, whether it
     * succeeded or failed.
     */
    private Condition loggedIn = lock.newCondition();
    /**
     * Signalled from the fetchAuthSession callbacks once the jwt reference has been filled, waking
     * getJwtToken.
     */
    private Condition acquiredToken = lock.newCondition();
    /**
     * Only ever set to true, in signalSignInFinish on success, so after the first successful
     * sign-in waitForSignIn no longer blocks.
     */
    private boolean hasLoggedIn = false;
    /**
     * True from the moment doConfigure starts a thread until signalSignInFinish runs, so at most
     * one sign-in thread is started at a time.
     */
    private boolean signinInProgress = false;
    /**
     * Set once Amplify.configure returns. Later runs of the runnable skip configure, because
     * plugins are added and Amplify is configured only once.
     */
    private boolean configured = false;
    private Context context;
    /**
     * Seconds waitForSignIn blocks before giving up and letting the caller see hasLoggedIn still
     * false.
     */
    private static int SIGN_IN_TIMEOUT = 15;

    /**
     * If configure fails, its finally block has already signalled failure, so the second check
     * skips sign-in instead of using an unconfigured Amplify.
     */
    Runnable signinRunnable = () -> {
        if (!configured) {
            configure();
        }

        if (configured) {
            startSignInProcess();
        }
    };

    private SharedPreferences preferences;
    private static AwsSupport awsSupport;
    /**
     * Empty until generateCredentials fills them. startSignInProcess treats either one still being
     * empty as a credential failure.
     */
    private String user = "";
    private String pass = "";

    String AMPLIFY_CONFIGURATION_IDENTIFIER = "Configuration";
    String COUNTRY_DETECTION_IDENTIFIER = "Country Detection";
    String COGNITO_SIGN_UP_IDENTIFIER = "Cognito Sign Up";
    String COGNITO_SIGN_IN_IDENTIFIER = "Cognito Sign In";
    String FETCH_AUTH_SESSION_IDENTIFIER = "FetchAuthSession";
    String API_GATEWAY_IDENTIFIER = "Api Gateway";
    String S3_IDENTIFIER = "S3 Upload";
    String METER_DIR = "agent";

    /**
     * Parses the first 19 characters of a meter package file name, with dashes turned into
     * underscores, as a UTC time.
     */
    DateTimeFormatter packageDateFormat = DateTimeFormatter.ofPattern("yyyy_MM_dd_HH_mm_ss", Locale.getDefault())
                                                           .withZone(ZoneId.ofOffset("UTC", ZoneOffset.UTC));

    /**
     * Building the instance immediately starts configuration and sign-in in the background, so the
     * first getInstance call begins the login.
     */
    private AwsSupport(Context context) {
        this.context = context;
        preferences = this.context.getSharedPreferences(AWS_SHARED_PREFERENCE, Context.MODE_PRIVATE);
        doConfigure();
    }

    /***
     * Use this method to get the instance of AwsSupport
     *
     * @param context - The application context is used to perform the configuration
     *                 and sign in to cognito
     * @return AwsSupport instance
     */
    public static synchronized AwsSupport getInstance(Context context) {
        // Only the context passed on the first call is kept. Later calls return the same instance
        // and ignore their argument.
        if(awsSupport == null) {
            awsSupport = new AwsSupport(context);
        }

        return awsSupport;
    }

    /***
     * This method will configure the amplify backend and cognito sign in
     * on a separate thread, unless that is already in progress
     */
    private void doConfigure() {

        // The check and the set of signinInProgress happen under the lock, so two callers cannot
        // both start a sign-in thread.
        lock.lock();
        if (!signinInProgress) {
            Timber.i("Aws signup/signin/configuration hasn't happened yet, starting...");
            signinInProgress = true;
            new Thread(signinRunnable).start();
        } else {
            Timber.v("Aws signup/signin/configuration is already in progress, skipping...");
        }
        lock.unlock();
    }

    /**
     * Runs on the sign-in thread. Credentials are generated first, so a failure there skips plugin
     * setup entirely. The stored version code is read before it is overwritten with 103, so the
     * upgrade steps act on the previous install's value. The country code comes from storage, or
     * GB when a user already exists, or a network lookup. It selects the config resource. Any
     * exception leaves configured false.
     */
    private void configure() {

        try {
            generateCredentials();

            int version = AppSharedPreference.getInstance().getData("VERSION_CODE", 0);
            // Inclusive range: stored version codes 72, 73, 74 and 75 delete the old transfer
            // database. The default of 0 for a fresh install falls outside it.
            if (version <= 75 && version >= 72) {
                // remove the old AWS transfer database to avoid amplify config failure
                // for users upgrading from app versions 72-75
                Timber.i("Deleting aws table to avoid amplify config failure for users upgrading from app version 72-75");
                boolean deleteDb = context.deleteDatabase("awss3transfertable.db");
                Timber.v("%s deleted the aws table", deleteDb ? "Successfully" : "Unsuccessfully");
            }

            // The default of 0 also satisfies this, so a fresh install sets the FCM flag as well
            // as an upgrade does.
            if (version <= 96) {
                // set the flag to retrieve FCM token during upgrade of app.
                AppSharedPreference.getInstance().setData("retrieveFcmToken", true);
            }

            Timber.i("Setting up plugins for Amplify");
            Amplify.addPlugin(new AWSCognitoAuthPlugin());
            // The gateway client's read timeout is raised to 20 seconds, which bounds how long a
            // post can wait for the response body.
            Amplify.addPlugin(AWSApiPlugin.builder()
                                          .configureClient("gateway", builder -> builder.readTimeout(20, TimeUnit.SECONDS).build())
                                          .build());
            AWSS3StoragePluginConfiguration.Builder storageBuilder = new AWSS3StoragePluginConfiguration.Builder();
            storageBuilder.setAwsS3PluginPrefixResolver(new PassThroughPrefixResolver());
            Amplify.addPlugin(new AWSS3StoragePlugin(storageBuilder.build()));

            AppSharedPreference appSharedPreference = AppSharedPreference.getInstance();
            String countryCode = OmpUtils.getCountryCode();

            // A null code means no code was stored. Only a device that never created a user pays
            // for the network lookup.
            if (countryCode == null) {
                if (preferences.getBoolean(CREATED_USER_KEY, false)) {
                    // a cognito user was already created without a country code, so assume GB
                    Timber.i("The user doesn't have a country code, but had already created a cognito user, so setting the country code to GB");
                    countryCode = "GB";
                    appSharedPreference.setData("COUNTRY_CODE", countryCode);
                } else {
                    // Blocking network lookup. Its exceptions land in the catch below, so
                    // configuration fails and waiters are released.
                    countryCode = getCountryCode();
                }
            }
            appSharedPreference.setData("VERSION_CODE", 103);

            Timber.i("Configuring Amplify for region: %s", countryCode);
            Integer resId = getConfigResourceId(countryCode);
            // Amplify.configure throws on a bad config or on a second call, and either case lands
            // in the catch below.
            Amplify.configure(AmplifyConfiguration.fromConfigFile(context, resId), context);
            configured = true;

        } catch (Exception e) {
            Timber.tag("AwsSummary").e(e, "[%s] Failed to configure Amplify! Cannot perform sign up/sign in.", AMPLIFY_CONFIGURATION_IDENTIFIER);
        } finally {

            // Only failure is signalled here. On success signinInProgress stays true until the
            // sign-in callbacks call signalSignInFinish.
            if (!configured) {
                signalSignInFinish(false);
            } else {
                Timber.tag("AwsSummary").i("[%s] Successfully configured Amplify!", AMPLIFY_CONFIGURATION_IDENTIFIER);
            }
        }
    }

    /**
     * Sign-up runs only while the created-user flag is unset. After one successful sign-up, every
     * later attempt goes straight to sign-in.
     */
    protected void startSignInProcess() {
        if (!user.isEmpty() && !pass.isEmpty()) {
            Timber.i("Credentials successfully retrieved, checking if user has been created");
            if (!preferences.getBoolean(CREATED_USER_KEY, false)) {
                doSignUp();
            } else {
                doSignIn();
            }
        } else {
            Timber.e("Unexpected and unknown failure to generate credentials (user and/or pass are still empty)");
            signalSignInFinish(false);
        }
    }

    /**
     * The user is reused from preferences when present. Otherwise it is hashed from the
     * advertising id, or from ANDROID_ID when ad tracking is limited. The new user is not
     * persisted here; handleSucessfulSignup stores it. The password is always recomputed from the
     * user, so it needs no storage.
     */
    private void generateCredentials() throws OmpConfigurationException {
        if (user.isEmpty() || pass.isEmpty()) {
            Timber.i("Generating cognito user credentials for amplify sign up/sign in");
            user = preferences.getString(COGNITO_USER_KEY, "");
            if (user.isEmpty()) {
                String id;
                boolean usingGaid;
                try {
                    // Blocking call; it runs on the thread started by doConfigure.
                    AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    usingGaid = !idInfo.isLimitAdTrackingEnabled();
                    if (usingGaid) {
                        // google advertising id (fall back to using android id below if they've opted out)
                        id = idInfo.getId();
                        Timber.d("advertising id: " + id);
                    } else {
                        // android id
                        id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                        Timber.d("android id: " + id);
                    }
                }
                catch (Exception e) {
                    Timber.e(e, "Encountered error while getting the advertising/android id");
                    // Wrapping every failure in OmpConfigurationException lets configure's catch
                    // treat it like any other configuration failure.
                    throw new OmpConfigurationException(String.format("Failed to get a source (advertising id or android id) for generating the device id: %s", e.getMessage()));
                }

                user = HashingUtils.generateId(id, "GWSDevic");
                Timber.i("Generated device id: %s from %s: %s", user, usingGaid ? "advertising id" : "android id", id);
            }

            // Deterministic: the same user always yields the same password, so sign-in after a
            // restart needs only the stored user name.
            pass = generatePassword(user);
        }
    }

    /**
     * Asynchronous. The callbacks continue the chain into sign-in or end it through
     * signalSignInFinish(false).
     */
    private void doSignUp() {
        Timber.i("Doing cognito signup");

        AuthSignUpOptions options = AuthSignUpOptions.builder().build();
        long rttStart = Instant.now().toEpochMilli();
        Amplify.Auth.signUp(user,
                pass,
                options,
                result -> {
                    Timber.d("Cognito sign up result: %s", result.toString());
                    handleSucessfulSignup(rttStart);
                },
                error -> {
                    // An existing user name is treated as success, because the derived password
                    // for that name is the same and sign-in can proceed.
                    if (error instanceof AuthException.UsernameExistsException) {
                        handleSucessfulSignup(rttStart);
                    } else {
                        long rtt = Instant.now().toEpochMilli() - rttStart;
                        Timber.tag("AwsSummary").e(error, "[%s] Cognito sign up failed. rtt: %sms",
                                COGNITO_SIGN_UP_IDENTIFIER,
                                rtt);
                        signalSignInFinish(false);
                    }
                });
    }

    /**
     * The flag and the user are saved before sign-in starts. A failed sign-in therefore still
     * skips sign-up next time and reuses the same id.
     */
    private void handleSucessfulSignup(long rttStart) {
        long rtt = Instant.now().toEpochMilli() - rttStart;
        Timber.tag("AwsSummary").i("[%s] Cognito sign up is a success. rtt: %sms",
                COGNITO_SIGN_UP_IDENTIFIER,
                rtt);

        preferences.edit().putBoolean(CREATED_USER_KEY, true).putString(COGNITO_USER_KEY, user).apply();

        doSignIn();
    }

    /**
     * Asynchronous. Either callback ends with signalSignInFinish, which wakes any thread blocked
     * in waitForSignIn.
     */
    private void doSignIn() {
        Timber.i("Doing cognito sign in");
        long rttStart = Instant.now().toEpochMilli();
        Amplify.Auth.signIn(user,
                pass,
                result -> {
                    long rtt = Instant.now().toEpochMilli() - rttStart;
                    Timber.tag("AwsSummary").i("[%s] Cognito sign in is a success. rtt: %sms", COGNITO_SIGN_IN_IDENTIFIER, rtt);
                    // Read before signalSignInFinish sets hasLoggedIn. This way the startup log
                    // upload runs only after the first successful sign-in of this process, not
                    // after re-sign-ins.
                    boolean initialLogin = !hasLoggedIn;
                    Timber.d("Cognito sign in result: %s", result.toString());
                    signalSignInFinish(true);
                    if (initialLogin) {
                        // immediately following the login, try to upload any logs that were sitting in the directory
                        doLogUpload(false, "app start");
                    }
                },
                error -> {
                    long rtt = Instant.now().toEpochMilli() - rttStart;
                    Timber.tag("AwsSummary").e(error, "[%s] Cognito sign in failed. rtt: %sms", COGNITO_SIGN_IN_IDENTIFIER, rtt);
                    signalSignInFinish(false);
                });
    }

    /**
     * Wakes every waiter whatever the outcome. Clearing signinInProgress lets the next
     * waitForSignIn start a fresh attempt after a failure.
     */
    private void signalSignInFinish(boolean success) {
        Timber.i("Configuration/SignIn was finished %s!", success ? "successfully" : "unsuccessfully");
        lock.lock();
        if (success) {
            hasLoggedIn = true;
        }
        signinInProgress = false;
        loggedIn.signalAll();
        lock.unlock();
    }

    /**
     * Returns nothing; callers check hasLoggedIn afterwards. await releases the lock while
     * waiting, so the background thread can take it to signal. On timeout or interrupt the method
     * simply returns with hasLoggedIn still false.
     */
    public void waitForSignIn(String identifier) {
        lock.lock();
        if (!hasLoggedIn) {
            Timber.d("%s Blocking until sign in completes", identifier);
            // attempt to sign back in, and then wait for result
            doConfigure();
            try {
                if (!loggedIn.await(SIGN_IN_TIMEOUT, TimeUnit.SECONDS)) {
                    Timber.w("%s Failed sign in (timeout), this will be marked as a failure", identifier);
                }
            } catch (InterruptedException e) {
                Timber.w("%s Wait for sign in was unexpectedly interrupted! This will be marked as a failure", identifier);
            }
        }
        lock.unlock();
    }

    /**
     * Returns the Cognito ID token on success, or an empty string when the session fetch reports a
     * failure. It returns null if no callback fills the reference within a 10-second wait. Callers
     * treat null and empty alike.
     */
    private String getJwtToken(String requestIdentifier) {
        Timber.d("%s Acquiring JWT Token", requestIdentifier);

        AtomicReference<String> jwt = new AtomicReference(null);

        long rttStart = Instant.now().toEpochMilli();
        Amplify.Auth.fetchAuthSession(session -> {
            long rtt = Instant.now().toEpochMilli() - rttStart;
            AWSCognitoAuthSession cognitoAuthSession = (AWSCognitoAuthSession) session;
            switch (cognitoAuthSession.getIdentityId().getType()) {
                case SUCCESS:
                    jwt.set(cognitoAuthSession.getUserPoolTokens().getValue().getIdToken());
                    Timber.tag("AwsSummary").i("[%s for %s] Successfully fetched auth session. rtt: %sms", FETCH_AUTH_SESSION_IDENTIFIER, OmpUtils.stripBrackets(requestIdentifier), rtt);
                    Timber.d("[%s] Acquired cognito jwt token", requestIdentifier);
                    break;
                case FAILURE:
                    Timber.tag("AwsSummary").e(cognitoAuthSession.getIdentityId().getError(),
                            "[%s for %s] Failed to fetch auth session. rtt: %sms",
                            FETCH_AUTH_SESSION_IDENTIFIER,
                            OmpUtils.stripBrackets(requestIdentifier),
                            rtt);
                    jwt.set("");
                    break;
            }

            // A signed-out session triggers a background sign-in, but this call still returns
            // whatever token was set above.
            if (!cognitoAuthSession.isSignedIn()) {
                Timber.i("Unexpectedly signed out at JWT request, so signing back in");
                doConfigure();
            }
            lock.lock();
            acquiredToken.signalAll();
            lock.unlock();

        }, error -> {
            long rtt = Instant.now().toEpochMilli() - rttStart;
            Timber.tag("AwsSummary").e(error, "[%s for %s] Failed to fetch auth session. rtt: %sms", FETCH_AUTH_SESSION_IDENTIFIER, OmpUtils.stripBrackets(requestIdentifier), rtt);
            lock.lock();
            jwt.set("");
            acquiredToken.signalAll();
            lock.unlock();
        });

        lock.lock();

        // Loops because await can wake before the callback has set a value. A 10-second timeout
        // breaks out with jwt still null.
        while(jwt.get() == null) {
            try {
                if (!acquiredToken.await(10, TimeUnit.SECONDS)) {
                    Timber.w("%s Failed to acquire token (timeout). This operation will be marked as a failure", requestIdentifier);
                    break;
                }
            } catch (InterruptedException e) {
                Timber.w("%s getJwtToken was unexpectedly interrupted! This operation will be marked as a failure", requestIdentifier);
            }
        }

        lock.unlock();

        return jwt.get();
    }

    public void doApiCall(String path, Object dataToReport, AwsGatewayResponse response) {
        // Same request with no action, so the identifier carries only the path.
        doApiCall(path, dataToReport, response, null);
    }

    public void doApiCall(String path, Object dataToReport, AwsGatewayResponse response, String action) {
        // For path /x and action y the identifier is "[Api Gateway: /x action: y]". With a null
        // action it is "[Api Gateway: /x]".
        String requestIdentifier = String.format("[%s: %s%s]", API_GATEWAY_IDENTIFIER, path, action != null ? String.format(" action: %s", action) : "");
        Timber.tag("ApiGateway").i("%s Queuing...", requestIdentifier);

        Timber.tag("ApiGateway").v("%s request data:\n%s", requestIdentifier, gson.toJson(dataToReport));

        // Blocks the calling thread for up to SIGN_IN_TIMEOUT seconds when not yet logged in, so
        // this should not run on the main thread.
        waitForSignIn(requestIdentifier);

        if (hasLoggedIn) {
            String jwt = getJwtToken(requestIdentifier);
            // Covers both the timeout result (null) and the failure result (empty) from
            // getJwtToken.
            if (jwt != null && !jwt.isEmpty()) {
                Timber.tag("ApiGateway").d("%s Passing authorization token", requestIdentifier);
                RestOptions request =
                        RestOptions.builder().addPath(path).addBody(gson.toJson(dataToReport).getBytes(StandardCharsets.UTF_8))
                                   .addHeader("Authorization", jwt).build();
                Timber.tag("ApiGateway").i("%s Calling...", requestIdentifier);
                Instant rttStart = Instant.now();
                // The result arrives asynchronously. doApiCall returns before the response, and
                // the outcome reaches the caller only through the AwsGatewayResponse methods.
                Amplify.API.post(request, apiResponse -> {

                    long rtt = Instant.now().toEpochMilli() - rttStart.toEpochMilli();
                    Timber.tag("ApiGateway").i("%s received gateway response. rtt: %sms", requestIdentifier, rtt);
                    Timber.tag("ApiGateway").d("%s: %s", requestIdentifier, apiResponse.getCode().toString());

                    byte[] data = apiResponse.getData().getRawBytes();
                    String dataString = new String(data);

                    // Any non-success HTTP status is reported as a device-side failure, without
                    // parsing the body.
                    if (apiResponse.getCode().isSuccessful()) {
                        returnSerializedResponse(requestIdentifier, dataString, response, rtt);
                    } else {
                        String reason = String.format("Unexpected failure with http status code %s", apiResponse.getCode());
                        Timber.tag("AwsSummary").e("%s %s. rtt: %sms", requestIdentifier, reason, rtt);
                        response.onCompleteFailed(new DeviceSideFailure(DeviceSideFailures.BAD_HTTP_STATUS_CODE, reason));
                    }
                }, error -> {
                    long rtt = Instant.now().toEpochMilli() - rttStart.toEpochMilli();
                    String reason = "Failed to receive response from gateway";
                    Timber.tag("AwsSummary").e(error, "%s %s. rtt: %sms", requestIdentifier, reason, rtt);
                    response.onCompleteFailed(new DeviceSideFailure(DeviceSideFailures.EXCEPTION_DURING_REQUEST, reason));
                });
            } else {
                String reason = "Failed to get JWT Token";
                Timber.tag("AwsSummary").e("%s %s", requestIdentifier, reason);
                response.onCompleteFailed(new DeviceSideFailure(DeviceSideFailures.FAILED_TO_GET_JWT_TOKEN, reason));
            }
        } else {
            String reason = String.format("%s Sign in failed", requestIdentifier);
            Timber.tag("AwsSummary").e("%s %s", requestIdentifier, reason);
            response.onCompleteFailed(new DeviceSideFailure(DeviceSideFailures.COGNITO_SIGN_IN_FAILED, reason));
        }
    }

    /**
     * The body is deserialized into the caller's response class and cast to OmpLambdaResponse. A
     * missing cumulative status gives MISSING_STATUS_RESULT. A non-success survey status is passed
     * on as the CumulativeStatus itself. Malformed JSON, an incompatible class, or an empty body
     * (Gson returns null, so the status call throws) all end in RESPONSE_DESERIALIZATION_FAILURE.
     */
    private void returnSerializedResponse(String requestIdentifier, String gatewayResponse, AwsGatewayResponse completion, long rtt) {
        Timber.tag("ApiGateway").v("%s successfully returned from lambda, now checking the lambda result in response data: %s", requestIdentifier, gatewayResponse);
        try {
            OmpLambdaResponse status = (OmpLambdaResponse) gson.fromJson(gatewayResponse, completion.getResponseClass());

            CumulativeStatus responseStatus = status.getCumulativeStatus();
            if (responseStatus == null) {
                String error = String.format("Failed to extract the result from data");
                Timber.tag("AwsSummary").e("%s %s: %s. rtt: %sms", requestIdentifier, error, gatewayResponse, rtt);
                completion.onCompleteFailed(new DeviceSideFailure(DeviceSideFailures.MISSING_STATUS_RESULT, error));
            } else {
                SurveyHandlerStatus result = responseStatus.getResponseStatusCode();
                Timber.tag("ApiGateway").v(String.format("%s Status: %s: %s", requestIdentifier, responseStatus.getResponseStatusCode(), responseStatus.getResponseStatusText()));
                if (result.equals(SurveyHandlerStatus.SURVEY_HANDLER_STATUS_SUCCESS)) {
                    Timber.tag("AwsSummary").i("%s Successfully extracted a passing result. rtt: %sms", requestIdentifier, rtt);
                    completion.onCompleteSuccess(status);
                } else {
                    Timber.tag("AwsSummary").e("%s Successfully extracted a result, but it was a failure: %s: %s. rtt: %sms",
                            requestIdentifier,
                            responseStatus.getResponseStatusCode(),
                            responseStatus.getResponseStatusText(),
                            rtt);
                    completion.onCompleteFailed(responseStatus);
                }
            }
        } catch (Exception e) {
            String error = "Failed to get response object from json";
            Timber.tag("AwsSummary").e(e, "%s %s. Expected class %s, found data: %s . rtt: %sms", requestIdentifier, error, completion.getResponseClass().getName(), gatewayResponse, rtt);
            completion.onCompleteFailed(new DeviceSideFailure(DeviceSideFailures.RESPONSE_DESERIALIZATION_FAILURE, error));
        }
    }

    /**
     * Walks the private agent/storage directory breadth-first and keeps files whose name contains
     * packageFilter, ignoring case; a null filter keeps every name. A file is kept only if its
     * name starts with a parsable timestamp inside the window. Each kept file is uploaded under
     * packages/<user>/ and deleted locally once the upload succeeds.
     */
    public void doMeterPackageUpload(String packageFilter, Instant earliest, Instant latest) {
        String uploadId = "Doing meter package upload";
        waitForSignIn(uploadId);
        if (hasLoggedIn) {

            File meterRoot = context.getDir(METER_DIR, Context.MODE_PRIVATE);
            File meterStorageDirectory = Paths.get(meterRoot.getAbsolutePath(), "storage").toFile();
            List<File> packagesToUpload = new ArrayList<>();
            for (File f : Files.fileTraverser().breadthFirst(meterStorageDirectory)) {

                if (f.isFile()) {
                    Timber.i("Found package file: %s", f.getPath());
                    if (packageFilter != null && !f.getName().toLowerCase().contains(packageFilter.toLowerCase())) {
                        continue;
                    }

                    Timber.v("Package file: %s has passed the name check", f.getName());

                    Instant packageTime = null;
                    try {
                        // A name beginning with 19 characters such as yyyy-MM-dd-HH-mm-ss becomes
                        // yyyy_MM_dd_HH_mm_ss to match packageDateFormat. A name shorter than 19
                        // characters throws IndexOutOfBoundsException and is skipped below.
                        String sanitizedTimeString = f.getName().replaceAll("-", "_").substring(0, 19);
                        packageTime = Instant.from(ZonedDateTime.parse(sanitizedTimeString, packageDateFormat));
                        Timber.v("Successfully parsed time from package file: %s", f.getName());
                    } catch (DateTimeParseException | IndexOutOfBoundsException ex) {
                        Timber.w("Encountered exception: %s while parsing time from package: %s", ex.getMessage(), f.getName());
                    }

                    // Files whose time could not be parsed are never uploaded, even when no time
                    // window was given.
                    if (packageTime != null) {
                        Timber.v("Comparing package time (%s) against time filter (%s) - (%s)", packageTime, earliest, latest);
                        // Both bounds are exclusive: a package stamped exactly at earliest or at
                        // latest is skipped. A null bound leaves that side open.
                        if ((earliest != null && !packageTime.isAfter(earliest)) ||
                                (latest != null && !packageTime.isBefore(latest))) {
                            continue;
                        }

                        Timber.v("Package file: %s has passed the time check", f.getName());
                        packagesToUpload.add(f);
                    }
                }
            }

            for (File f : packagesToUpload) {
                String prefix = String.format("packages/%s/", user);
                Timber.v("Uploading file to %s%s", prefix, f.getName());
                long rttStart = Instant.now().toEpochMilli();
                Amplify.Storage.uploadFile(prefix + f.getName(),
                        f,
                        uploadOptions,
                        storageUploadFileResult -> {
                            long rtt = Instant.now().toEpochMilli() - rttStart;
                            Timber.tag("AwsSummary").i("[%s] Successfully uploaded: %s. rtt: %sms", S3_IDENTIFIER, storageUploadFileResult.getKey(), rtt);
                            // The local package is removed only after a confirmed upload, so a
                            // failed upload leaves it to be found again by the next call.
                            f.delete();
                        },
                        storageFailure -> {
                            long rtt = Instant.now().toEpochMilli() - rttStart;
                            Timber.tag("AwsSummary").e(storageFailure, "[%s] Failed to upload file: %s. rtt: %sms", S3_IDENTIFIER, f.getName(), rtt);
                        });
            }
        } else {
            Timber.tag("AwsSummary").e("[%s] Cannot do '%s' because sign in failed", S3_IDENTIFIER, uploadId);
        }
    }

    /**
     * Does not wait for Cognito sign-in. It needs only a generated user name and a bucket for the
     * stored country, and it passes the upload to HostOperations. A new log is started first, so
     * the file still being written is excluded. Uploaded files are not deleted here.
     */
    public synchronized void doLogUploadWithMeter() {
        Timber.i("Attempting to upload the omp logs using the meter's AWS C++ SDK");

        FileLogger logger = getLogger();
        if (logger == null) {
            Timber.w("Failed to find file logger, skipping upload");
        }
        else if (!user.isEmpty()) {
            String bucket = getLogBucket();
            // An empty bucket means the stored country is neither US nor GB, as decided by
            // getLogBucket.
            if (!bucket.isEmpty()) {
                File activeLog = logger.startNewLog();
                logger.mergeLogFiles();

                File logFolderDirectory = new File(logger.getLogPath());

                for (File logFile : logFolderDirectory.listFiles()) {
                    if (logFile.getAbsolutePath().equals(activeLog.getAbsolutePath())) {
                        Timber.v("Skipping current log file %s", logFile.getName());
                        continue;
                    }

                    Timber.v("Uploading file (%s bytes) %s ", logFile.length(), logFile.getName());

                    String[] parts = logFile.getName().split(" - ");
                    ZonedDateTime logFileTime = ZonedDateTime.parse(parts[parts.length - 1], FileLogger.logDateFormat);
                    String prefix = String.format("%04d/%02d/%02d/%s/", logFileTime.getYear(), logFileTime.getMonth().getValue(), logFileTime.getDayOfMonth(), user);
                    Timber.v("Uploading file to %s%s", prefix, logFile.getName());

                    HostOperations.uploadToS3(context, bucket, prefix + logFile.getName(), logFile.getAbsolutePath(), "", "", "", "");
                }
            } else {
                Timber.w("Failed to upload because there is no bucket that supports this variant");
            }
        } else {
            Timber.w("Failed to upload because the user id couldn't be generated");
        }

    }


    /**
     * Matches the stored country code case-sensitively. Only US and GB map to a bucket, and any
     * other value, including an unset one, gives an empty string.
     */
    public String getLogBucket() {
        AppSharedPreference appSharedPreference = AppSharedPreference.getInstance();
        String bucket = "";
        String countryCode = appSharedPreference.getData("COUNTRY_CODE", "");
        Timber.i("Finding the log bucket for %s-%s", countryCode, "prod");

        if (countryCode.equals("US")) {
            bucket = "omp-logs-us-droid-prod";
        } else if (countryCode.equals("GB")) {
            bucket = "omp-logs-eu-droid-prod";
        }
        return bucket;
    }

    /**
     * Synchronized, so two uploads cannot merge and list the log folder at once. The return value
     * reports whether sign-in held, not whether uploads succeeded, since they finish
     * asynchronously.
     */
    public synchronized boolean doLogUpload(boolean forceNewLog, String uploadReason) {

        Timber.i("Initiating %s. Reason: %s", "S3 log file upload", uploadReason);
        waitForSignIn("S3 log file upload");
        if (hasLoggedIn) {

            FileLogger logger = getLogger();
            if (logger == null) {
                Timber.w("Failed to find file logger, skipping upload");
            } else {

                File activeLog = null;
                // Forcing a new log lets the content written so far be uploaded. Otherwise the
                // file currently being written is the one skipped.
                if (forceNewLog) {
                    activeLog = logger.startNewLog();
                } else {
                    activeLog = logger.getLogFile();
                }

                // Merging runs before the listing, so the folder scanned below already holds the
                // merged files.
                logger.mergeLogFiles();

                File logFolderDirectory = new File(logger.getLogPath());

                for (File logFile : logFolderDirectory.listFiles()) {
                    if (logFile.getAbsolutePath().equals(activeLog.getAbsolutePath())) {
                        Timber.v("Skipping current log file: %s", logFile.getName());
                        continue;
                    }

                    Timber.v("Uploading file (%s bytes) %s ", logFile.length(), logFile.getName());

                    // The timestamp is the part after the last " - " separator, so "name - stamp"
                    // yields "stamp". A file whose last part does not parse with
                    // FileLogger.logDateFormat makes ZonedDateTime.parse throw out of this method.
                    String[] parts = logFile.getName().split(" - ");
                    ZonedDateTime logFileTime = ZonedDateTime.parse(parts[parts.length - 1], FileLogger.logDateFormat);
                    // Keys are grouped by the log's own date, zero-padded, then the user. Month 3
                    // and day 7 give "<year>/03/07/<user>/".
                    String prefix = String.format("%04d/%02d/%02d/%s/", logFileTime.getYear(), logFileTime.getMonth().getValue(), logFileTime.getDayOfMonth(), user);
                    Timber.v("Uploading file to %s%s", prefix, logFile.getName());
                    long rttStart = Instant.now().toEpochMilli();

                    Amplify.Storage.uploadFile(prefix + logFile.getName(),
                            logFile,
                            uploadOptions,
                            storageUploadFileResult -> {
                                long rtt = Instant.now().toEpochMilli() - rttStart;
                                Timber.tag("AwsSummary").i("[%s] Successfully uploaded: %s. rtt: %sms", S3_IDENTIFIER, storageUploadFileResult.getKey(), rtt);
                                // The log is removed only after a confirmed upload, and the
                                // success time is stored in epoch milliseconds.
                                logFile.delete();
                                //Save the last successful log upload time in sharedPreference
                                AppSharedPreference.getInstance().setData("LAST_SUCCESSFUL_LOG_UPLOAD_TIME", Instant.now().toEpochMilli());
                            },
                            storageFailure -> {
                                long rtt = Instant.now().toEpochMilli() - rttStart;
                                Timber.tag("AwsSummary").e(storageFailure, "[%s] Failed to upload file: %s. rtt: %sms", S3_IDENTIFIER, logFile.getName(), rtt);
                                // A failure resets the stored time to 0. Within one batch,
                                // whichever callback arrives last decides the final value.
                                AppSharedPreference.getInstance().setData("LAST_SUCCESSFUL_LOG_UPLOAD_TIME", 0L);
                            });
                }
            }
        } else {
            Timber.tag("AwsSummary").e("[%s] Cannot do '%s' because sign in failed", S3_IDENTIFIER, "S3 log file upload");
        }

        return hasLoggedIn;
    }

    /**
     * Returns the first FileLogger planted in Timber, or null when none is planted. Both upload
     * methods skip uploading on null.
     */
    private FileLogger getLogger() {
        // attempt to find the FileLogger. Note that this method of finding the FileLogger will only work
        // if the logger has already been registered with timber.
        FileLogger logger = null;
        for(Timber.Tree t : Timber.forest()) {
            if (t instanceof FileLogger) {
                logger = (FileLogger)t;
                break;
            }
        }

        return logger;
    }

    /**
     * The salt and user are hashed with SHA-256, giving 64 hex characters that are then
     * uppercased. padEnd only adds 't' when the string is shorter than 24 characters, which 64
     * never is, so the first 24 hex characters are kept. With the 4-character prefix the password
     * is 28 characters.
     */
    private String generatePassword(String user) {
        String salt = "PASSWORD_SALT_PLACEHOLDER";
        String preHashString = salt + user;
        String pass = "GWS!" + Strings.padEnd(Hashing.sha256().hashString(preHashString, StandardCharsets.UTF_8).toString().toUpperCase(), 24, 't').substring(0, 24);
        Timber.d("Generated pass");
        return pass;
    }

    /**
     * Reads preferences rather than the field, so it returns an empty string until a sign-up has
     * succeeded, even if a user name was already generated in memory.
     */
    public String getCognitoUser() {
        return preferences.getString(COGNITO_USER_KEY, "");
    }

    /****************************
     //Country Detection
     ****************************/
    private String getCountryCode() throws OmpConfigurationException {
        // Blocking GET whose JSON body is read as a map. The countryCode entry is stored in app
        // preferences and returned. The HTTP status is only logged, so any response carrying
        // countryCode is accepted. A missing entry or an I/O error throws
        // FailureToGetCountryCodeException.
        Timber.tag("CountryDetection").i("Making get call to cloudfront to detect user's country!");

        OkHttpClient client = new OkHttpClient();
        // The detection URL is a setting (system property), so a run can point it at a stand-in.
        Request request = new Request.Builder().url(System.getProperty("omp.countryDetectionUrl", "https://country-detection.example/")).build();
        long rttStart = Instant.now().toEpochMilli();
        Response response = null;
        try {
            response = client.newCall(request).execute();

            long rtt = Instant.now().toEpochMilli() - rttStart;
            Integer responseCode = response.code();

            Gson gson = new Gson();
            String jsonString = response.body().string();
            // The body string is read in full before closing, so the parse below does not depend
            // on the open connection.
            response.body().close();

            HashMap<String, String> data = gson.fromJson(jsonString, HashMap.class);

            String detectedCountryCode = data.get("countryCode");
            if (detectedCountryCode == null) {
                String reason = String.format("Failed to extract country code from data: %s", data);
                Timber.tag("AwsSummary").e("[%s] Failed to extract country code from data: %s. response code: %s. rtt: %sms", COUNTRY_DETECTION_IDENTIFIER, data, responseCode, rtt);
                throw new FailureToGetCountryCodeException(reason);
            } else {
                AppSharedPreference.getInstance().setData("COUNTRY_CODE", detectedCountryCode);
                Timber.tag("AwsSummary").i("[%s] Successfully retrieved country code: %s. Response code: %s. rtt: %sms", COUNTRY_DETECTION_IDENTIFIER, detectedCountryCode, responseCode, rtt);
            }
            return detectedCountryCode;

        } catch (IOException e) {
            long rtt = Instant.now().toEpochMilli() - rttStart;
            String reason = String.format("Failed to get country code: %s", e.getMessage());
            Timber.tag("AwsSummary").e(e, "[%s] Failed to get country code. rtt: %sms", COUNTRY_DETECTION_IDENTIFIER, rtt);
            throw new FailureToGetCountryCodeException(reason);
        }
    }

    /**
     * Case-insensitive: GB selects the EU configuration and US the US one. isSupportedCountry is
     * stored before the exception, so other code can read the outcome even when configuration
     * fails.
     */
    public Integer getConfigResourceId(String comuntryCode) throws UnsupportedCountryException {
        Integer configResourceId = null;
        if (comuntryCode.equalsIgnoreCase("GB")) {
            configResourceId = R.raw.amplifyconfiguration_eu;
        } else if (comuntryCode.equalsIgnoreCase("US")) {
            configResourceId = R.raw.amplifyconfiguration_us;
        }
        boolean supportedCountry = configResourceId != null;
        AppSharedPreference appSharedPreference = AppSharedPreference.getInstance();
        appSharedPreference.setData("isSupportedCountry", supportedCountry);
        if (!supportedCountry) {
            throw new UnsupportedCountryException(String.format("Region '%s' is not supported!", comuntryCode));
        }
        return configResourceId;
    }

    /**
     * Supplies an empty prefix for every access level and identity, so the keys built in the
     * upload methods are used unchanged.
     */
    public class PassThroughPrefixResolver implements AWSS3PluginPrefixResolver {

        @Override
        public void resolvePrefix(StorageAccessLevel accessLevel,
                                  String identityId, Consumer<String> onSuccess,
                                  Consumer<StorageException> onError) {
            onSuccess.accept("");
        }
    }

    private void uploadToPublicBucket() {
    }
}
