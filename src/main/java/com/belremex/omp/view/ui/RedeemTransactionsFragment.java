package com.belremex.omp.view.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.belremex.omp.R;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.common.ApplicationConstants;
import com.belremex.omp.databinding.FragmentRedeemTransactionsBinding;
import com.belremex.omp.utility.OmpUtils;
import com.belremex.omp.view.adapter.RedeemTransactionAdapter;
import com.belremex.omp.viewmodel.RedeemViewModel;

/**
 * A simple {@link Fragment} subclass. Use the {@link RedeemTransactionsFragment#newInstance} factory
 * method to create an instance of this fragment.
 */
public class RedeemTransactionsFragment extends Fragment {

    /**
     * The view model is held per fragment instance.
     * getRedeemTransactionsViewModel creates it only while the field is null, scoped to the
     * activity currently hosting this fragment.
     */
    private RedeemViewModel viewModelRedeemTransactions;
    private FragmentRedeemTransactionsBinding fragmentRedeemTransactionsBinding;

    private RedeemTransactionAdapter redeemTransactionAdapter;
    private boolean isRedeemTransactionsTriggered = false;
    private String countryCode;


    public RedeemTransactionsFragment() {
        // Required empty public constructor
    }

    /**
     * Both arguments are ignored, and the fragment is created with no arguments.
     */
    public static RedeemTransactionsFragment newInstance(String param1, String param2) {
        return new RedeemTransactionsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Lifts the block only if the observer never received a value.
        if (!isRedeemTransactionsTriggered && getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentRedeemTransactionsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_redeem_transactions, container, false);
        initViews();
        handleOnBackPressed();
        return fragmentRedeemTransactionsBinding.getRoot();
    }

    private void initViews() {

        countryCode = OmpUtils.getCountryCode();
        // Only "GB" and "US" change the points row. A null or other country code leaves the
        // visibility set in the layout.
        if(countryCode != null && countryCode.equalsIgnoreCase("GB")) {
            fragmentRedeemTransactionsBinding.redeemPtsLl.setVisibility(View.GONE);
        }
        if(countryCode!= null && countryCode.equalsIgnoreCase("US")) {
            fragmentRedeemTransactionsBinding.redeemPtsLl.setVisibility(View.VISIBLE);
        }

        fragmentRedeemTransactionsBinding.redeemTransactionListProgressBar.setVisibility(View.VISIBLE);
        if (getActivity() != null) {
            // Touches on the whole window stay blocked until dialogStatus clears the flag after the
            // observer has received a value, or, if none arrives, until this view is destroyed.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        viewModelRedeemTransactions = getRedeemTransactionsViewModel();
        observeRedeemTransactionData();
    }

    /**
     * Make sure this observer is registered only once,
     * otherwise duplicate events may occur!
     */
    private void observeRedeemTransactionData() {
        // The observer is tied to the view lifecycle, so it is removed with the view. It is
        // registered again on each onCreateView.
        viewModelRedeemTransactions.getRedeemTransactionsObservable().observe(getViewLifecycleOwner(), listReedemTransaction -> {
            // This must be set before dialogStatus, which does nothing while the flag is false.
            isRedeemTransactionsTriggered = true;

            dialogStatus();
            // A null list and an empty list both show the "no redeem list" text.
            if (listReedemTransaction != null && !listReedemTransaction.isEmpty()) {
                fragmentRedeemTransactionsBinding.txtvwNoRedeemList.setVisibility(View.GONE);
                fragmentRedeemTransactionsBinding.recylerviewRedeemTransactions.setVisibility(View.VISIBLE);
                // Each emitted list gets a new adapter instead of updating the existing one.
                redeemTransactionAdapter = new RedeemTransactionAdapter(getActivity(), listReedemTransaction);
                fragmentRedeemTransactionsBinding.recylerviewRedeemTransactions.setAdapter(redeemTransactionAdapter);
            } else {
                fragmentRedeemTransactionsBinding.recylerviewRedeemTransactions.setVisibility(View.GONE);
                fragmentRedeemTransactionsBinding.txtvwNoRedeemList.setVisibility(View.VISIBLE);
            }

        });

    }

    /**
     * get the ViewModel for redeem Transactions view
     * @return
     */
    private RedeemViewModel getRedeemTransactionsViewModel() {
        if (viewModelRedeemTransactions == null) {
            viewModelRedeemTransactions = new ViewModelProvider(requireActivity()).get(RedeemViewModel.class);
        }
        return viewModelRedeemTransactions;
    }

    /**
     * dialog Status
     */
    private void dialogStatus() {
        if (isRedeemTransactionsTriggered) {
            fragmentRedeemTransactionsBinding.redeemTransactionListProgressBar.setVisibility(View.GONE);
            // The totals come from shared preferences, not from the emitted list. Missing keys
            // show 0.00 amounts and 0 gift cards.
            fragmentRedeemTransactionsBinding.textviewTotalRedeemAmountValue.setText(OmpUtils.getSymbol()+ ApplicationConstants.getCurrencyDecimalFormat(AppSharedPreference.getInstance().getData("totalRedeemAmount",0.00f)));
            if(countryCode!= null && countryCode.equalsIgnoreCase("US")) {
                fragmentRedeemTransactionsBinding.textviewRedeemPointsValue.setText(OmpUtils.getPanelistRewards(AppSharedPreference.getInstance().getData("totalRedeemPoints", 0)));
            }
            fragmentRedeemTransactionsBinding.textviewRedeemGiftCardsValue.setText("" + AppSharedPreference.getInstance().getData("totalRedeemGiftcards", 0) );
            if (getActivity() != null) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
    }

    /**
     * This will handle feature feature back pressed functionality
     */
    private void handleOnBackPressed() {
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                RewardsFragment rewardsFragment = new RewardsFragment();
// getSupportFragmentManager() is a method of the FragmentActivity class that returns an instance of the FragmentManager class.
// beginTransaction() is a method of the FragmentManager class that returns an instance of the FragmentTransaction class.
// replace() is a method of the FragmentTransaction class that replaces the fragment in the specified container with the new fragment.
// commit() is a method of the FragmentTransaction class that commits the transaction.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_frame, rewardsFragment)
                        .commit();
            }
        };
        // The callback is tied to the view lifecycle, so it is removed with the view. Each
        // onCreateView adds it again.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }
}
