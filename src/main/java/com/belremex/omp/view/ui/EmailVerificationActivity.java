/*
 * Collects and checks the panelist's email during onboarding and routes the user by the answer. A
 * click trims and validates the field. One hard-coded address stores demo settings and goes
 * straight to GWSAgreementActivity. Other addresses proceed only when the stored supported-country
 * flag is true; otherwise an error dialog exits the app. For supported countries the email is
 * stored, a non-cancelable progress dialog is shown, and isPanelistExistsbyPanelID observes the
 * lookup. Its status decides between VerificationCodeActivity, an exit dialog for blacklisted
 * emails, or an error dialog.
 */
package com.belremex.omp.view.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.belremex.omp.R;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.common.ApplicationConstants;
import com.belremex.omp.databinding.ActivityEmailVerificationActivityBinding;
import com.belremex.omp.model.Profile;
import com.belremex.omp.repository.SurveyRepository;
import com.belremex.omp.utility.OmpUtils;
import com.belremex.omp.viewmodel.ProfileViewModel;
import com.torvetia.survey.AwsOperationStatus;
import com.torvetia.survey.SurveyHandlerStatus;

import timber.log.Timber;

public class EmailVerificationActivity extends AppCompatActivity {
    /**
     * Tag used for the Timber log lines written during the email lookup.
     */
    private final String TAG = "EmailVerificationActivity";
    ActivityEmailVerificationActivityBinding activityEmailVerificationActivityBinding;
    private ProfileViewModel viewModel;
    /**
     * Progress dialog built once in initEmailVerificationProgress and reused by setDialog for each
     * lookup.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        activityEmailVerificationActivityBinding
                = DataBindingUtil.setContentView(this, R.layout.activity_email_verification_activity);

        // The view model is obtained before initViews, so it exists before any click can start a
        // lookup.
        viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        initViews();
    }

    private void initViews() {

        // Building the dialog first means setDialog never sees a null field once the button is
        // wired.
        initEmailVerificationProgress();

        activityEmailVerificationActivityBinding.textviewVerifyheader.setTextSize(OmpUtils.pixelsToSp(100, this));

        int largeTextCaption = OmpUtils.pixelsToSp(72, this);

        activityEmailVerificationActivityBinding.textviewVerifynotes.setTextSize(largeTextCaption);
        // The input field uses the caption size minus 4 sp; for example, a caption size of 20
        // gives 16.
        activityEmailVerificationActivityBinding.editTextEmailAddress.setTextSize(largeTextCaption - 4);

        activityEmailVerificationActivityBinding.buttonVerifyEmail.setOnClickListener(l -> {

            String email = activityEmailVerificationActivityBinding.editTextEmailAddress.getText().toString().trim();

            if (OmpUtils.checkIfEmailIsValid(email)) {

                // A match here, compared case-insensitively after trimming, bypasses the country
                // check and the server lookup. It forces the country code to US and marks the user
                // as new.
                if(email.equalsIgnoreCase("reviewer@mail.example")) {
                    AppSharedPreference.getInstance().setData("isGoogleDemoAccount", true);
                    AppSharedPreference.getInstance().setData("COUNTRY_CODE", "US");
                    AppSharedPreference.getInstance().setData("email", email);
                    AppSharedPreference.getInstance().setData(ApplicationConstants.IS_NEW_USER, true);

                    startActivity(new Intent(this, GWSAgreementActivity.class));
                }

                else {
                    AppSharedPreference.getInstance().setData("isGoogleDemoAccount", false);

                    // The supported-country flag defaults to false, so a device that never stored
                    // it is treated as unsupported.
                    if(AppSharedPreference.getInstance().getData("isSupportedCountry", false)) {
                        AppSharedPreference.getInstance().setData("email", email);
                        // The progress dialog is shown before the lookup starts and is dismissed
                        // by the observer on every emitted result, including null.
                        setDialog(true);
                        isPanelistExistsbyPanelID();
                    }
                    else {
                        handleUnsupportedCountryCode();
                    }
                }
            } else {
                activityEmailVerificationActivityBinding.editTextEmailAddress.setError("enter valid email");
                showErrorMessage("Please enter valid email");
            }
        });
    }

    private void handleUnsupportedCountryCode() {

        // Clears the stored country code before showing the non-cancelable dialog, whose only
        // button calls ExitActivity.exitApplicationAnRemoveFromRecent.
        AppSharedPreference.getInstance().setData("COUNTRY_CODE", null);

        new AlertDialog.Builder(this)
                .setTitle("Error")
                .setMessage("Currently, we do not support this country")
                .setCancelable(false)
                .setPositiveButton(("ok"), (dialogInterface, i) -> {

                    dialogInterface.dismiss();
                    ExitActivity.exitApplicationAnRemoveFromRecent(this);
                }).show();

    }

    private void initEmailVerificationProgress() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.verification_progress);
        builder.setCancelable(false);
        dialog = builder.create();
    }

    /**
     * Cancelable error dialog that only dismisses itself, leaving the user on this screen to
     * correct the email.
     */
    private void showErrorMessage(String errorText) {
        new AlertDialog.Builder(this)
                .setTitle("Error")
                .setMessage(errorText)
                .setPositiveButton(("ok"), (dialogInterface, i) -> dialogInterface.dismiss()).show();
    }

    private void setDialog(boolean show) {
        if (show)
            dialog.show();
        else
            dialog.dismiss();
    }


    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.d("EmailVerificationActivity onStart");
        new SurveyRepository(this).submitOnboardEventData("Entering EmailVerification screen", System.currentTimeMillis(), "");
    }

    @Override
    public void onPause(){
        super.onPause();
        Timber.d("EmailVerificationActivity onPause");
        // Unlike the entering event, the exiting event attaches whatever
        // OmpUtils.getAdditionalInfo(true, "email") returns.
        new SurveyRepository(this).submitOnboardEventData("Exiting EmailVerification screen", System.currentTimeMillis(), OmpUtils.getAdditionalInfo(true, "email"));
    }

    @Override
    public void onStop(){
        super.onStop();
    }

    //Back button not allowed on this screen so function overridden
    @Override
    public void onBackPressed() {
        // Back is only logged, so it never leaves this screen.
        Timber.tag("UserState").i("%s onBackPressed.", getClass().getSimpleName());
    }

    private void isPanelistExistsbyPanelID() {

        Timber.tag(TAG).i("Validating the user email");

        viewModel.verifyPanelistEmail().observe(this, (Profile profile) -> {

            setDialog(false);

            // A null profile only dismisses the progress dialog; no message or navigation follows.
            if (profile != null) {

                try {
                    AwsOperationStatus responseStatus = profile.getResponseStatus();
                    Timber.tag(TAG).i("checkForEmailExist - %s", responseStatus);

                    // Success means the panelist already exists. The user is stored as not new and
                    // the profile's FCM token is checked; the flow still goes through email
                    // authentication and on to VerificationCodeActivity.
                    if (responseStatus.isSuccess()) {
                        //mark emailValidation as success
                        Timber.tag(TAG).i("Panelist already exists, skipping email validation");

                        AppSharedPreference.getInstance().setData(ApplicationConstants.IS_NEW_USER, false);
                        AppSharedPreference.getInstance().setData("emailValidationStatus", "Found");

                        //Validate FCM Token and update the existing profile
                        OmpUtils.validateFcmTokenAndUpdateProfile(profile.getFcmRegistrationToken());

                        AppSharedPreference.getInstance().setData("emailValidation", ApplicationConstants.Response.SUCCESS.toString());
                        // The email is read again from the field when the response arrives and
                        // overwrites the value saved before the lookup.
                        AppSharedPreference.getInstance().setData("email", activityEmailVerificationActivityBinding.editTextEmailAddress.getText().toString().trim());

                        //call email authentication handler
                        doEmailAuthenticationHandler();

                        Intent intent = new Intent(this, VerificationCodeActivity.class);
                        startActivity(intent);

                    }
                    else if(responseStatus.getResponseStatusCodeText().equals(SurveyHandlerStatus.SURVEY_HANDLER_STATUS_EMAIL_DOES_NOT_EXIST.name())) {

                        // The status text was matched against the enum constant's name. An unknown
                        // email is treated as a new user and follows the same authentication and
                        // verification-code path as an existing one.
                        Timber.tag(TAG).i("Panelist not found, starting email validation");
                        AppSharedPreference.getInstance().setData(ApplicationConstants.IS_NEW_USER, true);
                        AppSharedPreference.getInstance().setData("emailValidationStatus", "Not Found");
                        AppSharedPreference.getInstance().setData("email", activityEmailVerificationActivityBinding.editTextEmailAddress.getText().toString().trim());

                        //call email authentication handler
                        doEmailAuthenticationHandler();

                        Intent intent = new Intent(this, VerificationCodeActivity.class);
                        startActivity(intent);
                    }
                    else if(responseStatus.getResponseStatusCodeText().equals(SurveyHandlerStatus.SURVEY_HANDLER_STATUS_EMAIL_BLACKLISTED.name())) {
                        // A blacklisted email records the status and ends the app through a dialog
                        // that cannot be cancelled.
                        AppSharedPreference.getInstance().setData("emailValidationStatus", "Blacklisted");
                        new AlertDialog.Builder(this)
                                .setTitle("Error")
                                .setMessage("Sorry, we are not recruiting in your area at the moment. Please come back later.")
                                .setCancelable(false)
                                .setPositiveButton(("ok"), (dialogInterface, i) -> {

                                    dialogInterface.dismiss();
                                    ExitActivity.exitApplicationAnRemoveFromRecent(this);
                                }).show();
                    }
                    else {
                        Timber.tag(TAG).i("validateEmail()" + " %s", responseStatus.toString());

                        // Any other status goes to OmpUtils.getFailureMessage, and its text is
                        // shown in a dismissible error dialog.
                        handleFailureStatus(responseStatus);
                    }

                } catch (Exception e) {
                    Timber.e(e, "Exception in " + "email validation" + "()");

                    // Exceptions pass null to getFailureMessage, so the message for that case
                    // comes from OmpUtils alone.
                    handleFailureStatus(null);
                }
            }
        });
    }

    private void doEmailAuthenticationHandler() {

        // Only triggers authentication on the view model; its result is not observed here, and
        // callers start VerificationCodeActivity right after.
        viewModel.authenticateEmail();

    }

    private void handleFailureStatus(AwsOperationStatus responseStatus) {

        //get failure message to display in an error dialog
        String failureMessage = OmpUtils.getFailureMessage(responseStatus);
        showErrorMessage(failureMessage);
    }
}
