package com.belremex.omp.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belremex.omp.R;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.common.ApplicationConstants;
import com.belremex.omp.receiver.ActivityStateReceiver;
import com.belremex.omp.repository.SurveyHistoryRepository;
import com.belremex.omp.viewmodel.RewardsHistoryViewModel;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.DetectedActivity;
import com.google.gson.Gson;
import com.torvetia.survey.SurveyRewardTransGWResponsePts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The landing page of an onboarded user: home, the bottom navigation, surveys, history and
 * settings, reached as the app reaches them (LandingActivity, its tabs and home cards).
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppSharedPreference prefs = AppSharedPreference.getInstance();
        prefs.setData("profile_created", true);
        prefs.setData("COUNTRY_CODE", "GB");
        prefs.setData("isFirstAccessibilityCheck", false);
        prefs.setData("isFirstPermissionChangeSubmit", false);
        prefs.setData(ApplicationConstants.IS_ONBOARDING_COMPLETE, true);
    }

    static LandingActivity landing() {
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(LandingActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static Fragment content(LandingActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private void setUsageAccess(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:get_usage_stats",
                android.os.Process.myUid(), app.getPackageName(), mode);
    }

    @Test
    public void bottomTabsOpenTheirScreens() {
        LandingActivity activity = landing();
        assertTrue(content(activity) instanceof HomeFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.navbar_referral).getVisibility());

        click(activity, R.id.navbar_survey);
        assertTrue(content(activity) instanceof SurveyFragment);
        click(activity, R.id.navbar_history);
        assertTrue(content(activity) instanceof SurveyHistoryFragment);
        click(activity, R.id.navbar_settings);
        assertTrue(content(activity) instanceof SettingsFragment);
        click(activity, R.id.navbar_home);
        assertTrue(content(activity) instanceof HomeFragment);
    }

    @Test
    public void accessibilityBoxOpensItsSettingsOnceAndNotAgainOnReturn() {
        ActivityController<LandingActivity> controller = Robolectric.buildActivity(LandingActivity.class).setup();
        LandingActivity activity = controller.get();
        idle();
        click(activity, R.id.navbar_settings);
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // what opening the landing page started
        }

        click(activity, R.id.checkbox_accessibilitystatus);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        controller.pause().resume();
        idle();
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNotEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, next.getAction());
        }
    }

    @Test
    public void homeCardsOpenRewardsSurveysHistoryAndSettings() {
        LandingActivity activity = landing();
        int[] cards = {R.id.cardview_rewards, R.id.cardview_survey, R.id.cardview_history, R.id.cardview_settings};
        Class<?>[] screens = {RewardsFragment.class, SurveyFragment.class, SurveyHistoryFragment.class, SettingsFragment.class};
        for (int i = 0; i < cards.length; i++) {
            click(activity, cards[i]);
            assertEquals(screens[i], content(activity).getClass());
            click(activity, R.id.navbar_home);
        }
    }

    @Test
    public void homeWarnsOfMissingPermissionsAndOpensTheChecklist() {
        LandingActivity activity = landing();
        TextView warning = activity.findViewById(R.id.textview_status_warning);
        assertEquals(View.VISIBLE, warning.getVisibility());
        assertEquals(activity.getString(R.string.missing_permissions), warning.getText().toString());

        warning.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetUpChecklistActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("home", next.getStringExtra("origin"));
    }

    @Test
    public void settingsListsMissingPermissionsAndKeepsTheMeterButtonInert() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        setUsageAccess(AppOpsManager.MODE_DEFAULT);
        LandingActivity activity = landing();
        click(activity, R.id.navbar_settings);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.textview_fine_locationstatus).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.checkbox_fine_locationstatus).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.checkbox_phonestatus).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.checkbox_datausagestatus).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.checkbox_accessibilitystatus).getVisibility());
        TextView meter = activity.findViewById(R.id.meter_text);
        assertEquals(activity.getString(R.string.meter_stop), meter.getText().toString());
        Dialog shown = ShadowDialog.getLatestDialog();
        meter.performClick();
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void settingsPausesTheMeterForADayAndResumesIt() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        LandingActivity activity = landing();
        click(activity, R.id.navbar_settings);
        TextView meter = activity.findViewById(R.id.meter_text);
        SharedPreferences meterPrefs = app.getSharedPreferences("METER", Context.MODE_PRIVATE);
        assertEquals(activity.getString(R.string.meter_pause), meter.getText().toString());

        meter.performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(meterPrefs.getBoolean("KEEP_METER_ON", true));
        long dayLater = System.currentTimeMillis() + 24 * 3600 * 1000L;
        assertTrue(Math.abs(meterPrefs.getLong("METER_DISABLE_EXPIRES", 0) - dayLater) < 60_000);
        assertEquals(activity.getString(R.string.meter_unpause), meter.getText().toString());

        meter.performClick();
        idle();
        assertTrue(meterPrefs.getBoolean("KEEP_METER_ON", false));
        assertEquals(0, meterPrefs.getLong("METER_DISABLE_EXPIRES", -1));
        assertEquals(activity.getString(R.string.meter_pause), meter.getText().toString());
        assertEquals("com.torvetia.nmp.service.NMPService", shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void anActivityTransitionRestartsTheMeterUntilUnregistered() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        Intent walking = new Intent(ActivityRecognitionClient.ACTION_ACTIVITY_TRANSITION)
                .putExtra("activityType", DetectedActivity.WALKING)
                .putExtra("transitionType", ActivityTransition.ACTIVITY_TRANSITION_ENTER);

        ActivityStateReceiver.getInstance().registerForActivityTransitions();
        app.sendBroadcast(walking);
        idle();
        assertEquals("com.torvetia.nmp.service.NMPService", shadowOf(app).getNextStartedService().getComponent().getClassName());

        ActivityStateReceiver.getInstance().unregisterForActivityTransitions();
        app.sendBroadcast(walking);
        idle();
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void historyListsAndFiltersTransactionsEvenWithoutAReason() {
        LandingActivity activity = landing();
        click(activity, R.id.navbar_history);
        String json = "{\"cumulativeStatus\":{\"responseStatusCode\":\"SURVEY_HANDLER_STATUS_SUCCESS\"},"
                + "\"surveyRewardTransMeterQueryDataPts\":{\"rewardTransList\":["
                + "{\"transactionTime\":1700000000000,\"transactionType\":\"earned\",\"rewardAmount\":500,\"rewardReason\":\"survey\"},"
                + "{\"transactionTime\":1700100000000,\"transactionType\":\"redeem\",\"rewardAmount\":5000}]}}";
        SurveyHistoryRepository repository = new SurveyHistoryRepository(app);
        repository.getRewardHistoryList(RewardsHistoryViewModel.rwdsHistryListObservable);
        RecyclerView list = activity.findViewById(R.id.recyclerview_surveyhistory);
        // Answers to earlier requests may still reach the screen; these transactions count once they
        // were the last answer it took (a success clears the shared list behind it).
        for (int i = 0; i < 20; i++) {
            repository.onCompleteSuccess(new Gson().fromJson(json, SurveyRewardTransGWResponsePts.class));
            idle();
            if (RewardsHistoryViewModel.rwdsHistryListObservable.getValue() == null && list.getAdapter().getItemCount() == 2) {
                break;
            }
        }
        assertEquals(2, list.getAdapter().getItemCount());

        // The filter works on the text as it is typed, with no answer in between.
        AutoCompleteTextView filter = activity.findViewById(R.id.searchAutoCompleteTextView);
        filter.setText("Survey");
        assertEquals(1, list.getAdapter().getItemCount());
        filter.setText("Paid");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtvw_NoCategoryList).getVisibility());
        filter.setText("All");
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
