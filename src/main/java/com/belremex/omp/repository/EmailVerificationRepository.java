/*
 * Generates a six-digit email verification code, keeps it in shared preferences and asks the
 * gateway to send it to the stored email address. A single shared instance serves all callers.
 * getInstance swaps in the caller's Context, which the background send then uses. The send runs on
 * its own short-lived thread, and the gateway reports back through the two callbacks below, which
 * only log.
 */
package com.belremex.omp.repository;

import android.annotation.SuppressLint;
import android.content.Context;

import com.belremex.omp.aws.AwsGatewayResponse;
import com.belremex.omp.aws.AwsSupport;
import com.belremex.omp.common.AppSharedPreference;
import com.torvetia.survey.AwsOperationStatus;
import com.torvetia.survey.OmpLambdaResponse;
import com.torvetia.survey.SurveySendEmailGWResponse;
import com.torvetia.survey.SurveySendEmailRequest;

import java.security.SecureRandom;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

public class EmailVerificationRepository extends AwsGatewayResponse {
    private static EmailVerificationRepository emailInstace = null;
    private final String TAG = EmailVerificationRepository.class.getSimpleName();
    Context mContext = null;

    private EmailVerificationRepository() {
        super(SurveySendEmailGWResponse.class);
    }

    public static synchronized EmailVerificationRepository getInstance(Context context) {
        if (null == emailInstace) {
            emailInstace = new EmailVerificationRepository();
        }
        // Set on every call, so the last caller's Context is the one any later send uses.
        emailInstace.mContext = context;
        return emailInstace;
    }

    private String generateRandomNumber() {
        SecureRandom r = new SecureRandom();
        int randomNumber = r.nextInt(999999); // Generates a random number between 0 and 999998

        // Format the number to have 6 digits by padding with leading zeros if necessary
        @SuppressLint("DefaultLocale") String formattedNumber = String.format("%06d", randomNumber);
        // Saved before returning, so the preference holds the code even when the later send fails;
        // for example 4217 is stored and returned as 004217.
        AppSharedPreference.getInstance().setData("email_authen_code", formattedNumber);
        return formattedNumber;
    }

    public void sendEmailVerificationCode() {
        // An empty string is used when no email has been stored, and the request is still built
        // and sent with it.
        String emailID = AppSharedPreference.getInstance().getData("email", "");
        String codeAuthen = generateRandomNumber();
        Timber.tag(TAG).i("sendEmailVerificationCode to email: %s", emailID);
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Build the email request
                    SurveySendEmailRequest req = new SurveySendEmailRequest(103, codeAuthen, emailID);
                    // Perform query call
                    AwsSupport.getInstance(mContext).doApiCall("/device/email/verify", req, EmailVerificationRepository.this);
                } catch (Exception e) {
                    Timber.tag(TAG).e(e);
                }
            }
        });
        // Shutting down right after execute lets the queued send finish and then ends the thread.
        executorService.shutdown();
    }

    @Override
    public void onCompleteSuccess(OmpLambdaResponse response) {
        Timber.tag(TAG).i("onCompleteSuccess");
    }

    @Override
    public void onCompleteFailed(AwsOperationStatus operationStatus) {
        Timber.tag(TAG).i("onCompleteFailed");
    }
}
