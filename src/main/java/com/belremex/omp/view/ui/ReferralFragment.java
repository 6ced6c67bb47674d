package com.belremex.omp.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.belremex.omp.R;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.common.ApplicationConstants;
import com.belremex.omp.databinding.FragmentReferralBinding;
import com.belremex.omp.model.AppClickHandlers;
import com.belremex.omp.repository.SurveyRepository;
import com.belremex.omp.utility.OmpUtils;

/**
 *This class will display referral fragment page
 * from here you will able to redirect to the referral transaction page
 */
public class ReferralFragment extends Fragment {
    /**
     * These are fields, so their values carry over from one Share Now click to the next.
     */
    private String url2,URLToShare;

    private FragmentReferralBinding fragmentReferralBinding;

    public ReferralFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentReferralBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_referral, container, false);
        initVews();
        handleOnBackPressed();
        return fragmentReferralBinding.getRoot();
    }

    /**
     * This will initialize all the views and set
     */
    private void initVews() {

        // The reward amount defaults to 0 when the preference has not been saved yet.
        // ReferralTncFragment saves it under this key.
        String rewardAmount = OmpUtils.getPanelistRewards(AppSharedPreference.getInstance().getData("referralRewardAmountPts",0));
        String countryCode = OmpUtils.getCountryCode();

        // Only "GB" and "US" set the text, and they differ only by the word "perks". Other codes
        // keep the layout text.
        if(countryCode != null && countryCode.equalsIgnoreCase("GB")) {
            fragmentReferralBinding.referralTextView.setText("Click the Share Now button to start sharing with your friends and family. You will earn " + rewardAmount + " for each qualified referral (up to " + AppSharedPreference.getInstance().getData("referralQuota","")+ " referrals).");
        }

        if(countryCode != null && countryCode.equalsIgnoreCase("US")) {
            fragmentReferralBinding.referralTextView.setText("Click the Share Now button to start sharing with your friends and family. You will earn " + rewardAmount + " perks for each qualified referral (up to " + AppSharedPreference.getInstance().getData("referralQuota","")+ " referrals).");
        }

        // The link is read once, when the view is created. Later clicks use this value even if the
        // preference changes afterwards.
        String referralUrl = AppSharedPreference.getInstance().getData("referralLink", "");

        fragmentReferralBinding.ffrTransactionsBtn.setOnClickListener(view -> new AppClickHandlers(getActivity()).onClickReferralTransactions(view));

        fragmentReferralBinding.shareNowBtn.setOnClickListener(view -> {
            if (referralUrl != null) {
                if(referralUrl.contains("referrer_panelistid")){
                    // Example: "a?x=1&referrer_panelistidABC&y" gives split[0] = "a?x=1&" and
                    // split[1] = "ABC&y".
                    String[] split = referralUrl.split("referrer_panelistid", -1);
                   url2 = split[1].replace("%3DPanelistIDPlaceHolder","");
                    // Example: with split[1] = "%3DPanelistIDPlaceHolder&y", url2 becomes "&y".
                    // The shared URL becomes split[0] + "referrer_panelistid%3D" + panel ID +
                    // "&y".
                    URLToShare = split[0]+"referrer_panelistid%3D"+ ApplicationConstants.getPanelID()+url2;

                } else {
                    URLToShare = referralUrl;
                }

                    SurveyRepository surveyRepository = new SurveyRepository(getActivity());
                    // The share event is submitted before the chooser opens, so it is recorded
                    // even if the user cancels.
                    surveyRepository.submitOnboardEventData("Share Now button clicked", System.currentTimeMillis(), "");

                    Intent shareIntent = new Intent();
// You can use the setAction() method of the Intent class to set the action of the intent to send data to another app
                    shareIntent.setAction(Intent.ACTION_SEND);

// You can use the setType() method of the Intent class to set the MIME type of the data to be sent
                    shareIntent.setType("text/plain");

// You can use the putExtra() method of the Intent class to add a key-value pair to the intent
                    shareIntent.putExtra(Intent.EXTRA_TEXT, URLToShare);

// You can use the createCopyToClipboardIntent() method of the CopyToClipboardActivity class to create a copy to clipboard intent
                    Intent copyIntent = CopyToClipboardActivity.createCopyToClipboardIntent(getContext(), URLToShare);

// The createChooser() method generates a dialog box that allows the user to choose which app to use to share the data
                    Intent chooserIntent = Intent.createChooser(shareIntent, null);
// You can use the putExtra() method of the Intent class to add an array of sub-intents to the intent
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{copyIntent});

// Start activity method is used to start an activity
                    startActivity(chooserIntent);



            }
        });
    }

    /**
     * This will handle feature feature back pressed functionality
     */
    private void handleOnBackPressed() {
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                // Reordering lets the fragment manager optimize this replace with other pending
                // operations.
                ft.setReorderingAllowed(true);
                ft.replace(R.id.content_frame, HomeFragment.class, null);
                ft.commit();
            }
        };
        // This callback is tied to the view lifecycle, so it is removed when the view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

    }

}
