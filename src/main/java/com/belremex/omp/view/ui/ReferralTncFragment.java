/*
 * Shows the referral terms once the referral reward info arrives through an activity-scoped view
 * model's LiveData, with a progress bar visible until then. A successful status stores the quota,
 * reward amount, expiry date and referral URL template in shared preferences and fills in the
 * terms text. A failed status, or an exception while reading the response, shows an error message
 * instead. Ticking the checkbox enables the continue button, which records acceptance, logs an
 * onboarding event and moves on through the click handlers. Back replaces the content frame with
 * the home fragment.
 */
package com.belremex.omp.view.ui;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.activity.OnBackPressedCallback;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.belremex.omp.R;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.common.ApplicationConstants;
import com.belremex.omp.databinding.FragmentReferralTncBinding;
import com.belremex.omp.model.AppClickHandlers;
import com.belremex.omp.repository.SurveyRepository;
import com.belremex.omp.utility.OmpUtils;
import com.belremex.omp.viewmodel.SurveyListViewModel;
import com.torvetia.survey.AwsOperationStatus;

import timber.log.Timber;

/**
 *This class will fetch referral details information from the server and display it
 * After accepting T&C you will able to redirect the referral fragment page
 */
public class ReferralTncFragment extends Fragment {

    private String referralRewardAmount;
    private boolean isReferralTncDataTriggered;
    private FragmentReferralTncBinding fragmentReferralBinding;
    /**
     * It is created once per fragment instance from the hosting activity.
     */
    private SurveyListViewModel viewModelReferralRewards;

    public ReferralTncFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentReferralBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_referral_tnc, container, false);
        initViews();
        // The view model field must be set before observeReferralRewardData runs, because that
        // method dereferences it directly.
        viewModelReferralRewards = getReferralRewardsViewModel();
        observeReferralRewardData();
        // Setting the bar visible after registering the observer is still fine, since LiveData
        // delivers values only once the view lifecycle is started, which happens after this method
        // returns.
        fragmentReferralBinding.referralTncDetailsProgressBar.setVisibility(View.VISIBLE);
        handleOnBackPressed();
        return fragmentReferralBinding.getRoot();
    }

    /**
     * get the ViewModel for Survey List view
     * @return
     */
    private SurveyListViewModel getReferralRewardsViewModel() {
        // The null check keeps the same model when onCreateView runs again for this instance.
        // Because it is scoped to the activity, other fragments in the same activity get this same
        // instance.
        if (viewModelReferralRewards == null) {
            viewModelReferralRewards = new ViewModelProvider(requireActivity()).get(SurveyListViewModel.class);
        }
        return viewModelReferralRewards;
    }

    /***
     * This will observer LiveData for Referral Rewards
     */
    private void observeReferralRewardData() {
        // The country code is read once, when the observer is registered, and every later delivery
        // reuses that value.
        String countryCode = OmpUtils.getCountryCode();

        // The observer is owned by the view, so it is removed when this view is destroyed.
        viewModelReferralRewards.getReferralRewardInfoObservable().observe(getViewLifecycleOwner(), listReferralRewards -> {

            // The bar is hidden for every delivered value, including null. A null value changes
            // nothing else, so the group and the message keep their layout visibility.
            fragmentReferralBinding.referralTncDetailsProgressBar.setVisibility(View.GONE);

            // checking for null referral response
            if (listReferralRewards != null) {
                // If getResponseStatus returns null, status.isSuccess throws, and the catch below
                // sends that case down the failure path too.
                try {
                    AwsOperationStatus status = listReferralRewards.getResponseStatus();
                    Timber.i("getReferralRewardsInformation observe - %s", status);
                    // checking for SUCCESS Response
                    if (status.isSuccess()) {
                        AppSharedPreference appPref = AppSharedPreference.getInstance();

                        // Save referral Values in shared preference
                        appPref.setData("referralQuota", listReferralRewards.getQuota());
                        appPref.setData("referralRewardAmountPts", listReferralRewards.getRewardAmount());
                        appPref.setData("referralProgramExpirationDate", listReferralRewards.getExpiryDate());
                        appPref.setData("referralLink", listReferralRewards.getReferralUrlTemplate());

                        fragmentReferralBinding.refNoTxt.setVisibility(View.GONE);
                        fragmentReferralBinding.referralTncGroup.setVisibility(View.VISIBLE);

                        // Only US and GB set this text, and US adds the word perks. Any other
                        // code, or a null code, leaves the layout's own text.
                        if(countryCode != null && countryCode.equalsIgnoreCase("US")) {
                            fragmentReferralBinding.ffrTncTextViewDetails.setText("You could earn " + OmpUtils.getPanelistRewards(listReferralRewards.getRewardAmount()) + " perks per qualified referral (up to " + appPref.getData("referralQuota","")+ " referrals).");
                        }

                        if(countryCode != null && countryCode.equalsIgnoreCase("GB")) {
                            fragmentReferralBinding.ffrTncTextViewDetails.setText("You could earn " + OmpUtils.getPanelistRewards(listReferralRewards.getRewardAmount()) + " per qualified referral (up to " + appPref.getData("referralQuota","")+ " referrals).");
                        }

                        // The expiry date is shown exactly as stored, with no formatting applied.
                        fragmentReferralBinding.ffrTncTextViewDetails1.setText("But hurry - the referral program expires " + appPref.getData("referralProgramExpirationDate",""));

                        // Without LinkMovementMethod the anchor below would render as link text,
                        // but tapping it would do nothing.
                        fragmentReferralBinding.ffrTncTextViewDetails2.setMovementMethod(LinkMovementMethod.getInstance());
                        fragmentReferralBinding.ffrTncTextViewDetails2.setText(HtmlCompat.fromHtml("For more details - review the <a href=\"https://www.rewards-site.example/referral-program-agreement/\">Terms &amp; Conditions</a>.\n Accept our terms and conditions to get started.", HtmlCompat.FROM_HTML_MODE_LEGACY));

                    } else {
                        Timber.i(" observeReferralRewardData() %s", status.toString());
                        handleReferralFailure();
                    }
                }catch (Exception e){
                    Timber.e(e,"Exception in observeReferralRewardData() observe" );
                    handleReferralFailure();
                }

            }
        });
    }

    /**
     * This will handler the failure case for referral details
     */
    private void  handleReferralFailure(){
        String msg;
        // The message depends on connectivity at the moment of failure, not on what actually
        // caused the failure.
        if(OmpUtils.isInternetAvailable()){
            msg = "Our system is experiencing some technical difficulties, please try again later.";

        }else {
            msg = "No internet connection! Please try again later." ;
        }
        // The view model is cleared before the terms group is hidden and the message shown.
        viewModelReferralRewards.clearviewmodel();
        fragmentReferralBinding.referralTncGroup.setVisibility(View.GONE);
        fragmentReferralBinding.refNoTxt.setVisibility(View.VISIBLE);
        fragmentReferralBinding.refNoTxt.setText(msg);
    }

    /**
     * This will initialize all the views and set
     */
    private void initViews() {
        // The continue button keeps whatever enabled state the layout gives it until the checkbox
        // first changes.
        fragmentReferralBinding.ffrTncCheckbox.setOnCheckedChangeListener(mCheckedStateListener);

        fragmentReferralBinding.ffrContinuebtn.setOnClickListener(view -> {
            // Acceptance is saved and logged before navigating, so it is recorded even if the move
            // away does not complete.
            AppSharedPreference.getInstance().setData(ApplicationConstants.IS_FFR_FIRST_LAUNCH, false);
            SurveyRepository surveyRepository = new SurveyRepository(getActivity());
            surveyRepository.submitOnboardEventData("Friends And Family Agreement Accepted", System.currentTimeMillis(), "");
            new AppClickHandlers(getActivity()).onClickReferral(view);

        });
    }

    /**
     * As a field initializer this runs when the fragment is constructed, so the listener already
     * exists when initViews attaches it.
     */
    private CompoundButton.OnCheckedChangeListener mCheckedStateListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            int id = compoundButton.getId();
            // The id check means only the terms checkbox toggles the button. Any other button
            // sharing this listener is ignored.
            if (id == R.id.ffr_tnc_checkbox) {
                // Checked enables the button with the enabled colour, and unchecked disables it
                // and greys it out, so the two states always change together.
                if (b) {
                    fragmentReferralBinding.ffrContinuebtn.setEnabled(true);
                    fragmentReferralBinding.ffrContinuebtn.setBackgroundResource(R.color.enabled);
                } else {
                    fragmentReferralBinding.ffrContinuebtn.setEnabled(false);
                    fragmentReferralBinding.ffrContinuebtn.setBackgroundResource(R.color.c_gray);
                }
            }
        }
    };

    /**
     * This will handle feature feature back pressed functionality
     */
    private void handleOnBackPressed() {
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                // Reordering is allowed so the fragment manager may optimise the replace with the
                // home fragment.
                ft.setReorderingAllowed(true);
                ft.replace(R.id.content_frame, HomeFragment.class, null);
                ft.commit();
            }
        };
        // The callback is tied to the view lifecycle and is removed when the view is gone.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

    }
}
