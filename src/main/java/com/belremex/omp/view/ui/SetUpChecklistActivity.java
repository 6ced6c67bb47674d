/*
 * A setup checklist with one row each for location, phone state, usage access and accessibility;
 * each row shows a check mark when its item is granted and a tappable label when it is not. The
 * two runtime permissions go through result launchers that onCreate registers, while the usage and
 * accessibility rows open system settings screens. onResume re-reads all four states when the user
 * comes back. Once everything is granted, onResume advances one time through decideUpcomingScreen,
 * which logs onboarding events, may send a referral postback and picks the next activity. The
 * picks depend on stored flags and the "origin" extra, and "Maybe later" and back use the same
 * origin rules.
 */
package com.belremex.omp.view.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.belremex.omp.R;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.common.ApplicationConstants;
import com.belremex.omp.databinding.ActivitySetupChecklistBinding;
import com.belremex.omp.repository.SurveyRepository;
import com.belremex.omp.utility.OmpUtils;
import com.belremex.omp.utility.ReferralUtils;

import timber.log.Timber;

public class SetUpChecklistActivity extends AppCompatActivity {

    /**
     * Used as the Timber tag for the postback log line.
     */
    private static String TAG = "SetUpChecklistActivity";

    ActivitySetupChecklistBinding activitySetupChecklistBinding;
    /**
     * Assigned in handlePermissionsResult during onCreate; registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    ActivityResultLauncher<String> requestPhonePermissionLauncher;
    ActivityResultLauncher<String> requestAccessibilityPermissionLauncher;
    ActivityResultLauncher<String> requestLocationPermissionLauncher;
    /**
     * Starts true and becomes false on any checklist tap, so onStart submits the "Entering" event
     * only until the user first acts on a row.
     */
    Boolean canShow = true;
    /**
     * The ask flags live only in memory, so a recreated activity starts with both false and
     * launches the system dialog again on the first tap.
     */
    boolean locationAsked = false;
    boolean phoneAsked = false;
    /**
     * Set once onResume has gone on to the next screen, so that the return by back shows the
     * checklist instead of going on again.
     */
    boolean wentOn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activitySetupChecklistBinding = DataBindingUtil.setContentView(this, R.layout.activity_setup_checklist);

        initViews();
        // Although the launchers are registered after initViews, the click listeners only use them
        // on a tap, by which point both fields are set.
        handlePermissionsResult();


    }

    private void initViews() {
        // The title is sized from 100, and every other label and the button share one size
        // computed from 60.
        activitySetupChecklistBinding.textviewPerksChecklistTitle.setTextSize(OmpUtils.pixelsToSp(100, this));
        int pixelValue = OmpUtils.pixelsToSp(60, this);
        activitySetupChecklistBinding.textviewLocationOnTitle.setTextSize(pixelValue);
        activitySetupChecklistBinding.textviewLocationOff.setTextSize(pixelValue);

        activitySetupChecklistBinding.textviewPhoneOnTitle.setTextSize(pixelValue);
        activitySetupChecklistBinding.textviewPhoneOff.setTextSize(pixelValue);

        activitySetupChecklistBinding.textviewUsageOnTitle.setTextSize(pixelValue);
        activitySetupChecklistBinding.textviewUsageOff.setTextSize(pixelValue);

        activitySetupChecklistBinding.textviewAccessibilityOnTitle.setTextSize(pixelValue);
        activitySetupChecklistBinding.textviewAccessibilityOff.setTextSize(pixelValue);

        activitySetupChecklistBinding.textViewDailyperks1.setTextSize(pixelValue);
        activitySetupChecklistBinding.textViewDailyperks2.setTextSize(pixelValue);

        activitySetupChecklistBinding.buttonMaybelater.setTextSize(pixelValue);

        // Sets the first row states; onResume recomputes them each time the activity returns to
        // the front.
        handlePermissionStatus();

        activitySetupChecklistBinding.textviewPhoneOff.setOnClickListener(view -> {
            canShow = false;
            onCheckHandler("Phone");
        });

        activitySetupChecklistBinding.textviewLocationOff.setOnClickListener(v -> {
            canShow = false;
            onCheckHandler("Location");
        });

        activitySetupChecklistBinding.textviewUsageOff.setOnClickListener(view -> {
            canShow = false;
            // Usage access has no runtime dialog, so the user is sent to the system settings
            // screen, and onResume refreshes the row on return.
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            startActivity(intent);

        });

        activitySetupChecklistBinding.textviewAccessibilityOff.setOnClickListener(view -> {
            canShow = false;
            Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            startActivity(intent);
        });
        activitySetupChecklistBinding.buttonMaybelater.setOnClickListener(view -> {
            // Origin "onboarding" goes through decideUpcomingScreen and origin "home" goes
            // straight to the landing screen. Any other origin, a missing origin or missing extras
            // leave the tap doing nothing.
            final Bundle extras = getIntent().getExtras();
            if (extras != null) {
                String flowDesc = extras.getString("origin");
                if (flowDesc != null && flowDesc.equals("onboarding"))
                    decideUpcomingScreen();
                if (flowDesc != null && flowDesc.equals("home"))
                    startLandingActivity();

            }
        });
    }

    /**
     * In each row exactly one of the check mark and the "off" label is visible; usage access comes
     * from getGrantStatus and accessibility from hasAccessibilityServiceEnabled.
     */
    private void handlePermissionStatus() {
        if (OmpUtils.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            activitySetupChecklistBinding.checkboxLocationOn.setVisibility(View.VISIBLE);
            activitySetupChecklistBinding.textviewLocationOff.setVisibility(View.GONE);
        } else {
            activitySetupChecklistBinding.checkboxLocationOn.setVisibility(View.GONE);
            activitySetupChecklistBinding.textviewLocationOff.setVisibility(View.VISIBLE);
        }

        if (OmpUtils.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            activitySetupChecklistBinding.checkboxPhoneOn.setVisibility(View.VISIBLE);
            activitySetupChecklistBinding.textviewPhoneOff.setVisibility(View.GONE);
        } else {
            activitySetupChecklistBinding.checkboxPhoneOn.setVisibility(View.GONE);
            activitySetupChecklistBinding.textviewPhoneOff.setVisibility(View.VISIBLE);
        }
        if (OmpUtils.hasAccessibilityServiceEnabled()) {
            activitySetupChecklistBinding.checkboxAccessibilityOn.setVisibility(View.VISIBLE);
            activitySetupChecklistBinding.textviewAccessibilityOff.setVisibility(View.GONE);
        } else {
            activitySetupChecklistBinding.checkboxAccessibilityOn.setVisibility(View.GONE);
            activitySetupChecklistBinding.textviewAccessibilityOff.setVisibility(View.VISIBLE);
        }
        if (OmpUtils.getGrantStatus()) {
            activitySetupChecklistBinding.checkboxUsageOn.setVisibility(View.VISIBLE);
            activitySetupChecklistBinding.textviewUsageOff.setVisibility(View.GONE);
        } else {
            activitySetupChecklistBinding.checkboxUsageOn.setVisibility(View.GONE);
            activitySetupChecklistBinding.textviewUsageOff.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only "Phone" and "Location" do anything; any other string is ignored.
     */
    private void onCheckHandler(String permissionType) {

        if (permissionType.equals("Phone"))
            requestPhoneStatePermission(requestPhonePermissionLauncher);
        if (permissionType.equals("Location"))
            requestLocationPermission(requestLocationPermissionLauncher);

    }

    /**
     * A tap does nothing if the permission is already granted.
     */
    private void requestLocationPermission(final ActivityResultLauncher<String> requestPermissionLauncher) {
        if (!OmpUtils.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // The system dialog is launched on the first tap and whenever the rationale flag is
            // true, that is after an earlier plain denial. In every other ungranted state the user
            // is pointed to the app settings screen instead.
            if (!locationAsked || shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                locationAsked = true;
                requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);

            } else {
                Timber.i("User selected Deny & don't ask again option for location permission...so showing " +
                        "dialog popup to an user and requesting to enable the permission");
                String message = "We noticed you denied location permission or chose Deny & don't ask again " +
                        "option... If you change your mind and wanted to provide us a location permission" +
                        " then please click on Open device settings screen option";
                showOpenDeviceSettingsMessage(message);
            }
        }
    }

    private void requestPhoneStatePermission(final ActivityResultLauncher<String> requestPermissionLauncher) {
        if (!OmpUtils.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            // Worked trace: the first tap launches the dialog because phoneAsked is false. After a
            // plain denial the rationale flag is true, so the dialog is launched again. After
            // "don't ask again", phoneAsked is true and the rationale is false, so the settings
            // message is shown.
            if (!phoneAsked || shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
                phoneAsked = true;
                requestPermissionLauncher.launch(Manifest.permission.READ_PHONE_STATE);

            } else {
                Timber.i("User selected Deny & don't ask again option for Read_Phone_State...so showing " +
                        "dialog popup to an user and requesting to enable the permission");
                String message = "We noticed you denied phone permission or chose Deny & don't ask again " +
                        "option... If you change your mind and wanted to provide us a phone permission" +
                        " then please click on Open device settings screen option";
                showOpenDeviceSettingsMessage(message);
            }
        }
    }

    /**
     * The positive button opens this app's details page in system settings, and the negative
     * button only closes the dialog.
     */
    private void showOpenDeviceSettingsMessage(String message) {

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Info!")
                .setMessage(message)
                .setPositiveButton("Open device settings screen", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:com.belremex.omp"));
                        startActivity(intent);
                    }
                })

                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();

        // The buttons are looked up after show(), because the dialog builds its views at that
        // point. The cast assumes their parent uses LinearLayout parameters.
        Button btnPositive = (Button) dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btnPositive.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        btnPositive.setLayoutParams(layoutParams);
        btnPositive.setTextColor(Color.parseColor("#13BECD"));

        Button btnNegative = (Button) dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        LinearLayout.LayoutParams layoutParamsNegative = (LinearLayout.LayoutParams) btnNegative.getLayoutParams();
        layoutParamsNegative.gravity = Gravity.CENTER;
        btnNegative.setLayoutParams(layoutParamsNegative);
        btnNegative.setTextColor(Color.parseColor("#FA7268"));
    }

    private void handlePermissionsResult() {
        // Register the permissions callback which handles the user's response to the
        // system permissions dialog. Save the return value, an instance of
        // ActivityResultLauncher, as an instance variable.
        requestPhonePermissionLauncher =
                registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                    if (isGranted) {
                        // Permission is granted.
                        activitySetupChecklistBinding.checkboxPhoneOn.setVisibility(View.VISIBLE);
                        activitySetupChecklistBinding.textviewPhoneOff.setVisibility(View.GONE);
                    } else {
                        // Permission is denied.
                        activitySetupChecklistBinding.checkboxPhoneOn.setVisibility(View.GONE);
                        activitySetupChecklistBinding.textviewPhoneOff.setVisibility(View.VISIBLE);
                        // A denial with the rationale flag false calls back into
                        // requestPhoneStatePermission. phoneAsked is already true there, so that
                        // call shows the settings message right away.
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE))
                            requestPhoneStatePermission(requestPhonePermissionLauncher);
                    }
                });

        // Maps a grant or denial onto the accessibility row, with no follow-up request after a
        // denial.
        requestAccessibilityPermissionLauncher =
                registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                    if (isGranted) {
                        // Permission is granted.
                        activitySetupChecklistBinding.checkboxAccessibilityOn.setVisibility(View.VISIBLE);
                        activitySetupChecklistBinding.textviewAccessibilityOff.setVisibility(View.GONE);
                    } else {
                        // Permission is denied.
                        activitySetupChecklistBinding.checkboxAccessibilityOn.setVisibility(View.GONE);
                        activitySetupChecklistBinding.textviewAccessibilityOff.setVisibility(View.VISIBLE);
                    }
                });

        requestLocationPermissionLauncher =
                registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                    if (isGranted) {
                        // Permission is granted.
                        activitySetupChecklistBinding.checkboxLocationOn.setVisibility(View.VISIBLE);
                        activitySetupChecklistBinding.textviewLocationOff.setVisibility(View.GONE);
                    } else {
                        // Permission is denied.
                        activitySetupChecklistBinding.checkboxLocationOn.setVisibility(View.GONE);
                        activitySetupChecklistBinding.textviewLocationOff.setVisibility(View.VISIBLE);
                        // Handled the same way as the phone denial: locationAsked is true by now,
                        // so a false rationale leads straight to the settings message.
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION))
                            requestLocationPermission(requestLocationPermissionLauncher);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // All runtime permissions, usage access and accessibility must be granted to advance
        // automatically, once. This runs on every resume, including return from settings.
        if (OmpUtils.hasPermissions(OmpUtils.PERMISSIONS)) {
            if (OmpUtils.getGrantStatus()) {
                if (OmpUtils.hasAccessibilityServiceEnabled() && !wentOn) {
                    // wentOn is set before navigating, so a later resume, for example after
                    // pressing back on the next screen, does not advance a second time.
                    wentOn = true;
                    decideUpcomingScreen();
                }
            }
        }
        // Runs on every resume, whether or not the activity advanced, so rows reflect changes made
        // in system settings.
        handlePermissionStatus();
    }

    private void decideUpcomingScreen() {
        // Location tracking runs until "latLongDetails" is stored as true. Additional details are
        // sent while "can_trigger_onboardevent" is true or absent.
        if (!AppSharedPreference.getInstance().getData("latLongDetails", false)) {
            OmpUtils.trackLocationDetails();
        }
        if (AppSharedPreference.getInstance().getData("can_trigger_onboardevent", true)) {
            OmpUtils.trackPanelistAdditionalDetails();
        }

        // A missing value reads as -1, which leads to EarnMoreInfoActivity below.
        int pts = AppSharedPreference.getInstance().getData("rewards_initial_2_pts", -1);
        boolean isNewUser = AppSharedPreference.getInstance().getData(ApplicationConstants.IS_NEW_USER, false);
        String origin = null;
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            origin = extras.getString("origin");
        }
        // A new user coming from anywhere except "home" gets the onboarding screens; a null origin
        // counts as not home. Everyone else goes to the landing screen.
        if (isNewUser && (origin == null || !origin.equals("home"))) {

            // A postback needs the flag set, a stored referral link, all runtime permissions and
            // usage access.
            if (AppSharedPreference.getInstance().getData("can_trigger_postback", false)) {
                String refLink = AppSharedPreference.getInstance()
                        .getData("REFERRAL_LINK", null);

                if (refLink != null) {
                    if (OmpUtils.hasPermissions(OmpUtils.PERMISSIONS) && OmpUtils.getGrantStatus()) {

                        // The panel source is only logged inside triggerPostbackEvent; the
                        // submitted postback carries the full referral link.
                        String oParam = ReferralUtils.getPanelSource(refLink);
                        triggerPostbackEvent(oParam, refLink);
                    } else {
                        Timber.i("Not sending postback due to missing permissions");
                    }
                } else {
                    Timber.i("Not sending postback as referral link is null");
                }
            }
            // Example: with pts 2 the reward info screen opens, and with pts 0 or the default -1
            // the earn-more screen opens; the exit event is submitted first in both cases.
            if (pts > 0) {
                new SurveyRepository(this).submitOnboardEventData("Exiting SetUpChecklist screen", System.currentTimeMillis(), "");

                startActivity(new Intent(this, PermissionsRewardInfoActivity.class));
            } else {
                new SurveyRepository(this).submitOnboardEventData("Exiting SetUpChecklist screen", System.currentTimeMillis(), "");

                startActivity(new Intent(this, EarnMoreInfoActivity.class));
            }

        } else {
            startLandingActivity();
        }
    }

    private void triggerPostbackEvent(String oParam, String refLink) {
        Timber.tag(TAG).i("sending postback event %s", oParam);
        Timber.i("ref link is: %s", refLink);
        SurveyRepository surveyRepository = new SurveyRepository(SetUpChecklistActivity.this);
        surveyRepository.submitPostbackData("postback", System.currentTimeMillis(), refLink);
        // Clearing the flag keeps later passes through decideUpcomingScreen from sending the
        // postback again unless the flag is set back to true.
        AppSharedPreference.getInstance().setData("can_trigger_postback", false);
    }

    private void startLandingActivity() {
        // The exit event is submitted before the landing screen starts, which matches the order in
        // the onboarding branches.
        new SurveyRepository(this).submitOnboardEventData("Exiting SetUpChecklist screen", System.currentTimeMillis(), "");
        startActivity(new Intent(this, LandingActivity.class));
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.d("SetUpChecklistActivity onStart");
        // Entry is recorded on each start until a checklist row is tapped; later starts record
        // nothing.
        if (canShow) {
            new SurveyRepository(this).submitOnboardEventData("Entering SetUpChecklist screen", System.currentTimeMillis(), "");

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.d("SetUpChecklistActivity onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back leaves only when origin is "home", by opening the landing
        // screen; in every other case the press is swallowed.
        Timber.tag("UserState").i("%s onBackPressed.", this.getClass().getSimpleName());
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String flowDesc = extras.getString("origin");
            if (flowDesc != null && flowDesc.equals("home"))
                startLandingActivity();
        }
    }

}
