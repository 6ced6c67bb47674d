/*
 * Home screen fragment that shows the wallet amount, a meter or permission warning, a survey count
 * badge, and a card leading either to referrals or to permissions. On the very first visit it only
 * shows an accessibility prompt and leaves setup to onResume, which reruns setUpHomePage while
 * canShow is true; otherwise setup runs once from onCreateView. setUpHomePage blocks touches and
 * shows a progress bar, then observes the activity-scoped ProfileViewModel and
 * SurveyListViewModel. Each observer sets its own flag and calls dialogStatus, which lifts the
 * block once both have fired. Profile results are cached in AppSharedPreference, and later reads
 * such as initCardview depend on those cached values.
 */
package com.belremex.omp.view.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.belremex.omp.R;
import com.belremex.omp.aws.AwsSupport;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.common.ApplicationConstants;
import com.belremex.omp.common.OmpApplication;
import com.belremex.omp.databinding.FragmentHomeBinding;
import com.belremex.omp.model.AppClickHandlers;
import com.belremex.omp.receiver.LocationProviderChangedReceiver;
import com.belremex.omp.repository.SurveyRepository;
import com.belremex.omp.utility.MeterStartResult;
import com.belremex.omp.utility.OmpUtils;
import com.belremex.omp.viewmodel.ProfileViewModel;
import com.belremex.omp.viewmodel.SurveyListViewModel;
import com.torvetia.survey.AwsOperationStatus;
import com.torvetia.survey.SurveyHandlerStatus;

import timber.log.Timber;

/*************************************************************************************
 *
 * This is the home page.
 *
 ************************************************************************************/
public class HomeFragment extends Fragment {

    private static String TAG = "HomeFragment";
    private ActivityResultLauncher<String[]> multiplePermissionLauncher;
    private String countryCode;
    private FragmentHomeBinding fragmentHomeBinding;
    private AppSharedPreference appSharedPreference;
    private ProfileViewModel profileViewModel = null;
    /**
     * Set by the first survey-list emission and never cleared in this class. Together with
     * isRewardsTriggered it gates removal of the touch block in dialogStatus.
     */
    private boolean isSurveyTriggered = false;
    /**
     * True only on the first visit, when the accessibility dialog is shown. While true, every
     * onResume reruns setUpHomePage; otherwise it runs once, from onCreateView.
     */
    private boolean canShow;
    /**
     * Set by every profile emission, even a null one, and never cleared here.
     */
    private boolean isRewardsTriggered = false;
    private SurveyListViewModel surveyViewModel = null;
    private boolean isRevUAvailable = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // registerForActivityResult is only allowed while the fragment is still being created, so
        // the launcher is registered in onCreate.
        handlePermissionsResult();
        LocationProviderChangedReceiver.checkProviderStates(getContext());
    }

    private void handlePermissionsResult() {
        multiplePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                isGranted -> {
                    Timber.tag("PermissionCheck").i("Handling Permission result in home fragment: %s", isGranted.toString());
                    // The map holds one entry per requested permission, so a single false value
                    // means at least one permission was refused.
                    if (isGranted.containsValue(false)) {
                        Timber.tag("PermissionCheck").i("Home fragment permssion check - All permissions were not granted, so setting meter flag to disable...");
                    }
                });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.tag("UserState").i("Home page created.");

        /* Build FragmentHomeBinding and returns its rootView */
        fragmentHomeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);

        // The default true makes a first run with no stored key take the prompt path. The key is
        // written false at once, so the prompt appears only while that stored value is absent or
        // true.
        if (AppSharedPreference.getInstance().getData("isFirstAccessibilityCheck", true)) {
            AppSharedPreference.getInstance().setData("isFirstAccessibilityCheck", false);
            canShow = true;
            // Setup is not run here. onResume follows onCreateView and calls setUpHomePage because
            // canShow is true, and it calls it again after the user returns from the accessibility
            // settings.
            requestAccessibilityServices();
        } else {
            //we don't need to show the dialog
            canShow = false;
            // Returning visitors get setup immediately, and canShow being false keeps onResume
            // from repeating it.
            setUpHomePage();
        }

        return fragmentHomeBinding.getRoot();
    }

    private void setUpHomePage() {
        // initViews draws the cached wallet amount and warning state first, so the screen has
        // content before the network-backed observers below deliver fresh data.
        initViews();

        // Mark onboarding as complete the first time the home page is reached
        if (!AppSharedPreference.getInstance().containsData(ApplicationConstants.IS_ONBOARDING_COMPLETE)) {
            Timber.i("User has reached the home page after onboarding");
            // The upload is triggered before the key is written. Once the key exists, later calls
            // skip this block, so the upload is not repeated.
            AwsSupport.getInstance(OmpApplication.getContext()).doLogUpload(true, "onboarding complete");
            AppSharedPreference.getInstance().setData(ApplicationConstants.IS_ONBOARDING_COMPLETE, true);
        }

        // Update the fcm token when a profile update is pending
        if (AppSharedPreference.getInstance().getData("profileUpdate", false)) {
            // The flag is cleared right after the request is issued, not after it succeeds, so a
            // failed update is not retried from this block.
            updateProfileFCMToken();
            AppSharedPreference.getInstance().setData("profileUpdate", false);
        }
        // Show progress and block touches until rewards and surveys have been loaded
        fragmentHomeBinding.walletAmountProgressBar.setVisibility(View.VISIBLE);

        if (getActivity() != null) {
            // FLAG_NOT_TOUCHABLE stops the activity window from receiving touches. dialogStatus is
            // the only place in this class that clears it.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        // Both view models are scoped to the activity. Their observers use the view lifecycle as
        // owner and replace the ones added by an earlier call for the same view.
        profileViewModel = new ViewModelProvider(requireActivity()).get(ProfileViewModel.class);
        updateProfileInformation();

        // >>>>>>>>>>>>>>>>>>>>>>>>>>>   Observe on Survey List <<<<<<<<<<<<<<<<<<<<

        surveyViewModel = new ViewModelProvider(requireActivity()).get(SurveyListViewModel.class);
        observeSurveyListViewModel();
        AppClickHandlers handlers = new AppClickHandlers(getActivity());
        fragmentHomeBinding.setHandlers(handlers);
        handleOnBackPressed();
    }

    private void requestAccessibilityServices() {
        Dialog accessibilityDialog = new Dialog(getContext());
        accessibilityDialog.setContentView(R.layout.activity_accessibility_new);
        accessibilityDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The dialog fills the screen and cannot be dismissed with back or outside taps, so the
        // user must press one of its two buttons.
        accessibilityDialog.setCancelable(false);
        accessibilityDialog.findViewById(R.id.button_accessibility_agree_h).setOnClickListener(view -> {
            accessibilityDialog.dismiss();
            // Leaving for the system accessibility settings pauses this fragment. When the user
            // comes back, onResume reruns setUpHomePage because canShow is still true.
            startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
        });
        accessibilityDialog.findViewById(R.id.button_accessibility_no_h).setOnClickListener(view -> {
            accessibilityDialog.dismiss();
        });
        accessibilityDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so permission changes made in system settings
        // while the app was away get reported.
        trackAnyPermissionChange();
        if (canShow) {
            setUpHomePage();
        }
    }

    /**
     * Convert notification counter as bitmap
     **/
    public static Bitmap textAsBitmap(String text, float textSize, int textColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent(); // ascent() is negative
        // measureText returns a float and the cast truncates it, so the width can fall up to a
        // pixel short. Bitmap.createBitmap rejects a zero width, so the text must not be empty;
        // the caller here passes a survey count of at least 1.
        int width = (int) paint.measureText(text);
        // Height spans from the top of the ascent to the bottom of the descent. For example, if
        // ascent() returns -37 and descent() returns 10, the baseline is 37 and the height is 47,
        // with the text drawn 37 pixels down.
        int height = (int) (baseline + paint.descent());
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

    /**
     * Observe on Survey List
     **/
    private void observeSurveyListViewModel() {
        Timber.i("observeSurveyListViewModel");
        // Each emission sets the flag before the null check, so even a null or empty list counts
        // as the surveys having loaded.
        withoutObservers(surveyViewModel.getSurveyListObservable(), getViewLifecycleOwner()).observe(getViewLifecycleOwner(), surveyInstanceModels -> {
            isSurveyTriggered = true;
            dialogStatus();
            if (surveyInstanceModels != null && !surveyInstanceModels.isEmpty()) {
                Timber.i("observeSurveyListViewModel...data set changed,Number of surveys: %s", surveyInstanceModels.size());
                fragmentHomeBinding.fabSurveybadge.setVisibility(View.VISIBLE);
                // The count is rendered as white text into a bitmap that replaces the badge image;
                // for 3 surveys the bitmap holds the text 3.
                Bitmap contactIcon = textAsBitmap(String.valueOf(surveyInstanceModels.size()), 40, Color.WHITE);
                fragmentHomeBinding.fabSurveybadge.setImageBitmap(contactIcon);
            } else {
                Timber.i("observeSurveyListViewModel...data set is empty...");
                fragmentHomeBinding.fabSurveybadge.setVisibility(View.GONE);
            }
        });
    }

    /**
     * removeObservers(owner) drops every observer that owner registered on this LiveData,
     * including ones attached elsewhere with the same owner. The same instance is then returned so
     * the caller can chain observe.
     */
    private static <T> LiveData<T> withoutObservers(LiveData<T> liveData, LifecycleOwner owner) {
        liveData.removeObservers(owner);
        return liveData;
    }

    private void dialogStatus() {
        Timber.i("isRewardsTriggered: " + isRewardsTriggered + "isSurveyTriggered: " + isSurveyTriggered);
        // Both flags stay true once set, so after the first full load a single call from either
        // observer lifts the block. A later rerun of setUpHomePage therefore releases the overlay
        // on the next emission from either model.
        if (isRewardsTriggered && isSurveyTriggered) {
            fragmentHomeBinding.walletAmountProgressBar.setVisibility(View.GONE);
            if (getActivity() != null)
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
    /**
     * Observe on profile information
     **/
    private void updateProfileInformation() {
        Timber.tag(TAG).i("updateProfileModel");
        ApplicationConstants.getPanelID();
        // The flag is set and dialogStatus called before the null check, so a null profile still
        // releases the touch block but leaves the screen unchanged.
        withoutObservers(profileViewModel.getProfileInfo(), getViewLifecycleOwner()).observe(getViewLifecycleOwner(), profileModel -> {
            isRewardsTriggered = true;
            dialogStatus();
            // Failures while reading the profile are caught so the screen does not crash
            if (profileModel != null) {
                try {
                    AwsOperationStatus responseStatus = profileModel.getResponseStatus();
                    Timber.i("Rewards update on Home screen %s", responseStatus);
                    if (responseStatus.isSuccess()) {

                        // The group name is compared without regard to case. A match logs an
                        // onboarding event, opens FraudulentActivity and records isFraudulentUser,
                        // and none of the wallet values below are stored.
                        if (profileModel.getPanelistGroupName().equalsIgnoreCase("fraudulent")) {
                            new SurveyRepository(getContext()).submitOnboardEventData("fraudulent force exit", System.currentTimeMillis(), "");
                            startActivity(new Intent(getContext(), FraudulentActivity.class));
                            AppSharedPreference.getInstance().setData("isFraudulentUser", true);

                        } else {

                            AppSharedPreference.getInstance().setData("isFraudulentUser", false);
                            // These writes must come before initCardview, which reads
                            // isFFRAvailable back from AppSharedPreference to choose what the card
                            // shows.
                            AppSharedPreference.getInstance().setData("panelist_wallet", profileModel.getWalletRewardAmount());
                            AppSharedPreference.getInstance().setData("panelist_lifetime", profileModel.getLifetimeRewardAmount());
                            AppSharedPreference.getInstance().setData("Panelist Daily Meter Rate", profileModel.getDailyMeterRate());
                            AppSharedPreference.getInstance().setData("selected_giftcard", profileModel.getSelectedGiftCardName());
                            AppSharedPreference.getInstance().setData("isFFRAvailable", profileModel.getFFRAvailable());
                            AppSharedPreference.getInstance().setData("rewards_points_to_currency_ratio", profileModel.getPointsToCurrencyRatio());
                            AppSharedPreference.getInstance().setData("isCintAvailable", profileModel.getCintAvailable());
                            AppSharedPreference.getInstance().setData("isRevUAvailable", profileModel.getRevuAvailable());

                            if (AppSharedPreference.getInstance().getData("retrieveFcmToken", false)) {
                                // Compares the device's current FCM token with the one held in the
                                // profile. retrieveFcmToken is cleared only after a successful
                                // fetch.
                                retrieveFcmTokenAndValidate(profileModel.getFcmRegistrationToken());
                            }

                            // Redraws the wallet with the fresh amount, replacing the cached value
                            // that initViews showed.
                            setWalletAmount(profileModel.getWalletRewardAmount(), OmpUtils.getCountryCode());
                            initCardview();

                        }
                    } else {
                        handleFailureStatus(responseStatus);
                    }
                } catch (Exception e) {
                    Timber.e(e, "Exception in getProfileInfo()");
                    // Passing null skips the panelist-not-found text, so
                    // OmpUtils.getFailureMessage decides the dialog message for any exception
                    // thrown while reading the model.
                    handleFailureStatus(null);
                }
            }
        });
    }

    private void retrieveFcmTokenAndValidate(String FcmRegistrationTokenFromDb) {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // Returning here leaves retrieveFcmToken set, so the check is attempted
                        // again on the next successful profile emission.
                        if (!task.isSuccessful()) {
                            Timber.tag(TAG).i(task.getException(), "Fetching FCM registration token failed");
                            return;
                        }
                        // Get new FCM registration token
                        String fcmTokenFromAppSharedPreference = task.getResult();

                        // Log
                        Timber.tag(TAG).i("Current FCM registration token: %s", fcmTokenFromAppSharedPreference);
                        // The fresh token is cached under fcmRegistrationToken before comparing,
                        // whether or not an update follows.
                        AppSharedPreference.getInstance().setData("retrieveFcmToken", false);
                        AppSharedPreference.getInstance().setData("fcmRegistrationToken", fcmTokenFromAppSharedPreference);

                        // Only a mismatch with the profile's stored token sends an update;
                        // matching tokens end the check here.
                        if (!FcmRegistrationTokenFromDb.equals(fcmTokenFromAppSharedPreference)) {
                            Timber.tag(TAG).i("Current FCM registration token is different from the stored token so updating DB with latest token");
                            updateProfileFCMToken();
                        }
                    }
                });
    }

    private void updateProfileFCMToken() {
        ProfileViewModel profileViewModel = new ViewModelProvider(requireActivity()).get(ProfileViewModel.class);
        // This observer is owned by the fragment itself, not by the view lifecycle. Its
        // removeObservers call therefore clears only fragment-owned observers on the LiveData
        // returned by updateProfileFCMToken.
        withoutObservers(profileViewModel.updateProfileFCMToken(), this).observe(this, profileModel -> {
            AwsOperationStatus responseStatus = profileModel.getResponseStatus();
            Timber.tag(TAG).i("updateProfileFCMToken - %s", responseStatus);
        });
    }

    private void handleFailureStatus(AwsOperationStatus responseStatus) {
        // The long instruction text is used only when the status code text equals the name of
        // SURVEY_HANDLER_STATUS_PANELIST_NOT_FOUND. A null status or any other code takes its
        // message from OmpUtils.getFailureMessage.
        String failureMessage = (responseStatus != null && responseStatus.getResponseStatusCodeText().equals(SurveyHandlerStatus.SURVEY_HANDLER_STATUS_PANELIST_NOT_FOUND.name()))
                ?
                "The cached data seems outdated. Please go to Settings>Apps & notifications>SampleApp>Storage & cache>Clear cache to reset the cache, then back to the App Info screen and tap on 'Force stop', then reopen the app and onboard again using the same email. If you don't see the wallet amount being carried over, please contact customer support"
                : OmpUtils.getFailureMessage(responseStatus);
        if (getActivity() != null) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("Error")
                    .setMessage(failureMessage)
                    .setPositiveButton("ok", (dialog, id) -> {
                        dialog.dismiss();
                        profileViewModel.clearviewmodel();
                    }).show();
        }
    }

    private void showErrorMessage(String title, String message, String okBtnText) {
        if (getActivity() != null) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(okBtnText, (dialog, id) -> {
                        dialog.dismiss();
                        profileViewModel.clearviewmodel();
                    }).show();
        }
    }

    private void initViews() {
        Timber.i("Home page init views - checking if meter should be started");
        appSharedPreference = AppSharedPreference.getInstance();
        // Shows the last cached wallet amount, or 0 when nothing has been cached yet.
        int panelistWallet = AppSharedPreference.getInstance().getData("panelist_wallet", 0);
        countryCode = OmpUtils.getCountryCode();

        // For GB the rewards icon is swapped and resized. LayoutParams sizes are in pixels, and
        // requestLayout is needed for the new size to take effect. The two country checks are
        // independent, so any other code keeps the layout defaults.
        if (countryCode !=null && countryCode.equalsIgnoreCase("GB")) {
            fragmentHomeBinding.rewardsIcon.setImageResource(R.drawable.ic_homescreen_rewards_icon);
            fragmentHomeBinding.rewardsIcon.getLayoutParams().height = 169;
            fragmentHomeBinding.rewardsIcon.getLayoutParams().width = 197;
            fragmentHomeBinding.rewardsIcon.requestLayout();
            fragmentHomeBinding.rewardsTxt.setPadding(0, 10, 0, 0);
        }
        if (countryCode !=null && countryCode.equalsIgnoreCase("US")) {
            fragmentHomeBinding.rewardsIcon.setImageResource(R.drawable.home_reward_us);
        }
        setWalletAmount(panelistWallet, countryCode);
        logAppPermissionStatus();

        // Check the meter state; show a warning if permissions are missing or the meter is disabled by the user
        MeterStartResult meterStartResult = OmpUtils.checkMeterState(OmpApplication.getContext(), OmpUtils.MeterStartFrom.FOREGROUND);
        // Missing permissions or a disabled accessibility service take precedence over
        // USER_DISABLED and show the missing-permissions warning.
        if( meterStartResult.equals(MeterStartResult.MISSING_PERMISSIONS) || !OmpUtils.hasAccessibilityServiceEnabled()){
            // missing permissions status message...
            showWarningText(true, getResources().getString(R.string.missing_permissions), R.drawable.ic_homescreen_status_warning_icon);
        } else {
            // USER_DISABLED gets its own warning. Any other result hides the warning, passing -1
            // as an image that the hide branch never applies.
            if (meterStartResult.equals(MeterStartResult.USER_DISABLED)) {
                showWarningText(true, getResources().getString(R.string.meter_disabled), R.drawable.ic_homescreen_status_warning_icon);
            } else {
                //reset meter status display here...
                showWarningText(false, "", -1);
            }
        }
        // Runs here with whatever isFFRAvailable is cached, and again from the profile observer
        // after that value is refreshed.
        initCardview();
        fragmentHomeBinding.textViewHomeWallet.setTextSize(OmpUtils.pixelsToSp(110, getContext()));
    }

    private void setWalletAmount(int walletAmount, String countryCode) {
        fragmentHomeBinding.textViewHomeWallet.setText(OmpUtils.getPanelistRewards(walletAmount));
        // For GB the perks text is hidden. Nothing in this class shows it again, so other
        // countries keep the layout's visibility.
        if (countryCode !=null && countryCode.equalsIgnoreCase("GB")) {
            fragmentHomeBinding.textViewPerks.setVisibility(View.GONE);
        }
    }

    private void logAppPermissionStatus() {
        Timber.i("android.permission.ACCESS_FINE_LOCATION=" + OmpUtils.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) + "; android.permission.ACCESS_COARSE_LOCATION=" + OmpUtils.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) + "; android.permission.READ_PHONE_STATE=" + OmpUtils.hasPermission(Manifest.permission.READ_PHONE_STATE) +
                "; Data_Usage_Access=" + OmpUtils.getGrantStatus() + "; accessibility=" + OmpUtils.hasAccessibilityServiceEnabled());
    }

    private void showWarningText(boolean showTxt, String warningText, int warningImage) {
        View headerLayout = fragmentHomeBinding.headerLayout;
        TextView homeWarningText = headerLayout.findViewById(R.id.textview_status_warning);
        // The text is set even when hiding, so an empty string clears it and the click check below
        // then fails.
        homeWarningText.setText(warningText);
        if (showTxt) {
            headerLayout.findViewById(R.id.textview_status_warning).setVisibility(View.VISIBLE);
            headerLayout.findViewById(R.id.imageview_status_warning).setVisibility(View.VISIBLE);
            headerLayout.findViewById(R.id.imageview_status_warning).setBackgroundResource(warningImage);
        } else {
            headerLayout.findViewById(R.id.textview_status_warning).setVisibility(View.GONE);
            headerLayout.findViewById(R.id.imageview_status_warning).setVisibility(View.GONE);
        }
        // The listener is replaced on each call and compares the shown text with the
        // missing_permissions string. Only that warning opens SetUpChecklistActivity; tapping the
        // meter_disabled warning does nothing.
        homeWarningText.setOnClickListener((view) -> {
            if (homeWarningText.getText().toString().equalsIgnoreCase(getResources().getString(R.string.missing_permissions))) {
                Intent settingsIntent = new Intent(OmpApplication.getContext(), SetUpChecklistActivity.class);
                settingsIntent.putExtra("origin", "home");
                startActivity(settingsIntent);

            }
        });
    }

    private void showMessageDialog(String title, String message) {
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> {
                    dialog.dismiss();
                    if (!OmpUtils.getGrantStatus())
                        startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                }).setIcon(R.drawable.ic_homescreen_status_warning_icon).show();
    }

    /* Method to track the permission change */
    private void trackAnyPermissionChange() {
        // Each value is a stored snapshot compared with the live state, and the defaults (true,
        // true, false, true) apply when no snapshot exists. For example, with nothing stored and
        // accessibility enabled, the third comparison differs and an event is sent.
        Boolean locationPermissionValue = AppSharedPreference.getInstance().getData("locationStatusValueFromDB", true);
        Boolean phoneStatePermissionValue = AppSharedPreference.getInstance().getData("phoneStateValueFromDB", true);
        Boolean accessibilityStatusValue = AppSharedPreference.getInstance().getData("accessibilityValueFromDB", false);
        Boolean dataUsageStatusValue = AppSharedPreference.getInstance().getData("dataUsageStatusValueFromDB", true);


        if (!locationPermissionValue.equals(OmpUtils.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) || !phoneStatePermissionValue.equals(OmpUtils.hasPermission(Manifest.permission.READ_PHONE_STATE)) || !accessibilityStatusValue.equals(OmpUtils.hasAccessibilityServiceEnabled()) || !dataUsageStatusValue.equals(OmpUtils.getGrantStatus())) {

            // One event covers any number of changed permissions, followed by a single
            // OmpUtils.setPermissionStatus call.
            new SurveyRepository(getActivity()).submitOnboardEventData("permission_change", System.currentTimeMillis(), OmpUtils.getAdditionalInfo(false, "permission"));
            OmpUtils.setPermissionStatus();
        }
    }

    /*
     * Card view intialization
     * */
    private void initCardview() {
        // With FFR available, the card opens the referral terms while IS_FFR_FIRST_LAUNCH is true
        // (its default) and the referral page afterwards; otherwise it opens permissions. The flag
        // is read at click time, not when the listener is set.
        if (AppSharedPreference.getInstance().getData("isFFRAvailable", false)) {
            fragmentHomeBinding.cardviewSettings.setOnClickListener(view -> {
                if (AppSharedPreference.getInstance().getData(ApplicationConstants.IS_FFR_FIRST_LAUNCH, true))
                    new AppClickHandlers(getActivity()).onClickReferralTnc(view);
                else
                    new AppClickHandlers(getActivity()).onClickReferral(view);
            });
            fragmentHomeBinding.imageviewCard.setImageResource(R.drawable.ic_share_passive);
            fragmentHomeBinding.textviewCard.setText(OmpApplication.getContext().getResources().getString(R.string.referral));
        } else {
            fragmentHomeBinding.cardviewSettings.setOnClickListener(view -> {
                new AppClickHandlers(getActivity()).onClickPermissions(view);
            });

            fragmentHomeBinding.imageviewCard.setImageResource(R.drawable.ic_homescreen_permission_icon);
            fragmentHomeBinding.textviewCard.setText(OmpApplication.getContext().getResources().getString(R.string.permissions));
        }
    }
    /*
     * This method is used to handle device back pressed event.
     * */
    private void handleOnBackPressed() {
        //  Add the callback to the onBackPressedDispatcherOwner.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                Timber.tag("UserState").i("Back button pressed at home page.");
                try {
                    // finishAffinity closes this activity and those below it in the task that
                    // share its affinity. If it throws, only this activity is finished.
                    if (getActivity() != null) getActivity().finishAffinity();
                } catch (Exception e) {
                    if (getActivity() != null) getActivity().finish();
                }
            }
        };
        // Callbacks added later take precedence over earlier ones, and binding to
        // getViewLifecycleOwner keeps this one active only while the view is started and removes
        // it when the view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }
}
