/*
 * Shows the panelist's reward balances, which it loads through a profile view model, and decides
 * whether the user may enter redemption. onCreateView inflates the binding, and initViews then
 * shows a spinner and starts observing profile data. When the load succeeds, the observer stores
 * the balances and the profile creation time, then fills the text views. The redeem button later
 * reads that stored creation time back from the "ompPref" file to choose between the redeem screen
 * and an onboarding-period dialog. A back press swaps the content frame to the home screen.
 */
package com.belremex.omp.view.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.belremex.omp.R;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.databinding.FragmentRewardsBinding;
import com.belremex.omp.utility.OmpUtils;
import com.belremex.omp.viewmodel.ProfileViewModel;
import com.torvetia.survey.AwsOperationStatus;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class RewardsFragment extends Fragment {
    /**
     * Set in onCreateView before any helper runs; the observer, the click listeners and the dialog
     * branch all reach views through it.
     */
    FragmentRewardsBinding fragmentRewardsBinding;
    /**
     * Filled in initViews and read again by showOnboardingPeriodDialog; a null code takes the
     * non-GB branch in both places.
     */
    private String countryCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        fragmentRewardsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_rewards, container, false);

        // Both helpers register against getViewLifecycleOwner(), so the profile observer and the
        // back callback are removed when this view is destroyed.
        initViews();
        handleOnBackPressed();
        return fragmentRewardsBinding.getRoot();

    }

    private void initViews() {
        // The spinner stays visible until the observer gets its first emission, whether that
        // emission succeeds or fails.
        fragmentRewardsBinding.rewardsPrgLoading.setVisibility(View.VISIBLE);
        getRewardsInformation();

        // "GB" in any letter case selects the pound badge and UK images; every other code, and
        // null, selects the dollar badge and US images.
        countryCode = OmpUtils.getCountryCode();
        if (countryCode != null && countryCode.equalsIgnoreCase("GB")) {
            fragmentRewardsBinding.imageviewLifetime.setImageResource(R.drawable.ic_rewards_lifetime_icon);
            fragmentRewardsBinding.imageviewGchistory.setImageResource(R.drawable.giftcard_uk_teal);
            fragmentRewardsBinding.textviewWalletBadge.setText("£");
        } else {
            fragmentRewardsBinding.imageviewLifetime.setImageResource(R.drawable.home_reward_perks);
            fragmentRewardsBinding.imageviewGchistory.setImageResource(R.drawable.giftcard_us_teal);
            fragmentRewardsBinding.textviewWalletBadge.setText("$");
        }
        fragmentRewardsBinding.buttonRedeemRewards.setOnClickListener(view -> {
            SharedPreferences ompPref = getContext().getSharedPreferences(
                    "ompPref", Context.MODE_PRIVATE);
            // If profile_created_time was never saved, the default 0 puts createdDate at the
            // epoch, so the day count is very large and the redeem check passes.
            Date createdDate = new Date(ompPref.getLong("profile_created_time", 0L));
            Date currentDate = new Date(System.currentTimeMillis());
            // Used only for the log line; "hh" is the 12-hour clock with no AM/PM marker.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss");
            long difference = currentDate.getTime() - createdDate.getTime();
            // convert truncates toward zero, so 14 days and 23 hours gives 14 and shows the dialog
            // instead of opening redemption.
            Long days = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);

            Timber.i("Created Date:" + sdf.format(createdDate) + " Current Date:" + sdf.format(currentDate) + " Days Difference:" + days);
            // Rewards can only be redeemed once the 15 day onboarding period is over
            if(days >= 15) {
                RedeemRewardsFragment redeemRewardsFragment = new RedeemRewardsFragment();
                // No back stack entry is added, so a back press on the redeem screen is not undone
                // by this transaction.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, redeemRewardsFragment).commit();
            }
            else
                showOnboardingPeriodDialog();
        });

        fragmentRewardsBinding.gchistoryCl.setOnClickListener(view -> {
            RedeemTransactionsFragment redeemTransactionsFragment = new RedeemTransactionsFragment();
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, redeemTransactionsFragment).commit();
        });

    }
    /**
     * The dialog is not cancelable, so its OK button is the only way to close it; the transparent
     * window background lets the layout's own shape show.
     */
    private void showOnboardingPeriodDialog(){
        Dialog onboardingDialog = new Dialog(getContext());
        onboardingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        onboardingDialog.setCancelable(false);
        onboardingDialog.setContentView(R.layout.onboarding_period_dialog);

        if (countryCode != null && countryCode.equalsIgnoreCase("GB")) {
            onboardingDialog.findViewById(R.id.imageview_onboarding).setBackgroundResource(R.drawable.giftcard_uk_white);
        } else {
            onboardingDialog.findViewById(R.id.imageview_onboarding).setBackgroundResource(R.drawable.giftcard_us_white);
        }
        Button button = (Button) onboardingDialog.findViewById(R.id.btn_eligible_period_ok);
        button.setOnClickListener(view -> {
            onboardingDialog.dismiss();
        });

        onboardingDialog.show();
    }

    private void getRewardsInformation() {

        // ViewModelProvider(this) scopes the view model to this fragment instead of the activity.
        ProfileViewModel mViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);

        mViewModel.getProfileInfo().observe(getViewLifecycleOwner(), profile -> {
            fragmentRewardsBinding.rewardsPrgLoading.setVisibility(View.GONE);
            // Any exception thrown in the handler, such as a null status, is logged. The loaded
            // views then keep whatever text they already had.
            try {
                AwsOperationStatus ops = profile.getResponseStatus();
                Timber.i("getRewardsInformation observe - %s", ops);
                if (ops.isSuccess()) {
                    AppSharedPreference appSharedPreference = AppSharedPreference.getInstance();
                    // These keys are written to the app-wide preference singleton only on success,
                    // so failed loads leave earlier values in place.
                    appSharedPreference.setData("panelist_wallet", profile.getWalletRewardAmount());
                    appSharedPreference.setData("panelist_lifetime", profile.getLifetimeRewardAmount());
                    appSharedPreference.setData("Panelist Daily Meter Rate", profile.getDailyMeterRate());

                    SharedPreferences ompPref = getContext().getSharedPreferences(
                            "ompPref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = ompPref.edit();
                    editor.putLong("profile_created_time", profile.getCreatedTime());
                    // commit() writes synchronously, so the redeem button can read the new
                    // creation time as soon as this handler returns.
                    editor.commit();

                    // "#,###" groups thousands and drops fractions, e.g. 1234567 becomes
                    // "1,234,567".
                    NumberFormat formatter = new DecimalFormat("#,###");
                    String walletAmount = formatter.format(profile.getWalletRewardAmount());
                    fragmentRewardsBinding.textviewWallet.setText(walletAmount + " Perks");
                    int pixelValue = OmpUtils.pixelsToSp(85, getContext());
                    fragmentRewardsBinding.textviewWalletValue.setTextSize(pixelValue);
                    fragmentRewardsBinding.textviewWalletValue.setText(OmpUtils.getPerksRewards(profile.getWalletRewardAmount()));
                    // Lifetime and daily rate get the currency symbol as a prefix, while the
                    // wallet value text is set without one.
                    fragmentRewardsBinding.textviewLifetimeValue.setText(OmpUtils.getSymbol()+OmpUtils.getPerksRewards(profile.getLifetimeRewardAmount()));
                    fragmentRewardsBinding.textviewDailymeterrateValue.setText(OmpUtils.getSymbol()+ OmpUtils.getPerksRewards(profile.getDailyMeterRate()));
                } else
                    Timber.i("getRewardsInformation %s", ops.toString());

            } catch (Exception ex) {
                Timber.e(ex, "Exception in getRewardsInformation");

            }
        });

    }

    /**
     * A press here replaces the content frame with HomeFragment instead of popping a back stack.
     * The callback is enabled from the start and lives only as long as the view does.
     */
    private void handleOnBackPressed() {
        // Handle the back button event
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                Timber.tag("UserState").i("%s onBackPressed.",
                        "SettingsFragment");

                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                // Reordering is allowed so the fragment manager can optimise this replace
                // operation.
                fragmentTransaction.setReorderingAllowed(true);
                fragmentTransaction.replace(R.id.content_frame, HomeFragment.class, null);
                fragmentTransaction.commit();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }
}
