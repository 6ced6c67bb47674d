package com.belremex.omp.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.belremex.omp.R;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.common.ApplicationConstants;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import standin.Backend;

/**
 * The onboarding screens whose next step is the gateway's answer, against the stand-ins of
 * stubs/server: what the screen sent, what the stand-in kept and where the flow goes.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingBackendTest {

    /** One store for every test run in this JVM: the app signs its Cognito user up only once. */
    private static final File DATA = new File(new File(System.getProperty("omp.s3.dir")).getParentFile(), "backend");

    private final AppSharedPreference prefs = AppSharedPreference.getInstance();
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Each test starts with no panelists; the Cognito store stays.
        new File(DATA, "gateway.json").delete();
        backend = Backend.start(new File("stubs/server"), DATA, Backend.PORT, "GB");
        prefs.setData("COUNTRY_CODE", "GB");
        prefs.setData("isSupportedCountry", true);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            assertTrue("no answer from the stand-ins", System.currentTimeMillis() < end);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A shown message with an OK button (not one of the progress dialogs), or null. */
    private static AlertDialog message() {
        if (!(ShadowDialog.getLatestDialog() instanceof AlertDialog) || !ShadowDialog.getLatestDialog().isShowing()) {
            return null;
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility() == android.view.View.VISIBLE ? dialog : null;
    }

    /** The screen the flow goes to next; null when it stays and shows a message instead. */
    private static String awaitNextScreen(Activity activity) throws InterruptedException {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null || message() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static JsonObject store() throws Exception {
        return JsonParser.parseString(Files.readString(new File(DATA, "gateway.json").toPath())).getAsJsonObject();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String enterEmail(String email) throws InterruptedException {
        EmailVerificationActivity screen = Robolectric.buildActivity(EmailVerificationActivity.class).setup().get();
        type(screen, R.id.editText_emailAddress, email);
        click(screen, R.id.button_verify_email);
        return awaitNextScreen(screen);
    }

    /** The standard profile form as a person fills it, then saved. */
    private String createProfile(String email) throws InterruptedException {
        prefs.setData("email", email);
        prefs.setData("rewards_initial_1_pts", 1000);
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        type(screen, R.id.genderAutoCompleteTextView, "Female");
        type(screen, R.id.occ_edu_AutoCompleteTextView, "Self-employed");
        type(screen, R.id.yearAutoCompleteTextView, "1988");
        type(screen, R.id.ethnicityAutoCompleteTextView, "Asian or Asian British");
        type(screen, R.id.mobileoperatorAutoCompleteTextView, "Vodafone");
        type(screen, R.id.ispAutoCompleteTextView, "Sky");
        type(screen, R.id.edittext_code, "M1 1AE");
        click(screen, R.id.button_save_profile);
        return awaitNextScreen(screen);
    }

    @Test
    public void newAddressIsSentTheCodeThatTheCodeScreenAccepts() throws Exception {
        String email = "amelia.jones@mail.example";

        // Typed with spaces around it, which the address keeps out.
        assertEquals(VerificationCodeActivity.class.getName(), enterEmail(" " + email + " "));
        assertTrue(prefs.getData(ApplicationConstants.IS_NEW_USER, false));
        await(() -> backend.mailedCode(email) != null);
        assertEquals(backend.mailedCode(email), prefs.getData("email_authen_code", ""));

        VerificationCodeActivity code = Robolectric.buildActivity(VerificationCodeActivity.class).setup().get();
        type(code, R.id.editText_verificationCode, backend.mailedCode(email));
        click(code, R.id.button_submit);
        assertEquals(GWSAgreementActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void blacklistedAddressExitsTheApp() throws Exception {
        EmailVerificationActivity screen = Robolectric.buildActivity(EmailVerificationActivity.class).setup().get();
        type(screen, R.id.editText_emailAddress, "blocked@example.com");
        click(screen, R.id.button_verify_email);

        assertEquals(null, awaitNextScreen(screen));
        message().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ExitActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Blacklisted", prefs.getData("emailValidationStatus", ""));
    }

    @Test
    public void profileIsCreatedOnTheGatewayAndTheSameAddressIsKnownAfterwards() throws Exception {
        String email = "oliver.smith@mail.example";

        assertEquals(CongratulationsActivity.class.getName(), createProfile(email));
        assertTrue(prefs.getData("profile_created", false));
        JsonObject panelist = store().getAsJsonObject("panelists").getAsJsonObject(ApplicationConstants.getPanelID());
        assertEquals(email, panelist.get("email").getAsString());
        assertEquals(1988, panelist.get("birthYear").getAsInt());
        assertEquals("M1 1AE", panelist.get("postalCode").getAsString());
        assertEquals("Others", panelist.get("panelSourceName").getAsString());

        prefs.setData("profile_created", false);
        assertEquals(VerificationCodeActivity.class.getName(), enterEmail(email));
        assertFalse(prefs.getData(ApplicationConstants.IS_NEW_USER, true));
        assertEquals("Found", prefs.getData("emailValidationStatus", ""));
    }

    @Test
    public void panelbaseProfileIsCreatedFromTheShortForm() throws Exception {
        String link = "https://www.app-site.example/join?o=panelbase&group=default&tid=PB-7731"
                + "&email=noah.brown%40mail.example&birthyear=1979&gender=Male&occupation=Retired&isp=BT&operator=O2";
        prefs.setData("REFERRAL_LINK", link);
        prefs.setData("email", "noah.brown@mail.example");
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class).setup().get();

        type(screen, R.id.edittext_postalcodepb, "LS1 4AP");
        click(screen, R.id.button_continuepb);

        assertEquals(LocationPermissionActivity.class.getName(), awaitNextScreen(screen));
        assertTrue(prefs.getData("profile_created", false));
        JsonObject panelist = store().getAsJsonObject("panelists").getAsJsonObject(ApplicationConstants.getPanelID());
        assertEquals("panelbase", panelist.get("panelSourceName").getAsString());
        assertEquals("LS1 4AP", panelist.get("postalCode").getAsString());
        assertEquals(1979, panelist.get("birthYear").getAsInt());
    }

    @Test
    public void panelbaseLinkWithAnEmptyBirthYearStillCreatesTheProfile() throws Exception {
        prefs.setData("REFERRAL_LINK", "https://www.app-site.example/join?o=panelbase&group=default&tid=PB-7732"
                + "&email=ivy.clark%40mail.example&birthyear=&gender=Female&occupation=Retired&isp=BT&operator=O2");
        prefs.setData("email", "ivy.clark@mail.example");
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class).setup().get();

        type(screen, R.id.edittext_postalcodepb, "LS1 4AP");
        click(screen, R.id.button_continuepb);

        assertEquals(LocationPermissionActivity.class.getName(), awaitNextScreen(screen));
        JsonObject panelist = store().getAsJsonObject("panelists").getAsJsonObject(ApplicationConstants.getPanelID());
        assertFalse(panelist.has("birthYear"));
    }

    @Test
    public void earnMoreSendsAPanelistWithReferralsToTheFriendsAndFamilyInfo() throws Exception {
        createProfile("grace.taylor@mail.example");
        EarnMoreInfoActivity screen = Robolectric.buildActivity(EarnMoreInfoActivity.class).setup().get();

        click(screen, R.id.button_earnmore);

        assertEquals(FriendsAndFamilyInfoActivity.class.getName(), awaitNextScreen(screen));
        assertTrue(prefs.getData("isFFRAvailable", false));
    }

    @Test
    public void earnMoreStopsASecondPanelistOfTheSameDevice() throws Exception {
        createProfile("harry.wilson@mail.example");
        createProfile("harry.wilson.again@mail.example");
        EarnMoreInfoActivity screen = Robolectric.buildActivity(EarnMoreInfoActivity.class).setup().get();

        click(screen, R.id.button_earnmore);

        assertEquals(FraudulentActivity.class.getName(), awaitNextScreen(screen));
        assertTrue(prefs.getData("isFraudulentUser", false));
    }

    @Test
    public void rewardsInfoTakesTheInstallsReferralGroupFromTheGatewayAndLogsTheFirstOpen() throws Exception {
        String deepLink = "https://www.app-site.example/join?group=promo&tid=T-5521";
        System.setProperty("omp.dynamicLink", "https://omp.page.link/?link=" + Uri.encode(deepLink) + "&apn=com.belremex.omp");
        try {
            RewardsEarningInfoActivity screen = Robolectric.buildActivity(RewardsEarningInfoActivity.class).setup().get();

            await(() -> prefs.containsData("rewards_min_pay_pts"));

            assertEquals(deepLink, prefs.getData("REFERRAL_LINK", ""));
            assertEquals(60000, prefs.getData("rewards_initial_1_pts", -1));
            assertEquals(2000, prefs.getData("rewards_initial_2_pts", -1));
            assertEquals(1000, prefs.getData("rewards_points_to_currency_ratio", -1));
            assertEquals("GBP", prefs.getData("curr_type", ""));
            assertEquals("When you reach \u00a35.00 - cash in for a gift card of your choice.",
                    ((TextView) screen.findViewById(R.id.textView_info4)).getText().toString());
            await(() -> {
                try {
                    return store().getAsJsonArray("firstOpens").size() == 1;
                } catch (Exception e) {
                    return false;
                }
            });
            assertEquals(deepLink, store().getAsJsonArray("firstOpens").get(0).getAsJsonObject().get("appInstallUrl").getAsString());
            boolean entered = false;
            for (JsonElement event : store().getAsJsonArray("events")) {
                entered |= "Entering RewardsEarningInfo screen".equals(event.getAsJsonObject().get("eventName").getAsString());
            }
            assertTrue(entered);
            click(screen, R.id.button_info_next);
            assertEquals(EmailVerificationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        } finally {
            System.clearProperty("omp.dynamicLink");
        }
    }
}
