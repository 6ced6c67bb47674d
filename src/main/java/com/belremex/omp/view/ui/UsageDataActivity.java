/*
 * Onboarding screen that asks for usage-access permission and then sends the user to the right
 * next screen. The button opens the system usage-access settings when access is missing. The
 * canShow flag set by that click makes onResume call launchNextActivity once the user comes back;
 * if access already exists, the routing runs at once. launchNextActivity reads the new-user flag,
 * the referral link, the postback flag and an initial rewards value from AppSharedPreference. From
 * these it picks the landing, checklist, reward-info or earn-more screen.
 */
package com.belremex.omp.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.belremex.omp.R;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.common.ApplicationConstants;
import com.belremex.omp.databinding.ActivityUsageDataBinding;
import com.belremex.omp.repository.SurveyRepository;
import com.belremex.omp.utility.OmpUtils;
import com.belremex.omp.utility.ReferralUtils;

import timber.log.Timber;

public class UsageDataActivity extends AppCompatActivity {
    ActivityResultLauncher<String> requestDataUsagePermissionLauncher;
    ActivityUsageDataBinding activityUsageDataBinding;
    /**
     * Stays false until the button is pressed. Once it is true, every onResume runs the routing
     * and onStart stops logging the entering event.
     */
    Boolean canShow= false;

    /**
     * Called when the activity is first created.
     *
     * @param savedInstanceState If the activity is being re-initialized after previously being shut
     *                           down then this Bundle contains the data it most recently supplied in
     *                           onSaveInstanceState(Bundle). <b><i>Note: Otherwise it is null.</i></b>
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityUsageDataBinding = (ActivityUsageDataBinding) DataBindingUtil.setContentView(this, R.layout.activity_usage_data);
        activityUsageDataBinding.textViewDatausageHeader.setTextSize(OmpUtils.pixelsToSp(100, this));
        activityUsageDataBinding.textViewDatausageinfo.setTextSize(OmpUtils.pixelsToSp(71, this));
        // registerForActivityResult has to be called while the activity is being created. That is
        // why the launcher is registered here, before any click can happen.
        handlePermissionResult();
        activityUsageDataBinding.buttonDatausage.setOnClickListener((v) -> {
            canShow=true;
           // Without usage access the user goes to the system settings list. Because canShow is
           // already true, the routing runs from onResume when they return.
           if(!OmpUtils.getGrantStatus()){
                startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
            } else {
               launchNextActivity();
           }
        });
    }

    private void launchNextActivity(){
        // An exiting event is logged every time routing runs, including on each resume after the
        // click.
        new SurveyRepository(this).submitOnboardEventData("Exiting DataUsage screen",System.currentTimeMillis(),"");
        // A missing IS_NEW_USER value counts as an existing user. A missing rewards value reads as
        // -1, which later selects the earn-more screen.
        boolean isNewUser = AppSharedPreference.getInstance().getData(ApplicationConstants.IS_NEW_USER,false);
        int rewardsPointsFirst = AppSharedPreference.getInstance().getData("rewards_initial_2_pts", -1);
        // Existing users never send a postback; the flag is simply cleared. They reach the landing
        // screen only when permissions, usage access and the accessibility service are all in
        // place, and the checklist otherwise.
        if (!isNewUser) {
            AppSharedPreference.getInstance().setData("can_trigger_postback", false);
            if(OmpUtils.hasPermissions(OmpUtils.PERMISSIONS)&&OmpUtils.getGrantStatus()&&OmpUtils.hasAccessibilityServiceEnabled()) {
                startLandingActivity();
            }else{
                startSetUpChecklistActivity();
            }
        }else {
            if(OmpUtils.hasPermissions(OmpUtils.PERMISSIONS)&&OmpUtils.getGrantStatus()){
                // The flag defaults to true when unset and is cleared before it is checked, so the
                // postback goes out once per arming. Example: the first call reads true, sends the
                // postback and stores false; the next call reads false and only logs.
                boolean canTriggerPostback = AppSharedPreference.getInstance().getData("can_trigger_postback", true);
                AppSharedPreference.getInstance().setData("can_trigger_postback", false);
                String referral = AppSharedPreference.getInstance().getData("REFERRAL_LINK", null);
                if (!canTriggerPostback) {
                    Timber.i("Not sending postback as it was already handled");
                } else if (referral != null) {
                    triggerPostbackEvent(ReferralUtils.getPanelSource(referral), referral);
                } else {
                    Timber.i("Not sending postback as referral link wasn't found");
                }
                if(OmpUtils.hasAccessibilityServiceEnabled()) {
                    // Only a positive stored value leads to the permissions-reward screen; 0 or
                    // the default -1 lead to earn-more.
                    if (rewardsPointsFirst > 0) {
                        startPermissionsRewardInfoActivity();
                    } else {
                        startEarnMoreInfoActivity();
                    }
                }else{
                    startSetUpChecklistActivity();
                }
            }else{
                // Missing permissions set the flag back to true, so a later pass that has them can
                // still send the postback.
                AppSharedPreference.getInstance().setData("can_trigger_postback", true);
                startSetUpChecklistActivity();
            }
        }
    }

    private void startEarnMoreInfoActivity() {
        Intent intent = new Intent(this, EarnMoreInfoActivity.class);
        startActivity(intent);
    }
    private void startPermissionsRewardInfoActivity() {
        Intent intent = new Intent(this, PermissionsRewardInfoActivity.class);
        startActivity(intent);
    }
    private void startLandingActivity() {
        Intent intent = new Intent(this, LandingActivity.class);
        startActivity(intent);
    }
    private void startSetUpChecklistActivity() {
        Intent intent = new Intent(this, SetUpChecklistActivity.class);
        intent.putExtra("origin", "onboarding");
        startActivity(intent);
    }


    /**
     * panelSource is only logged. The submitted postback carries a fixed event name, the current
     * time and the full referral link.
     */
    private void triggerPostbackEvent(String panelSource, String referral) {
        Timber.i("sending postback event %s", panelSource);
        Timber.i("ref link is: %s", referral);
        new SurveyRepository(this).submitPostbackData("postback",System.currentTimeMillis(),referral);
    }

    /**
     * This method handles responses from various permission flows
     */
    private void handlePermissionResult(){
        canShow=false;
        requestDataUsagePermissionLauncher =
                registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {

                        // Called for any result, granted or not. The grant value itself is never
                        // read.
                        launchNextActivity();

                });
    }

    @Override
    public void onResume() {
        super.onResume();
       if(canShow)
       launchNextActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.d("UsageDataActivity onStart");
        // Skipped once canShow is true, so coming back from the settings screen does not log a
        // second entry.
        if(!canShow)
        new SurveyRepository(this).submitOnboardEventData("Entering DataUsage screen",System.currentTimeMillis(),"");
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.d("UsageDataActivity onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Only logs and does not call super, so the back button does not close this screen.
        Timber.tag("UserState").i("%s onBackPressed.", this.getClass().getSimpleName());
    }

}
