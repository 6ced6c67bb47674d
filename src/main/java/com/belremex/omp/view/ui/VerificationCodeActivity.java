/*
 * Screen where the user types an emailed verification code and may correct the email address
 * before onboarding continues. The email field is filled from the stored "email" value. Submit
 * compares the typed code with the stored "email_authen_code". On a match it opens the
 * location-permission screen when the panelist was found, and the agreement screen otherwise. If
 * the field differs from the stored address, or a lookup for a newly saved address is still
 * pending, both buttons show a dialog. Its Ok button shows a progress dialog and asks
 * ProfileViewModel whether a panelist with that email exists. The lookup result stores the
 * new-user flag, the validation status and the email, then requests a fresh code through
 * viewModel.authenticateEmail.
 */
package com.belremex.omp.view.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.belremex.omp.R;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.common.ApplicationConstants;
import com.belremex.omp.databinding.ActivityVerificationCodeBinding;
import com.belremex.omp.repository.SurveyRepository;
import com.belremex.omp.utility.OmpUtils;
import com.belremex.omp.viewmodel.ProfileViewModel;
import com.torvetia.survey.AwsOperationStatus;
import com.torvetia.survey.SurveyHandlerStatus;

import timber.log.Timber;

public class VerificationCodeActivity extends AppCompatActivity {
    private final String TAG = "VerificationCodeActivity";
    ActivityVerificationCodeBinding activityVerificationCodeBinding;
    private ProfileViewModel viewModel;
    private Dialog dialog;
    /**
     * Set to true when Resend saves a changed address. It is cleared only when the lookup returns
     * found or not-found. While it is true, checkIfEmailAddressChanged reports a change even
     * though the field and the stored address match.
     */
    private boolean emailLookupPending = false;

    /**
     * Override onCreate method to perform basic application startup logic that should happen only
     * for the entire life of the activity. Initialize views
     *
     * @param savedInstanceState The Bundle that supplies data to be restored to Ui
     **/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityVerificationCodeBinding = (ActivityVerificationCodeBinding) DataBindingUtil.setContentView(this, R.layout.activity_verification_code);
        viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        initViews();
    }

    /**
     * This method sets the text sizes, the stored email address and the click listeners
     */
    private void initViews() {
        // The progress dialog is built first, so setDialog can show or hide it from any later
        // click or lookup result.
        initEmailVerificationProgress();
        activityVerificationCodeBinding.textViewHeader.setTextSize(OmpUtils.pixelsToSp(100, this));
        activityVerificationCodeBinding.textViewInbox.setTextSize(OmpUtils.pixelsToSp(72, this));
        // The code and email fields use the same base size as the other text, reduced by 4 and 6
        // sp.
        activityVerificationCodeBinding.editTextVerificationCode.setTextSize(OmpUtils.pixelsToSp(72, this) - 4);
        activityVerificationCodeBinding.textViewCodeReceive.setTextSize(OmpUtils.pixelsToSp(72, this));
        activityVerificationCodeBinding.editTextEmailAddressEntered.setTextSize(OmpUtils.pixelsToSp(72, this) - 6);
        activityVerificationCodeBinding.buttonResend.setTextSize(OmpUtils.pixelsToSp(72, this));
        activityVerificationCodeBinding.editTextEmailAddressEntered.setText(AppSharedPreference.getInstance().getData("email", null));

        activityVerificationCodeBinding.buttonSubmit.setOnClickListener((v) -> {
            boolean isEmailAddressChanged = checkIfEmailAddressChanged();
            if (isEmailAddressChanged) {
                showMessageDialog("We noticed a change in email address, please verify your email before proceed", "Ok");
            } else {
                String emailAuthenticationCode = activityVerificationCodeBinding.editTextVerificationCode.getText().toString().trim();
                // The saved code defaults to an empty string. Empty input is rejected before the
                // comparison, so an unset code never passes.
                String savedCode = AppSharedPreference.getInstance().getData("email_authen_code", "");
                if (emailAuthenticationCode.isEmpty() || !emailAuthenticationCode.equals(savedCode)) {
                    Timber.tag(TAG).w("Email verification failed");
                    // Empty input gets an inline error on the field. A wrong non-empty code shows
                    // a warning dialog and clears the field so the user types it again.
                    if (emailAuthenticationCode.isEmpty()) {
                        activityVerificationCodeBinding.editTextVerificationCode.setError("enter valid code");
                    } else {
                        showWarningDialog("Code does not match, please enter correct code that we sent to "
                                + activityVerificationCodeBinding.editTextEmailAddressEntered.getText().toString() + ". If you think entered email is wrong then please enter correct email and click on 'RESEND' button.");
                        activityVerificationCodeBinding.editTextVerificationCode.getText().clear();
                    }
                } else {
                    Timber.tag(TAG).i("Email verification passed");
                    // The "Found" status comes from a lookup that found an existing panelist. It
                    // marks the profile as created and skips the agreement screen. Any other
                    // stored status leads to GWSAgreementActivity.
                    if (AppSharedPreference.getInstance().getData("emailValidationStatus", null).equalsIgnoreCase("Found")) {
                        AppSharedPreference.getInstance().setData("profile_created", true);
                        Intent intent = new Intent(this, LocationPermissionActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, GWSAgreementActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });

        activityVerificationCodeBinding.buttonResend.setOnClickListener((v) -> {
            Timber.tag(TAG).i("Resend Email Verification");
            String emailAddress = activityVerificationCodeBinding.editTextEmailAddressEntered.getText().toString().trim();
            AppSharedPreference preference = AppSharedPreference.getInstance();
            // validate if the user has updated the email, if updated restart the validation process
            boolean isEmailAddressChanged = checkIfEmailAddressChanged();
            if (isEmailAddressChanged) {
                // The new address is stored before its lookup runs. emailLookupPending is
                // therefore what keeps later clicks treating it as changed until the lookup
                // completes.
                preference.setData("email", emailAddress);
                emailLookupPending = true;
                showMessageDialog("We noticed a change in email address, please verify your email before proceed", "Ok");
            } else {
                // For an unchanged address the "Continue" dialog only closes itself; the new code
                // is requested right away.
                showMessageDialog("Code sent to " + activityVerificationCodeBinding.editTextEmailAddressEntered.getText().toString(), "Continue");
                doEmailAuthenticationHandler();
            }
        });
    }

    private void doEmailAuthenticationHandler() {
        viewModel.authenticateEmail();
    }

    private void showMessageDialog(String message, String positive) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Message");
        builder.setMessage(message);
        // Only "Continue" and "Ok" get a positive button. "Ok" also starts the email lookup and
        // clears the typed code, since a new code will be sent for the looked-up address.
        if (positive.equals("Continue")) {
            builder.setPositiveButton(positive, (dialog, which) -> {
                dialog.dismiss();
            });
        }
        if (positive.equals("Ok")) {
            builder.setPositiveButton(positive, (dialog, which) -> {
                dialog.dismiss();
                // display dialog query to check the email
                setDialog(true);
                isPanelistExistsbyPanelID();
                activityVerificationCodeBinding.editTextVerificationCode.getText().clear();
            });
        }
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The button is read after show(), because AlertDialog creates its buttons only when the
        // dialog is shown. It is then centred and recoloured.
        Button button1 = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button1.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        button1.setLayoutParams(layoutParams);
        button1.setTextColor(Color.parseColor("#13BECD"));
    }

    private void initEmailVerificationProgress() {
        AlertDialog.Builder messageBoxBuilder = new AlertDialog.Builder(VerificationCodeActivity.this);
        messageBoxBuilder.setView(R.layout.verification_progress);
        // Not cancelable, so the user cannot dismiss it. Only setDialog(false), called when the
        // lookup answers, closes it.
        messageBoxBuilder.setCancelable(false);
        dialog = messageBoxBuilder.create();
    }

    private void setDialog(boolean value) {
        if (value) {
            dialog.show();
        } else {
            dialog.dismiss();
        }
    }

    /**
     * This method verifies Email for given Panelist.
     */
    private void isPanelistExistsbyPanelID() {
        Timber.tag(TAG).i("Validating the user email");
        // An observer is registered on what verifyPanelistEmail returns, tied to this activity's
        // lifecycle. Any emitted value hides the progress dialog, including null, which otherwise
        // does nothing.
        viewModel.verifyPanelistEmail().observe(this, (response) -> {
            setDialog(false);
            if (response != null) {
                try {
                    AwsOperationStatus status = response.getResponseStatus();
                    Timber.tag(TAG).i("checkForEmailExist - %s", status.toString());
                    // Success means the panelist already exists. The user is marked as not new,
                    // the status becomes "Found", and the FCM token goes to OmpUtils. The trimmed
                    // field is then saved as the email before a new code is requested.
                    if (status.isSuccess()) {
                        Timber.tag(TAG).i("Panelist already exists, skipping email validation");
                        AppSharedPreference.getInstance().setData(ApplicationConstants.IS_NEW_USER, false);
                        AppSharedPreference.getInstance().setData("emailValidationStatus", "Found");
                        emailLookupPending = false;
                        OmpUtils.validateFcmTokenAndUpdateProfile(response.getFcmRegistrationToken());
                        AppSharedPreference.getInstance().setData("emailValidation", ApplicationConstants.Response.SUCCESS.toString());
                        AppSharedPreference.getInstance().setData("email", activityVerificationCodeBinding.editTextEmailAddressEntered.getText().toString().trim());
                        doEmailAuthenticationHandler();

                    } else {
                        // A failure whose status code text is the email-does-not-exist name marks
                        // a new user with status "Not Found". It also saves the trimmed email and
                        // requests a code, so both of these outcomes end in a code being sent.
                        if (status.getResponseStatusCodeText().equals(
                                SurveyHandlerStatus.SURVEY_HANDLER_STATUS_EMAIL_DOES_NOT_EXIST.name())) {
                            Timber.tag(TAG).i("Panelist not found, starting email validation");
                            AppSharedPreference.getInstance().setData(ApplicationConstants.IS_NEW_USER, true);
                            AppSharedPreference.getInstance().setData("emailValidationStatus", "Not Found");
                            emailLookupPending = false;
                            AppSharedPreference.getInstance().setData("email", activityVerificationCodeBinding.editTextEmailAddressEntered.getText().toString().trim());
                            doEmailAuthenticationHandler();
                        }
                        else if (status.getResponseStatusCodeText().equals(SurveyHandlerStatus.SURVEY_HANDLER_STATUS_EMAIL_BLACKLISTED.name())) {
                            // A blacklisted address gets a dialog that cannot be cancelled. Its
                            // button exits the app and removes it from recents, and
                            // emailLookupPending is left unchanged.
                            AppSharedPreference.getInstance().setData("emailValidationStatus", "Blacklisted");
                            new AlertDialog.Builder(this)
                                    .setTitle("Error")
                                    .setMessage("Sorry, we are not recruiting in your area at the moment. Please come back later.")
                                    .setCancelable(false)
                                    .setPositiveButton("ok", (dialog, which) -> {
                                        dialog.dismiss();
                                        ExitActivity.exitApplicationAnRemoveFromRecent(this);
                                    }).show();
                        } else {
                            // Any other failure code is shown through handleFailureStatus.
                            Timber.tag(TAG).i("validateEmail() %s", status.toString());
                            handleFailureStatus(status);
                        }
                    }

                } catch (Exception e) {
                    // An exception while handling the response, for example while reading the
                    // status, passes null. The message text then comes from
                    // OmpUtils.getFailureMessage(null).
                    Timber.e(e, "Exception in email validation()");
                    handleFailureStatus(null);
                }
            }
        });
    }

    private boolean checkIfEmailAddressChanged() {
        // Only the field is trimmed; the stored address is compared as saved. A stored address
        // whose lookup has not yet completed still counts as changed.
        return emailLookupPending || !activityVerificationCodeBinding.editTextEmailAddressEntered.getText().toString().trim()
                .equals(AppSharedPreference.getInstance().getData("email", ""));
    }

    private void showWarningDialog(String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("Error")
                .setMessage(message)
                .setPositiveButton("Ok", (dialog, which) ->
                        dialog.dismiss())
                .setIcon(R.drawable.ic_homescreen_status_warning_icon)
                .show();
        Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        button.setLayoutParams(layoutParams);
        button.setTextColor(Color.parseColor("#13BECD"));
    }

    private void handleFailureStatus(AwsOperationStatus status) {
        // OmpUtils.getFailureMessage turns the status into the dialog body, which appears under a
        // fixed "Error" title.
        String title = OmpUtils.getFailureMessage(status);
        showErrorMessage(title);
    }

    private void showErrorMessage(String title) {
        new AlertDialog.Builder(this)
                .setTitle("Error")
                .setMessage(title)
                .setPositiveButton("ok", (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.d("VerificationCodeActivity onStart");
        // Runs on every start, so coming back from a later screen logs another entering event.
        new SurveyRepository(this).submitOnboardEventData("Entering VerificationCode screen", System.currentTimeMillis(), "");
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.d("VerificationCodeActivity onPause");
        // Logged on every pause, including when the next screen opens after a successful submit.
        new SurveyRepository(this).submitOnboardEventData("Exiting VerificationCode screen", System.currentTimeMillis(), "");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Only logs and does not call super, so the back button does not leave this screen.
        Timber.tag("UserState").i("%s onBackPressed.", this.getClass().getSimpleName());
    }
}
