/*
 * Final onboarding info screen: explains the minimum points needed to redeem and the gift card
 * value they buy. Its button returns to LandingActivity, which chooses its layout from the stored
 * profile_created flag.
 */
package com.belremex.omp.view.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.belremex.omp.R;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.common.ApplicationConstants;
import com.belremex.omp.databinding.ActivityRedeemInfoBinding;
import com.belremex.omp.repository.SurveyRepository;
import com.belremex.omp.utility.OmpUtils;

import timber.log.Timber;

public class RedeemInfoActivity extends AppCompatActivity {

    ActivityRedeemInfoBinding activityRedeemInfoBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityRedeemInfoBinding = DataBindingUtil.setContentView(this,R.layout.activity_redeem_info);

        activityRedeemInfoBinding.textViewRedeeminfoHeader.setTextSize(OmpUtils.pixelsToSp(98, this));
        activityRedeemInfoBinding.textViewRedeeminfoDetails1.setTextSize(OmpUtils.pixelsToSp(71, this));
        activityRedeemInfoBinding.textViewRedeeminfoDetails2.setTextSize(OmpUtils.pixelsToSp(71, this));

        int rewardsMinPayPoints = AppSharedPreference.getInstance().getData("rewards_min_pay_pts",-1);
        // Integer division turns points into whole currency units: 5000 points gives 5 and 2500
        // gives 2. The -1 default for a missing value gives 0.
        int value = rewardsMinPayPoints/1000;
        // The formatted value is prefixed with OmpUtils.getSymbol() in the sentence below.
        String formattedText = ApplicationConstants.getCurrencyDecimalFormat(value);

        activityRedeemInfoBinding.textViewRedeeminfoDetails1.setText("Whenever you hit " + OmpUtils.getPanelistRewards(rewardsMinPayPoints) + " you can exchange for " +
                "a " + OmpUtils.getSymbol() + formattedText + " gift card " +
                "or let them accumulate and cash in later.");
        activityRedeemInfoBinding.buttonRedeeminfo.setOnClickListener(v->{
            Intent landing_intent = new Intent(RedeemInfoActivity.this, LandingActivity.class);
            startActivity(landing_intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.d("RedeemInfoActivity onStart");

        //Uploading data to the server
        SurveyRepository surveyRepository = new SurveyRepository(this);
        // Sent on every start, just as the exit event is sent on every pause.
        surveyRepository.submitOnboardEventData("Entering RedeemInfo screen",System.currentTimeMillis(),"");
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.d("RedeemInfoActivity onPause");

        //Uploading data to the server
        SurveyRepository surveyRepository = new SurveyRepository(this);
        surveyRepository.submitOnboardEventData("Exiting RedeemInfo screen",System.currentTimeMillis(),"");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {

        // Back presses are only logged; without the super call the screen stays.
        Timber.tag("UserState").i("%s onBackPressed.",
                this.getClass().getSimpleName());

    }

}
