/*
 * Onboarding screen that announces the rewards for filling out the profile, worded per country,
 * with a button leading to ProfileActivity. Entry and exit events are sent to the survey backend
 * on each start and pause.
 */
package com.belremex.omp.view.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.belremex.omp.R;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.databinding.ActivityProfilePerksInfoBinding;
import com.belremex.omp.repository.SurveyRepository;
import com.belremex.omp.utility.OmpUtils;

import timber.log.Timber;

public class ProfilePerksInfoActivity extends AppCompatActivity {

    ActivityProfilePerksInfoBinding activityProfilePerksInfoBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        activityProfilePerksInfoBinding = DataBindingUtil.setContentView(this, R.layout.activity_profile_perks_info);

        // The value is -1 when no points are stored; getPanelistRewards formats the points for the
        // message.
        int rewardsPoints = AppSharedPreference.getInstance().getData("rewards_initial_1_pts", -1);
        String rewards = OmpUtils.getPanelistRewards(rewardsPoints);

        String country_code = OmpUtils.getCountryCode();

        // GB text shows the amount alone and US adds " Perks". The null checks keep a missing
        // country code from failing here, and any other code keeps the layout's text.
        if(country_code!=null && country_code.equalsIgnoreCase("GB")){
            String textWelcomeInfo = "Now let’s earn " + rewards + " just for filling out your profile information!";
            activityProfilePerksInfoBinding.textViewWelcomeinfo.setText(textWelcomeInfo);
        }

        if(country_code!=null && country_code.equalsIgnoreCase("US")){
            String textWelcomeInfo = "Now let’s earn " + rewards + " Perks just for filling out your profile information!";
            activityProfilePerksInfoBinding.textViewWelcomeinfo.setText(textWelcomeInfo);
        }

        // Sizes are given in pixels and converted to sp by OmpUtils.pixelsToSp.
        activityProfilePerksInfoBinding.textViewWelcomeheader.setTextSize(OmpUtils.pixelsToSp(100, this));
        activityProfilePerksInfoBinding.textViewWelcomeinfo.setTextSize(OmpUtils.pixelsToSp(72, this));

        activityProfilePerksInfoBinding.buttonWelcomeNext.setOnClickListener(v -> {
            Intent profileIntent = new Intent(ProfilePerksInfoActivity.this, ProfileActivity.class);

            startActivity(profileIntent);
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.d("ProfilePerksInfoActivity onstart");

        //Uploading data to the server
        SurveyRepository surveyRepository = new SurveyRepository(this);
        // Logged on every start, including returns from ProfileActivity or from the background.
        surveyRepository.submitOnboardEventData("Entering ProfilePerksInfo screen", System.currentTimeMillis(), "");

    }

    @Override
    public void onPause() {
        super.onPause();

        Timber.d("ProfilePerksInfoActivity onPause");

        //Uploading data to the server
        SurveyRepository surveyRepository = new SurveyRepository(this);
        // Each pause logs an exit, so one visit can produce several entry and exit pairs.
        surveyRepository.submitOnboardEventData("Exiting ProfilePerksInfo screen", System.currentTimeMillis(), "");


    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {

        // Back is only logged; without the super call the screen does not close.
        Timber.tag("UserState").i("%s onBackPressed.",
                this.getClass().getSimpleName());

    }

}
