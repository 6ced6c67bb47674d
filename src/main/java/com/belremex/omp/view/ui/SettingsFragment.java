/*
 * Builds the settings screen: four permission rows (location, phone state, accessibility, usage
 * access), one meter toggle button and a list of settings entries. The permission result launchers
 * are registered in onCreate. Their callbacks, and handlePermissionStatus on creation and on every
 * resume, switch each row between a status text and an unchecked checkbox. The meter button's
 * current label decides what a tap does. "Pause" asks for confirmation, "Unpause" checks
 * permissions, and both end in performMeterToggleLogic, which writes KEEP_METER_ON and
 * METER_DISABLE_EXPIRES to the "METER" preferences and starts or stops the meter. Back press swaps
 * the screen for HomeFragment.
 */
package com.belremex.omp.view.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belremex.omp.R;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.common.OmpApplication;
import com.belremex.omp.databinding.FragmentSettingsBinding;
import com.belremex.omp.model.Settings;
import com.belremex.omp.utility.MeterStartResult;
import com.belremex.omp.utility.OmpUtils;
import com.belremex.omp.utility.logging.FileLogger;
import com.belremex.omp.view.adapter.SettingsAdapter;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SettingsFragment extends Fragment {
    AppSharedPreference appSharedPreference;
    /**
     * Set only in initViews. It is false when the meter should be on but cannot start for missing
     * permissions and its service is not running. onResume rebuilds the meter button whenever it
     * is true.
     */
    private Boolean canShow;
    private FragmentSettingsBinding fragmentSettingsBinding;
    private LinearLayout meterPauseButton, meterStopButton, meterUnpauseButton;
    private SettingsAdapter settingsAdapter;
    private List<Settings> settingsList;
    private int meterTextSize;
    ActivityResultLauncher<String[]> requestLocationMultiPermissionLauncher;
    ActivityResultLauncher<String> requestPhonePermissionLauncher;
    ActivityResultLauncher<String> requestAccessibilityPermissionLauncher;
    /**
     * Both location permissions are requested together, and a request is launched only if at least
     * one is missing.
     */
    public static final String[] LOCATIONPERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * The "METER" preferences, which hold KEEP_METER_ON and METER_DISABLE_EXPIRES; loaded in
     * initViews.
     */
    SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launchers are registered here, before the view exists. Their callbacks touch
        // fragmentSettingsBinding, which is set only in onCreateView, before any request can be
        // launched.
        handlePermissionsResult();
    }
    private void handlePermissionsResult(){
        // Phone state result: granted shows the status text and hides the checkbox. Denied shows
        // the checkbox unchecked so the user can retry.
        requestPhonePermissionLauncher =
                registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                    if (isGranted) {
                        fragmentSettingsBinding.textviewPhonestatus.setVisibility(View.VISIBLE);
                        fragmentSettingsBinding.checkboxPhonestatus.setVisibility(View.GONE);
                    } else {
                        fragmentSettingsBinding.textviewPhonestatus.setVisibility(View.GONE);
                        fragmentSettingsBinding.checkboxPhonestatus.setVisibility(View.VISIBLE);
                        fragmentSettingsBinding.checkboxPhonestatus.setChecked(false);
                        // A false rationale after a denial means the system will not show the
                        // request dialog again, so the only way left is the app's settings page.
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
                            Timber.i("User selected Deny & don't ask again option for Read_Phone_State...so showing dialog popup to an user and requesting to enable the permission");
                            String message = "We noticed you denied phone permission and chose Deny & don't ask again option... If you change your mind and wanted to provide us a phone permission then please click on Open device settings screen option";
                            showOpenDeviceSettingsMessage(message, "Phone");
                        }
                    }
                });
        // Same pattern as the phone launcher, but a denial only resets the accessibility checkbox,
        // with no settings dialog.
        requestAccessibilityPermissionLauncher =
                registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                    if (isGranted) {
                        fragmentSettingsBinding.textviewAccessibilitystatus.setVisibility(View.VISIBLE);
                        fragmentSettingsBinding.checkboxAccessibilitystatus.setVisibility(View.GONE);
                    } else {
                        fragmentSettingsBinding.textviewAccessibilitystatus.setVisibility(View.GONE);
                        fragmentSettingsBinding.checkboxAccessibilitystatus.setVisibility(View.VISIBLE);
                        fragmentSettingsBinding.checkboxAccessibilitystatus.setChecked(false);
                    }
                });
        requestLocationMultiPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    // getOrDefault yields false for a permission absent from the result map; the
                    // null checks below guard the Boolean unboxing.
                    Boolean finePermission = result.getOrDefault(
                            Manifest.permission.ACCESS_FINE_LOCATION, false);
                    Boolean coarsePermission = result.getOrDefault(
                            Manifest.permission.ACCESS_COARSE_LOCATION, false);
                    // Both must be granted. Example: the user picks approximate location, so
                    // coarse is true and fine is false, and the row falls to the unchecked
                    // checkbox.
                    if (finePermission != null && finePermission && coarsePermission != null && coarsePermission) {
                        fragmentSettingsBinding.textviewFineLocationstatus.setVisibility(View.VISIBLE);
                        fragmentSettingsBinding.checkboxFineLocationstatus.setVisibility(View.GONE);
                    } else {
                        fragmentSettingsBinding.textviewFineLocationstatus.setVisibility(View.GONE);
                        fragmentSettingsBinding.checkboxFineLocationstatus.setVisibility(View.VISIBLE);
                        fragmentSettingsBinding.checkboxFineLocationstatus.setChecked(false);
                        // Only the fine permission's rationale decides whether to offer the
                        // settings dialog.
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            Timber.i("User selected Deny & don't ask again option for location permission...so showing dialog popup to an user and requesting to enable the permission");
                            String message = "We noticed you denied location permission and chose Deny & don't ask again option... If you change your mind and wanted to provide us a location permission then please click on Open device settings screen option";
                            showOpenDeviceSettingsMessage(message, "Location");
                        }
                    }
                });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initViews and setAdapterData, which both write into it.
        fragmentSettingsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        Timber.tag("UserState").i("%s onCreateView.", "SettingsFragment");
        initViews();
        setAdapterData();
        handleOnBackPressed();

        return fragmentSettingsBinding.getRoot();
    }

    private void initViews() {
        appSharedPreference = AppSharedPreference.getInstance();
        preferences = getContext().getSharedPreferences("METER", Context.MODE_PRIVATE);
        Timber.i("Settings page init views");

        // The same converted size is applied to all eight permission labels and status texts.
        int textSizeSp = OmpUtils.pixelsToSp(50, getContext());
        fragmentSettingsBinding.textviewDatausage.setTextSize(textSizeSp);
        fragmentSettingsBinding.textviewFineLocation.setTextSize(textSizeSp);
        fragmentSettingsBinding.textviewPhone.setTextSize(textSizeSp);
        fragmentSettingsBinding.textviewAccessibility.setTextSize(textSizeSp);
        fragmentSettingsBinding.textviewDatausagestatus.setTextSize(textSizeSp);
        fragmentSettingsBinding.textviewFineLocationstatus.setTextSize(textSizeSp);
        fragmentSettingsBinding.textviewPhonestatus.setTextSize(textSizeSp);
        fragmentSettingsBinding.textviewAccessibilitystatus.setTextSize(textSizeSp);

        // Decides the meter button's first state. KEEP_METER_ON defaults to true. If the meter is
        // on, permissions are missing and the service is not running, it gets the grey Stop style
        // with no click listener. If it is otherwise on, handleMeterButtonStatus runs. If it is
        // off, only the Unpause style is applied here; the click listener is attached by onResume,
        // which follows and sees canShow true.
        MeterStartResult result = OmpUtils.checkMeterState(getContext(), OmpUtils.MeterStartFrom.FOREGROUND);
        if (preferences.getBoolean("KEEP_METER_ON", true)) {
            if (result.equals(MeterStartResult.MISSING_PERMISSIONS) && !OmpUtils.isMeterServiceRunning()) {
                setMeterStopButtonProperties();
               canShow = false;
            } else {
                canShow = true;
                handleMeterButtonStatus();
            }
        } else {
            canShow = true;
            setMeterUnpauseButtonProperties();
        }
        // Runs after canShow is set so every permission row matches the current grants.
        handlePermissionStatus();

        // handlePermissionStatus calls setChecked(false), which can fire these listeners with
        // isChecked false; onCheckHandler ignores unchecked events.
        fragmentSettingsBinding.checkboxPhonestatus.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            onCheckHandler(isChecked, "Phone");
        });
        fragmentSettingsBinding.checkboxFineLocationstatus.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            onCheckHandler(isChecked, "Location");
        });
        fragmentSettingsBinding.checkboxDatausagestatus.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Usage access has no runtime dialog, so checking the box opens the system Usage
            // Access screen unless it is already granted.
            if (isChecked && !OmpUtils.getGrantStatus()) {
                Intent intent = new Intent (android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS);
                startActivity(intent);
            }
        });
        fragmentSettingsBinding.checkboxAccessibilitystatus.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Opens the accessibility screen only when the box is checked.
            if (isChecked) {
                // Like the usage access box, the checkbox stays checked here;
                // handlePermissionStatus resets it on the next resume if the service is still off.
                Intent intent = new Intent (android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS);
                startActivity(intent);
            }
        });
    }

    /**
     * Styles the single meterText view as one of three buttons. textColor is a color resource id
     * resolved here. Vertical padding is fixed at 32 px and only the horizontal padding varies. An
     * icon is set only for "Pause" and "Unpause"; for "Stop" no icon call is made.
     */
    private void setMeterButtonProperties(String buttonText, int buttonBackground, int fontStyle, int padding, int textColor, int textSize, String meterButton) {
        fragmentSettingsBinding.meterText.setText(buttonText);
        fragmentSettingsBinding.meterText.setBackgroundResource(buttonBackground);
        fragmentSettingsBinding.meterText.setTypeface(null, fontStyle);
        fragmentSettingsBinding.meterText.setPadding(padding, 32, padding, 32);
        fragmentSettingsBinding.meterText.setTextColor(getResources().getColor(textColor));
        fragmentSettingsBinding.meterText.setTextSize(textSize);

        if (meterButton.equalsIgnoreCase("Pause")) {
            fragmentSettingsBinding.meterText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_settings_pause_icon, 0, 0, 0);
        }
        if (meterButton.equalsIgnoreCase("Unpause")) {
            fragmentSettingsBinding.meterText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_play_circle_outline_24, 0, 0, 0);
        }
    }

    /**
     * Stop style: bold text in the disabled color with a fixed 40 px horizontal padding.
     */
    private void setMeterStopButtonProperties() {
        String buttonText = getResources().getString(R.string.meter_stop);
        int backgroundDrawable = R.drawable.stopbutton;
        int typefaceStyle = Typeface.BOLD;
        int padding = 40;
        int textColor = R.color.disabled;
        int textSize = OmpUtils.pixelsToSp(47, getContext());
        String meterButton = "Stop";
        setMeterButtonProperties(buttonText, backgroundDrawable, typefaceStyle, padding, textColor, textSize, meterButton);
    }

    private void setMeterPauseButtonProperties() {
        String buttonText = getResources().getString(R.string.meter_pause);
        int backgroundDrawable = R.drawable.softred_button;
        int typefaceStyle = Typeface.NORMAL;
        // 8% of the screen width; for example, 1080 px wide gives 86 px.
        int padding = getPaddingInPixels(8);
        int textColor = R.color.white;
        int textSize = OmpUtils.pixelsToSp(60, getContext());
        String meterButton = "Pause";
        setMeterButtonProperties(buttonText, backgroundDrawable, typefaceStyle, padding, textColor, textSize, meterButton);
    }

    private void setMeterUnpauseButtonProperties() {
        String buttonText = getResources().getString(R.string.meter_unpause);
        int backgroundDrawable = R.drawable.turquoisebutton;
        int typefaceStyle = Typeface.NORMAL;
        // 19% of the screen width; for example, 1080 px wide gives 205 px.
        int padding = getPaddingInPixels(19);
        int textColor = R.color.white;
        int textSize = OmpUtils.pixelsToSp(63, getContext());
        String meterButton = "Unpause";
        setMeterButtonProperties(buttonText, backgroundDrawable, typefaceStyle, padding, textColor, textSize, meterButton);
    }

    /**
     * Converts a percentage of the screen width to pixels. Float division keeps fractions until
     * the final truncation, so 19 on a 1080 px screen gives 0.19 × 1080 = 205.2, which becomes
     * 205.
     */
    private int getPaddingInPixels(float padding) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return (int) (((padding / 100) * displayMetrics.widthPixels));
    }

    /**
     * Only a checked box triggers anything. On Android 12 (S) and above it opens the app's details
     * settings. On older versions it launches the runtime request for the matching permission, and
     * the registered callbacks handle the outcome.
     */
    private void onCheckHandler(boolean isChecked, String permissionType) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (isChecked) {
                // From Android 12 the user may grant approximate location only. That case gets an
                // explanatory dialog before going to settings, instead of going straight there.
                if(permissionType.equals("Location") && OmpUtils.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        && !OmpUtils.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    String message = "We noticed you have granted coarse location permission but to measure network performance accurately we request you to enable precise location permission as well";
                    showOpenDeviceSettingsMessage(message, "Location");

                }else {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            android.net.Uri.parse("package:com.belremex.omp"));
                    startActivity(intent);
                }
            }
        } else {
            if (isChecked) {
                if(permissionType.equals("Phone")) {
                    // Phone and Location are the only types handled below S; any other value does
                    // nothing.
                    requestPhoneStatePermission(requestPhonePermissionLauncher);
                }
                if (permissionType.equals("Location")){
                    requestLocationPermissions(requestLocationMultiPermissionLauncher);
                }
            }
        }
    }

    /**
     * Reads KEEP_METER_ON again rather than trusting canShow, then shows Pause when the meter is
     * on or Unpause when it is off. Each call replaces the previous click listener.
     */
    private void handleMeterButtonStatus() {
        SharedPreferences meterSharedPreferences = getContext().getSharedPreferences("METER", Context.MODE_PRIVATE);
        boolean keepMeterOn = meterSharedPreferences.getBoolean("KEEP_METER_ON", true);
        setMeterStopButtonProperties();
        if (keepMeterOn) {
            setMeterPauseButtonProperties();
        } else {
            setMeterUnpauseButtonProperties();
        }
        fragmentSettingsBinding.meterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The visible label is the button's state. Taps are dispatched by comparing it
                // with the same string resources used to set it, so a Stop label matches neither
                // branch.
                String meterButtonStatus = fragmentSettingsBinding.meterText.getText().toString();
                if (meterButtonStatus.equalsIgnoreCase(getResources().getString(R.string.meter_pause))) {
                    Timber.i("User tapped meter pause button");
                    showPauseMeterWarning(meterPauseButton, meterUnpauseButton);
                }
                if (meterButtonStatus.equalsIgnoreCase(getResources().getString(R.string.meter_unpause))) {
                    Timber.i("User tapped meter unpause button");
                    // Resuming requires both the runtime permissions in OmpUtils.PERMISSIONS and
                    // usage access. Otherwise an error dialog appears and the label stays
                    // "Unpause".
                    if (!OmpUtils.hasPermissions(OmpUtils.PERMISSIONS) || !OmpUtils.getGrantStatus()) {
                        String message = "Unable to start the meter due to missing permissions. Please enable all the permissions";
                        showMissingPermissionsMessage(message);
                    } else {
                        // The label is switched before the toggle so the next tap reads "Pause".
                        setMeterPauseButtonProperties();
                        performMeterToggleLogic(true);
                    }
                }
            }
        });
    }

    /**
     * Single-button error dialog. AlertDialog.getButton returns its buttons only after show(), so
     * the button is restyled afterward.
     */
    private void showMissingPermissionsMessage(String message) {
        AlertDialog alertDeviceSettingsDialog = new AlertDialog.Builder(getContext())
                .setTitle("Error")
                .setMessage(message)
                .setPositiveButton("Ok", (dialog, which) -> {
                    dialog.dismiss();
                }).show();
        Button positionButton = alertDeviceSettingsDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        LinearLayout.LayoutParams positionButtonLL =
                (LinearLayout.LayoutParams) positionButton.getLayoutParams();
        positionButtonLL.gravity = Gravity.CENTER;
        positionButton.setLayoutParams(positionButtonLL);
        positionButton.setTextColor(Color.parseColor("#13BECD"));
    }

    /**
     * If both location permissions are already granted, no request is made and the checkbox is
     * left as it is.
     */
    private void requestLocationPermissions(ActivityResultLauncher<String[]> requestLocationMultiPermissionLauncher) {
        if (!OmpUtils.hasPermissions(LOCATIONPERMISSIONS)) {
            // The request is always launched. If the system no longer shows the dialog, the
            // result callback points the user to app settings.
            requestLocationMultiPermissionLauncher.launch(LOCATIONPERMISSIONS);
        }
    }

    /**
     * If READ_PHONE_STATE is already granted, nothing is launched.
     */
    private void requestPhoneStatePermission(ActivityResultLauncher<String> requestPhonePermissionLauncher) {
        if (!OmpUtils.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            // Same rule as for location: always request, and the result callback sends the user
            // to app settings when the dialog is no longer shown.
            requestPhonePermissionLauncher.launch(Manifest.permission.READ_PHONE_STATE);
        }
    }

    /**
     * Offers the app's details settings. Cancel unchecks the matching checkbox, so checking it
     * again fires the listener and retries; any other permissionType leaves the checkboxes alone.
     */
    private void showOpenDeviceSettingsMessage(String message, String permissionType) {
        AlertDialog alertDeviceSettingsDialog = new AlertDialog.Builder(getContext())
                .setTitle("Info!")
                .setMessage(message)
                .setPositiveButton("Open device settings screen", (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.parse("package:com.belremex.omp"));
                    startActivity(intent);
                })
                .setNegativeButton("Cancel", (dialog, which) -> {
                    dialog.dismiss();
                    if(permissionType.equals("Location")) {
                        fragmentSettingsBinding.checkboxFineLocationstatus.setChecked(false);
                    }
                    if(permissionType.equals("Phone")) {
                        fragmentSettingsBinding.checkboxPhonestatus.setChecked(false);
                    }
                })
                .show();
        // As with the error dialog, the buttons exist only once show() has run.
        Button positionButton = alertDeviceSettingsDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        LinearLayout.LayoutParams positionButtonLL =
                (LinearLayout.LayoutParams) positionButton.getLayoutParams();
        positionButtonLL.gravity = Gravity.CENTER;
        positionButton.setLayoutParams(positionButtonLL);
        positionButton.setTextColor(Color.parseColor("#13BECD"));

        Button negativeBtn = alertDeviceSettingsDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        LinearLayout.LayoutParams negativeButtonLL =
                (LinearLayout.LayoutParams) negativeBtn.getLayoutParams();
        negativeButtonLL.gravity = Gravity.CENTER;
        negativeBtn.setLayoutParams(negativeButtonLL);
        negativeBtn.setTextColor(Color.parseColor("#FA7268"));
    }

    /**
     * Confirmation before pausing. The positive button only dismisses, leaving the meter running.
     * The negative button switches the label to "Unpause" and pauses through
     * performMeterToggleLogic(false).
     */
    private void showPauseMeterWarning(LinearLayout meterPauseButton, LinearLayout meterUnpauseButton) {
        AlertDialog alertPauseMeterDialog = new AlertDialog.Builder(getContext())
                .setTitle("Warning!")
                .setMessage("Clicking on this button stops the meter for 24 hrs and you will not be earning any rewards when meter is stopped")
                .setPositiveButton("Keep the Meter Running!", (dialog, which) -> {
                    Timber.i("User retracted from meter pause");
                    dialog.dismiss();
                })
                .setNegativeButton("Stop Earning Rewards", (dialog, which) -> {
                    setMeterUnpauseButtonProperties();
                    Timber.i("User followed through with meter pause");
                    performMeterToggleLogic(false);
                }).setIcon(R.drawable.ic_homescreen_status_warning_icon).show();

        Button positionButton = alertPauseMeterDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        LinearLayout.LayoutParams positionButtonLL = (LinearLayout.LayoutParams) positionButton.getLayoutParams();
        positionButtonLL.gravity = Gravity.CENTER;
        positionButton.setLayoutParams(positionButtonLL);
        positionButton.setTextColor(Color.parseColor("#13BECD"));

        Button negativeBtn = alertPauseMeterDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        LinearLayout.LayoutParams negativeButtonLL = (LinearLayout.LayoutParams) negativeBtn.getLayoutParams();
        negativeButtonLL.gravity = Gravity.CENTER;
        negativeBtn.setLayoutParams(negativeButtonLL);
        negativeBtn.setTextColor(Color.parseColor("#FA7268"));
    }

    /**
     * Applies the user's choice. It logs the stored and requested states, writes KEEP_METER_ON,
     * and then either clears the pause expiry and tries to start the meter, or stores an expiry
     * one day ahead and stops it.
     */
    private void performMeterToggleLogic(boolean on) {
        final SharedPreferences meterPreferences = getContext().getSharedPreferences("METER", Context.MODE_PRIVATE);
        final boolean meterStatus = meterPreferences.getBoolean("KEEP_METER_ON", true);
        String message = String.format("User initiated toggle of the meter from %s to %s", OmpUtils.getMeterStatusText(meterStatus), OmpUtils.getMeterStatusText(on));
        Timber.tag("MeterState").i(message);

        // The stored state should be the opposite of the requested one. Example: tapping Unpause
        // (on = true) while KEEP_METER_ON is already true means the label was out of step, so a
        // warning is logged.
        if (meterStatus == on) {
            Timber.tag("MeterState").w("Mismatch between the UI state (%s) and what is internally managed (%s)!", OmpUtils.getMeterStatusText(!on), OmpUtils.getMeterStatusText(meterStatus));
        }

        SharedPreferences.Editor meterSPEdit = meterPreferences.edit();
        // KEEP_METER_ON is applied first; the same editor is applied again below with the expiry.
        meterSPEdit.putBoolean("KEEP_METER_ON", on).apply();
        if (on) {
            // Resuming resets the stored expiry to 0 before the start attempt.
            meterSPEdit.putLong("METER_DISABLE_EXPIRES", 0)
                    .apply();

            OmpUtils.startMeterIfAble(getContext(), "user button toggle", OmpUtils.MeterStartFrom.FOREGROUND);
        } else {
            // Pause the meter for one day
            Instant pauseUntil = Instant.now().plus(Duration.ZERO.plusDays(1));
            // The expiry is now plus one day in epoch milliseconds; a pause at 10:00 expires at
            // 10:00 the next day, 86,400,000 ms later.
            Timber.tag("MeterState").i("Pausing meter until %s", FileLogger.logDateFormat.format(Instant.ofEpochMilli(pauseUntil.toEpochMilli())));
            meterSPEdit.putLong("METER_DISABLE_EXPIRES", pauseUntil.toEpochMilli()).apply();

            // Stopping follows the preference writes, so the stored state already reads off when
            // the meter stops.
            OmpUtils.stopMeter(getContext(), "user button toggle");
        }
    }

    /**
     * Builds the fixed list of settings rows. The profile row shows the stored email, which is
     * empty if none is saved. The referral agreement row is added only when the isFFRAvailable
     * flag is true.
     */
    private void setAdapterData() {
        settingsList = new ArrayList<>();
        String emailId = appSharedPreference.getData("email", "");
        settingsList.add(new Settings("Profile", emailId, R.drawable.ic_settings_profile_icon));
        settingsList.add(new Settings("Consent Request", ">", R.drawable.ic_settings_termscondition_icon));
        settingsList.add(new Settings("App Policies", ">", R.drawable.ic_settings_privatepolicy_icon));
        settingsList.add(new Settings("FAQs", ">", R.drawable.ic_outline_contact_support_24));
        if(appSharedPreference.getData("isFFRAvailable", false)) {
            settingsList.add(new Settings("F&F Referral Program Agreement", ">", R.drawable.ic_baseline_copyright_24));
        }
        settingsAdapter = new SettingsAdapter(getActivity(), settingsList);
        fragmentSettingsBinding.recylerviewSettings.setAdapter(settingsAdapter);
    }

    private void handleOnBackPressed() {
        // Enabled from creation, so it takes over back presses while this view is alive.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Timber.tag("UserState").i("%s onBackPressed.", "SettingsFragment");
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setReorderingAllowed(true);
                // Replaces the content frame with a new HomeFragment, without adding this
                // transaction to the back stack.
                fragmentTransaction.replace(R.id.content_frame, HomeFragment.class, null);
                fragmentTransaction.commit();
            }
        };
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed and a
        // re-created view does not stack a second one.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackPressedCallback);
    }

    @Override
    public void onResume() {
        // Runs again when the user returns from system settings, so grants made there show up at
        // once.
        super.onResume();
        handlePermissionStatus();
        MeterStartResult result = OmpUtils.checkMeterState(OmpApplication.getContext(), OmpUtils.MeterStartFrom.FOREGROUND);
        // Rebuilds the button when canShow is true, or when permissions are no longer missing and
        // the service is not running. Example: the screen opened in Stop state, the user granted
        // permissions in settings and came back, so the result changes and the button gets its
        // Pause or Unpause style and listener. canShow itself is set only in initViews.
        if (canShow || (!result.equals(MeterStartResult.MISSING_PERMISSIONS) && !OmpUtils.isMeterServiceRunning())) {
            handleMeterButtonStatus();
        }
    }

    /**
     * Gives each of the four rows one rule: granted shows the status text and hides the checkbox;
     * not granted shows the checkbox unchecked. The location row checks only the fine permission,
     * while the result callback needs both fine and coarse.
     */
    public void handlePermissionStatus() {
        if(OmpUtils.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            fragmentSettingsBinding.textviewFineLocationstatus.setVisibility(View.VISIBLE);
            fragmentSettingsBinding.checkboxFineLocationstatus.setVisibility(View.GONE);
        } else {
            fragmentSettingsBinding.textviewFineLocationstatus.setVisibility(View.GONE);
            fragmentSettingsBinding.checkboxFineLocationstatus.setVisibility(View.VISIBLE);
            fragmentSettingsBinding.checkboxFineLocationstatus.setChecked(false);
        }
        if(OmpUtils.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            fragmentSettingsBinding.textviewPhonestatus.setVisibility(View.VISIBLE);
            fragmentSettingsBinding.checkboxPhonestatus.setVisibility(View.GONE);
        } else {
            fragmentSettingsBinding.textviewPhonestatus.setVisibility(View.GONE);
            fragmentSettingsBinding.checkboxPhonestatus.setVisibility(View.VISIBLE);
            fragmentSettingsBinding.checkboxPhonestatus.setChecked(false);
        }
        // Accessibility counts as granted when the app's accessibility service is enabled, not
        // through a runtime permission.
        if(OmpUtils.hasAccessibilityServiceEnabled()) {
            fragmentSettingsBinding.textviewAccessibilitystatus.setVisibility(View.VISIBLE);
            fragmentSettingsBinding.checkboxAccessibilitystatus.setVisibility(View.GONE);
        } else {
            fragmentSettingsBinding.textviewAccessibilitystatus.setVisibility(View.GONE);
            fragmentSettingsBinding.checkboxAccessibilitystatus.setVisibility(View.VISIBLE);
            fragmentSettingsBinding.checkboxAccessibilitystatus.setChecked(false);
        }
        // The usage-access row uses the same getGrantStatus check as its checkbox listener and the
        // Unpause path.
        if (OmpUtils.getGrantStatus()) {
            fragmentSettingsBinding.textviewDatausagestatus.setVisibility(View.VISIBLE);
            fragmentSettingsBinding.checkboxDatausagestatus.setVisibility(View.GONE);
        } else {
            fragmentSettingsBinding.textviewDatausagestatus.setVisibility(View.GONE);
            fragmentSettingsBinding.checkboxDatausagestatus.setVisibility(View.VISIBLE);
            fragmentSettingsBinding.checkboxDatausagestatus.setChecked(false);
        }
    }
}
