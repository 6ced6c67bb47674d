/*
 * Onboarding screen that shows the rewards earned by the permission steps, with country-specific
 * wording and graphic, and opens EarnMoreInfoActivity from its button. Entry and exit events go to
 * the survey backend on every start and pause.
 */
package com.belremex.omp.view.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.belremex.omp.R;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.databinding.ActivityPermissionsRewardInfoBinding;
import com.belremex.omp.repository.SurveyRepository;
import com.belremex.omp.utility.OmpUtils;

import timber.log.Timber;

public class PermissionsRewardInfoActivity extends AppCompatActivity {

    ActivityPermissionsRewardInfoBinding activityPermissionsRewardInfoBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityPermissionsRewardInfoBinding = DataBindingUtil.setContentView(this,R.layout.activity_permissions_reward_info);

        // Header and detail sizes are given in pixels and converted to sp by OmpUtils.pixelsToSp.
        activityPermissionsRewardInfoBinding.textViewMoreinfoHeader.setTextSize(OmpUtils.pixelsToSp(100,this));
        activityPermissionsRewardInfoBinding.textViewMoreinfoDetails1.setTextSize(OmpUtils.pixelsToSp(72,this));
        activityPermissionsRewardInfoBinding.textViewMoreinfoDetails2.setTextSize(OmpUtils.pixelsToSp(72,this));

        // The value is -1 when no point value is stored; getPanelistRewards turns the number into
        // the display string used in both headers.
        int rewardsPoints = AppSharedPreference.getInstance().getData("rewards_initial_2_pts",-1);
        String rewardEarned = OmpUtils.getPanelistRewards(rewardsPoints);
        String country_code = OmpUtils.getCountryCode();

        // The US header appends " perks" to the amount, while GB shows the amount alone. Any other
        // country code keeps the layout's default header and image.
        if(country_code.equalsIgnoreCase("US")){
            activityPermissionsRewardInfoBinding.textViewMoreinfoHeader.setText("Great! You’ve earned " + rewardEarned + " perks");
            activityPermissionsRewardInfoBinding.imageviewPermissionrewardsgraphics.setImageResource(R.drawable.permission_reward_graphic_us);

        }

        if(country_code.equalsIgnoreCase("GB")){

            activityPermissionsRewardInfoBinding.textViewMoreinfoHeader.setText("Great! You’ve earned " + rewardEarned);
            activityPermissionsRewardInfoBinding.imageviewPermissionrewardsgraphics.setImageResource(R.drawable.permission_reward_graphic_gb);

        }

        activityPermissionsRewardInfoBinding.buttonMoreinfo.setOnClickListener(v->{
            Intent moreinfo_intent = new Intent(PermissionsRewardInfoActivity.this, EarnMoreInfoActivity.class);
            startActivity(moreinfo_intent);
        });


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        Timber.d("PerksEarnedInfoActivity onStart");

        // Updating onboard data
        //Uploading data to the server
        SurveyRepository surveyRepository = new SurveyRepository(this);
        // Sent on every start, so coming back from the next screen or from the background logs
        // another entry.
        surveyRepository.submitOnboardEventData("Entering PerksEarnedInfo screen",System.currentTimeMillis(),"");
    }

    @Override
    public void onPause() {
        super.onPause();

        Timber.d("PerksEarnedInfoActivity onPause");

        // Updating onboard data
        //Uploading data to the server
        SurveyRepository surveyRepository = new SurveyRepository(this);
        // Pairs with the entry event in onStart: each pause, including the one caused by opening
        // EarnMoreInfoActivity, logs an exit.
        surveyRepository.submitOnboardEventData("Exiting PerksEarnedInfo screen",System.currentTimeMillis(),"");

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {

        // Without the super call, back presses are only logged and the screen stays.
        Timber.tag("UserState").i("%s onBackPressed.",
                this.getClass().getSimpleName());

    }
}
