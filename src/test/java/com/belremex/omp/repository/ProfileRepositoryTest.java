package com.belremex.omp.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;

import com.belremex.omp.aws.StandIns;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.model.Profile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;
import java.util.function.Consumer;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class ProfileRepositoryTest {
    private final AppSharedPreference prefs = AppSharedPreference.getInstance();
    private final ProfileRepository repository = new ProfileRepository(RuntimeEnvironment.getApplication());

    private Backend backend;

    @Before
    public void startStandIns() throws Exception {
        backend = StandIns.start();
        prefs.setData("COUNTRY_CODE", "GB");
        prefs.setData("email", "ann." + UUID.randomUUID() + "@example.com");
    }

    @After
    public void stopStandIns() {
        backend.stop();
    }

    static Profile call(Consumer<MutableLiveData<Profile>> request) throws InterruptedException {
        MutableLiveData<Profile> answer = new MutableLiveData<>();
        request.accept(answer);
        return StandIns.await(answer);
    }

    /** A panelist is created from the profile in the preferences, read back, and its gift card choice updated. */
    @Test
    public void createGetAndUpdatePanelist() throws Exception {
        prefs.setData("birthyear", 1990);
        prefs.setData("postal", "SW1A 1AA");
        assertTrue(call(repository::submitProfileData).getResponseStatus().isSuccess());

        Profile profile = call(repository::getProfileData);
        assertTrue(profile.getResponseStatus().isSuccess());
        assertEquals(1990, profile.getBirthYear());
        assertEquals("SW1A 1AA", profile.getPostalCode());
        assertEquals("default", profile.getPanelistGroupName());
        assertEquals(1000, profile.getWalletRewardAmount());

        prefs.setData("selected_giftcard", "Book Voucher");
        assertTrue(call(repository::updateGiftCardSelection).getResponseStatus().isSuccess());
        assertEquals("Book Voucher", call(repository::getProfileData).getSelectedGiftCardName());
    }

    /** An existing address comes back with its panelist's FCM token; a new and a blacklisted one get their own status. */
    @Test
    public void validateEmailTellsExistingNewAndBlacklisted() throws Exception {
        prefs.setData("fcmRegistrationToken", "token-1");
        assertTrue(call(repository::submitProfileData).getResponseStatus().isSuccess());
        Profile existing = call(repository::validateEmail);
        assertTrue(existing.getResponseStatus().isSuccess());
        assertEquals("token-1", existing.getFcmRegistrationToken());

        prefs.setData("email", "new." + UUID.randomUUID() + "@example.com");
        assertEquals("SURVEY_HANDLER_STATUS_EMAIL_DOES_NOT_EXIST", call(repository::validateEmail).getResponseStatus().getResponseStatusCodeText());

        prefs.setData("email", "blocked@example.com");
        assertEquals("SURVEY_HANDLER_STATUS_EMAIL_BLACKLISTED", call(repository::validateEmail).getResponseStatus().getResponseStatusCodeText());
    }
}
