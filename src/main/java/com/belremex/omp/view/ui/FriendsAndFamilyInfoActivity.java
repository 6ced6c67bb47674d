/*
 * Shows the friends-and-family info screen, reached from the earn-more screen when the profile
 * marks that option available; its button continues to RedeemInfoActivity. Each start and pause
 * submits an entering or exiting onboarding event, and the back key is swallowed.
 */
package com.belremex.omp.view.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.belremex.omp.R;
import com.belremex.omp.databinding.ActivityFriendsAndFamilyInfoBinding;
import com.belremex.omp.repository.SurveyRepository;
import com.belremex.omp.utility.OmpUtils;

import timber.log.Timber;

public class FriendsAndFamilyInfoActivity extends AppCompatActivity {

    ActivityFriendsAndFamilyInfoBinding activityFriendsAndFamilyInfoBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        activityFriendsAndFamilyInfoBinding
                = DataBindingUtil.setContentView(this, R.layout.activity_friends_and_family_info);

        activityFriendsAndFamilyInfoBinding.textViewFfheader.setTextSize(OmpUtils.pixelsToSp(100, this));
        activityFriendsAndFamilyInfoBinding.textViewFfinfo.setTextSize(OmpUtils.pixelsToSp(72, this));

        // This screen does not finish itself, so it stays on the back stack beneath
        // RedeemInfoActivity.
        activityFriendsAndFamilyInfoBinding.buttonFf.setOnClickListener(l -> {
            Intent intent = new Intent(this, RedeemInfoActivity.class);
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
        Timber.d("FriendsAndFamilyInfoActivity onStart");
        // A fresh SurveyRepository sends one entering event, stamped with the current epoch
        // milliseconds, each time the screen becomes visible.
        new SurveyRepository(this).submitOnboardEventData("Entering FriendsAndFamilyInfo screen", System.currentTimeMillis(), "");
    }

    @Override
    public void onPause(){
        super.onPause();
        Timber.d("FriendsAndFamilyInfoActivity onPause");
        new SurveyRepository(this).submitOnboardEventData("Exiting FriendsAndFamilyInfo screen", System.currentTimeMillis(), "");
    }

    @Override
    public void onStop(){
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Without calling super, back only logs and keeps the user on this screen.
        Timber.tag("UserState").i("%s onBackPressed.", getClass().getSimpleName());
    }
}
