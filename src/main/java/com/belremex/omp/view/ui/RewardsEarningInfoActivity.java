/*
 * Runs an onboarding screen that explains how rewards are earned, keeping its content hidden
 * behind a progress bar until the reward group settings are known. getReferralLink() either
 * fetches the referral link once through Firebase Dynamic Links and caches it, or reuses the
 * cached link. The link's group name drives the initial rewards query, whose results are stored in
 * the "ompPref" preferences and then used to build the minimum-payout text. A first-open record
 * carrying the link is submitted unless a preference flag says it already was. Failures end in a
 * non-cancelable error dialog whose OK exits the app.
 */
package com.belremex.omp.view.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.belremex.omp.R;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.common.ApplicationConstants;
import com.belremex.omp.databinding.ActivityRewardsEarningInfoBinding;
import com.belremex.omp.repository.SurveyRepository;
import com.belremex.omp.utility.OmpUtils;
import com.belremex.omp.utility.ReferralUtils;
import com.belremex.omp.viewmodel.RewardsViewModel;
import com.torvetia.survey.AwsOperationStatus;

import timber.log.Timber;

public class RewardsEarningInfoActivity extends AppCompatActivity {

    ActivityRewardsEarningInfoBinding activityRewardsEarningInfoBinding;
    private RewardsViewModel rewardVM;
    /**
     * Read from preferences just before the first-open submission. It is 0 if no launch time was
     * ever stored.
     */
    private long firstLaunchTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        activityRewardsEarningInfoBinding = DataBindingUtil
                .setContentView(this, R.layout.activity_rewards_earning_info);

        initViews();

    }

    /**
     * Method to initialize views.
     */
    private void initViews() {
        // The content group stays hidden until setRewardInfo() or the rewards observer reveals it.
        activityRewardsEarningInfoBinding.group.setVisibility(View.GONE);

        activityRewardsEarningInfoBinding.sliderProgressBar.setVisibility(View.VISIBLE);
        // This must be created before getReferralLink(), because that path can call
        // initialRewardsObserver(), which uses rewardVM.
        rewardVM = new ViewModelProvider(this).get(RewardsViewModel.class);
        getReferralLink();

        // setTextSize(float) interprets its value in sp, so the pixel counts are converted first.
        activityRewardsEarningInfoBinding.textViewHeader.setTextSize(OmpUtils.pixelsToSp(110, this));
        int textSize = OmpUtils.pixelsToSp(64, this);
        activityRewardsEarningInfoBinding.textViewInfo1.setTextSize(textSize);
        activityRewardsEarningInfoBinding.textViewInfo2.setTextSize(textSize);
        activityRewardsEarningInfoBinding.textViewInfo3.setTextSize(textSize);
        activityRewardsEarningInfoBinding.textViewInfo4.setTextSize(textSize);

        activityRewardsEarningInfoBinding.buttonInfoNext.setOnClickListener(
                view -> startActivity(new Intent(RewardsEarningInfoActivity
                        .this, EmailVerificationActivity.class)));


    }

    private void getReferralLink() {
        // HAVE_REFERRAL_LINK is set only on the success path, even when no link was found, so a
        // failed lookup is tried again the next time this screen is created.
        boolean haveReferralLink = AppSharedPreference.getInstance().getData("HAVE_REFERRAL_LINK", false);

        // A one-element array lets the lambda assign the result, because a captured local variable
        // must be effectively final.
        final String[] referralLink = new String[1];
        if(!haveReferralLink) {
            Timber.i("Fetching from Dynamic Link");

            FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
            .addOnSuccessListener(this, pendingDynamicLinkData -> {
                referralLink[0] = null;

                if (pendingDynamicLinkData != null) {
                    Uri deepLink = pendingDynamicLinkData.getLink();
                    if (deepLink != null) {
                        referralLink[0] = deepLink.toString();
                    }
                }

                Timber.i("Successfully retrieved referral link: %s", referralLink[0]);

                // When the intent carried no link, null is stored as the link and also passed to
                // getGroupName().
                AppSharedPreference.getInstance().setData("REFERRAL_LINK", referralLink[0]);
                AppSharedPreference.getInstance().setData("HAVE_REFERRAL_LINK", true);
                String groupCode = ReferralUtils.getGroupName(referralLink[0]);
                initialRewardsObserver(groupCode);
                triggerFirstOpenSubmission(referralLink[0]);
            })
            .addOnFailureListener(this, e -> {
                Timber.w(e, "Failed to get referral link");

                // On failure, the first-open record receives this message in place of a link, and
                // no reward query starts. The progress bar stays until the error dialog exits the
                // app.
                triggerFirstOpenSubmission("Failed to get referral link");

                showResponseStatusMessage(OmpUtils.getInternetErrorMessage(true));
            });
        }
        else {
            String data = AppSharedPreference.getInstance().getData("REFERRAL_LINK", null);

            // On the cached path, the first-open record is submitted before the rewards query. The
            // query is skipped altogether when OmpUtils.haveRewardGroupInfo() reports that group
            // info is already stored.
            triggerFirstOpenSubmission(data);
            if(!OmpUtils.haveRewardGroupInfo()) {
                String groupCode = ReferralUtils.getGroupName(data);
                initialRewardsObserver(groupCode);
            }
            else {
                Timber.i("We already have the referral and group reward info, skipping the reward query and setting here");
                setRewardInfo();
            }
        }
    }

    private void triggerFirstOpenSubmission(String referralLink) {
        boolean firstOpenDataSubmitted = AppSharedPreference.getInstance()
                .getData(ApplicationConstants.FIRST_OPEN_DATA_SUBMITTED, false);
        // The submission is skipped once the FIRST_OPEN_DATA_SUBMITTED flag is true.
        if(!firstOpenDataSubmitted) {
            // This reads the same "ompPref" file that initialRewardsObserver() writes.
            SharedPreferences pref = getSharedPreferences(
                    "ompPref", Context.MODE_PRIVATE);

            firstLaunchTime = pref.getLong(ApplicationConstants.FIRST_LAUNCH_TIME, 0L);

            SurveyRepository repository = new SurveyRepository(getApplicationContext());
            repository.submitOnboardFirstOpenInfo(firstLaunchTime, referralLink);
        }
    }

    private void setRewardInfo() {
        Timber.i("Setting the onboarding reward group info");
        activityRewardsEarningInfoBinding.sliderProgressBar.setVisibility(View.GONE);
        activityRewardsEarningInfoBinding.group.setVisibility(View.VISIBLE);

        setInfo4Text();
    }

    /*
     * Section for functionality of initial rewards
     * */
    private void initialRewardsObserver(String groupCode) {
        // The observer is tied to this activity's lifecycle. A null emission is ignored and leaves
        // the progress bar showing.
        rewardVM.getInitialRewards(groupCode).observe(this, UpdatedRewards -> {

            if (UpdatedRewards != null) {
                SharedPreferences pref = getSharedPreferences("ompPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();

                try {
                    // The content is revealed before the status is checked, so it also shows
                    // behind the error dialog on a failure.
                    activityRewardsEarningInfoBinding.sliderProgressBar.setVisibility(View.GONE);
                    activityRewardsEarningInfoBinding.group.setVisibility(View.VISIBLE);

                    AwsOperationStatus responseStatus =
                            UpdatedRewards.getResponseStatus();
                    if (responseStatus.isSuccess()) {
                        Timber.i("initialRewardsObserver SURVEY_HANDLER_STATUS_SUCCESS");

                        /*
                         *  Update the preference with currency type, initial rewards1 and initial rewards2
                         *  and Panelist_DailyMeterRate
                         * */
                        editor.putString("curr_type", UpdatedRewards.getCurrencyType());
                        editor.putInt("rewards_initial_1_pts", UpdatedRewards.getInitialReward1());
                        editor.putInt("rewards_initial_2_pts", UpdatedRewards.getInitialReward2());
                        editor.putInt("Panelist Daily Meter Rate", UpdatedRewards.getDailyMeterRate());
                        editor.putInt("rewards_min_pay_pts", UpdatedRewards.getMinPayAmount());
                        editor.putInt("rewards_points_to_currency_ratio", UpdatedRewards.getPointsToCurrencyRatio());
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background. setInfo4Text() runs afterwards so it can format the new
                        // minimum payout.
                        editor.apply();
                        setInfo4Text();
                    } else {
                        Timber.i("initialRewardsObserver %s", responseStatus.toString());

                        boolean isSupportedCountry = AppSharedPreference.getInstance()
                                .getData("isSupportedCountry", false);

                        // For an unsupported country, a failed query is not treated as an error.
                        // Instead, fixed defaults are stored: 100 points for each initial reward,
                        // a daily meter rate of 160, a minimum payout of 5000 and a ratio of 0.
                        if (!isSupportedCountry) {
                            /*
                             * If Rewards API fails for unsupported country,
                             * Rewards should have default value
                             * */
                            editor.putString("curr_type", "USD");
                            editor.putInt("rewards_initial_1_pts", 100);
                            editor.putInt("rewards_initial_2_pts", 100);
                            editor.putInt("Panelist Daily Meter Rate", 160);
                            editor.putInt("rewards_min_pay_pts", 5000);
                            editor.putInt("rewards_points_to_currency_ratio", 0);
                            editor.apply();
                            setInfo4Text();
                        } else {
                            // A supported country with a failed status ends in the error dialog,
                            // whose OK exits the app.
                            handleErrorMessage(responseStatus);
                        }
                    }
                } catch (Exception e) {
                    Timber.e(e, "Exception in initialRewardsObserver");
                    // Any exception, including a null response status, also ends in the error
                    // dialog.
                    handleErrorMessage(null);
                }
            }

        });
    }

    private void setInfo4Text() {

        AppSharedPreference appSharedPreference = AppSharedPreference.getInstance();
        // The stored minimum payout is formatted for display. A value of -1 is used when none is
        // stored.
        String minRewardAmount = OmpUtils.getPanelistRewards
                (appSharedPreference.getData("rewards_min_pay_pts",-1));


        String COUNTRY_CODE =  OmpUtils.getCountryCode();

        // Only GB and US get generated text, and only the US text adds the word "perks". Other
        // codes keep the layout's text.
        if(COUNTRY_CODE != null && COUNTRY_CODE.equalsIgnoreCase("GB")) {
            activityRewardsEarningInfoBinding.textViewInfo4.setText
                ("When you reach "+minRewardAmount+" - cash in for a gift card of your choice.");

        }
        if(COUNTRY_CODE != null && COUNTRY_CODE.equalsIgnoreCase("US")) {
            activityRewardsEarningInfoBinding.textViewInfo4.setText
                ("When you reach " + minRewardAmount + " perks - cash in for a gift card of your choice.");
        }
    }

    /*
     * Show error message
     * */
    private void handleErrorMessage(AwsOperationStatus responseStatus) {
        String responseMessage = OmpUtils.getFailureMessage(responseStatus, true);
        showResponseStatusMessage(responseMessage);
    }

    /*
     * Section for showing alerts
     * */
    /*
     * show the responseStatusMessage; confirming it exits the application
     * */
    private void showResponseStatusMessage(String responseMessage) {
        // Because the dialog is not cancelable, back and outside taps cannot dismiss it. Only OK
        // closes it, which clears the view model and exits the app.
        AlertDialog alertDialog =  new AlertDialog.Builder(this)
            .setTitle("Error")
            .setMessage(responseMessage)
            .setCancelable(false)
            .setPositiveButton("ok", (DialogInterface.OnClickListener) (dialog, which) -> {
                rewardVM.clearViewModel();
                dialog.dismiss();
                ExitActivity.exitApplicationAnRemoveFromRecent(this);
            })
            .show();

            // The positive button only exists after show(), so it is restyled here: centred and
            // given its own text colour.
            Button okButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            LinearLayout.LayoutParams posButtonLayoutParams = (LinearLayout.LayoutParams) okButton.getLayoutParams();
            posButtonLayoutParams.gravity = Gravity.CENTER;
            okButton.setLayoutParams(posButtonLayoutParams);
            okButton.setTextColor(Color.parseColor("#13BECD"));
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart(){
        super.onStart();
        Timber.d("RewardsEarningInfoActivity onstart");
        SurveyRepository surveyRepository = new SurveyRepository(this);
        // An enter event is recorded on every start. It pairs with the exit event sent from
        // onPause().
        surveyRepository.submitOnboardEventData("Entering RewardsEarningInfo screen",System.currentTimeMillis() , "");
    }

    @Override
    public void onPause(){
        super.onPause();
        Timber.d("RewardsEarningInfoActivity onPause");
        SurveyRepository surveyRepository = new SurveyRepository(this);
        surveyRepository.submitOnboardEventData("Exiting RewardsEarningInfo screen",System.currentTimeMillis() , "");
    }

    @Override
    public void onStop(){
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Without a super call, back only logs and never leaves the screen.
        Timber.tag("UserState").i("%s onBackPressed.",
                getClass().getSimpleName());
    }
}
