/*
 * Switches the screen shown inside one activity: each handler builds a fresh fragment and swaps it
 * into the R.id.content_frame container through that activity's support fragment manager. All
 * eight handlers follow the same sequence of begin transaction, replace and commit, and they share
 * no state beyond the activity reference. The View argument is ignored; it only gives the methods
 * the shape of a click callback. None adds its transaction to the back stack, so Back does not
 * return to the fragment that was replaced.
 */
package com.belremex.omp.model;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.belremex.omp.R;
import com.belremex.omp.view.ui.RedeemTransactionsFragment;
import com.belremex.omp.view.ui.ReferralFragment;
import com.belremex.omp.view.ui.ReferralTncFragment;
import com.belremex.omp.view.ui.ReferralTransactionsFragment;
import com.belremex.omp.view.ui.RewardsFragment;
import com.belremex.omp.view.ui.SettingsFragment;
import com.belremex.omp.view.ui.SurveyFragment;
import com.belremex.omp.view.ui.SurveyHistoryFragment;

public class AppClickHandlers {
    /**
     * Source of the fragment manager; every handler acts on this activity's content_frame, so the
     * activity's layout must contain that container.
     */
    private final FragmentActivity activity;

    public AppClickHandlers(FragmentActivity activity) {
        this.activity = activity;
    }

    public void onClickRewards(View view) {
        RewardsFragment rewardsFragment = new RewardsFragment();
        // replace removes any fragment already in content_frame before adding the new one; commit
        // is scheduled asynchronously and, as with any commit, throws IllegalStateException if
        // issued after the activity has saved its state.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, rewardsFragment)
                .commit();
    }

    public void onClickSurvey(View view){
        SurveyFragment surveyFragment = new SurveyFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, surveyFragment)
                .commit();
    }

    public void onClickHistory(View view) {
        SurveyHistoryFragment surveyHistoryFragment = new SurveyHistoryFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(
                R.id.content_frame, surveyHistoryFragment).commit();
    }

    /**
     * Opens SettingsFragment; there is no separate permissions fragment.
     */
    public void onClickPermissions(View view) {
        SettingsFragment settingsFragment = new SettingsFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(
                R.id.content_frame, settingsFragment).commit();
    }

    public void onClickReferralTnc(View view){
        ReferralTncFragment referralTncFragment = new ReferralTncFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(
                R.id.content_frame, referralTncFragment).commit();
    }

    public void onClickReferral(View view){
        ReferralFragment referralFragment = new ReferralFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(
                R.id.content_frame, referralFragment).commit();
    }

    public void onClickReferralTransactions(View view){
        ReferralTransactionsFragment referralTransactionsFragment = new ReferralTransactionsFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(
                R.id.content_frame, referralTransactionsFragment).commit();
    }

    public void onClickRedeemTransactions(View view){
        RedeemTransactionsFragment redeemTransactionsFragment = new RedeemTransactionsFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(
                R.id.content_frame, redeemTransactionsFragment).commit();
    }
}
