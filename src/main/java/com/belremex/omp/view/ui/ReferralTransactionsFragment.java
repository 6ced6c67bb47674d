/*
 * Shows the referral summary screen: a progress bar and a window-wide touch block stay up while
 * two activity-scoped view models deliver referral reward info and the referral transaction list,
 * and once both have emitted, dialogStatus() lifts them and fills the summary values from shared
 * preferences. The two boolean flags are the state that links both observers to dialogStatus() and
 * onDestroyView(). Four info marks share one popup whose caption and size change per mark. Back
 * replaces this screen with ReferralFragment in the content frame.
 */
package com.belremex.omp.view.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.belremex.omp.R;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.databinding.FragmentReferralTransactionsBinding;
import com.belremex.omp.utility.OmpUtils;
import com.belremex.omp.view.adapter.ReferralTransactionAdapter;
import com.belremex.omp.viewmodel.RewardsHistoryViewModel;
import com.belremex.omp.viewmodel.SurveyListViewModel;
import com.torvetia.survey.AwsOperationStatus;

import timber.log.Timber;

public class ReferralTransactionsFragment extends Fragment {

    private FragmentReferralTransactionsBinding referralTransactionsBinding;
    private ReferralTransactionAdapter referralTransactionAdapter;
    private RewardsHistoryViewModel viewModelReferralTransactions;
    private SurveyListViewModel viewModelReferralRewards;
    /**
     * Set by the reward observer on its first emission. Together with the transactions flag it
     * decides when the touch block and progress bar are lifted.
     */
    private boolean isReferralRewardTriggered = false;
    private boolean isReferralTransactionsTriggered = false;

    public ReferralTransactionsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onDestroyView() {
        // Lifts the block only if the observers never both received a value.
        if (!(isReferralRewardTriggered && isReferralTransactionsTriggered) && getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentReferralTransactionsBinding fragmentRewardsHistoryBinding;
        fragmentRewardsHistoryBinding =  DataBindingUtil.inflate(inflater, R.layout.fragment_referral_transactions, container, false);
        // Kept in a field so the touch listeners, the observers and dialogStatus() can reach the
        // views after this method returns.
        referralTransactionsBinding = fragmentRewardsHistoryBinding;
        // The progress bar and FLAG_NOT_TOUCHABLE stay in place until dialogStatus() sees both
        // flags true, or, if either source never emits, until this view is destroyed.
        referralTransactionsBinding.referralTransactionListProgressBar.setVisibility(View.VISIBLE);
        if(getActivity() != null) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        initView();
        // Each getter stores the view model in its field, and the observe methods read that field,
        // so each getter has to run before its observe call.
        viewModelReferralRewards = getReferralRewardsViewModel();
        observeReferralRewardData();

        viewModelReferralTransactions = getReferralTransactionsViewModel();
        observeReferralTransactionData();


        // The list stays hidden until the transaction observer chooses between showing it and
        // showing the empty-list message.
        referralTransactionsBinding.recylerviewRewardsTransactions.setVisibility(View.GONE);
        // The callback is registered against the view lifecycle owner, so it is removed together
        // with this view.
        handleOnBackPressed();
        return referralTransactionsBinding.getRoot();
    }

    /**
     * One PopupWindow and one caption TextView serve all four info marks. Each touch resets the
     * caption text and the popup size before showing it, so no mark depends on what an earlier
     * mark left behind.
     */
    private void initView(){
        LayoutInflater layoutInflater
                = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup_content, null);

        TextView caption = (TextView)popupView.findViewById(R.id.badgeCaption);
        // initialize the popup window
        final PopupWindow popup = new PopupWindow(getActivity());
        // set the content view
        popup.setContentView(popupView);

        // configure popup settings

        popup.setOutsideTouchable(true);
        // Being focusable with a background drawable lets a touch outside the popup dismiss it.
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#B2BEB5")));

        // Show an explanatory popup when an info mark is touched
        referralTransactionsBinding.referralCreditMark.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View anchorView, MotionEvent event) {
                caption.setText("Total rewards earned from successful referrals");
                popup.setHeight(350);
                popup.setWidth(350);
                // The x offset centres the popup under the anchor. For example, a 350 px popup on
                // a 50 px anchor gives -(350-50)/2 = -150, so the popup overhangs 150 px on each
                // side. The popup sits 10 px below the anchor.
                popup.showAsDropDown(anchorView, -(popup.getWidth() - anchorView.getWidth()) / 2,
                    10, Gravity.CENTER);

                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });

        referralTransactionsBinding.successfulReferralMark.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View anchorView, MotionEvent event) {
                // The link movement method makes the anchor in the caption clickable. It stays set
                // for later captions because the same TextView is reused.
                caption.setMovementMethod(LinkMovementMethod.getInstance());
                // HTML parsing treats the embedded newline as ordinary whitespace.
                caption.setText(HtmlCompat.fromHtml("Number of qualified referrals. Refer to <a href=\"https://www.app.example/referral-program-agreement/\">Friends and Family Referral Program Agreement</a>\n for conditions of successful referrals", HtmlCompat.FROM_HTML_MODE_LEGACY));
                popup.setHeight(500);
                popup.setWidth(600);
                popup.showAsDropDown(anchorView, -(popup.getWidth() - anchorView.getWidth()) / 2,
                    10, Gravity.CENTER);
                return false;
            }
        });

        referralTransactionsBinding.maxSuccessfulMark.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View anchorView, MotionEvent event) {
                caption.setText("Any referrals above the maximum number will not be eligible for rewards");
                popup.setHeight(400);
                popup.setWidth(450);
                popup.showAsDropDown(anchorView, -(popup.getWidth() - anchorView.getWidth()) / 2,
                    10, Gravity.CENTER);
                return false;
            }
        });

        referralTransactionsBinding.expirationMark.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View anchorView, MotionEvent event) {
                caption.setText("Any referrals made after this date will not be eligible for rewards");
                popup.setHeight(350);
                popup.setWidth(350);
                popup.showAsDropDown(anchorView, -(popup.getWidth() - anchorView.getWidth()) / 2,
                    10, Gravity.CENTER);
                return false;
            }
        });
    }

    /**
     * Both observers call this, but it only acts when both flags are true. The source that emits
     * second therefore lifts the block, and any later emission repeats the same updates.
     */
    private void dialogStatus() {
        Timber.i("isReferralRewardTriggered: " + isReferralRewardTriggered +
                "isReferralTransactionsTriggered: " + isReferralTransactionsTriggered);

        if(isReferralRewardTriggered && isReferralTransactionsTriggered) {
            referralTransactionsBinding.referralTransactionListProgressBar.setVisibility(View.GONE);
            if(getActivity() != null) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }

            // The summary values come from shared preferences rather than from the observed data.
            // A missing key shows 0.
            int referralCount = AppSharedPreference.getInstance().getData("referralCount",
                0);

            // Appending "" passes a String to setText. A bare int would be taken as a string
            // resource id.
            referralTransactionsBinding.textviewSuccessfulReferralsValue.setText(referralCount+"");

            referralTransactionsBinding.textviewReferralCreditValue.setText(OmpUtils
                .getPanelistRewards(AppSharedPreference
                .getInstance().getData("totalReferralRewardsPts", 0)));
        }
    }

    private void observeReferralRewardData() {
        viewModelReferralRewards.getReferralRewardInfoObservable().observe(getViewLifecycleOwner(), referralReward -> {
            isReferralRewardTriggered = true;
            // The flag and the dialogStatus() call come before the null check, so even a null
            // emission counts as the reward data having arrived.
            dialogStatus();

            if (referralReward != null) {
                // Any exception here, such as a null response status, is logged. The quota and
                // expiry views then keep whatever text they had.
                try {
                    AwsOperationStatus responseStatus = referralReward.getResponseStatus();
                    Timber.i("getRewardsInformation observe - %s", responseStatus);


                    if (responseStatus.isSuccess()) {
                        referralTransactionsBinding.textviewMaxPaidReferalsValue.setText(referralReward.getQuota());
                        referralTransactionsBinding.textviewExpirationDateValue.setText(referralReward.getExpiryDate()+"");
                    }
                } catch (Exception exception) {
                    Timber.e(exception,"Exception in observeReferralRewardData");
                }
            }
        });
    }

    private void observeReferralTransactionData() {
        viewModelReferralTransactions.getReferralRewardTransactionsObservable().observe(getViewLifecycleOwner(),
            referralHistoryList -> {
                isReferralTransactionsTriggered = true;

                dialogStatus();
                // Both a null list and an empty list show the no-referral message instead of the
                // list.
                if (referralHistoryList != null && (!referralHistoryList.isEmpty())) {
                    // A new adapter is built on every non-empty emission, replacing the previous
                    // one.
                    referralTransactionAdapter = new ReferralTransactionAdapter(getActivity(), referralHistoryList);
                    referralTransactionsBinding.recylerviewRewardsTransactions.setAdapter(referralTransactionAdapter);
                    referralTransactionsBinding.recylerviewRewardsTransactions.setVisibility(View.VISIBLE);
                    referralTransactionsBinding.txtvwNoReferralList.setVisibility(View.GONE);
                    referralTransactionAdapter.setReferralTransactionsList(referralHistoryList);
                } else {
                    referralTransactionsBinding.recylerviewRewardsTransactions.setVisibility(View.GONE);
                    referralTransactionsBinding.txtvwNoReferralList.setVisibility(View.VISIBLE);
                }
        });
    }

    /**
     * The provider is scoped to the activity, so this instance is shared with other fragments of
     * the same activity. The field caches it for this fragment instance.
     */
    private RewardsHistoryViewModel getReferralTransactionsViewModel() {
        if (viewModelReferralTransactions == null) {
            viewModelReferralTransactions = new ViewModelProvider(requireActivity())
                    .get(RewardsHistoryViewModel.class);
        }
        return viewModelReferralTransactions;
    }

    /**
     * Like the transactions getter, this uses the activity-scoped provider, so the instance is
     * shared with other fragments of the activity.
     */
    private SurveyListViewModel getReferralRewardsViewModel() {
        if (viewModelReferralRewards == null) {
            viewModelReferralRewards = new ViewModelProvider(requireActivity())
            .get(SurveyListViewModel.class);
        }

        return viewModelReferralRewards;
    }

    /**
     * handle on back pressed
     */
    private void handleOnBackPressed() {
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {

            @Override
            public void handleOnBackPressed() {
                // The replace is not added to the back stack, so this screen is swapped for a new
                // ReferralFragment rather than popped.
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.setReorderingAllowed(true);
                ft.replace(R.id.content_frame, ReferralFragment.class, null);
                ft.commit();
            }
        };
        // The dispatcher calls the most recently added enabled callback first, so while this view
        // exists, back presses reach this callback before earlier ones.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }

}
