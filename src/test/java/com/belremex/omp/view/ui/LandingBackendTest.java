package com.belremex.omp.view.ui;

import static com.belremex.omp.view.ui.MainScreensTest.click;
import static com.belremex.omp.view.ui.MainScreensTest.content;
import static com.belremex.omp.view.ui.MainScreensTest.idle;
import static com.belremex.omp.view.ui.MainScreensTest.landing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belremex.omp.R;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.common.ApplicationConstants;
import com.belremex.omp.aws.AwsSupport;
import com.belremex.omp.model.GiftCardDetails;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.Backend;

/**
 * Home, rewards, redemption and referrals of an onboarded panelist, answered by the stand-ins of
 * stubs/server. The gateway's store starts with the panelist, a wallet of 12,000
 * perks, a redeemed card, two referees (one active for three days) and, for one test, £45 redeemed
 * today.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingBackendTest {

    private static final File DATA = new File(new File(System.getProperty("omp.s3.dir")).getParentFile(), "backend");
    private static final long HOUR = 3600 * 1000L;
    private static final String TEMPLATE = "https://omp.page.link/?link=https%3A%2F%2Fwww.app.example%2Fjoin%3F";

    private final AppSharedPreference prefs = AppSharedPreference.getInstance();
    private Backend backend;
    private String panelId;

    @Before
    public void setUp() {
        prefs.setData("profile_created", true);
        prefs.setData("COUNTRY_CODE", "GB");
        prefs.setData("isSupportedCountry", true);
        prefs.setData("email", "ava.lee@mail.example");
        prefs.setData("isFirstAccessibilityCheck", false);
        prefs.setData("isFirstPermissionChangeSubmit", false);
        prefs.setData(ApplicationConstants.IS_ONBOARDING_COMPLETE, true);
        panelId = ApplicationConstants.getPanelID();
    }

    @After
    public void tearDown() {
        if (backend != null) {
            backend.stop();
        }
    }

    private void startBackend(int redeemedTodayCents) throws Exception {
        long now = System.currentTimeMillis();
        String redeem = "{\"panelistId\":\"%s\",\"transactionId\":\"K-%s\",\"transactionTime\":%d,\"statusCode\":\"SUCCESS\",\"productName\":\"Book Voucher\","
                + "\"productCode\":\"BOOKS-GB\",\"currencyCode\":\"GBP\",\"amountCurrency\":%d,\"amountPoints\":%d,"
                + "\"redeemUrl\":\"https://localhost:18443/claim/%s\",\"redeemUrlExpireTime\":\"2030-01-01T00:00:00Z\",\"orderId\":\"%s\"}";
        String referral = "{\"programName\":\"FFR\",\"refereePanelistId\":\"%s\",\"refereeEmail\":\"%s@mail.example\","
                + "\"refereeOnboardTime\":%d,\"referrerPanelistId\":\"" + panelId + "\",\"referralRewardAmount\":5000,"
                + "\"permissionGranted\":false,\"activeDurationHrs\":0}";
        String store = "{\"panelists\":{\"" + panelId + "\":{\"email\":\"ava.lee@mail.example\",\"panelistId\":\"" + panelId
                + "\",\"deviceId\":\"D-AVA\",\"birthYear\":1988,\"panelistGroupName\":\"default\",\"walletRewardAmount\":12000,"
                + "\"lifetimeRewardAmount\":30000,\"createdTime\":" + (now - 20 * 24 * HOUR) + ",\"selectedGiftCardName\":\"Coffee Card\",\"FCMRegistrationToken\":\"\"}},"
                + "\"redeems\":[" + String.format(redeem, panelId, "OLD1", now - 48 * HOUR, 1000, 10000, "SI-OLD1", "SI-OLD1")
                + (redeemedTodayCents > 0 ? "," + String.format(redeem, panelId, "NOW1", now, redeemedTodayCents, redeemedTodayCents * 10, "SI-NOW1", "SI-NOW1") : "")
                + "],\"referrals\":[" + String.format(referral, "R-ONE", "ruby", now - 100 * HOUR) + ","
                + String.format(referral, "R-TWO", "leo", now - 10 * HOUR) + "],"
                + "\"events\":[{\"panelistId\":\"R-ONE\",\"eventName\":\"starting the meter\",\"eventTime\":" + (now - 72 * HOUR) + "}]}";
        DATA.mkdirs();
        Files.writeString(new File(DATA, "gateway.json").toPath(), store);
        backend = Backend.start(new File("stubs/server"), DATA, Backend.PORT, "GB");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            assertTrue("no answer from the stand-ins", System.currentTimeMillis() < end);
            Thread.sleep(50);
            idle();
        }
    }

    private static String text(LandingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView filledList(LandingActivity activity, int id) throws InterruptedException {
        RecyclerView list = activity.findViewById(id);
        await(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static void clickRow(LandingActivity activity, int listId, int position, int id) throws InterruptedException {
        // Rows are laid out on a later frame, which the paused looper runs once its time comes;
        // the list is looked up each time, as an answer may have replaced the screen's views.
        await(() -> {
            RecyclerView list = activity.findViewById(listId);
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        RecyclerView list = activity.findViewById(listId);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        idle();
    }

    /**
     * The landing page once home shows the wallet and has taken the messaging token it asks for on
     * a process's first sign-in (its answer comes back to home, which must still be shown).
     */
    private LandingActivity home() throws InterruptedException {
        LandingActivity activity = landing();
        await(() -> text(activity, R.id.textView_home_wallet).equals("£12.00"));
        await(() -> !prefs.getData("retrieveFcmToken", false));
        return activity;
    }

    /** Opens rewards from home once the wallet is known, then the redeem screen. */
    private LandingActivity openRedeem() throws Exception {
        LandingActivity activity = home();
        await(() -> text(activity, R.id.textView_home_wallet).equals("£12.00"));
        click(activity, R.id.cardview_rewards);
        await(() -> text(activity, R.id.textview_wallet).equals("12,000 Perks"));
        click(activity, R.id.button_redeem_rewards);
        await(() -> activity.findViewById(R.id.button_redeemnow) != null
                && activity.findViewById(R.id.button_redeemnow).getVisibility() == View.VISIBLE);
        return activity;
    }

    /** Confirms the redeem the screen offers, whose confirmation names the Perks and the card. */
    private void confirmRedeem(LandingActivity activity, String perksForCard) {
        click(activity, R.id.button_redeemnow);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.textview_confirm_txt)).getText().toString().contains(perksForCard));
        confirm.findViewById(R.id.btn_redeem_yes).performClick();
        idle();
    }

    @Test
    public void homeShowsTheWalletTheSurveyCountAndOffersReferrals() throws Exception {
        startBackend(0);
        LandingActivity activity = home();

        await(() -> text(activity, R.id.textView_home_wallet).equals("£12.00"));
        assertEquals(activity.getString(R.string.referral), text(activity, R.id.textview_card));
        await(() -> activity.findViewById(R.id.navbar_referral).getVisibility() == View.VISIBLE);
        // The seed's two open surveys (its third is closed).
        ImageView badge = activity.findViewById(R.id.fab_surveybadge);
        await(() -> badge.getVisibility() == View.VISIBLE);
        assertTrue(((BitmapDrawable) badge.getDrawable()).getBitmap().sameAs(HomeFragment.textAsBitmap("2", 40, Color.WHITE)));
    }

    @Test
    public void aSurveyOpensInTheWebviewWithItsUrl() throws Exception {
        startBackend(0);
        LandingActivity activity = home();
        click(activity, R.id.navbar_survey);
        filledList(activity, R.id.recyclerview_survey);

        clickRow(activity, R.id.recyclerview_survey, 0, R.id.button_surveystart);
        Intent survey = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewSurveyActivity.class.getName(), survey.getComponent().getClassName());
        assertEquals("https://surveys.example/s/1001", survey.getStringExtra("survey_url"));
        WebView webView = Robolectric.buildActivity(WebviewSurveyActivity.class, survey).setup().get().findViewById(R.id.surveywebview);
        assertEquals("https://surveys.example/s/1001?panelist=" + panelId + "&device="
                + AwsSupport.getInstance(activity).getCognitoUser(), shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aRedeemTakesItsPerksFromTheWalletAndListsTheCard() throws Exception {
        startBackend(0);
        LandingActivity activity = openRedeem();

        confirmRedeem(activity, "10,000 Perks for a £10.00 Coffee Card");
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_redeem_complete) != null);
        assertEquals(2000, prefs.getData("panelist_wallet", -1));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_redeem_complete).performClick();
        idle();
        assertTrue(content(activity) instanceof RedeemTransactionsFragment);
        RecyclerView cards = filledList(activity, R.id.recylerview_redeemTransactions);
        // The list may first show what an earlier test's answer left.
        await(() -> cards.getAdapter().getItemCount() == 2);
        assertEquals("2", text(activity, R.id.textview_redeem_gift_cards_value));
        assertEquals("£20.00", text(activity, R.id.textview_total_redeem_amount_value));
    }

    @Test
    public void aTypedAmountUnderTheCardsMinimumIsTurnedDownAndOneInPenceRedeemedExactly() throws Exception {
        startBackend(0);
        LandingActivity activity = openRedeem();
        click(activity, R.id.button_select_giftcard);
        ListView cards = ShadowDialog.getLatestDialog().findViewById(R.id.listview_gc);
        int music = 0;
        while (!((GiftCardDetails) cards.getAdapter().getItem(music)).getGiftCardName().equals("Music Card")) {
            music++;
        }
        cards.performItemClick(null, music, music);
        // The Music Card takes any amount from its £5.00 minimum.
        await(() -> text(activity, R.id.textview_choose_card).equals("Music Card")
                && activity.findViewById(R.id.edittext_gcamount).getVisibility() == View.VISIBLE);

        ((EditText) activity.findViewById(R.id.edittext_gcamount)).setText("3");
        click(activity, R.id.button_redeemnow);
        assertEquals("The redeem amount must be between the minimum and maximum amounts.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(12000, prefs.getData("panelist_wallet", -1));

        // A lone decimal point, which the field takes, counts as no amount.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        ((EditText) activity.findViewById(R.id.edittext_gcamount)).setText(".");
        click(activity, R.id.button_redeemnow);
        assertEquals("Redeem Amount should not be empty. Please enter a valid amount.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        ((EditText) activity.findViewById(R.id.edittext_gcamount)).setText("8.15");
        confirmRedeem(activity, "8,150 Perks for a £8.15 Music Card");
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_redeem_complete) != null);
        assertEquals(3850, prefs.getData("panelist_wallet", -1));
    }

    @Test
    public void aRedeemOverTheDailyLimitIsTurnedDown() throws Exception {
        startBackend(4500);
        LandingActivity activity = openRedeem();

        confirmRedeem(activity, "10,000 Perks for a £10.00 Coffee Card");
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.textview_redeem_limit_txt) != null);
        assertEquals("The maximum redeemable amount of rewards is £50 per day",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textview_redeem_limit_txt)).getText().toString());
        assertEquals(12000, prefs.getData("panelist_wallet", -1));
    }

    @Test
    public void aRedeemedCardIsClaimedOrItsLinkShared() throws Exception {
        startBackend(0);
        LandingActivity activity = home();
        click(activity, R.id.cardview_rewards);
        click(activity, R.id.gchistory_cl);
        RecyclerView cards = filledList(activity, R.id.recylerview_redeemTransactions);
        String url = "https://localhost:18443/claim/SI-OLD1";
        // The store holds one card; the list may first show what an earlier test's answer left.
        await(() -> cards.getAdapter().getItemCount() == 1);
        int oldest = 0;

        clickRow(activity, R.id.recylerview_redeemTransactions, oldest, R.id.redeem_claim_btn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent claim = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, claim.getAction());
        assertEquals(url, claim.getDataString());

        clickRow(activity, R.id.recylerview_redeemTransactions, oldest, R.id.redeem_copy_link_btn);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(url, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        Intent copy = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(CopyToClipboardActivity.class.getName(), copy.getComponent().getClassName());
        assertEquals(url, copy.getDataString());
    }

    @Test
    public void theReferralTermsOnceAcceptedLeadToTheProgrammesLink() throws Exception {
        startBackend(0);
        prefs.setData("isFFRAvailable", true);
        LandingActivity activity = home();
        click(activity, R.id.navbar_referral);
        assertTrue(content(activity) instanceof ReferralTncFragment);
        await(() -> activity.findViewById(R.id.referral_tnc_group).getVisibility() == View.VISIBLE);

        click(activity, R.id.ffr_tnc_checkbox);
        click(activity, R.id.ffr_continuebtn);
        assertTrue(content(activity) instanceof ReferralFragment);
        assertTrue(text(activity, R.id.referral_textView).contains("£5.00 for each qualified referral (up to 10 referrals)"));
        click(activity, R.id.share_now_btn);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(TEMPLATE + "referrer_panelistid%3D" + panelId + "&apn=com.belremex.omp",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void referralTransactionsCountOnlyRefereesActiveForTwoDays() throws Exception {
        startBackend(0);
        prefs.setData("isFFRAvailable", true);
        prefs.setData(ApplicationConstants.IS_FFR_FIRST_LAUNCH, false);
        LandingActivity activity = home();
        click(activity, R.id.navbar_referral);
        click(activity, R.id.ffr_transactions_btn);

        assertEquals(2, filledList(activity, R.id.recylerview_rewardsTransactions).getAdapter().getItemCount());
        assertEquals("1", text(activity, R.id.textview_successful_referrals_value));
        assertEquals("£10.00", text(activity, R.id.textview_referral_credit_value));
    }
}
