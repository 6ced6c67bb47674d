/*
 * Shows the user's reward history in a list, with a dropdown search box that filters it.
 * onCreateView resets the list, fetches the activity-scoped view model, registers the observer and
 * wires the search box, keeping the list and search hidden until data arrives. The observer stores
 * each non-null result in surveyHistoryList, which the text watcher then filters. The first item's
 * status decides success or error for the whole response. clearviewmodel is called after a
 * successful bind and after the error dialog is dismissed. Back press replaces the content frame
 * with HomeFragment.
 */
package com.belremex.omp.view.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.belremex.omp.R;
import com.belremex.omp.databinding.FragmentSurveyHistoryBinding;
import com.belremex.omp.model.SurveyHistory;
import com.belremex.omp.utility.OmpUtils;
import com.belremex.omp.view.adapter.SurveyHistoryAdapter;
import com.belremex.omp.viewmodel.RewardsHistoryViewModel;
import com.torvetia.survey.AwsOperationStatus;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * This class is for reward history
 */
public class SurveyHistoryFragment extends Fragment {
    private final String TAG = "SurveyHistoryFragment";
    private FragmentSurveyHistoryBinding fragmentSurveyHistoryBinding;
    /**
     * Static, but set afresh from the hosting activity on each view creation.
     */
    private static RewardsHistoryViewModel viewModelRewards;
    /**
     * Reset to empty on each view creation and replaced by the observer; the search watcher
     * filters whatever this holds.
     */
    private List<SurveyHistory> surveyHistoryList;
    private SurveyHistoryAdapter historyAdapter;

    /**
     * Create Fragment View
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.tag("UserState").i("%s onCreateView.", TAG);
        fragmentSurveyHistoryBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_survey_history, container, false);

        // Reset before the observer is registered, so a search made before data arrives finds no
        // matches and shows the empty message.
        surveyHistoryList = new ArrayList<>();
        viewModelRewards = getViewModel();
        observeViewModel();
        initViews();
        fragmentSurveyHistoryBinding.recyclerviewSurveyhistory.setVisibility(View.GONE);
        // The search box appears only after a response whose first item reports success.
        fragmentSurveyHistoryBinding.search.setVisibility(View.GONE);

        handleOnBackPressed();
        return fragmentSurveyHistoryBinding.getRoot();
    }

    /**
     * Populate Data in Views
     */
    private void initViews(){
        //Reset the cursor when a search suggestion is picked
        fragmentSurveyHistoryBinding.searchAutoCompleteTextView.setOnItemClickListener((adapterView, view, position, id) -> fragmentSurveyHistoryBinding.searchAutoCompleteTextView.setSelection(0));

        //Set TextWatcher on Search Box
        fragmentSurveyHistoryBinding.searchAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any text containing "All", such as the dropdown's first entry, restores the full
                // list; with an empty list, the current view is left unchanged.
                if (fragmentSurveyHistoryBinding.searchAutoCompleteTextView.getText().toString().contains("All")){
                    if(surveyHistoryList.size() > 0) {
                        historyAdapter = new SurveyHistoryAdapter(getActivity(), surveyHistoryList);
                        fragmentSurveyHistoryBinding.recyclerviewSurveyhistory.setAdapter(historyAdapter);
                        fragmentSurveyHistoryBinding.recyclerviewSurveyhistory.setVisibility(View.VISIBLE);
                        fragmentSurveyHistoryBinding.txtvwNoCategoryList.setVisibility(View.GONE);
                        historyAdapter.setSurveyList(surveyHistoryList);
                    }

                } else {
                    // Matching is a case-sensitive substring test on each item's description. For
                    // example, "Bonus" matches "Survey Bonus" but not "survey bonus".
                    String searchText = fragmentSurveyHistoryBinding.searchAutoCompleteTextView.getText().toString();
                    ArrayList<SurveyHistory> filteredList = new ArrayList<>();
                    for (SurveyHistory history : surveyHistoryList) {
                        if (history.getSurveyHistoryDescription().contains(searchText)) {

                            filteredList.add(history);
                        }
                    }

                    // When nothing matches, the list is hidden and the no-category message is
                    // shown.
                    if (filteredList.size() > 0) {
                        historyAdapter = new SurveyHistoryAdapter(getActivity(), filteredList);
                        fragmentSurveyHistoryBinding.recyclerviewSurveyhistory.setAdapter(historyAdapter);
                        fragmentSurveyHistoryBinding.recyclerviewSurveyhistory.setVisibility(View.VISIBLE);
                        fragmentSurveyHistoryBinding.txtvwNoCategoryList.setVisibility(View.GONE);
                        historyAdapter.setSurveyList(filteredList);
                    } else {
                        fragmentSurveyHistoryBinding.recyclerviewSurveyhistory.setVisibility(View.GONE);
                        fragmentSurveyHistoryBinding.txtvwNoCategoryList.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }


    /**
     * Get View Model for this Fragment
     */

    private RewardsHistoryViewModel getViewModel() {
        // Scoped to the activity, and reassigned to the static field on every call.
        viewModelRewards = new ViewModelProvider(requireActivity()).get(RewardsHistoryViewModel.class);
        return viewModelRewards;
    }

    /**
     * Observe Survey History Results
     */
    private void observeViewModel() {
        viewModelRewards.getRewardsHistoryObservable().observe(getViewLifecycleOwner(), surveyHistoryList -> {
            // Null emissions are ignored entirely, which leaves the progress bar showing.
            if (surveyHistoryList != null) {

                ArrayList<String> list = new ArrayList<>();
                // "All" is always the first dropdown entry and is the value the search watcher
                // treats as "show everything".
                list.add("All");

                Timber.tag(TAG).i("data set changed %s", surveyHistoryList.size());
                this.surveyHistoryList = surveyHistoryList;
                // The bar is hidden for any non-null emission, including an empty list.
                fragmentSurveyHistoryBinding.historyListProgressBar.setVisibility(View.GONE);

                if(this.surveyHistoryList.size() > 0) {

                    // The first item's status stands for the whole response.
                    AwsOperationStatus status = surveyHistoryList.get(0).getResponseStatus();

                    if(status.isSuccess()) {
                        fragmentSurveyHistoryBinding.search.setVisibility(View.VISIBLE);

                        for (SurveyHistory history : surveyHistoryList){
                            // Each reason is trimmed and passed through capitalizeWord; equal
                            // results are added only once, in first-seen order after "All".
                            String reason = OmpUtils.capitalizeWord(history.getRewardReason().trim());
                            if(!list.contains(reason))
                                list.add(reason);
                        }

                        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.dropdown_item, list);

                        fragmentSurveyHistoryBinding.searchAutoCompleteTextView.setAdapter(adapter);

                        historyAdapter = new SurveyHistoryAdapter(getActivity(), this.surveyHistoryList);
                        fragmentSurveyHistoryBinding.recyclerviewSurveyhistory.setAdapter(historyAdapter);
                        fragmentSurveyHistoryBinding.recyclerviewSurveyhistory.setVisibility(View.VISIBLE);
                        fragmentSurveyHistoryBinding.txtvwNoCategoryList.setVisibility(View.GONE);
                        historyAdapter.setSurveyList(this.surveyHistoryList);
                        // The fragment already holds its own reference to the bound list in
                        // surveyHistoryList.
                        viewModelRewards.clearviewmodel();
                    }
                    else {
                        handleErrorMessage(status);
                    }

                }
                else{
                    Timber.tag(TAG).i("List is empty");
                    fragmentSurveyHistoryBinding.recyclerviewSurveyhistory.setVisibility(View.GONE);
                    fragmentSurveyHistoryBinding.txtvwNoCategoryList.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Show AlertDialog with Error Message
     * @param status is AwsOperationStatus
     */
    private void handleErrorMessage(AwsOperationStatus status){
        // The message text comes from OmpUtils for the given status; the dialog is shown before
        // its Ok button is fetched and styled.
        String errMsg = OmpUtils.getFailureMessage(status);

        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setTitle("Error")
                .setMessage(errMsg)
                .setPositiveButton("ok", (dialog, which) -> {
                    dialog.dismiss();
                    viewModelRewards.clearviewmodel();
                }
                ).show();

        Button okBtn = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) okBtn.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        okBtn.setLayoutParams(layoutParams);
        okBtn.setTextColor(Color.parseColor("#13BECD"));
    }

    /**
     * Handle back journey
     */
    private void handleOnBackPressed() {
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

                Timber.tag("UserState").i("%s onBackPressed.", TAG);

                // If no fragment manager is available, the callback returns early, so the back
                // press is consumed and nothing happens.
                FragmentManager fm = getFragmentManager();
                FragmentTransaction transaction = null;
                if(fm != null)
                    transaction = fm.beginTransaction();

                if(transaction == null)
                    return;
                transaction.setReorderingAllowed(true);
                transaction.replace(R.id.content_frame, HomeFragment.class,null);
                transaction.commit();
            }
        };
        // Tied to the view lifecycle, so it is removed when the view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }
}
