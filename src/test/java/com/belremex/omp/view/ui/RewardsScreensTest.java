package com.belremex.omp.view.ui;

import static com.belremex.omp.view.ui.MainScreensTest.click;
import static com.belremex.omp.view.ui.MainScreensTest.content;
import static com.belremex.omp.view.ui.MainScreensTest.idle;
import static com.belremex.omp.view.ui.MainScreensTest.landing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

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
 * Rewards and referrals as the landing page reaches them: the home rewards card and the referral
 * tab.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsScreensTest {

    private static final long DAY = 24 * 3600 * 1000L;
    private final AppSharedPreference prefs = AppSharedPreference.getInstance();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs.setData("profile_created", true);
        prefs.setData("COUNTRY_CODE", "GB");
        prefs.setData("email", "panelist@mail.example");
        prefs.setData("isFirstAccessibilityCheck", false);
        prefs.setData("isFirstPermissionChangeSubmit", false);
        prefs.setData(ApplicationConstants.IS_ONBOARDING_COMPLETE, true);
    }

    private void setProfileCreated(long time) {
        app.getSharedPreferences("ompPref", Context.MODE_PRIVATE).edit().putLong("profile_created_time", time).commit();
    }

    @Test
    public void redeemOpensOnlyFifteenDaysAfterTheProfileWasCreated() {
        LandingActivity activity = landing();
        click(activity, R.id.cardview_rewards);

        setProfileCreated(System.currentTimeMillis() - 15 * DAY + 60_000);
        click(activity, R.id.button_redeem_rewards);
        Dialog notYet = ShadowDialog.getLatestDialog();
        assertNotNull(notYet.findViewById(R.id.btn_eligible_period_ok));
        assertTrue(content(activity) instanceof RewardsFragment);
        notYet.findViewById(R.id.btn_eligible_period_ok).performClick();

        setProfileCreated(System.currentTimeMillis() - 15 * DAY);
        click(activity, R.id.button_redeem_rewards);
        assertTrue(content(activity) instanceof RedeemRewardsFragment);
    }

    @Test
    public void referralShareLinkPutsThePanelIdInTheTemplateAndCopies() {
        prefs.setData("isFFRAvailable", true);
        prefs.setData(ApplicationConstants.IS_FFR_FIRST_LAUNCH, false);
        String base = "https://link.example/?link=https%3A%2F%2Fapp.example%2F%3F";
        prefs.setData("referralLink", base + "referrer_panelistid%3DPanelistIDPlaceHolder&apn=com.belremex.omp");
        LandingActivity activity = landing();
        click(activity, R.id.navbar_referral);
        assertTrue(content(activity) instanceof ReferralFragment);

        String expected = base + "referrer_panelistid%3D" + ApplicationConstants.getPanelID() + "&apn=com.belremex.omp";
        assertEquals(expected, sharedText(activity));

        // A template whose marker ends it gets the id and nothing after it.
        prefs.setData("referralLink", base + "referrer_panelistid");
        click(activity, R.id.navbar_home);
        click(activity, R.id.navbar_referral);
        assertEquals(base + "referrer_panelistid%3D" + ApplicationConstants.getPanelID(), sharedText(activity));
    }

    /**
     * Taps Share now and returns the text offered to the share sheet, after checking that its
     * copy entry puts the same text on the clipboard.
     */
    private String sharedText(LandingActivity activity) {
        click(activity, R.id.share_now_btn);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        Intent copy = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        Robolectric.buildActivity(CopyToClipboardActivity.class, copy).setup();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        idle();
        return text;
    }
}
