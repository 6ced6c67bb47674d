/*
 * Turns each sign-in request record from the native client into AWS session credentials and sends
 * them back as a response record. initialize() registers a callback that gives every decoded
 * request a fresh instance. That instance derives a user name and password from the request's user
 * id, signs up in the user pool, and then signs in whether or not sign-up succeeded. After
 * sign-in, the ID token is exchanged for identity-pool credentials on a background task. Sign-in
 * and credential failures are answered with empty keys and loginSuccess false, and cleanup()
 * unregisters and clears cached state.
 */
package com.torvetia.nmp.service.support;

import android.content.Context;
import android.os.AsyncTask;

import com.amazonaws.auth.AWSSessionCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentityprovider.model.SignUpResult;
import com.google.common.base.Strings;
import com.google.common.hash.Hashing;
import com.torvetia.nmp.payload.CognitoResponseEvent;
import com.torvetia.nmp.query.CognitoRequestEvent;
import com.torvetia.nmp.reporting.IMetricSource;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.swig.SwigCallback;
import com.torvetia.nmp.util.BufferHandler;
import com.torvetia.nmp.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CognitoSupport implements IMetricSource
{
    /**
     * Fixed inputs for the derived names: the two SEED values are put before the id before
     * hashing, the prefixes go in front of the results, and the first characters of FILLER and
     * ZEROS are the padding characters. SUB_LENGTH is the length the padded values are cut to.
     */
    class KnownValue {
        public static final String SEED_RESPONSE = "PASSWORD_SALT_PLACEHOLDER";
        public static final String SEED_REQUEST = "USER_ID_SALT_PLACEHOLDER";
        public static final String LOGIN_PREFIX = "NMPanel";
        public static final String PASSWORD_PREFIX = "NMP!";
        public static final String FILLER = "ttttttttttttttttt";
        public static final String ZEROS = "777777777777777777";
        public static final int SUB_LENGTH = 24;
    }
    private Context context;
    private Client client;
    private long requestHandle;

    /**
     * Empty until a request is decoded into it. The ids, region and pool names below are all read
     * from it at call time, so the getters follow whichever request this instance holds.
     */
    private CognitoRequestEvent requestEvent = new CognitoRequestEvent("", "", "", "", "");
    /**
     * Reused for each reply this instance sends; sendCredentials and sendEmptyResponse both
     * overwrite the same six values before submitting.
     */
    private CognitoResponseEvent responseEvent = new CognitoResponseEvent();
    private CognitoCachingCredentialsProvider credentialsProvider = null;
    /**
     * The instance that keeps the credentials provider for cleanup(). It is this instance by
     * default, and the registering instance for the per-request copies made in initialize().
     */
    private CognitoSupport owner = this;

    public CognitoSupport(Context context, Client client) {
        super();
        this.context = context;
        this.client = client;
    }

    /**
     * Hashes SEED_RESPONSE plus id with SHA-256 and keeps the first SUB_LENGTH characters of the
     * uppercase hex. The 64-character digest is cut to 24, so the result is PASSWORD_PREFIX plus
     * 24 hex characters, 28 in all. The same id always yields the same password, which lets signUp
     * and the sign-in callback agree without storing it.
     */
    private String buildPassword(String id) {
        String seed = KnownValue.SEED_RESPONSE + id;
        String seedHash = Hashing.sha256().hashString(seed, StandardCharsets.UTF_8).toString().toUpperCase();
        String responseId = Strings.padEnd(seedHash, KnownValue.SUB_LENGTH, KnownValue.FILLER.charAt(0));
        responseId = responseId.substring(0, KnownValue.SUB_LENGTH);
        return KnownValue.PASSWORD_PREFIX + responseId;
    }

    /**
     * Copies the provider's current keys and expiry, in epoch milliseconds, into the response and
     * submits it with loginSuccess true. The user id sent is derived again from the current
     * request.
     */
    private void sendCredentials(CognitoCachingCredentialsProvider creds) {
        AWSSessionCredentials aws = creds.getCredentials();
        responseEvent.setCognitoExpires(creds.getSessionCredentitalsExpiration().getTime());
        responseEvent.setAccessKey(aws.getAWSAccessKeyId());
        responseEvent.setCognitoUserId(generateCognitoId());
        responseEvent.setSecretKey(aws.getAWSSecretKey());
        responseEvent.setSessionToken(aws.getSessionToken());
        responseEvent.setLoginSuccess(true);

        Log.d("send CognitoResponseEvent: " + responseEvent.toString());
        client.submitRecord(responseEvent);
    }


    /**
     * Exchanges the user-pool ID token for identity-pool session credentials. refresh() goes over
     * the network, so the work runs in an AsyncTask. A failure at any step there is logged and
     * answered with the empty response.
     */
    private void fetchCredentials(final CognitoUserSession session) {

        AsyncTask<Void, Void, Void> my_worker = new AsyncTask<Void, Void, Void>() {
            protected Void doInBackground(Void... arg) {
                try {
                    credentialsProvider = new CognitoCachingCredentialsProvider(context, getIdentityPoolId(), getRegion());
                    // Also stored on the owner so the registering instance's cleanup() can clear
                    // this cached provider.
                    owner.credentialsProvider = credentialsProvider;

                    Map<String, String> logins = new HashMap<>();
                    // For region name us-east-1 and user pool suffix X, this yields
                    // cognito-idp.us-east-1.amazonaws.com/us-east-1_X, the provider key under
                    // which the ID token is passed.
                    String userIdProvider = String.format("cognito-idp.%s.amazonaws.com/%s", getRegion().getName(), getUserPoolId());
                    String userToken = session.getIdToken().getJWTToken();
                    logins.put(userIdProvider, userToken);

                    credentialsProvider.setLogins(logins);
                    // Fetches credentials using the logins just set; sendCredentials then reads
                    // them back from the provider.
                    credentialsProvider.refresh();

                    sendCredentials(credentialsProvider);
                } catch(Exception ex) {
                    Log.e("Cognito identity pool: failed to get session credentials", ex);
                    sendEmptyResponse();
                }
                return null;
            }
        };
        my_worker.execute();
    }
    /**
     * Derives the user-pool user name from the request's user id: the SHA-256 of SEED_REQUEST plus
     * userId in uppercase hex, with LOGIN_PREFIX in front, cut to SUB_LENGTH. The prefix is 7
     * characters and the digest 64, so the 71-character string is cut to 24, keeping the prefix
     * and the first 17 hex characters. Equal user ids always map to the same name.
     */
    private String generateCognitoId() {
        String id = KnownValue.SEED_REQUEST + requestEvent.getUserId();
        String id_hash = Hashing.sha256().hashString(id, StandardCharsets.UTF_8).toString().toUpperCase();
        String loginId = KnownValue.LOGIN_PREFIX + id_hash;
        loginId = Strings.padEnd(loginId, KnownValue.SUB_LENGTH, KnownValue.ZEROS.charAt(0));
        loginId = loginId.substring(0, KnownValue.SUB_LENGTH);
        Log.d("Generated cognito id: " + loginId);
        return loginId;
    }

    private String getClientId() { return requestEvent.getClientId(); }
    private CognitoUser getCognitoUser() { return getUserPool().getUser(generateCognitoId()); }
    /**
     * A new pool object is built on each call from the current request, so a changed request takes
     * effect on the next call.
     */
    private CognitoUserPool getUserPool() { return new CognitoUserPool(context, getUserPoolId(), getClientId(), null, getRegion()); }
    /**
     * Region name r with suffix s gives identity pool r:s here, while getUserPoolId gives r_s.
     */
    private String getIdentityPoolId() { return requestEvent.getRegionName() + ":" + requestEvent.getIdentityPoolSuffix(); }
    /**
     * Regions.fromName throws for a name it does not know. The warning is then logged and
     * DEFAULT_REGION is returned instead.
     */
    private Regions getRegion() {
        Regions rv = Regions.DEFAULT_REGION;
        try {
            rv = Regions.fromName(requestEvent.getRegionName());
        } catch(Exception ex) {
            Log.w("AWS Regions converting failed: " + ex);
        }
        return rv;
    }
    private String getUserPoolId() { return requestEvent.getRegionName() + "_" + requestEvent.getUserPoolSuffix(); }

    /**
     * Failure reply: the expiry is the current time, the keys are empty and loginSuccess is false.
     * The derived user id is still included.
     */
    private void sendEmptyResponse() {
        responseEvent.setCognitoExpires(new Date().getTime());
        responseEvent.setAccessKey("");
        responseEvent.setCognitoUserId(generateCognitoId());
        responseEvent.setSecretKey("");
        responseEvent.setSessionToken("");
        responseEvent.setLoginSuccess(false);

        Log.d("send CognitoResponseEvent: " + responseEvent.toString());
        client.submitRecord(responseEvent);
    }

    /**
     * Starts the chain by registering the derived id with its derived password and no attributes;
     * the outcome arrives in signUpHandler.
     */
    private void signUp() {
        String id = generateCognitoId();
        String password = buildPassword(id);
        getUserPool().signUpInBackground(id, password, new CognitoUserAttributes(), null, signUpHandler);
    }

    SignUpHandler signUpHandler = new SignUpHandler() {
        // After a new registration, requests a session for the returned user; authHandler supplies
        // the password when the SDK asks.
        @Override
        public void onSuccess(CognitoUser user, SignUpResult signUpResult) {
            Log.d("Cognito UserPool sign-up success " + signUpResult.toString());
            user.getSessionInBackground(authHandler);
        }
        // A failed sign-up does not end the request. It falls through to signing in the same
        // derived user, and that session's outcome decides the reply.
        @Override
        public void onFailure(Exception ex) {
            Log.w("Cognito UserPool sign-up failed: " + ex);
            getCognitoUser().getSessionInBackground(authHandler);
        }
    };

    AuthenticationHandler authHandler = new AuthenticationHandler() {
        // Sign-in done; the session goes to fetchCredentials, which sends the reply.
        @Override
        public void onSuccess(CognitoUserSession session, CognitoDevice newDevice) {
            Log.d("Cognito UserPool sign-in success " + session.getUsername());
            fetchCredentials(session);
        }

        @Override
        public void authenticationChallenge(ChallengeContinuation continuation) {
            Log.d("Cognito UserPool sign-in authenticationChallenge " + continuation.getChallengeName());
        }

        // Called by the SDK when it needs credentials. Building the password from userId matches
        // what signUp registered, because both pass the same derived id through buildPassword.
        // continueTask() must follow setAuthenticationDetails for sign-in to go on.
        @Override
        public void getAuthenticationDetails(AuthenticationContinuation continuation, String userId) {
            Log.d("Cognito UserPool sign-in getAuthenticationDetails " + userId);
            String password = buildPassword(userId);
            AuthenticationDetails authDetails = new AuthenticationDetails(userId, password, null);
            continuation.setAuthenticationDetails(authDetails);
            continuation.continueTask();
        }

        @Override
        public void getMFACode(MultiFactorAuthenticationContinuation continuation) {
            Log.d("Cognito UserPool sign-in MultiFactorAuthenticationContinuation");
        }

        // Sign-in errors end the request with the empty response.
        @Override
        public void onFailure(Exception ex) {
            Log.e("Cognito UserPool sign-in failed", ex);
            sendEmptyResponse();
        }
    };

    @Override
    public void initialize() {
        // The handle is kept for cleanup(). Each decoded record gets its own request state and
        // starts a new sign-up; the latest request is kept in requestEvent for cleanup().
        requestHandle = client.registerRecord(requestEvent, new SwigCallback() {
            @Override
            public void call(ByteBuffer byteBuffer) {
                try {
                    CognitoSupport request = new CognitoSupport(context, client);
                    // Points the copy at this instance, so the provider the copy creates ends up
                    // where cleanup() runs.
                    request.owner = CognitoSupport.this;
                    // Decoding into the copy's own event means separate requests do not share
                    // request state.
                    BufferHandler.decodeRecord(byteBuffer, request.requestEvent);
                    Log.d("received CognitoRequestEvent: " + request.requestEvent);
                    requestEvent = request.requestEvent;

                    request.signUp();
                } catch (IOException ex) {
                    Log.e("CognitoRequestEvent: request extract Exception ", ex);
                }
            }
        });
    }

    @Override
    public void cleanup() {
        // Unregistering first stops new requests from starting during teardown. Cached credentials
        // and the derived user's tokens are then cleared; before the first request the pool ids are
        // empty and there is no user to sign out.
        client.unregisterCallback(requestHandle);
        // Null until some request has reached the credential step.
        if (credentialsProvider != null) {
            credentialsProvider.clear();
        }
        if (!getClientId().isEmpty()) {
            getCognitoUser().signOut();
        }
    }
}
