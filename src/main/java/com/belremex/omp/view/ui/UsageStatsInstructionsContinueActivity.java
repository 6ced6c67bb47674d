/*
 * Second usage-access screen: the continue button sets canShow and either opens the system
 * usage-access settings or, if usage access is already granted, moves on to the
 * activity-recognition step. canShow makes onResume act when the user returns, and it also stops
 * onStart and onPause from logging onboarding events during that round trip. On resume, a
 * "permissions" origin may trigger a single postback guarded by a stored flag. After that, the
 * screen either proceeds or asks whether to continue without usage access. The
 * activity-recognition permission is requested through a launcher registered in onCreate, and the
 * landing screen opens whatever the result.
 */
package com.belremex.omp.view.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.belremex.omp.R;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.repository.SurveyRepository;
import com.belremex.omp.utility.OmpUtils;
import com.belremex.omp.utility.ReferralUtils;

import timber.log.Timber;

public class UsageStatsInstructionsContinueActivity extends AppCompatActivity {

    /**
     * Registered in onCreate, because the Activity Result API requires registration before the
     * activity is started.
     */
    ActivityResultLauncher<String> requestPhysicalActivityPermissionLauncher;
    /**
     * True from the button click until landing is opened. While true, onResume runs the permission
     * checks and the onboarding events are not logged.
     */
    Boolean canShow = false;
    private String referralLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usage_stats_continue);
        handlePermissionResult();
        Button button2 = (Button) findViewById(R.id.button_usagecontinue2);
        // Read once per creation. It is null when no referral link is stored, in which case no
        // postback is attempted.
        referralLink = AppSharedPreference.getInstance().getData("REFERRAL_LINK", null);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before leaving for settings, so the onResume that follows on return runs the
                // checks.
                canShow = true;
                if (!OmpUtils.getGrantStatus()) {
                    startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                } else {
                    handleActivityPermission();
                }
            }
        });
    }

    private void handlePermissionResult() {
        requestPhysicalActivityPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(), isGranted -> {
                    // isGranted is not inspected: both granted and denied results clear canShow
                    // and open landing.
                    canShow = false;
                    startLandingActivity();
                }
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canShow) {
            // onResume also runs on first display, but canShow is still false then. With no
            // extras, nothing happens even after a click.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                String message = bundle.getString("origin");
                // A postback is attempted only when this flow came from "permissions" and
                // "can_trigger_postback" is set, which the sent postback clears.
                if (message != null && message.equals("permissions")) {
                    if (referralLink != null) {
                        if (AppSharedPreference.getInstance().getData("can_trigger_postback", false)) {
                            triggerPostback(ReferralUtils.getPanelSource(referralLink), referralLink);
                        } else {
                            Timber.i("Not sending postback as panelistId exists already from %s", ReferralUtils.getPanelSource(referralLink));
                        }
                    } else {
                        Timber.w("Not sending postback as referral link wasn't found");
                    }
                }
                // Usage access is checked again on every resume, so returning without granting it
                // shows the dialog each time.
                if (OmpUtils.getGrantStatus()) {
                    handleActivityPermission();
                } else {
                    showMessageDialog("We noticed you did not grant usage data access permission, Do you want to continue without granting this permission?");
                }
            }
        }
    }

    private void triggerPostback(String panelSource, String referralLink) {
        // Both the permission set and usage access must be granted. Otherwise the flag stays true,
        // and a later resume with origin "permissions" can retry.
        if (OmpUtils.hasPermissions(OmpUtils.PERMISSIONS)
                && OmpUtils.getGrantStatus()) {
            Timber.i("sending postback request to %s", panelSource);
            Timber.i("ref link is: %s", referralLink);
            SurveyRepository surveyRepository = new SurveyRepository(this);
            long timestamp = System.currentTimeMillis();
            surveyRepository.submitPostbackData("postback", timestamp, referralLink);
            // The flag is cleared only after the data is submitted, limiting it to one postback
            // each time the flag is set.
            AppSharedPreference.getInstance().setData("can_trigger_postback", false);
        }
    }

    private void requestActivityRecognitionPermission(ActivityResultLauncher<String> activityResultLauncher, String permission) {
        // When the permission is already held nothing launches, so the result callback never fires
        // and landing is not opened from here.
        if (!OmpUtils.hasPermission(permission)) {
            activityResultLauncher.launch(permission);
        }
    }

    private void showRequestPermissionDialog(String title, String message, String permission) {
        new AlertDialog.Builder(UsageStatsInstructionsContinueActivity.this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> {
                    dialog.dismiss();
                    requestActivityRecognitionPermission(requestPhysicalActivityPermissionLauncher, permission);
                })
                .setNegativeButton("Cancel", ((dialog, which) -> {
                    dialog.dismiss();
                    // Cancel only records the refusal; landing is not opened and canShow stays
                    // true, so the next resume runs the checks again.
                    AppSharedPreference.getInstance().setData("cancelPhysicalActivityRequest", true);
                }))
                .show();
    }

    private void showMessageDialog(String message) {
        new AlertDialog.Builder(UsageStatsInstructionsContinueActivity.this).
                setMessage(message).
                setCancelable(false).
                setPositiveButton("No,Go to Permission screen", (dialog, which) -> {
                    dialog.dismiss();
                    // Checked again because access may have been granted while the dialog was
                    // showing; if it was, the button only closes the dialog.
                    if (!OmpUtils.getGrantStatus()) {
                        startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                    }
                })
                .setNegativeButton("Yes, Continue", ((dialog, which) -> {
                    dialog.dismiss();
                    // Continuing without usage access moves to the activity step and stores
                    // requestUsageStats as false.
                    handleActivityPermission();
                    AppSharedPreference.getInstance().setData("requestUsageStats", false);
                })).setIcon(R.drawable.ic_homescreen_status_warning_icon).show();
    }

    /**
     * Called from the button, onResume and the dialog; each path either shows the permission
     * dialog or clears canShow before opening landing.
     */
    public void handleActivityPermission() {
        // ACTIVITY_RECOGNITION is a runtime permission only from Android 10 (Q). Below that,
        // landing opens directly and canShow is reset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!OmpUtils.hasPermission(Manifest.permission.ACTIVITY_RECOGNITION)) {
                showRequestPermissionDialog("Activity Permission Request", "Allow OneMeasure Perks app to access your physical activity to reduce battery consumption", Manifest.permission.ACTIVITY_RECOGNITION);
            } else {
                canShow = false;
                startLandingActivity();
            }
        } else {
            canShow = false;
            startLandingActivity();
        }
    }

    public void startLandingActivity() {
        // Missing permissions are only logged; landing opens in every case.
        if (!OmpUtils.hasPermissions(OmpUtils.PERMISSIONS)
                || !OmpUtils.getGrantStatus()
        ) {
            Timber.i("Could not trigger postback due to missing permissions");
        }
        startActivity(new Intent(UsageStatsInstructionsContinueActivity.this, LandingActivity.class));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skipped while canShow is true, so returning from settings or from the permission prompt
        // does not log a new entry.
        if (!canShow) {
            SurveyRepository surveyRepository = new SurveyRepository(this);
            long timestamp = System.currentTimeMillis();
            String filePath = "";
            surveyRepository.submitOnboardEventData("entering usage stats second screen", timestamp, filePath);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onStart: leaving for settings after a click sets canShow first, so no exit event
        // is logged.
        if (!canShow) {
            SurveyRepository surveyRepository = new SurveyRepository(this);
            String filePath = "";
            long timestamp = System.currentTimeMillis();
            surveyRepository.submitOnboardEventData("exiting usage stats second screen", timestamp, filePath);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
