/*
 * Bottom navigation bar that swaps the fragment in content_frame among the home, history, settings
 * and referral screens, and keeps the bar's icons marking which one is active. initViews starts
 * with home highlighted, shows the referral item from the stored "isFFRAvailable" flag, and starts
 * observing profile data. A successful profile result stores the referral and "isRevUAvailable"
 * flags and sets referral visibility; a failure or exception falls back to the stored flag.
 * Tapping the item already on screen does nothing, and the survey item hands navigation to
 * AppClickHandlers.
 */
package com.belremex.omp.view.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.belremex.omp.R;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.common.ApplicationConstants;
import com.belremex.omp.model.AppClickHandlers;
import com.belremex.omp.viewmodel.ProfileViewModel;
import com.torvetia.survey.AwsOperationStatus;

import timber.log.Timber;

public class BottomNavFragment extends BaseBottomNavFragment {

    private static String TAG = "BottomNavFragment";
    private ProfileViewModel profileViewModel = null;
    /**
     * This becomes true on the first non-null profile and gates dialogStatus, so the spinner hides
     * only after a result has arrived.
     */
    private boolean isRewardsTriggered = false;

    @Override
    void initViews() {
        //observe the referral info.
        view.findViewById(R.id.referralProgressBar).setVisibility(View.VISIBLE);
        // The spinner shown above stays visible until the observer receives a non-null profile.
        observeReferralInformation();
        //home screen by default.
        ((ImageView) (view.findViewById(R.id.navbar_home))).setImageResource(R.drawable.ic_navbar_home_active);
        ((ImageView) (view.findViewById(R.id.navbar_survey))).setImageResource(R.drawable.ic_navbar_survey_passive);
        ((ImageView) (view.findViewById(R.id.navbar_history))).setImageResource(R.drawable.ic_navbar_history_passive);
        ((ImageView) (view.findViewById(R.id.navbar_settings))).setImageResource(R.drawable.ic_navbar_settings_passive);
        //ffr is enabled FALSE by default.
        if (AppSharedPreference.getInstance().getData("isFFRAvailable", false)) {
            // The stored flag defaults to false, so until a profile fetch has succeeded at least
            // once, the referral item stays hidden.
            view.findViewById(R.id.navbar_referral).setVisibility(View.VISIBLE);
            ((ImageView) (view.findViewById(R.id.navbar_referral))).setImageResource(R.drawable.ic_share_passive);
        } else {
            view.findViewById(R.id.navbar_referral).setVisibility(View.GONE);
        }

        view.findViewById(R.id.navbar_home).setOnClickListener(onClickListener);
        view.findViewById(R.id.navbar_survey).setOnClickListener(onClickListener);
        view.findViewById(R.id.navbar_history).setOnClickListener(onClickListener);
        view.findViewById(R.id.navbar_referral).setOnClickListener(onClickListener);
        view.findViewById(R.id.navbar_settings).setOnClickListener(onClickListener);
    }

    /**
     * Every branch resets all five icons to passive except the tapped one, so exactly one item
     * looks active after a change.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A new transaction is started on each tap, and it is committed only when a fragment
            // is actually replaced.
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // This is the fragment currently in content_frame; comparing against it keeps the same
            // screen from being rebuilt.
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.content_frame);
            switch (view.getId()) {
                case R.id.navbar_home:
                    if (!(fragment instanceof HomeFragment)) {
                        ((ImageView) (BottomNavFragment.this.view.findViewById(R.id.navbar_home))).setImageResource(R.drawable.ic_navbar_home_active);
                        ((ImageView) (BottomNavFragment.this.view.findViewById(R.id.navbar_survey))).setImageResource(R.drawable.ic_navbar_survey_passive);
                        ((ImageView) (BottomNavFragment.this.view.findViewById(R.id.navbar_history))).setImageResource(R.drawable.ic_navbar_history_passive);
                        ((ImageView) (BottomNavFragment.this.view.findViewById(R.id.navbar_referral))).setImageResource(R.drawable.ic_share_passive);
                        ((ImageView) (BottomNavFragment.this.view.findViewById(R.id.navbar_settings))).setImageResource(R.drawable.ic_navbar_settings_passive);
                        transaction.replace(R.id.content_frame, new HomeFragment());
                        transaction.commit();
                    }
                    break;
                case R.id.navbar_survey:
                    if (!(fragment instanceof SurveyFragment)) {
                        ((ImageView) (BottomNavFragment.this.view.findViewById(R.id.navbar_home))).setImageResource(R.drawable.ic_navbar_home_passive);
                        ((ImageView) (BottomNavFragment.this.view.findViewById(R.id.navbar_survey))).setImageResource(R.drawable.ic_navbar_survey_active);
                        ((ImageView) (BottomNavFragment.this.view.findViewById(R.id.navbar_history))).setImageResource(R.drawable.ic_navbar_history_passive);
                        ((ImageView) (BottomNavFragment.this.view.findViewById(R.id.navbar_referral))).setImageResource(R.drawable.ic_share_passive);
                        ((ImageView) (BottomNavFragment.this.view.findViewById(R.id.navbar_settings))).setImageResource(R.drawable.ic_navbar_settings_passive);
                        // The icons change here, but the screen switch for surveys happens inside
                        // AppClickHandlers, which receives the tapped view.
                        new AppClickHandlers(getActivity()).onClickSurvey(view);
                    }
                    break;
                case R.id.navbar_history:
                    if (!(fragment instanceof SurveyHistoryFragment)) {
                        ((ImageView) (BottomNavFragment.this.view.findViewById(R.id.navbar_home))).setImageResource(R.drawable.ic_navbar_home_passive);
                        ((ImageView) (BottomNavFragment.this.view.findViewById(R.id.navbar_survey))).setImageResource(R.drawable.ic_navbar_survey_passive);
                        ((ImageView) (BottomNavFragment.this.view.findViewById(R.id.navbar_history))).setImageResource(R.drawable.ic_navbar_history_active);
                        ((ImageView) (BottomNavFragment.this.view.findViewById(R.id.navbar_referral))).setImageResource(R.drawable.ic_share_passive);
                        ((ImageView) (BottomNavFragment.this.view.findViewById(R.id.navbar_settings))).setImageResource(R.drawable.ic_navbar_settings_passive);
                        transaction.replace(R.id.content_frame, new SurveyHistoryFragment());
                        transaction.commit();
                    }
                    break;
                case R.id.navbar_settings:
                    if (!(fragment instanceof SettingsFragment)) {
                        ((ImageView) (BottomNavFragment.this.view.findViewById(R.id.navbar_home))).setImageResource(R.drawable.ic_navbar_home_passive);
                        ((ImageView) (BottomNavFragment.this.view.findViewById(R.id.navbar_survey))).setImageResource(R.drawable.ic_navbar_survey_passive);
                        ((ImageView) (BottomNavFragment.this.view.findViewById(R.id.navbar_history))).setImageResource(R.drawable.ic_navbar_history_passive);
                        ((ImageView) (BottomNavFragment.this.view.findViewById(R.id.navbar_referral))).setImageResource(R.drawable.ic_share_passive);
                        ((ImageView) (BottomNavFragment.this.view.findViewById(R.id.navbar_settings))).setImageResource(R.drawable.ic_navbar_settings_active);
                        transaction.replace(R.id.content_frame, new SettingsFragment());
                        transaction.commit();
                    }
                    break;
                case R.id.navbar_referral:
                    // Referral has two screens, and either one counts as already being on
                    // referral.
                    if (!(fragment instanceof ReferralTncFragment) && !(fragment instanceof ReferralFragment)) {
                        ((ImageView) (BottomNavFragment.this.view.findViewById(R.id.navbar_home))).setImageResource(R.drawable.ic_navbar_home_passive);
                        ((ImageView) (BottomNavFragment.this.view.findViewById(R.id.navbar_survey))).setImageResource(R.drawable.ic_navbar_survey_passive);
                        ((ImageView) (BottomNavFragment.this.view.findViewById(R.id.navbar_history))).setImageResource(R.drawable.ic_navbar_history_passive);
                        ((ImageView) (BottomNavFragment.this.view.findViewById(R.id.navbar_referral))).setImageResource(R.drawable.ic_share_active);
                        ((ImageView) (BottomNavFragment.this.view.findViewById(R.id.navbar_settings))).setImageResource(R.drawable.ic_navbar_settings_passive);
                        // The flag defaults to true, so until it is stored as false, the terms
                        // screen (ReferralTncFragment) opens instead of ReferralFragment.
                        if (AppSharedPreference.getInstance().getData(ApplicationConstants.IS_FFR_FIRST_LAUNCH, true)) {
                            transaction.replace(R.id.content_frame, new ReferralTncFragment());
                            transaction.commit();
                        } else {
                            transaction.replace(R.id.content_frame, new ReferralFragment());
                            transaction.commit();
                        }
                    }
                    break;
                default:
                    // Ids not listed above are ignored.
                    break;
            }
        }
    };

    private void observeReferralInformation() {

        // The ViewModel is scoped to this fragment, so it lives as long as the fragment rather
        // than the activity.
        profileViewModel = new ViewModelProvider(BottomNavFragment.this).get(ProfileViewModel.class);
        // With the fragment as lifecycle owner, updates arrive only while the fragment is at least
        // started.
        profileViewModel.getProfileInfo().observe(BottomNavFragment.this, (profile) -> {
            if (profile == null) {
                // A null profile leaves the spinner showing and changes nothing.
                return;
            }
            AppSharedPreference sp = AppSharedPreference.getInstance();
            isRewardsTriggered = true;
            //hide the progress bar
            dialogStatus();
            // handle success/failure
            try {
                // A null status makes isSuccess throw; the catch below then takes the failure
                // path.
                final AwsOperationStatus awsOperationStatus = profile.getResponseStatus();
                if (awsOperationStatus.isSuccess()) {
                    //Hide view if ffr is not available.
                    sp.setData("isFFRAvailable", profile.getFFRAvailable().booleanValue());
                    if (profile.getFFRAvailable()) {
                        view.findViewById(R.id.navbar_referral).setVisibility(View.VISIBLE);
                    } else {
                        view.findViewById(R.id.navbar_referral).setVisibility(View.GONE);
                    }
                    // Only stored here; this fragment does not read it back.
                    sp.setData("isRevUAvailable", profile.getRevuAvailable().booleanValue());
                } else {
                    Timber.i(" rewards update unexpected status %s", awsOperationStatus.toString());
                    // update views appropriately.
                    handleFailureStatus();
                }
            } catch (Exception e) {
                Timber.e(e, "Exception in observeReferralInformation()");
                // Any exception in the block ends on the same fallback as an unsuccessful status.
                handleFailureStatus();
            }
        });
    }

    private void handleFailureStatus() {
        // on failure
        AppSharedPreference sp = AppSharedPreference.getInstance();
        // Visibility follows the last stored value, and the item is hidden if no value was ever
        // stored.
        if (sp.getData("isFFRAvailable", false)) {
            view.findViewById(R.id.navbar_referral).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.navbar_referral).setVisibility(View.GONE);
        }

    }

    private void dialogStatus() {
        // The flag is set just before this call in the observer, so this hides the spinner once a
        // result is handled.
        if (isRewardsTriggered) {
            view.findViewById(R.id.referralProgressBar).setVisibility(View.GONE);
        }
    }


}
