/*
 * Shows the survey list together with two optional "earn more" cards (RevU and Cint), whose launch
 * links arrive through LiveData on activity-scoped view models. onCreateView wires one observer
 * per source. Each observer sets its trigger flag and calls dialogStatus, which hides the progress
 * bar and clears the window's not-touchable flag only once all three flags are true. Tapping a
 * survey launches WebviewSurveyActivity for a result. On RESULT_OK the returned position is
 * removed from the static list and the list is reloaded, and every return stamps the time that
 * later decides whether to fetch afresh. Back press replaces the content frame with HomeFragment.
 */
package com.belremex.omp.view.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.belremex.omp.R;
import com.belremex.omp.aws.AwsSupport;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.common.ApplicationConstants;
import com.belremex.omp.common.OmpApplication;
import com.belremex.omp.databinding.FragmentSurveyBinding;
import com.belremex.omp.model.Survey;
import com.belremex.omp.repository.SurveyRepository;
import com.belremex.omp.utility.OmpUtils;
import com.belremex.omp.view.adapter.SurveyAdapter;
import com.belremex.omp.viewmodel.ProfileViewModel;
import com.belremex.omp.viewmodel.SurveyListViewModel;
import com.torvetia.survey.AwsOperationStatus;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

/**
 * This class is to populate Surveys.
 */

public class SurveyFragment extends Fragment implements SurveyClickListener {
    private final String TAG = "SurveyFragment";
    private SurveyAdapter mSurveyAdapter = null;
    private SurveyListViewModel viewModel;
    private ProfileViewModel profileViewModel;
    /**
     * The three flags gate the progress bar together: each becomes true the first time its
     * observer fires, or straight away in onCreateView when its card is disabled, so a hidden card
     * never holds the bar open.
     */
    private boolean isSurveyListTriggered = false;
    private boolean isRevuTriggered = false;
    private boolean isCintTriggered = false;
    /**
     * Both stay null until a successful response arrives; while null, the matching button only
     * logs an error.
     */
    private String earnMoreURL, cintURL;

    /**
     * Initialised in onCreate, but the observer and click listener each work on their own local
     * list rather than on this field.
     */
    private List<Survey> surveyList;
    private FragmentSurveyBinding fragmentSurveyBinding;


    /**
     * Register SurveyWebviewLauncher For Result
     */
    ActivityResultLauncher<Intent> startActivityForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Stamped on every return, whether RESULT_OK or not; observeViewModel later passes
                // the current time to canCallSurveyList to choose between a fresh fetch and the
                // static list.
                ApplicationConstants.setCalledSurveyList(Instant.now());
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        // Reads back the position this fragment put in the launch intent, with -1
                        // as the default. For example, finishing the survey at position 2 of 5
                        // leaves 4 items, and loadSurveyList republishes that shortened list.
                        int position = data.getIntExtra("survey_position", -1);
                        Objects.requireNonNull(viewModel.getStaticSurveyListObservable().getValue()).remove(position);
                        viewModel.loadSurveyList(viewModel.getStaticSurveyListObservable().getValue());
                    }
                }
            });

    /**
     * Constructor
     */
    public SurveyFragment() {
    }

    /**
     * Create Fragment
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        surveyList = new ArrayList<>();
    }

    /**
     * Create Fragment View
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.tag("UserState").i("%s onCreateView.", TAG);
        fragmentSurveyBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_survey, container, false);
        // Stays visible until dialogStatus sees all three trigger flags set.
        fragmentSurveyBinding.survyListProgressBar.setVisibility(View.VISIBLE);

        // Must be assigned before observeViewModel and observeRevuData, since both read this view
        // model.
        viewModel = getSurveyViewModel();
        observeViewModel(viewModel);

        // Both preferences default to true when absent. When a card is disabled, its flag is set
        // and dialogStatus is called here, so the bar can still be released.
        if (AppSharedPreference.getInstance().getData("isRevUAvailable", true)) {
            fragmentSurveyBinding.cardviewRevu.setVisibility(View.VISIBLE);
            observeRevuData();
        } else {
            fragmentSurveyBinding.cardviewRevu.setVisibility(View.GONE);
            isRevuTriggered = true;
            dialogStatus();
        }
        if (AppSharedPreference.getInstance().getData("isCintAvailable", true)) {
            fragmentSurveyBinding.cardviewCint.setVisibility(View.VISIBLE);
            // The profile view model is fetched only when the Cint card is enabled, and
            // observeCintData depends on it being assigned first.
            profileViewModel = getProfileViewModel();
            observeCintData();
        } else {
            fragmentSurveyBinding.cardviewCint.setVisibility(View.GONE);
            isCintTriggered = true;
            dialogStatus();
        }

        // For "GB", a currency conversion note is appended to the description; for "US", the plain
        // string is used; for any other or null code, the layout's own text stays.
        String countryCode = OmpUtils.getCountryCode();
        if (countryCode != null && countryCode.equalsIgnoreCase("GB")) {
            String description = String.format("%s (\u00a31=1,000perks)", getString(R.string.revu_desc));
            fragmentSurveyBinding.textviewRevudescription.setText(description);
        }
        if (countryCode != null && countryCode.equalsIgnoreCase("US")) {
            fragmentSurveyBinding.textviewRevudescription.setText(getString(R.string.revu_desc));
        }

        // The dialog, and through it the launch, is reachable only after a successful RevU
        // response has built earnMoreURL.
        fragmentSurveyBinding.buttonRevuEarnmore.setOnClickListener(v -> {
            if (earnMoreURL != null)
                showRevUMessage();
            else
                Timber.e("Eanrmore URL is NULL");
        });

        fragmentSurveyBinding.buttonCintEarnmore.setOnClickListener(v -> {
            if (cintURL != null) {
                // Records a "Cint Launch" event with the current time, then opens the link through
                // an ACTION_VIEW intent.
                SurveyRepository surveyRepository = new SurveyRepository(OmpApplication.getContext());
                surveyRepository.submitOnboardEventData("Cint Launch", System.currentTimeMillis(), "");
                getContext().startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(cintURL)));
            }
            else {
                Timber.e("Cint URL is NULL");
            }
        });

        // Hidden until the survey observer receives a non-empty list.
        fragmentSurveyBinding.recyclerviewSurvey.setVisibility(View.GONE);

        // Registered against the view lifecycle owner, so the callback lasts only as long as this
        // view.
        handleOnBackPressed();
        return fragmentSurveyBinding.getRoot();
    }

    /**
     * observing Cint live data
     */
    private void observeCintData() {
        // The view lifecycle is the owner here, as for the survey list.
        profileViewModel.getCintInfoObservable().observe(getViewLifecycleOwner(), cint -> {
            // Set on every emission, including null or failed ones, so a failing source still lets
            // the progress bar go.
            isCintTriggered = true;
            dialogStatus();
            if (cint != null) {
                try {
                    AwsOperationStatus status = cint.getResponseStatus();
                    Timber.i("getCintInfoObservable observe - %s", status);

                    // Only a successful status assigns cintURL; a failure logs and leaves any
                    // earlier value in place.
                    if (status.isSuccess()) {
                        cintURL = cint.getCintUrl();
                        Timber.i("Cint URL:%s",cintURL);
                    } else Timber.i(" observeCintData() %s", status.toString());

                } catch (Exception e) {
                    Timber.e(e, "Exception in observeCintData() observe");
                }
            }
        });
    }

    /**
     * observing Revu live data
     */
    private void observeRevuData() {
        viewModel.getRevuInfoObservable().observe(getViewLifecycleOwner(),
                revu ->
                {
                    isRevuTriggered = true;
                    dialogStatus();
                    if (revu != null) {
                        try {
                            AwsOperationStatus status = revu.getResponseStatus();
                            Timber.i("getReferralRewardsInformation observe - %s", status);

                            if (status.isSuccess()) {
                                // Stores the raw template in preferences. The link is built as
                                // template + panel ID + "&sid3=" + Cognito user, so the template
                                // must end exactly where the panel ID value belongs.
                                AppSharedPreference.getInstance().setData("revuURL", revu.getRevuUrlTemplate());
                                earnMoreURL = revu.getRevuUrlTemplate() + ApplicationConstants.getPanelID() + "&sid3=" + AwsSupport.getInstance(OmpApplication.getContext()).getCognitoUser();
                            } else
                                Timber.i(" observeRevuData() %s", status.toString());

                        } catch (Exception e) {
                            Timber.e(e, "Exception in observeRevuData() observe");
                        }
                    }
                });
    }

    /**
     * Alert Dialog show revu information
     */
    private void showRevUMessage() {
        // show() is called before getButton, because an AlertDialog's buttons exist only once it
        // is shown. Pressing Ok logs a "RevU Launch" event and opens earnMoreURL.
        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setMessage(getString(R.string.revu_description))
                .setPositiveButton("Ok", (dialog, which) -> {
                    dialog.dismiss();
                    SurveyRepository surveyRepository = new SurveyRepository(OmpApplication.getContext());
                    surveyRepository.submitOnboardEventData("RevU Launch", System.currentTimeMillis(), "");
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(earnMoreURL)));
                }
                )
                .show();

        Button okBtn = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);

        // The cast assumes the button sits in a LinearLayout; setting CENTER gravity centres the
        // single Ok button.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) okBtn.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        okBtn.setLayoutParams(layoutParams);
        okBtn.setTextColor(Color.parseColor("#13BECD"));
        okBtn.setTextSize(18);
    }

    /**
     * Hide progress bar based on revu, cint and survey list status
     */
    private void dialogStatus() {
        Timber.i("isSurveyListTriggered: " + isSurveyListTriggered + "isRevuTriggered: " + isRevuTriggered + "isCintTriggered: " + isCintTriggered);
        // Runs after every observer emission, but acts only once all three sources are done. The
        // null check covers the case where the fragment is not attached to an activity.
        if (isSurveyListTriggered && isRevuTriggered && isCintTriggered) {
            fragmentSurveyBinding.survyListProgressBar.setVisibility(View.GONE);
            if(getActivity() != null)
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Observe live data of survey list
     * @param viewModel survey list view model
     */
    private void observeViewModel(SurveyListViewModel viewModel) {

        LiveData<List<Survey>> surveyLiveData;

        // Chooses between the fresh-fetch LiveData and the static list held in the view model;
        // both are observed the same way below.
        if (ApplicationConstants.canCallSurveyList(Instant.now())) {
            surveyLiveData = viewModel.getSurveyListObservable();
        }
        else {
            surveyLiveData = viewModel.getStaticSurveyListObservable();
        }

        surveyLiveData.observe(getViewLifecycleOwner(), surveyList -> {

            // A null or empty list still counts as triggered; the recycler then stays hidden, and
            // only a log line is written.
            isSurveyListTriggered = true;
            dialogStatus();
            fragmentSurveyBinding.recyclerviewSurvey.setVisibility(View.GONE);
            if (surveyList != null && !surveyList.isEmpty()) {

                Timber.i("data set changed %s", surveyList.size());

                // A new adapter is built for each emission. Its click listener resolves positions
                // against the static list, not against this emission.
                mSurveyAdapter = new SurveyAdapter(getActivity(), surveyList, onClickSurveyListener);
                fragmentSurveyBinding.recyclerviewSurvey.setAdapter(mSurveyAdapter);
                fragmentSurveyBinding.recyclerviewSurvey.setVisibility(View.VISIBLE);
                // submit the list on adapter so the items are shown
                mSurveyAdapter.setSurveyList(surveyList);

            } else {
                Timber.i("set empty message");
            }

        });
    }

    /**
     * This method gets the survey list view model
     *
     * @return survey list view model
     */
    private SurveyListViewModel getSurveyViewModel() {
        // Lazily created and scoped to the activity, so other fragments of the same activity share
        // this instance and its lists.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(requireActivity()).get(SurveyListViewModel.class);
        }
        return viewModel;
    }

    /**
     * This method gets profile data from profile view model
     *
     * @return profile view model
     */
    private ProfileViewModel getProfileViewModel() {
        if (profileViewModel == null) {
            profileViewModel = new ViewModelProvider(requireActivity()).get(ProfileViewModel.class);
        }
        return profileViewModel;
    }

    /**
     * Listen Clicked Survey
     */
    SurveyClickListener onClickSurveyListener = (position, view) -> {
        // The only guard is that the list is non-empty; the position comes straight from the
        // adapter.
        List<Survey> surveyList = viewModel.getStaticSurveyListObservable().getValue();
        if (surveyList != null && surveyList.size() > 0) {
            Survey surveyData = surveyList.get(position);
            String url = surveyData.getSurveyURL();
            Intent intent = new Intent(getContext(), WebviewSurveyActivity.class);
            intent.putExtra("survey_url", url);
            // Returned as "survey_position" in the result callback, where it selects the item to
            // remove.
            intent.putExtra("survey_position", position);
            Timber.i("User selected survey '%s'", surveyData.getSurveyName());
            startActivityForResult.launch(intent);
        }
    };

    /**
     * handle backpress action
     */
    private void handleOnBackPressed() {
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Timber.tag("UserState").i("%s onBackPressed.", TAG);
                // Back always replaces the content frame with HomeFragment rather than popping the
                // back stack.
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.setReorderingAllowed(true);
                transaction.replace(R.id.content_frame, HomeFragment.class, null);
                transaction.commit();
            }
        };
        // Tied to the view lifecycle, so it is removed when the fragment's view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }

    /**
     * Survey item click callback; clicks are handled by onClickSurveyListener
     *
     * @param position item position
     * @param view     view
     */
    @Override
    public void onPositionClicked(int position, View view) {

    }

}
