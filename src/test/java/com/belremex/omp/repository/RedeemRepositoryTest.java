package com.belremex.omp.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;

import com.belremex.omp.aws.StandIns;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.model.Redeem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class RedeemRepositoryTest {
    private final AppSharedPreference prefs = AppSharedPreference.getInstance();

    /** A redeem within the wallet and the day's limit passes and debits the wallet; one more over the limit is refused. */
    @Test
    public void redeemPassesThenTheDailyLimitRefuses() throws Exception {
        Backend backend = StandIns.start();
        try {
            redeemTwice();
        } finally {
            backend.stop();
        }
    }

    private void redeemTwice() throws Exception {
        prefs.setData("COUNTRY_CODE", "GB");
        prefs.setData("email", "bob." + UUID.randomUUID() + "@example.com");
        // The promo group's sign-up bonus is 60000 points (60 pounds).
        prefs.setData("REFERRAL_LINK", "https://www.app-site.example/join?group=promo");
        assertTrue(ProfileRepositoryTest.call(new ProfileRepository(RuntimeEnvironment.getApplication())::submitProfileData)
                .getResponseStatus().isSuccess());

        RedeemRepository repository = new RedeemRepository(RuntimeEnvironment.getApplication());
        assertTrue(redeem(repository, 5000).getResponseStatus().isSuccess());
        assertEquals(10000, prefs.getData("panelist_wallet", 0));

        assertEquals("SURVEY_HANDLER_STATUS_MAX_INTERVAL_REDEEM_AMOUNT_EXCEEDED",
                redeem(repository, 500).getResponseStatus().getResponseStatusCodeText());
        assertEquals(10000, prefs.getData("panelist_wallet", 0));
    }

    private Redeem redeem(RedeemRepository repository, int cents) throws InterruptedException {
        prefs.setData("redeemProductCode", "BOOKS-GB");
        prefs.setData("redeemCurrencyCode", "GBP");
        prefs.setData("redeemAmount", cents);
        prefs.setData("redeemPoints", cents * 10);
        prefs.setData("redeemIdempotencyKey", UUID.randomUUID().toString());
        MutableLiveData<Redeem> answer = new MutableLiveData<>();
        repository.submitRedeemData(answer);
        return StandIns.await(answer);
    }
}
