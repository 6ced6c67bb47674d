/*
 * Shows an earn-more info screen whose button fetches the panelist profile and routes onward from
 * it. A click creates the ProfileViewModel, shows the progress bar and disables the button until
 * the observer in decideUpcomingScreen receives a profile. A successful response for the
 * fraudulent group goes to FraudulentActivity; other successes go to FriendsAndFamilyInfoActivity
 * or RedeemInfoActivity depending on the friends-and-family flag; failures and exceptions go to
 * RedeemInfoActivity. Start and pause submit onboarding events, and the back key is swallowed.
 */
package com.belremex.omp.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.belremex.omp.R;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.databinding.ActivityEarnMoreInfoBinding;
import com.belremex.omp.model.Profile;
import com.belremex.omp.repository.SurveyRepository;
import com.belremex.omp.utility.OmpUtils;
import com.belremex.omp.viewmodel.ProfileViewModel;
import com.torvetia.survey.AwsOperationStatus;

import timber.log.Timber;

public class EarnMoreInfoActivity extends AppCompatActivity {

    ActivityEarnMoreInfoBinding activityPerksEarnedInfoBinding;
    /**
     * Stays null until the button is first clicked; decideUpcomingScreen relies on the click
     * handler having set it first.
     */
    private ProfileViewModel profileViewModel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        activityPerksEarnedInfoBinding
                = DataBindingUtil.setContentView(this, R.layout.activity_earn_more_info);

        activityPerksEarnedInfoBinding.textViewEarnmoreheader.setTextSize(OmpUtils.pixelsToSp(100, this));
        activityPerksEarnedInfoBinding.textViewEarnmoreinfo.setTextSize(OmpUtils.pixelsToSp(73, this));

        activityPerksEarnedInfoBinding.buttonEarnmore.setOnClickListener(l -> {
            // A ViewModelProvider scoped to this activity returns the same ProfileViewModel on
            // later clicks rather than a new one.
            profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);

            activityPerksEarnedInfoBinding.earnMoreProgressBar.setVisibility(View.VISIBLE);
            // Disabling the button stops another click from starting a second lookup until the
            // observer re-enables it.
            activityPerksEarnedInfoBinding.buttonEarnmore.setEnabled(false);

            decideUpcomingScreen();
        });
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.d("EarnMoreInfoActivity onStart");
        new SurveyRepository(this).submitOnboardEventData("Entering EarnMoreInfo screen", System.currentTimeMillis(), "");
    }

    @Override
    public void onPause(){
        super.onPause();
        Timber.d("EarnMoreInfoActivity onPause");
        new SurveyRepository(this).submitOnboardEventData("Exiting EarnMoreInfo screen", System.currentTimeMillis(), "");
    }

    @Override
    public void onStop(){
        super.onStop();
    }

    //Back button not allowed on this screen so function overridden
    @Override
    public void onBackPressed() {
        // Back is consumed with only a log line, so it never returns to the previous screen.
        Timber.tag("UserState").i("%s onBackPressed.", getClass().getSimpleName());
    }

    private void decideUpcomingScreen() {

        profileViewModel.getProfileInfo().observe(this, (Profile profile) -> {

            activityPerksEarnedInfoBinding.earnMoreProgressBar.setVisibility(View.GONE);
            activityPerksEarnedInfoBinding.buttonEarnmore.setEnabled(true);

            // A null profile only restores the button and progress bar; no screen is opened, so
            // the user can click again.
            if (profile != null) {
                try {
                    AwsOperationStatus responseStatus = profile.getResponseStatus();
                    Timber.i("Rewards update on Home screen %s", responseStatus);

                    if (responseStatus.isSuccess()) {
                        // The group name is compared case-insensitively with "fraudulent". A null
                        // group name or response status throws here and is caught below, which
                        // routes to RedeemInfoActivity.
                        if(profile.getPanelistGroupName().equalsIgnoreCase("fraudulent"))
                            handleFraudulentProfile();
                        else
                            handleNonFraudulentProfile(profile);
                    } else {
                        handleFailureStatus();
                    }
                } catch (Exception e) {
                    Timber.e(e, "Exception" + " in " + "getProfileInfo" + "()");
                    handleFailureStatus();
                }
            }
        });
    }

    private void handleFraudulentProfile() {

        new SurveyRepository(this).submitOnboardEventData("fraudulent force exit", System.currentTimeMillis(), "");
        startActivity(new Intent(this, FraudulentActivity.class));

        //force exit - fraudulent account
        AppSharedPreference.getInstance().setData("isFraudulentUser", true);
    }

    private void handleNonFraudulentProfile(Profile profile) {

        AppSharedPreference preference = AppSharedPreference.getInstance();
        preference.setData("isFraudulentUser", false);

        // booleanValue unboxes the Boolean, so a missing value throws. Through the caller's catch,
        // the flow then ends on RedeemInfoActivity instead.
        preference.setData("isFFRAvailable", profile.getFFRAvailable().booleanValue());

        if(profile.getFFRAvailable()) {
            startFriendsAndFamilyInfoActivity();
        } else {
            startRedeemInfoActivity();
        }
    }

    /**
     * Failure statuses and exceptions are not shown to the user; the flow simply continues to
     * RedeemInfoActivity.
     */
    private void handleFailureStatus() {
        startRedeemInfoActivity();
    }

    private void startFriendsAndFamilyInfoActivity() {
        Intent intent = new Intent(this, FriendsAndFamilyInfoActivity.class);
        startActivity(intent);
    }

    private void startRedeemInfoActivity() {
        Intent intent = new Intent(this, RedeemInfoActivity.class);
        startActivity(intent);
    }
}
