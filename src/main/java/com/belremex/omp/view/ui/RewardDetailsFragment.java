/*
 * Shows the panelist's lifetime rewards and daily meter rate, read from shared preferences and
 * formatted by OmpUtils.getPanelistRewards. For GB and US country codes it also adjusts the card's
 * top margin, the conversion-ratio row and the lifetime icon. All of this happens once per view
 * creation, through initViews().
 */
package com.belremex.omp.view.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.belremex.omp.R;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.databinding.FragmentRewardsDetailsBinding;
import com.belremex.omp.utility.OmpUtils;

public class RewardDetailsFragment extends Fragment {

    /**
     * Read from preferences each time the view is created. It is 0 when the key has never been
     * stored.
     */
    private int lifeTime;
    private int dailyMeterRate;
    FragmentRewardsDetailsBinding fragmentRewardsDetailsBinding;
    public RewardDetailsFragment(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentRewardsDetailsBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_rewards_details, container, false);
        initViews();

        return fragmentRewardsDetailsBinding.getRoot();
    }

    private void initViews() {
        AppSharedPreference appSharedPreference = AppSharedPreference.getInstance();
        lifeTime = appSharedPreference.getData("panelist_lifetime", 0);
        // This key contains spaces and must match the key written by RewardsEarningInfoActivity
        // when it stores the initial rewards.
        dailyMeterRate = appSharedPreference.getData("Panelist Daily Meter Rate", 0);

        String COUNTRY_CODE = OmpUtils.getCountryCode();

        // The null check guards the comparison, and equalsIgnoreCase lets lowercase codes match
        // too. Codes other than GB or US keep the layout defaults.
        if(COUNTRY_CODE != null && COUNTRY_CODE.equalsIgnoreCase("GB")) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                    fragmentRewardsDetailsBinding.rewardDetailsCardview.getLayoutParams();
            // This changes the card's existing layout params in place, with values in pixels: 40
            // px of top margin for GB and 20 px for US.
            layoutParams.setMargins(0, 40, 0, 0);
            fragmentRewardsDetailsBinding.pointConversionRatioLl.setVisibility(View.GONE);
            fragmentRewardsDetailsBinding.viewPointConversionRatioView.setVisibility(View.GONE);
            fragmentRewardsDetailsBinding.imageviewLifetime.setImageResource(R.drawable.ic_rewards_lifetime_icon);
        }

        // The two checks are separate, but a code cannot match both, so at most one branch runs.
        if (COUNTRY_CODE != null && COUNTRY_CODE.equalsIgnoreCase("US")) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                    fragmentRewardsDetailsBinding.rewardDetailsCardview.getLayoutParams();
            layoutParams.setMargins(0, 20, 0, 0);
            fragmentRewardsDetailsBinding.pointConversionRatioLl.setVisibility(View.VISIBLE);
            fragmentRewardsDetailsBinding.imageviewLifetime.setImageResource(R.drawable.rewards_monetization);
        }

        fragmentRewardsDetailsBinding.textviewLifetimeValue.setText(
                OmpUtils.getPanelistRewards(lifeTime));
        fragmentRewardsDetailsBinding.textviewDailyMeterRateValue.setText(
                OmpUtils.getPanelistRewards(dailyMeterRate));

    }
}
