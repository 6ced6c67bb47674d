package com.belremex.omp.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belremex.omp.R;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.common.ApplicationConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Each onboarding screen as the flow starts it, with what a person would enter or grant, and where
 * the flow goes next. Screens whose next step needs a gateway answer are covered by the backend
 * tests.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingFlowTest {

    private final AppSharedPreference prefs = AppSharedPreference.getInstance();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs.setData("COUNTRY_CODE", "GB");
        prefs.setData("isSupportedCountry", true);
        // As on a fresh device: no usage access, accessibility off.
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0);
    }

    private <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(app, screen));
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    private static void confirmDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void grant(String... permissions) {
        shadowOf(app).grantPermissions(permissions);
    }

    private void setUsageAccess(int mode) {
        shadowOf((AppOpsManager) app.getSystemService(AppOpsManager.class))
                .setMode("android:get_usage_stats", android.os.Process.myUid(), app.getPackageName(), mode);
    }

    private void grantUsageAndAccessibility() {
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/com.belremex.omp.service.OMPAccessibilityService");
    }

    private void answerPermission(Activity activity, boolean granted) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) {
            grant(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void welcomePageStartsTheRewardsInfo() {
        prefs.setData("COUNTRY_CODE", (String) null);
        LandingActivity landing = start(LandingActivity.class);

        assertNotNull(landing.findViewById(R.id.textView_welcome));
        click(landing, R.id.button_lets_get_started);

        assertEquals(RewardsEarningInfoActivity.class.getName(), nextScreen(landing));
    }

    @Test
    public void rewardsInfoShowsTheStoredGroupAndGoesOnToTheEmail() {
        prefs.setData("HAVE_REFERRAL_LINK", true);
        prefs.setData(ApplicationConstants.FIRST_OPEN_DATA_SUBMITTED, true);
        prefs.setData("curr_type", "GBP");
        prefs.setData("rewards_initial_1_pts", 500);
        prefs.setData("rewards_initial_2_pts", 1000);
        prefs.setData("Panelist Daily Meter Rate", 160);
        prefs.setData("rewards_min_pay_pts", 5000);

        RewardsEarningInfoActivity info = start(RewardsEarningInfoActivity.class);

        assertEquals(View.VISIBLE, info.findViewById(R.id.textView_info4).getVisibility());
        assertEquals("When you reach \u00a35.00 - cash in for a gift card of your choice.",
                ((TextView) info.findViewById(R.id.textView_info4)).getText().toString());
        click(info, R.id.button_info_next);
        assertEquals(EmailVerificationActivity.class.getName(), nextScreen(info));
    }

    @Test
    public void emptyEmailIsRefused() {
        EmailVerificationActivity screen = start(EmailVerificationActivity.class);

        click(screen, R.id.button_verify_email);

        assertNotNull(((EditText) screen.findViewById(R.id.editText_emailAddress)).getError());
        assertNull(nextScreen(screen));
        assertFalse(prefs.containsData("email"));
    }

    @Test
    public void unsupportedCountryExitsTheApp() {
        prefs.setData("isSupportedCountry", false);
        EmailVerificationActivity screen = start(EmailVerificationActivity.class);

        ((EditText) screen.findViewById(R.id.editText_emailAddress)).setText("jane.doe@mail.example");
        click(screen, R.id.button_verify_email);
        confirmDialog();

        assertEquals(ExitActivity.class.getName(), nextScreen(screen));
        assertNull(prefs.getData("COUNTRY_CODE", null));
    }

    @Test
    public void reviewerAddressGoesStraightToTheAgreement() {
        EmailVerificationActivity screen = start(EmailVerificationActivity.class);

        ((EditText) screen.findViewById(R.id.editText_emailAddress)).setText(" reviewer@mail.example ");
        click(screen, R.id.button_verify_email);

        assertEquals(GWSAgreementActivity.class.getName(), nextScreen(screen));
        assertEquals("US", prefs.getData("COUNTRY_CODE", null));
        assertTrue(prefs.getData(ApplicationConstants.IS_NEW_USER, false));
    }

    private VerificationCodeActivity codeScreen(String status) {
        prefs.setData("email", "jane.doe@mail.example");
        prefs.setData("email_authen_code", "482913");
        prefs.setData("emailValidationStatus", status);
        return start(VerificationCodeActivity.class);
    }

    @Test
    public void rightCodeOfAnExistingPanelistSkipsTheProfile() {
        VerificationCodeActivity screen = codeScreen("Found");

        ((EditText) screen.findViewById(R.id.editText_verificationCode)).setText("482913");
        click(screen, R.id.button_submit);

        assertEquals(LocationPermissionActivity.class.getName(), nextScreen(screen));
        assertTrue(prefs.getData("profile_created", false));
    }

    @Test
    public void wrongCodeIsClearedAndTheScreenStays() {
        VerificationCodeActivity screen = codeScreen("Not Found");
        EditText code = screen.findViewById(R.id.editText_verificationCode);

        code.setText("482931");
        click(screen, R.id.button_submit);

        assertNull(nextScreen(screen));
        assertEquals("", code.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void changedEmailWithoutItsLookupStillBlocksTheOldCode() {
        VerificationCodeActivity screen = codeScreen("Found");
        ((EditText) screen.findViewById(R.id.editText_emailAddressEntered)).setText("jane.new@mail.example");
        click(screen, R.id.button_resend);
        ShadowDialog.getLatestDialog().cancel();

        ((EditText) screen.findViewById(R.id.editText_verificationCode)).setText("482913");
        click(screen, R.id.button_submit);

        assertNull(nextScreen(screen));
        assertFalse(prefs.getData("profile_created", false));
    }

    @Test
    public void agreementNeedsTheTickAndLeadsToTheProfilePerks() {
        prefs.setData("rewards_initial_1_pts", 500);
        GWSAgreementActivity screen = start(GWSAgreementActivity.class);

        assertFalse(screen.findViewById(R.id.button_agreement).isEnabled());
        click(screen, R.id.checkbox_agreement);
        click(screen, R.id.button_agreement);

        assertEquals(ProfilePerksInfoActivity.class.getName(), nextScreen(screen));
    }

    @Test
    public void profilePerksLeadToTheProfile() {
        prefs.setData("rewards_initial_1_pts", 500);
        ProfilePerksInfoActivity screen = start(ProfilePerksInfoActivity.class);

        assertEquals("Now let\u2019s earn \u00a30.50 just for filling out your profile information!",
                ((TextView) screen.findViewById(R.id.textView_welcomeinfo)).getText().toString());
        click(screen, R.id.button_welcome_next);
        assertEquals(ProfileActivity.class.getName(), nextScreen(screen));
    }

    private ProfileActivity fillProfile(String birthYear) {
        ProfileActivity screen = start(ProfileActivity.class);
        ((EditText) screen.findViewById(R.id.genderAutoCompleteTextView)).setText("Female");
        ((EditText) screen.findViewById(R.id.occ_edu_AutoCompleteTextView)).setText("Student");
        ((EditText) screen.findViewById(R.id.yearAutoCompleteTextView)).setText(birthYear);
        ((EditText) screen.findViewById(R.id.ethnicityAutoCompleteTextView)).setText("White");
        ((EditText) screen.findViewById(R.id.mobileoperatorAutoCompleteTextView)).setText("EE");
        ((EditText) screen.findViewById(R.id.ispAutoCompleteTextView)).setText("BT");
        ((EditText) screen.findViewById(R.id.edittext_code)).setText("SW1A 1AA");
        return screen;
    }

    @Test
    public void profileWithMissingFieldsShowsTheirErrors() {
        ProfileActivity screen = start(ProfileActivity.class);
        ((EditText) screen.findViewById(R.id.genderAutoCompleteTextView)).setText("Male");

        click(screen, R.id.button_save_profile);

        assertNull(nextScreen(screen));
        assertNull(((com.google.android.material.textfield.TextInputLayout) screen.findViewById(R.id.textinputlayout_gender)).getError());
        assertEquals("select occupation", ((com.google.android.material.textfield.TextInputLayout) screen.findViewById(R.id.textinputlayout_occ_edu)).getError().toString());
        assertEquals("select birth year", ((com.google.android.material.textfield.TextInputLayout) screen.findViewById(R.id.textinputlayout_birthyear)).getError().toString());
    }

    @Test
    public void underageProfileIsNotSent() {
        ProfileActivity screen = fillProfile(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 16));

        click(screen, R.id.button_save_profile);

        assertNull(nextScreen(screen));
        assertFalse(prefs.containsData("birthyear"));
    }

    @Test
    public void birthYearIsReadTrimmedAndAskedAgainWhenNotANumber() {
        ProfileActivity screen = fillProfile("19x0");

        click(screen, R.id.button_save_profile);

        assertNull(nextScreen(screen));
        assertEquals("select birth year", ((com.google.android.material.textfield.TextInputLayout) screen.findViewById(R.id.textinputlayout_birthyear)).getError().toString());

        click(fillProfile("1990 "), R.id.button_save_profile);
        assertEquals(1990, prefs.getData("birthyear", 0));
    }

    @Test
    public void reviewerProfileIsCreatedWithoutTheGateway() {
        prefs.setData("isGoogleDemoAccount", true);
        prefs.setData("rewards_initial_1_pts", 500);
        ProfileActivity screen = fillProfile("1990");

        click(screen, R.id.button_save_profile);

        assertEquals(CongratulationsActivity.class.getName(), nextScreen(screen));
        assertTrue(prefs.getData("profile_created", false));
    }

    @Test
    public void congratulationsShowTheProfileRewardAndAskForLocation() {
        prefs.setData("COUNTRY_CODE", "US");
        prefs.setData("rewards_initial_1_pts", 500);
        CongratulationsActivity screen = start(CongratulationsActivity.class);

        assertEquals("Congratulations, you\u2019ve earned 500 perks",
                ((TextView) screen.findViewById(R.id.textView_congratulationsheader)).getText().toString());
        click(screen, R.id.button_congratulations);
        assertEquals(LocationPermissionActivity.class.getName(), nextScreen(screen));
    }

    @Test
    public void grantedLocationGoesOnToThePhonePermission() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        LocationPermissionActivity screen = start(LocationPermissionActivity.class);

        click(screen, R.id.button_location);

        assertEquals(PhonePermissionActivity.class.getName(), nextScreen(screen));
    }

    @Test
    public void deniedLocationWithServicesOffOpensTheLocationSettingsThenGoesOn() {
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setLocationEnabled(false);
        org.robolectric.android.controller.ActivityController<LocationPermissionActivity> controller =
                Robolectric.buildActivity(LocationPermissionActivity.class).setup();
        LocationPermissionActivity screen = controller.get();

        click(screen, R.id.button_location);
        answerPermission(screen, false);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_locationservices).performClick();

        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextScreen(screen));
        controller.pause().resume();
        assertEquals(PhonePermissionActivity.class.getName(), nextScreen(screen));
    }

    @Test
    public void deniedPhoneStateStillGoesOnToAccessibility() {
        PhonePermissionActivity screen = start(PhonePermissionActivity.class);

        click(screen, R.id.button_phone);
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        answerPermission(screen, false);

        assertEquals(AccessibilityActivity.class.getName(), nextScreen(screen));
    }

    @Test
    public void accessibilityOpensTheSettingsAndComesBackToUsageData() {
        org.robolectric.android.controller.ActivityController<AccessibilityActivity> controller =
                Robolectric.buildActivity(AccessibilityActivity.class).setup();
        AccessibilityActivity screen = controller.get();

        click(screen, R.id.button_accessibility_agree);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, nextScreen(screen));
        controller.pause().resume();

        assertEquals(UsageDataActivity.class.getName(), nextScreen(screen));
        assertFalse(prefs.getData("isFirstAccessibilityCheck", true));
    }

    @Test
    public void accessibilityCanBeSkipped() {
        AccessibilityActivity screen = start(AccessibilityActivity.class);

        click(screen, R.id.button_accessibility_no);

        assertEquals(UsageDataActivity.class.getName(), nextScreen(screen));
    }

    @Test
    public void newUserWithEveryGrantIsShownThePermissionReward() {
        prefs.setData(ApplicationConstants.IS_NEW_USER, true);
        prefs.setData("rewards_initial_2_pts", 1000);
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        grantUsageAndAccessibility();
        UsageDataActivity screen = start(UsageDataActivity.class);

        click(screen, R.id.button_datausage);

        assertEquals(PermissionsRewardInfoActivity.class.getName(), nextScreen(screen));
        assertFalse(prefs.getData("can_trigger_postback", true));
    }

    @Test
    public void newUserWithoutUsageAccessGoesToTheSettingsThenTheChecklist() {
        prefs.setData(ApplicationConstants.IS_NEW_USER, true);
        org.robolectric.android.controller.ActivityController<UsageDataActivity> controller =
                Robolectric.buildActivity(UsageDataActivity.class).setup();
        UsageDataActivity screen = controller.get();

        click(screen, R.id.button_datausage);
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, nextScreen(screen));
        controller.pause().resume();

        Intent checklist = shadowOf(screen).getNextStartedActivity();
        assertEquals(SetUpChecklistActivity.class.getName(), checklist.getComponent().getClassName());
        assertEquals("onboarding", checklist.getStringExtra("origin"));
        assertTrue(prefs.getData("can_trigger_postback", false));
    }

    @Test
    public void checklistShowsTheMissingGrantsAndMaybeLaterGoesOn() {
        prefs.setData(ApplicationConstants.IS_NEW_USER, true);
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        SetUpChecklistActivity screen = start(SetUpChecklistActivity.class,
                new Intent(app, SetUpChecklistActivity.class).putExtra("origin", "onboarding"));

        assertEquals(View.VISIBLE, screen.findViewById(R.id.checkbox_location_on).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.textview_location_off).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textview_phone_off).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textview_usage_off).getVisibility());
        click(screen, R.id.button_maybelater);

        assertEquals(EarnMoreInfoActivity.class.getName(), nextScreen(screen));
    }

    @Test
    public void checklistAsksForAMissingPermissionOnTheFirstTap() {
        prefs.setData(ApplicationConstants.IS_NEW_USER, true);
        SetUpChecklistActivity screen = start(SetUpChecklistActivity.class,
                new Intent(app, SetUpChecklistActivity.class).putExtra("origin", "onboarding"));

        click(screen, R.id.textview_phone_off);
        answerPermission(screen, true);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.checkbox_phone_on).getVisibility());
    }

    @Test
    public void checklistFromHomeReturnsToTheLandingPage() {
        prefs.setData(ApplicationConstants.IS_NEW_USER, true);
        SetUpChecklistActivity screen = start(SetUpChecklistActivity.class,
                new Intent(app, SetUpChecklistActivity.class).putExtra("origin", "home"));

        click(screen, R.id.button_maybelater);

        assertEquals(LandingActivity.class.getName(), nextScreen(screen));
    }

    /** With everything granted the checklist goes on by itself, but not again on the return by back. */
    @Test
    public void completeChecklistGoesOnOnceAndShowsAgainOnReturn() {
        prefs.setData(ApplicationConstants.IS_NEW_USER, true);
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        grantUsageAndAccessibility();
        org.robolectric.android.controller.ActivityController<SetUpChecklistActivity> controller = Robolectric.buildActivity(
                SetUpChecklistActivity.class, new Intent(app, SetUpChecklistActivity.class).putExtra("origin", "home")).setup();
        assertEquals(LandingActivity.class.getName(), nextScreen(controller.get()));

        controller.pause().stop().restart().start().resume();

        assertNull(nextScreen(controller.get()));
    }

    @Test
    public void permissionRewardLeadsToEarnMore() {
        prefs.setData("rewards_initial_2_pts", 1000);
        PermissionsRewardInfoActivity screen = start(PermissionsRewardInfoActivity.class);

        assertEquals("Great! You\u2019ve earned \u00a31.00",
                ((TextView) screen.findViewById(R.id.textView_moreinfo_header)).getText().toString());
        click(screen, R.id.button_moreinfo);
        assertEquals(EarnMoreInfoActivity.class.getName(), nextScreen(screen));
    }

    @Test
    public void friendsAndFamilyInfoLeadsToTheRedeemInfo() {
        FriendsAndFamilyInfoActivity screen = start(FriendsAndFamilyInfoActivity.class);

        click(screen, R.id.button_ff);

        assertEquals(RedeemInfoActivity.class.getName(), nextScreen(screen));
    }

    @Test
    public void redeemInfoEndsOnTheLandingPage() {
        prefs.setData("rewards_min_pay_pts", 5000);
        RedeemInfoActivity screen = start(RedeemInfoActivity.class);

        assertEquals("Whenever you hit \u00a35.00 you can exchange for a \u00a35.00 gift card or let them accumulate and cash in later.",
                ((TextView) screen.findViewById(R.id.textView_redeeminfo_details1)).getText().toString());
        click(screen, R.id.button_redeeminfo);
        assertEquals(LandingActivity.class.getName(), nextScreen(screen));
    }

    @Test
    public void backOnTheFraudScreenExitsTheApp() {
        FraudulentActivity screen = start(FraudulentActivity.class);

        screen.onBackPressed();

        Intent exit = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue((exit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
