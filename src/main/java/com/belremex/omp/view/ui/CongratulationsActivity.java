/*
 * Shows the onboarding reward screen. On creation it sizes the two text views and reads the stored
 * initial reward value; for US or GB it sets a country-specific header and graphic, and its button
 * opens LocationPermissionActivity. Each start and pause submits an entering or exiting onboarding
 * event, and the back key is swallowed.
 */
package com.belremex.omp.view.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.belremex.omp.R;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.databinding.ActivityCongratulationsBinding;
import com.belremex.omp.repository.SurveyRepository;
import com.belremex.omp.utility.OmpUtils;

import timber.log.Timber;

public class CongratulationsActivity extends AppCompatActivity {

    ActivityCongratulationsBinding activityCongratulationsBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        activityCongratulationsBinding
                = DataBindingUtil.setContentView(this, R.layout.activity_congratulations);

        activityCongratulationsBinding.textViewCongratulationsheader.setTextSize(OmpUtils.pixelsToSp(98, this));
        activityCongratulationsBinding.textViewCongratulationsinfo.setTextSize(OmpUtils.pixelsToSp(72, this));
        // Reads the stored initial reward points, falling back to -1 when the key has never been
        // written; that value is passed unchanged to OmpUtils.getPanelistRewards for display.
        int rewards = AppSharedPreference.getInstance().getData("rewards_initial_1_pts", -1);

        String pointsSpent = OmpUtils.getPanelistRewards(rewards);
        String countryCode = OmpUtils.getCountryCode();

        // The US and GB checks are independent and case-insensitive, so "us" also matches; any
        // other code keeps the header text and image defined in the layout.
        if(countryCode.equalsIgnoreCase("US")) {
            String USCongratsTextMessage = "Congratulations, you’ve earned " + pointsSpent + " perks";
            activityCongratulationsBinding.textViewCongratulationsheader.setText(USCongratsTextMessage);
            activityCongratulationsBinding.imageviewCongratulationsgraphics.setImageResource(R.drawable.congratulations_graphics_us);
        }

        if(countryCode.equalsIgnoreCase("GB")) {
            // Unlike the US text, the GB header leaves out the word "perks" after the amount.
            String UKCongratsTextMessage = "Congratulations, you’ve earned " + pointsSpent;
            activityCongratulationsBinding.textViewCongratulationsheader.setText(UKCongratsTextMessage);
            activityCongratulationsBinding.imageviewCongratulationsgraphics.setImageResource(R.drawable.congratulations_graphics_gb);
        }

        activityCongratulationsBinding.buttonCongratulations.setOnClickListener(l -> {
            Intent intent = new Intent(this, LocationPermissionActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.d("CongratulationsActivity onstart");

        // A new SurveyRepository is built on every call, so each time the screen becomes visible
        // one entering event is sent, stamped with the current epoch milliseconds.
        SurveyRepository surveyRepository = new SurveyRepository(this);
        surveyRepository.submitOnboardEventData("Entering Congratulations screen", System.currentTimeMillis(), "");
    }

    @Override
    public void onPause(){
        super.onPause();
        Timber.d("CongratulationsActivity onPause");

        SurveyRepository surveyRepository = new SurveyRepository(this);
        surveyRepository.submitOnboardEventData("Exiting Congratulations screen", System.currentTimeMillis(), "");
    }

    @Override
    public void onStop(){
        super.onStop();
    }

    //Back button not allowed on this screen so function overridden
    @Override
    public void onBackPressed() {
        // Without calling super, the back key only logs and leaves the user on this screen.
        Timber.tag("UserState").i("%s onBackPressed.", getClass().getSimpleName());
    }
}
