/*
 * Lets a panelist trade wallet points for a gift card: it loads the catalog, asks the server to
 * record the chosen card, checks the amount typed or picked, and submits the redemption. initViews
 * wires the screen and starts the warm-up and catalog requests. getGiftCardforAdapter fills six
 * parallel lists that back the card spinner, and setUiAmountValues copies the chosen card's
 * limits, denomination and codes into shared preferences, where validateRedeemAmount and
 * saveRedeemValuesOnSharedPref read them. Amounts move between wallet points (1000 per currency
 * unit), catalog cents (100 per unit) and displayed currency. SHOW_DIALOG_REFRESH silences the
 * spinner listener for programmatic selections, a static progress dialog and a persisted lock flag
 * outlive one fragment instance, and after a failed or unclear redeem answer the balance is
 * rechecked five seconds later.
 */
package com.belremex.omp.view.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.belremex.omp.R;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.common.ApplicationConstants;
import com.belremex.omp.databinding.FragmentRedeemBinding;
import com.belremex.omp.model.AppClickHandlers;
import com.belremex.omp.model.GiftCardDetails;
import com.belremex.omp.model.GiftCards;
import com.belremex.omp.model.Profile;
import com.belremex.omp.utility.OmpUtils;
import com.belremex.omp.viewmodel.ProfileViewModel;
import com.belremex.omp.viewmodel.RedeemViewModel;
import com.belremex.omp.viewmodel.RewardsViewModel;
import com.torvetia.survey.AwsOperationStatus;
import com.torvetia.survey.CumulativeStatus;
import com.torvetia.survey.SurveyHandlerStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

/**
 * Displays gift card page for redeem option.
 *
 */
public class RedeemFragment extends Fragment {

    /**
     * Points balance read from shared preferences under panelist_wallet; initViews rounds it down
     * to a multiple of 10, so 12345 becomes 12340, and it is divided by 1000 wherever a currency
     * amount is needed.
     */
    private int wallet;
    private FragmentRedeemBinding fragmentRedeemBinding;
    /**
     * Wallet as a currency amount, set once in initViews as wallet / 1000, e.g. 12340 points give
     * 12.34; validation, eligibility and the denomination list compare against it.
     */
    float walletInCurrencyInFloat;
    private final String TAG = "RedeemFragment";
    private RedeemViewModel viewModelRedeem;
    private RewardsViewModel viewModelRewards;
    /**
     * When false, the next onItemSelected call skips both card dialogs; the listener sets it back
     * to true after every call, so each false silences one callback. Code lowers it before a
     * programmatic setSelection or setAdapter so that change is not treated as a user pick.
     */
    private boolean SHOW_DIALOG_REFRESH = true;
    /**
     * Static, so one progress dialog is shared by every instance; showDialog builds it only while
     * this is null and dismissDialog clears it, so a dialog left here would block new ones built
     * with a fresh context.
     */
    private static AlertDialog alertDialog;
    /**
     * Comes from the same ViewModelProvider owner and class as viewModelRedeem, so both fields
     * hold the same RedeemViewModel instance.
     */
    private RedeemViewModel viewModelRedeemWarmup;
    /**
     * Six parallel lists: index i in each describes the same card, and it matches spinner position
     * i because giftCardAdapter is built over listGiftCardName itself. Every add or remove has to
     * be done on all six at the same index.
     */
    private List<String> listGiftCardName = null;
    /**
     * Card minimums in cents, raised to 500 when loaded; the placeholder entry holds 0.
     */
    private List<Float> listGiftMinAmt = null;
    /**
     * Card maximums in cents, divided by 100 for display and validation.
     */
    private List<Float> listGiftMaxAmt = null;
    private List<String> listGiftCardProductCode = null;
    private List<String> listGiftCardCurrencyCode = null;
    /**
     * Denominations as catalog strings in cents: one value means a typed amount with that step, a
     * comma-separated list means fixed amounts picked from spinnerDenomination.
     */
    private List<String> listGiftDenominationsAmt = null;
    /**
     * Uses listGiftCardName as its backing list, so direct edits to that list reach the spinner
     * only after notifyDataSetChanged or a fresh setAdapter.
     */
    private ArrayAdapter<String> giftCardAdapter = null;
    /**
     * Currency symbol prefixed to every amount shown.
     */
    private String sym;
    /**
     * Card stored under selected_giftcard before the latest confirmed pick;
     * revertGiftCardSelection writes it back when the server rejects the new selection. Empty
     * until a pick is confirmed.
     */
    private String previousGiftCard = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        fragmentRedeemBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_redeem, container, false);
        // Runs after inflation because every step in initViews goes through the binding.
        initViews();
        return fragmentRedeemBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Dismissing here also nulls the static dialog, so a later showDialog builds a new one
        // rather than keeping one tied to this view's context.
        dismissDialog();
        super.onDestroyView();
    }

    // network calls to Survey Handler API
    private void submitRedeemWarmUpRequest() {
        // Observed for the view's lifetime and only logged; the null check is needed because
        // statusCodeOf returns null for failures found on the device.
        viewModelRedeemWarmup.requestRedeemWarmup().observe(getViewLifecycleOwner(), result -> {
            if (result != null) {
                SurveyHandlerStatus statusCode = statusCodeOf(result.getResponseStatus());
                if (statusCode != null) {
                    Timber.tag(TAG).i("submitRedeemInfo %s", statusCode);
                    switch (statusCode) {
                        case SURVEY_HANDLER_STATUS_SUCCESS:
                            Timber.tag(TAG).i("submitRedeemInfo SURVEY_HANDLER_STATUS_SUCCESS");
                            break;
                        default:
                            Timber.tag(TAG).i("submitRedeemInfo %s", statusCode.toString());
                            break;
                    }
                }
            }
        });
    }

    /**
     * Method to initialize the view.
     */
    private void initViews() {
        // A missing key gives 0, which sends the screen to the zero-wallet message without calling
        // the catalog.
        wallet = AppSharedPreference.getInstance().getData("panelist_wallet", 0);
        sym = OmpUtils.getSymbol();
        listGiftCardName = new ArrayList<>();
        listGiftMinAmt = new ArrayList<>();
        listGiftMaxAmt = new ArrayList<>();
        listGiftCardProductCode = new ArrayList<>();
        listGiftCardCurrencyCode = new ArrayList<>();
        listGiftDenominationsAmt = new ArrayList<>();

        // The spinner stays disabled until a successful catalog answer in getGiftCardforAdapter
        // enables it.
        fragmentRedeemBinding.spinnerGiftcard.setOnItemSelectedListener(spinnerGiftCardChanged);
        fragmentRedeemBinding.spinnerGiftcard.setEnabled(false);
        giftCardAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_giftcard, listGiftCardName);
        giftCardAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fragmentRedeemBinding.spinnerGiftcard.setAdapter(giftCardAdapter);

        // The lock flag lives in shared preferences, so a screen reopened during the 60-second
        // lockout comes up locked; disableButton then starts a new full 60-second timer rather
        // than resuming the old one.
        if (AppSharedPreference.getInstance().getData("isRedeemTimerOn", false)) {
            disableButton();
        } else {
            fragmentRedeemBinding.redeemBtn.setEnabled(true);
            fragmentRedeemBinding.redeemBtn.setBackgroundResource(R.drawable.ic_button_bg);
        }

        fragmentRedeemBinding.textviewRedeemAmount.setText("Redeem Amount In " + sym);
        // With (5, 2) the filter allows up to five integer digits, or four digits with up to two
        // decimals; the trace is at the filter's constructor.
        fragmentRedeemBinding.textviewRedeemAmountValue.setFilters(new InputFilter[]{
                new RedeemFragment.DecimalDigitsInputFilter(5, 2)}); // filter only to accept decimal numbers

        viewModelRewards = getRewardsViewModel();
        viewModelRedeem = getRedeemViewModel();
        viewModelRedeemWarmup = getRedeemWarmupViewModel();
        // Sent on every view creation, whatever the wallet holds.
        submitRedeemWarmUpRequest();

        // convert to tens digit
        wallet = wallet / 10 * 10;
        // e.g. 12340 points give 12.34, which is later compared with catalog cents divided by 100.
        walletInCurrencyInFloat = wallet / (float) 1000;
        // Only a non-zero rounded wallet loads the catalog; a balance under 10 points rounds to 0
        // and also takes the else branch.
        if (wallet != 0) {
            fragmentRedeemBinding.redeemPrgLoading.setVisibility(View.VISIBLE);
            getGiftCardforAdapter();
        } else {
            fragmentRedeemBinding.redeemLl.setVisibility(View.VISIBLE);
            fragmentRedeemBinding.giftCardLl.setVisibility(View.GONE);
            fragmentRedeemBinding.noRedeemtxt.setVisibility(View.VISIBLE);
            fragmentRedeemBinding.noRedeemtxt.setText("Redeem option is not available at this moment as wallet amount is 0");
        }

        // Inflate the popup content layout
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.popup_content, null);

        // Identifying the badge caption
        TextView badgeCaption = (TextView) view.findViewById(R.id.badgeCaption);

        // Creating the PopupWindow
        PopupWindow popUp = new PopupWindow(getActivity());
        popUp.setContentView(view);
        popUp.setOutsideTouchable(true);
        popUp.setFocusable(true);
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#B2BEB5"));
        popUp.setBackgroundDrawable(colorDrawable);
        // Amount checks run only in typed-amount mode; in fixed-denomination mode the confirmation
        // opens at once. The mode flag is the one setUiAmountValues wrote for the card now shown.
        fragmentRedeemBinding.redeemBtn.setOnClickListener(v -> {
            // The placeholder entry named SELECT, in any letter case, counts as no card picked.
            if (!fragmentRedeemBinding.spinnerGiftcard.getSelectedItem().toString().equalsIgnoreCase("SELECT")) {
                boolean isDenominationFieldAvailable = AppSharedPreference.getInstance().getData
                        ("isRedeemDenominationFieldAvailable", true);

                if (isDenominationFieldAvailable) {
                    validateRedeemAmount();
                } else {
                    handleRedeemSubmit();
                }
            } else {
                showRedeemErrorMessage("Error", "Please select valid gift card");
            }
        });

        fragmentRedeemBinding.redeemTransactionsBtn.setOnClickListener(v -> new AppClickHandlers(getActivity()).onClickRedeemTransactions(v));
    }

    /**
     * Lazily fetched; ViewModelProvider keyed by this fragment and RedeemViewModel.class returns
     * the same instance as getRedeemViewModel.
     */
    private RedeemViewModel getRedeemWarmupViewModel() {
        if (viewModelRedeemWarmup == null) {
            viewModelRedeemWarmup = new ViewModelProvider(this).get(RedeemViewModel.class);
        }
        return viewModelRedeemWarmup;
    }

    /**
     * Only opens the confirmation with the spinner's card name and the typed text after the
     * symbol; nothing is saved or sent until OK is pressed there.
     */
    private void handleRedeemSubmit() {
        redeemConfirmationDialog(fragmentRedeemBinding.spinnerGiftcard.getSelectedItem().toString(),
                sym + fragmentRedeemBinding.textviewRedeemAmountValue.getText().toString());
    }

    /**
     * Checks run in a fixed order and stop at the first failure: empty text or a lone ".", zero,
     * above the wallet, outside the card's min and max, then not a multiple of the denomination.
     * Limits come from shared preferences written by setUiAmountValues, and a missing key reads as
     * 0, so a missing maximum rejects every positive amount. Example with wallet 12.34, min 5, max
     * 100, denomination 5: 10 passes, 12 fails the multiple check, 15 fails the wallet check.
     */
    private void validateRedeemAmount() {
        // Empty text and a lone "." are turned away first because parseFloat throws on both.
        if (!fragmentRedeemBinding.textviewRedeemAmountValue.getText().toString().trim().isEmpty()
                && !fragmentRedeemBinding.textviewRedeemAmountValue.getText().toString().trim().equals(".")) {
            float redeemAmountText = Float.parseFloat(fragmentRedeemBinding.textviewRedeemAmountValue.getText().toString().trim());
            if (redeemAmountText != 0) {
                float minAmount = AppSharedPreference.getInstance().getData("redeemMinAmount", (float) 0);
                float maxAmount = AppSharedPreference.getInstance().getData("redeemMaxAmount", (float) 0);
                float denomination = AppSharedPreference.getInstance().getData("redeemDenomination", (float) 0);
                // An amount equal to the whole wallet passes.
                if (redeemAmountText <= walletInCurrencyInFloat) {
                    if (redeemAmountText >= minAmount && redeemAmountText <= maxAmount) {
                        // setUiAmountValues stores 1 / 100f for a one-cent denomination, which
                        // equals the 0.01F literal exactly. Any cent amount is allowed then, or
                        // with a denomination of 0, so the remainder check is skipped.
                        if (denomination != 0 && Float.compare(denomination, 0.01F) != 0) {
                            // Float remainder; a whole multiple such as 10 % 2.5 gives exactly 0.
                            if (redeemAmountText % denomination == 0) {
                                Timber.tag(TAG).i("Redeem Amount is valid");
                                handleRedeemSubmit();
                            } else {
                                Timber.tag(TAG).i("Denomination error");
                                showRedeemErrorMessage("Error", "The Redeem Amount should be a multiple of the " +
                                        "denomination. Please enter a valid amount");
                            }
                        } else {
                            handleRedeemSubmit();
                        }
                    } else {
                        showRedeemErrorMessage("Error", "The redeem amount must be between the minimum and maximum amounts.");
                    }
                } else {
                    showRedeemErrorMessage("Error", "Redeem Amount must be less than wallet amount.");
                }
            } else {
                showRedeemErrorMessage("Error", "Redeem Amount should not be a zero. Please enter a valid amount");
            }
        } else {
            showRedeemErrorMessage("Error", "Redeem Amount should not be empty. Please enter a valid amount.");
        }
    }

    /**
     * Filter class which filters the input given by the user as per decimal number.
     */
    static class DecimalDigitsInputFilter implements InputFilter {
        /**
         * Built once by the constructor and matched against the whole current text of the field.
         */
        private Pattern mPattern;

        DecimalDigitsInputFilter(int digits, int decimals) {
            // Limits are lowered by one because filter tests the text as it is before the edit,
            // which lets one more character through: with (5, 2), "1234" matches so a fifth digit
            // is accepted, then "12345" fails and blocks further typing; "12.3" matches so "12.34"
            // is reached, then input stops. The trailing alternatives also match empty text and a
            // lone ".".
            mPattern = Pattern.compile("[0-9]{0," + (digits - 1) + "}+((\\.[0-9]{0," + (decimals - 1) + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {

            // Returning "" replaces the incoming text with nothing, so once the current text stops
            // matching, insertions are dropped while deletions, whose source is already empty,
            // still go through; null keeps the edit as typed.
            Matcher matcher = mPattern.matcher(dest);
            if (!matcher.matches())
                return "";
            return null;
        }

    }

    /**
     * Writes the values a redeem is sent with: amount in cents, points, a fresh idempotency key,
     * and the card's product and currency codes, which are read and written back unchanged. In
     * typed mode the amount is the text field; in fixed-denomination mode it is the picked entry
     * with the symbol stripped, only when country and symbol agree as GB with £ or US with $, and
     * 0 otherwise.
     */
    private void saveRedeemValuesOnSharedPref() {
        AppSharedPreference appSharedPreference = AppSharedPreference.getInstance();
        // multiply by 100 to get the smallest currency unit; 10 points == one cent.
        boolean isDenominationFieldAvailable = AppSharedPreference.getInstance().getData
                ("isRedeemDenominationFieldAvailable", true);
        float amount = 0;
        if (isDenominationFieldAvailable) {
            // In typed mode validateRedeemAmount has already turned away empty text and zero
            // before this path is reached.
            amount = Float.parseFloat(fragmentRedeemBinding.textviewRedeemAmountValue.getText().toString().trim());
        } else {
            String countryCode = OmpUtils.getCountryCode();
            //if country is US and spinner item is $ value or GB and £ value, then call the amount otherwise set amount value to 0
            if (countryCode != null && countryCode.equalsIgnoreCase("GB") &&
                    fragmentRedeemBinding.spinnerDenomination.getSelectedItem().toString().contains("£")) {
                // An entry such as £25.00 becomes 25.0, which gives 2500 cents and 25000 points
                // below.
                amount = Float.parseFloat(fragmentRedeemBinding.spinnerDenomination.getSelectedItem().toString().replace("£", ""));
            } else if (countryCode != null && countryCode.equalsIgnoreCase("US") &&
                    fragmentRedeemBinding.spinnerDenomination.getSelectedItem().toString().contains("$")) {
                amount = Float.parseFloat(fragmentRedeemBinding.spinnerDenomination.getSelectedItem().toString().replace("$", ""));
            } else {
                amount = (float) 0;
            }
        }
        // Both values are rounded to the nearest whole unit. 25.50 gives 2550 cents and 25500
        // points.
        int intAmountCent = Math.round(100.0F * amount);
        int points = Math.round(amount * 1000.0F);
        String redeemProductCode = appSharedPreference.getData("redeemProductCode", "");
        String redeemCurrencyCode = appSharedPreference.getData("redeemCurrencyCode", "");
        appSharedPreference.setData("redeemProductCode", redeemProductCode);
        appSharedPreference.setData("redeemCurrencyCode", redeemCurrencyCode);
        appSharedPreference.setData("redeemAmount", intAmountCent);
        // A new random UUID on every confirmation, so no two confirmed redeems share a key.
        String idempotencyKey = UUID.randomUUID().toString();
        appSharedPreference.setData("redeemIdempotencyKey", idempotencyKey);
        appSharedPreference.setData("redeemPoints", points);
    }

    // Redeem Service
    private void submitRedeemInfo() {
        // Observed with the activity as lifecycle owner. Success closes the progress dialog and
        // congratulates; any other status, and any exception, goes to the delayed wallet check,
        // which then decides the outcome from the balance. A null code from statusCodeOf makes the
        // switch throw, and the catch sends that case to the same check.
        viewModelRedeem.submitRedeemInfo().observe(requireActivity(), redeemResponse -> {
            if (redeemResponse != null) {
                try {
                    SurveyHandlerStatus statusCode = statusCodeOf(redeemResponse.getResponseStatus());
                    Timber.tag(TAG).i("submitRedeemInfo %s", statusCode);
                    switch (statusCode) {
                        case SURVEY_HANDLER_STATUS_SUCCESS:
                            if (RedeemFragment.isDialogVisible()) {
                                RedeemFragment.dismissDialog();
                            }
                            showRedeemSuccessMessage("Congratulations!", "You have successfully redeemed a " +
                                    "gift card!");
                            break;
                        default:
                            waitBeforeWalletCall();
                            Timber.tag(TAG).i("submitRedeemInfo default case: %s", redeemResponse.getStatusText());
                            break;
                    }
                } catch (Exception ex) {
                    Timber.tag(TAG).i("Exception in submitRedeemInfo response, so calling profile info for wallet update");
                    waitBeforeWalletCall();
                }
            }
        });
    }

    private void redeemConfirmationDialog(String giftCardName, String redeemAmountValue) {
        final Dialog dialog = new Dialog(getContext());
        // Not cancelable, so only OK or Cancel closes it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.redeem_confirmation_dialog);
        TextView textviewGiftCardName = (TextView) dialog.findViewById(R.id.textview_gift_card_name);
        textviewGiftCardName.setText(giftCardName);
        TextView textviewRedeemAmountValue = (TextView) dialog.findViewById(R.id.textview_redeem_amount_value);
        textviewRedeemAmountValue.setText(redeemAmountValue);
        Button btnOk = (Button) dialog.findViewById(R.id.btn_redeem_ok);
        // OK runs in order: close this dialog, show the blocking progress dialog, save amount,
        // points, codes and key, reset the view model, then submit. The progress dialog stays up
        // until a success answer or the later wallet check closes it.
        btnOk.setOnClickListener(v -> {
            dialog.dismiss();
            RedeemFragment.showDialog(getContext(), "Redeem transaction is in progress, please wait and do not refresh or go backward");
            saveRedeemValuesOnSharedPref();
            //need a new instance everytime when user requests redeem transaction
            viewModelRedeem.clearRedeemViewModel();
            submitRedeemInfo();
        });
        Button btnCancel = (Button) dialog.findViewById(R.id.btn_redeem_cancel);
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * The no-argument Handler binds to the calling thread's looper; this is called from LiveData
     * observers, so getWalletInformation runs on the main thread 5000 ms later.
     */
    private void waitBeforeWalletCall() {
        Timber.tag(TAG).i("Waiting for 5 secs before calling getWalletInformation()");
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                getWalletInformation();
            }
        }, 5000);
    }

    /**
     * Decides the redeem outcome from the balance: success only when the stored wallet is greater
     * than the fresh balance, which is then saved. Example: stored 12340, server 2340 gives
     * success and saves 2340; an unchanged 12340 counts as failure and starts the lockout. Any
     * non-null answer first closes the progress dialog.
     */
    private void getWalletInformation() {
        Timber.tag(TAG).i("5 secs wait time is done, so calling getWalletInformation()");
        ProfileViewModel viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        viewModel.getProfileInfo().observe(getActivity(), profileInfoResponse -> {
            if (profileInfoResponse != null) {
                if (RedeemFragment.isDialogVisible()) {
                    RedeemFragment.dismissDialog();
                }
                try {
                    SurveyHandlerStatus statusCode = statusCodeOf(profileInfoResponse.getResponseStatus());
                    Timber.tag(TAG).i("getWalletInformation observe - %s", statusCode);
                    if (statusCode == SurveyHandlerStatus.SURVEY_HANDLER_STATUS_SUCCESS) {
                        // wallet is already a multiple of 10 from initViews, so rounding again
                        // leaves it unchanged.
                        if ((wallet / 10 * 10) > profileInfoResponse.getWalletRewardAmount()) {
                            AppSharedPreference.getInstance()
                                    .setData("panelist_wallet", profileInfoResponse.getWalletRewardAmount()); // wallet balance maintained in shared preference
                            showRedeemSuccessMessage("Congratulations!", "You have successfully redeemed a " +
                                    "gift card!");
                        } else {
                            //failure case
                            Timber.tag(TAG).i("getWalletInformation response %s", statusCode.toString());
                            handleFailureStatus();
                        }
                    } else {
                        //failure case
                        Timber.tag(TAG).i("getWalletInformation response %s", statusCode.toString());
                        handleFailureStatus();
                    }
                } catch (Exception ex) {
                    Timber.tag(TAG).i("found exception in getWalletInformation response");
                    handleFailureStatus();
                }
            }
        });
    }

    /**
     * Locks the redeem button for 60 seconds and shows the error; the card layout stays visible
     * because handleErrorMessage gets false.
     */
    private void handleFailureStatus() {
        disableButton();
        handleErrorMessage(false);
    }

    /**
     * Wording depends on connectivity at the time of the call; with true the same text also
     * replaces the card layout through makeNoRedeemTextVisible.
     */
    private void handleErrorMessage(Boolean showNoRedeemTxtVal) {
        String errMsg = "";
        // show error message
        if (OmpUtils.isInternetAvailable()) {
            errMsg = "Our system is experiencing some technical difficulties, please try again later.";
            showRedeemErrorMessage("Error", errMsg);
        } else {
            errMsg = "No internet connection! Please try again later.";
            showRedeemErrorMessage("Error", errMsg);
        }
        if (showNoRedeemTxtVal) {
            makeNoRedeemTextVisible(errMsg);
        }
    }

    /**
     * Locks the button, persists isRedeemTimerOn, shows the lock notice and schedules unlocking
     * after 60000 ms. java.util.Timer runs its task on its own background thread, so the view
     * changes are posted to the UI thread. Each call makes a new Timer, so overlapping calls each
     * unlock at their own time.
     */
    private void disableButton() {
        fragmentRedeemBinding.redeemBtn.setEnabled(false);
        fragmentRedeemBinding.redeemBtn.setBackgroundResource(R.drawable.ic_button_grey_bg);
        // start timer of 60 secs here
        AppSharedPreference.getInstance().setData("isRedeemTimerOn", true);
        Timber.i("Redeem button timer starts");

        fragmentRedeemBinding.disableRedeemLl.setVisibility(View.VISIBLE);
        Timer buttonTimer1 = new Timer();
        buttonTimer1.schedule(new TimerTask() {
            @Override
            public void run() {
                ThreadUtils.runOnUiThread(() -> {
                    Timber.i("Redeem button timer ends");
                    AppSharedPreference.getInstance().setData("isRedeemTimerOn", false);
                    fragmentRedeemBinding.redeemBtn.setEnabled(true);
                    fragmentRedeemBinding.redeemBtn.setBackgroundResource(R.drawable.ic_button_bg);
                    fragmentRedeemBinding.disableRedeemLl.setVisibility(View.GONE);
                });
            }
        }, 60000);
    }

    /**
     * Lazily created; the redeem, error and success paths all call clearRedeemViewModel on this
     * instance.
     */
    private RedeemViewModel getRedeemViewModel() {
        if (viewModelRedeem == null) {
            viewModelRedeem = new ViewModelProvider(this).get(RedeemViewModel.class);
        }
        return viewModelRedeem;
    }

    private void showRedeemErrorMessage(String title, String msg) {

        // OK clears the redeem view model before closing, so the next redeem starts from a reset
        // model.
        final AlertDialog dialog = (new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("Ok", (dialog1, which) -> {
                    viewModelRedeem.clearRedeemViewModel();
                    dialog1.dismiss();
                }))
                .show();
        // getButton returns the button only after show(), so centring and colouring come after the
        // dialog is shown.
        Button btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btnPositive.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        btnPositive.setLayoutParams(layoutParams);
        btnPositive.setTextColor(Color.parseColor("#13BECD"));
    }

    private void showRedeemSuccessMessage(String title, String msg) {

        // Not cancelable; either button clears the redeem view model and swaps this fragment out
        // of content_frame, for the transactions list or the rewards screen.
        final AlertDialog dialog = (new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("View Gift Card", (dialog1, which) -> {
                    viewModelRedeem.clearRedeemViewModel();
                    dialog1.dismiss();
                    // call recent redeem transaction class from here
                    Fragment redeemTransactionsFragment = new RedeemTransactionsFragment();
                    getActivity().getSupportFragmentManager().beginTransaction().replace
                            (R.id.content_frame, redeemTransactionsFragment).commit();
                }).setNegativeButton("Ok", (dialog12, which) -> {
                    viewModelRedeem.clearRedeemViewModel();
                    dialog12.dismiss();
                    RewardsFragment rewardsFragment = new RewardsFragment();
                    getActivity().getSupportFragmentManager().beginTransaction().replace
                            (R.id.content_frame, rewardsFragment).commit();
                }).setCancelable(false))
                .show();

        // Buttons exist only after show(), hence the styling after it.
        Button btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        LinearLayout.LayoutParams layoutParamsPositive = (LinearLayout.LayoutParams)
                btnPositive.getLayoutParams();
        layoutParamsPositive.gravity = Gravity.CENTER;
        btnPositive.setLayoutParams(layoutParamsPositive);
        btnPositive.setTextColor(Color.parseColor("#13BECD"));
        Button btnNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        LinearLayout.LayoutParams layoutParamsNegative = (LinearLayout.LayoutParams)
                btnNegative.getLayoutParams();
        layoutParamsNegative.gravity = Gravity.CENTER;
        btnNegative.setLayoutParams(layoutParamsNegative);
        btnNegative.setTextColor(Color.parseColor("#13BECD"));
    }

    /**
     * Builds and shows one non-cancelable progress dialog of a spinner and a line of text. While
     * alertDialog is set, further calls do nothing, so text passed by a later call is not shown
     * until dismissDialog clears the field.
     */
    public static void showDialog(Context context, String displayText) {
        if (alertDialog == null) {
            // Main container LinearLayout horizontal

            LinearLayout mainLayout = new LinearLayout(context);
            mainLayout.setOrientation(LinearLayout.HORIZONTAL);
            mainLayout.setPadding(30, 30, 30, 30);

            // Added mainLayout Gravity center so that alert dialog contents center align
            mainLayout.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            mainLayout.setLayoutParams(params);

            // Create progressbar
            ProgressBar odinProgress = new ProgressBar(context);
            odinProgress.setIndeterminate(true);
            odinProgress.setPadding(0, 0, 30, 0);
            odinProgress.setLayoutParams(params);
            DrawableCompat.setTint(odinProgress.getIndeterminateDrawable(),
                    context.getResources().getColor(R.color.disabled));

            // Create TextView
            LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            txtParams.gravity = Gravity.CENTER;
            TextView tvText = new TextView(context);
            tvText.setText(displayText);
            tvText.setTextColor(Color.parseColor("#000000"));
            tvText.setTextSize(16);
            tvText.setLayoutParams(txtParams);

            // Added ProgressBar and TextView to main layout
            mainLayout.addView(odinProgress);
            mainLayout.addView(tvText);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setCancelable(false);
            builder.setView(mainLayout);

            alertDialog = builder.create();
            alertDialog.show();

            // Changed after show() and set to WRAP_CONTENT so the dialog window is only as large
            // as its content.
            if (alertDialog.getWindow() != null) {
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                alertDialog.getWindow().setAttributes(layoutParams);
            }
        }
    }

    /**
     * Nulling the field lets the next showDialog build a new dialog with its own context and text.
     */
    public static void dismissDialog() {
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    /**
     * False both when no dialog exists and when one exists but is not showing.
     */
    public static boolean isDialogVisible() {
        if (alertDialog != null) {
            return alertDialog.isShowing();
        }
        return false;
    }

    /**
     * Lazily created and scoped to this fragment; it supplies the catalog LiveData.
     */
    private RewardsViewModel getRewardsViewModel() {
        if (viewModelRewards == null) {
            viewModelRewards = new ViewModelProvider(this).get(RewardsViewModel.class);
        }
        return viewModelRewards;
    }

    /**
     * Required Spinner related callbacks,
     * in onItemSelected(), to show the amount details which controls the GC usability.
     */
    AdapterView.OnItemSelectedListener spinnerGiftCardChanged = new AdapterView.OnItemSelectedListener() {
        // Fires for user picks and for programmatic setSelection or setAdapter calls, which the
        // flag lets through silently. A card is eligible when wallet / 1000 is at least its cent
        // minimum / 100: 12340 points give 12.34, enough for a 500-cent card at 5.00, so the
        // confirm dialog opens; otherwise the not-eligible dialog shows both amounts.
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (SHOW_DIALOG_REFRESH) {
                // do required action. if user does not want to go ahead with selection, then other GC
                if (((wallet / (float) 1000) >= (listGiftMinAmt.get(position) / (float) 100))) {
                    showGiftCardDialog(giftCardAdapter.getItem(position),
                            sym + ApplicationConstants.
                                    getCurrencyDecimalFormat(listGiftMinAmt.get(position) / (float) 100), position);
                } else {
                    // show a dialog, to let user know that, user is not eligible yet to go for this giftcard. and go back to previous selection
                    showNotEligibleGCPrompt(giftCardAdapter.getItem(position),
                            sym + ApplicationConstants.
                                    getCurrencyDecimalFormat(listGiftMinAmt.get(position) / (float) 100),
                            sym + ApplicationConstants.
                                    getCurrencyDecimalFormat(walletInCurrencyInFloat)
                    );
                }
            }
            // Reset on every call, silenced or not, so a lowered flag skips only this one
            // callback.
            SHOW_DIALOG_REFRESH = true;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            Timber.tag(TAG).i("onNothingSelected ");
        }
    };

    /**
     * Method which controls the removal of the default entry from the GC list once a GC is applied.
     */
    private void updateGiftCardSelection() {
        // Sends the card now stored under selected_giftcard and handles the server's answer.
        ProfileViewModel profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        MutableLiveData<Profile> selectionResponse = profileViewModel.updateGiftCardSelection();
        // The LiveData still holds the answer to an earlier selection, which observe() hands over
        // at once; only the answer to this request is handled, by one observer.
        Profile earlierResponse = selectionResponse.getValue();
        selectionResponse.removeObservers(this);
        selectionResponse.observe(this, giftCardSelectionResponse -> {
            if (giftCardSelectionResponse == earlierResponse) {
                return;
            }
            // Hides the loader that the confirm dialog's OK showed.
            fragmentRedeemBinding.redeemPrgLoading.setVisibility(View.GONE);
            try {
                SurveyHandlerStatus statusCode = statusCodeOf(giftCardSelectionResponse.getResponseStatus());
                Timber.tag(TAG).i("updateGiftCardSelection %s", statusCode);
                switch (statusCode) {
                    case SURVEY_HANDLER_STATUS_SUCCESS:
                        String selectedGC = getSelectedGiftcard();
                        // On success, once a card is stored the SELECT placeholder is removed from
                        // all six lists at the same index; the adapter is then set again with the
                        // flag lowered, so the rebuilt spinner does not reopen a dialog, and the
                        // stored card is selected. With no placeholder left the lists are already
                        // right and nothing changes.
                        if (!selectedGC.isEmpty() && listGiftCardName.contains("SELECT")) {
                            int defaultIndex = listGiftCardName.indexOf("SELECT");
                            listGiftCardName.remove(defaultIndex);
                            listGiftMinAmt.remove(defaultIndex);
                            listGiftMaxAmt.remove(defaultIndex);
                            listGiftDenominationsAmt.remove(defaultIndex);
                            listGiftCardProductCode.remove(defaultIndex);
                            listGiftCardCurrencyCode.remove(defaultIndex);
                            SHOW_DIALOG_REFRESH = false;
                            fragmentRedeemBinding.spinnerGiftcard.setAdapter(giftCardAdapter);
                            fragmentRedeemBinding.spinnerGiftcard.setSelection(getIndexOfGiftList(selectedGC));
                        }
                        break;
                    default:
                        // keep the previous gift card
                        revertGiftCardSelection();
                        break;
                }
            } catch (Exception ex) {
                Timber.tag(TAG).i("updateGiftCardSelection() exception case");
                // Any exception, including the one a null status code causes in the switch, also
                // reverts the pick.
                revertGiftCardSelection();
            }
        });
    }

    /**
     * Undoes a rejected pick: restores the earlier card in shared preferences and on the spinner,
     * rewrites its limits and codes through setUiAmountValues, and shows the error. With no
     * earlier card previousGiftCard is empty, which getIndexOfGiftList maps to position 0.
     */
    private void revertGiftCardSelection() {
        AppSharedPreference.getInstance().setData("selected_giftcard", previousGiftCard);
        int pos = getIndexOfGiftList(previousGiftCard);
        SHOW_DIALOG_REFRESH = false;
        fragmentRedeemBinding.spinnerGiftcard.setSelection(pos);
        setUiAmountValues(pos);
        handleErrorMessage(false);
    }

    private int getIndexOfGiftList(String currentSelection) {
        // Returns the position of the first name that contains the given text, not only one equal
        // to it, or 0 when none does; an empty string is contained in every name and so gives 0.
        // Example: with SELECT and Card A listed, "Card" gives 1 and "Other" gives 0.
        int index = listGiftCardName.stream().filter(giftcard -> giftcard.contains(currentSelection)).limit(1).
                map(giftcard -> listGiftCardName.indexOf(giftcard)).findFirst().orElse(0);
        return index;
    }

    /**
     * Method which controls the get GC catalog service. to allow, user for partner selection.
     */
    private void getGiftCardforAdapter() {
        // Observed for the view's lifetime. The status comes from the first item, so an empty
        // catalog throws on get(0) and lands in the catch with the error text. On success the
        // lists are rebuilt from scratch, a placeholder goes first only when no card is stored
        // yet, and the stored card, or else the placeholder, is selected with the flag lowered.
        viewModelRewards.getGiftCardCatalog().observe(getViewLifecycleOwner(), gcCatalogResponse -> {
            if (gcCatalogResponse != null) {
                fragmentRedeemBinding.redeemPrgLoading.setVisibility(View.GONE);
                fragmentRedeemBinding.redeemLl.setVisibility(View.VISIBLE);
                try {
                    SurveyHandlerStatus statusCode = statusCodeOf(gcCatalogResponse.get(0).getResponseStatus());
                    switch (statusCode) {
                        case SURVEY_HANDLER_STATUS_SUCCESS:
                            Timber.tag(TAG).i("getGiftCardforAdapter SURVEY_HANDLER_STATUS_SUCCESS");
                            String previouslySelGC = getSelectedGiftcard();
                            fragmentRedeemBinding.spinnerGiftcard.setEnabled(true);
                            // The adapter's clear() already empties listGiftCardName, its backing
                            // list; the other five lists are cleared here to keep indexes aligned.
                            giftCardAdapter.clear();
                            listGiftCardName.clear();
                            listGiftMinAmt.clear();
                            listGiftMaxAmt.clear();
                            listGiftDenominationsAmt.clear();
                            listGiftCardProductCode.clear();
                            listGiftCardCurrencyCode.clear();
                            // add default as first element
                            if (previouslySelGC.isEmpty()) {
                                listGiftCardName.add(0, GiftCards.getDefaultGC());
                                // The placeholder has min and max 0 and denomination "1", so it
                                // always passes the eligibility check and parses as a single step
                                // in setUiAmountValues.
                                listGiftMinAmt.add(0, (float) 0); //for default
                                listGiftMaxAmt.add(0, (float) 0); //for default
                                listGiftDenominationsAmt.add(0, "1"); //for default
                                listGiftCardProductCode.add(0, ""); //for default
                                listGiftCardCurrencyCode.add(0, ""); //for default
                                previouslySelGC = GiftCards.getDefaultGC();
                            }
                            // add all gift cards from the catalog
                            for (GiftCardDetails item : gcCatalogResponse) {
                                listGiftCardName.add(item.getGiftCardName());

                                //setting minimum threshold amount for giftcard
                                if (item.getGiftCardMinAmount() > 500.0F) {
                                    listGiftMinAmt.add(item.getGiftCardMinAmount());
                                } else {
                                    listGiftMinAmt.add(500.0F);
                                }
                                listGiftMaxAmt.add(item.getGiftCardMaxAmount());
                                listGiftDenominationsAmt.add(item.getGiftCardDenominations());
                                listGiftCardProductCode.add(item.getGiftCardProductCode());
                                listGiftCardCurrencyCode.add(item.getGiftCardCurrencyCode());
                            }
                            // Lowered before notifyDataSetChanged and setSelection so these
                            // changes do not open the confirm dialog.
                            SHOW_DIALOG_REFRESH = false;
                            giftCardAdapter.notifyDataSetChanged();
                            if (!listGiftCardName.isEmpty()) {
                                fragmentRedeemBinding.giftCardLl.setVisibility(View.VISIBLE);
                                fragmentRedeemBinding.noRedeemtxt.setVisibility(View.GONE);
                                int pos = getIndexOfGiftList(previouslySelGC);
                                fragmentRedeemBinding.spinnerGiftcard.setSelection(pos);
                                // Writes the shown card's limits and codes to shared preferences,
                                // which validation and the redeem request read.
                                setUiAmountValues(pos);
                            } else {
                                makeNoRedeemTextVisible("We noticed you do not have enough wallet amount to redeem any gift card, Please check again.");
                            }
                            break;
                        default:
                            handleErrorMessage(true);
                            Timber.tag(TAG).i("getGiftCardforAdapter %s", statusCode.toString());
                            break;
                    }
                } catch (Exception ex) {
                    Timber.e("Exception in getGiftCardforAdapter():" + ex.getMessage());
                    handleErrorMessage(true);
                }
            }
        });
    }

    private void makeNoRedeemTextVisible(String textValue) {
        // Replaces the card layout with the given message.
        fragmentRedeemBinding.giftCardLl.setVisibility(View.GONE);
        fragmentRedeemBinding.noRedeemtxt.setVisibility(View.VISIBLE);
        fragmentRedeemBinding.noRedeemtxt.setText(textValue);
    }

    private void setUiAmountValues(int position) {
        // Switches the input mode by the card's denomination string: a comma list fills
        // spinnerDenomination, hides the typed field and stores isRedeemDenominationFieldAvailable
        // as false; a single value shows the typed field with that step and stores true. Amounts
        // arrive in cents, so min 500 and max 10000 show as 5.00 and 100.00.
        Float minAmount = listGiftMinAmt.get(position);
        Float maxAmount = listGiftMaxAmt.get(position);
        String denominationAmount = listGiftDenominationsAmt.get(position);

        float minValue = minAmount / (float) 100;
        float maxValue = maxAmount / (float) 100;
        fragmentRedeemBinding.textviewRedeemMinValue.setText(sym +
                ApplicationConstants.getCurrencyDecimalFormat(minValue));
        fragmentRedeemBinding.textviewRedeemMaxValue.setText(sym +
                ApplicationConstants.getCurrencyDecimalFormat(maxValue));

        if (denominationAmount.contains(",")) {
            fragmentRedeemBinding.spinnerDenomination.setVisibility(View.VISIBLE);
            fragmentRedeemBinding.textviewRedeemAmountValue.setVisibility(View.GONE);
            fragmentRedeemBinding.denominationLl.setVisibility(View.GONE);
            fragmentRedeemBinding.denominationNotesTxt.setVisibility(View.GONE);
            fragmentRedeemBinding.maxRedeemableLl.setVisibility(View.GONE);
            String[] denomination = denominationAmount.split(",");
            List<String> denomArr = new ArrayList<String>();
            for (String s : denomination) {
                // Only entries the wallet can cover are listed: "1000, 2500" with a 12.34 wallet
                // gives just 10.00. An entry that is not a number makes parseFloat throw.
                float value = Float.parseFloat(s.trim());
                value = value / 100;

                if (value <= walletInCurrencyInFloat)
                    denomArr.add(sym + ApplicationConstants.getCurrencyDecimalFormat(value));
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                    android.R.layout.simple_spinner_item, denomArr);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            fragmentRedeemBinding.spinnerDenomination.setAdapter(adapter);
            //save type of denomination field on shared preference
            AppSharedPreference.getInstance().setData("isRedeemDenominationFieldAvailable",
                    false);
        } else {
            fragmentRedeemBinding.spinnerDenomination.setVisibility(View.GONE);
            fragmentRedeemBinding.textviewRedeemAmountValue.setVisibility(View.VISIBLE);
            fragmentRedeemBinding.denominationLl.setVisibility(View.VISIBLE);
            fragmentRedeemBinding.denominationNotesTxt.setVisibility(View.VISIBLE);
            fragmentRedeemBinding.maxRedeemableLl.setVisibility(View.VISIBLE);
            fragmentRedeemBinding.textviewMaxRedeemableAmountValue.setVisibility(View.VISIBLE);
            // parseInt, so a single denomination must be whole cents; "500" gives 5.00, which is
            // stored under redeemDenomination for validateRedeemAmount.
            final int denomination = Integer.parseInt(denominationAmount);
            float value = (float) denomination;
            value = value / 100;
            fragmentRedeemBinding.textviewRedeemDenominationsValue.setText(sym +
                    ApplicationConstants.getCurrencyDecimalFormat(value));
            //save type of denomination field on shared preference
            AppSharedPreference.getInstance().setData("isRedeemDenominationFieldAvailable",
                    true);
            AppSharedPreference.getInstance().setData("redeemDenomination", value);
            // A denomination of one cent or less puts no step on the amount. The most that can be redeemed is
            // the wallet itself, capped at the card maximum, and the row is hidden when the wallet
            // is under the minimum.
            if (denomination <= 1) {
                if (walletInCurrencyInFloat >= minValue) {
                    if (walletInCurrencyInFloat <= maxValue) {
                        fragmentRedeemBinding.textviewMaxRedeemableAmountValue.setText(sym +
                                ApplicationConstants.getCurrencyDecimalFormat(walletInCurrencyInFloat));
                    } else {
                        fragmentRedeemBinding.textviewMaxRedeemableAmountValue.setText(sym +
                                ApplicationConstants.getCurrencyDecimalFormat(maxValue));
                    }
                } else {
                    fragmentRedeemBinding.maxRedeemableLl.setVisibility(View.GONE);
                }
            } else {
                // Whole cents in the wallet: 12340 points gives 1234.
                int walletInCents = wallet / 10;
                // this is the max redeemable amount in multiples of denomination
                float maxRedeemableAmountValue = walletInCents / denomination * denomination / (float) 100;
                // Example: 1234 cents with denomination 500 gives 1234 / 500 * 500 = 1000 by
                // integer division, shown as 10.00 when it lies between min and max; above max the
                // max is shown, below min the row is hidden.
                if (maxRedeemableAmountValue >= minValue) {
                    if (maxRedeemableAmountValue <= maxValue) {
                        fragmentRedeemBinding.textviewMaxRedeemableAmountValue.setText(sym +
                                ApplicationConstants.getCurrencyDecimalFormat(maxRedeemableAmountValue));
                    } else {
                        fragmentRedeemBinding.textviewMaxRedeemableAmountValue.setText(sym +
                                ApplicationConstants.getCurrencyDecimalFormat(maxValue));
                    }
                } else {
                    fragmentRedeemBinding.maxRedeemableLl.setVisibility(View.GONE);
                }
            }
        }
        // Written in both modes for each card shown, so validation and the redeem request use the
        // card now on screen.
        AppSharedPreference.getInstance().setData("redeemMinAmount", minValue);
        AppSharedPreference.getInstance().setData("redeemMaxAmount", maxValue);
        AppSharedPreference.getInstance().setData("redeemProductCode", listGiftCardProductCode.get(position));
        AppSharedPreference.getInstance().setData("redeemCurrencyCode", listGiftCardCurrencyCode.get(position));
    }

    private String getSelectedGiftcard() {
        // Empty when no card has been confirmed, which getGiftCardforAdapter takes as the cue to
        // add the placeholder.
        return AppSharedPreference.getInstance().getData("selected_giftcard", "");
    }

    /**
     * To show custom dialog, when user tries to go for other restricted GC.
     */
    private void showNotEligibleGCPrompt(String cardName, String minimumRedeemAmt, String currentAmt) {
        // Not cancelable; OK puts the spinner back on the stored card and lowers the flag so that
        // reselection does not open another dialog.
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.not_eligible_gc_dialog);
        TextView textView_selected_card_name = (TextView) dialog.findViewById(R.id.textview_cardname);
        textView_selected_card_name.setText(cardName);
        //setting min amt to redeem
        TextView textview_minimum_payout = (TextView) dialog.findViewById(R.id.textview_min_redeem_amt);
        textview_minimum_payout.setText(minimumRedeemAmt);
        //setting current amt
        TextView textview_currentamt = (TextView) dialog.findViewById(R.id.textview_current_wallet_amt);
        textview_currentamt.setText(currentAmt);
        Button btnOk = (Button) dialog.findViewById(R.id.btn_redeem_info);
        btnOk.setOnClickListener(v -> {
            // set as previous selected giftcard on the spinner one.
            String previouslySelGC = getSelectedGiftcard();
            int pos = getIndexOfGiftList(previouslySelGC);
            fragmentRedeemBinding.spinnerGiftcard.setSelection(pos);
            SHOW_DIALOG_REFRESH = false;
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * To show custom dialog, when user selects a GC, to confirm the selection.
     */
    void showGiftCardDialog(String cardName, String minAmt, int position) {
        // OK keeps the stored card as previousGiftCard before overwriting it, so a rejected update
        // can revert, then applies the new card's amounts and sends the update with the loader
        // shown until the answer. Cancel moves the spinner back to the stored card silently and
        // then explains which card stays active.
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.confirm_gc_dialog);
        TextView textView_selected_card_name = (TextView) dialog.findViewById(R.id.textview_selected_card_name);
        textView_selected_card_name.setText(cardName);
        //setting min amt to apply
        TextView textview_minimum_payout = (TextView) dialog.findViewById(R.id.textview_minimum_payout);
        textview_minimum_payout.setText(minAmt);
        Button btnOk = (Button) dialog.findViewById(R.id.btn_redeem_yes);
        btnOk.setOnClickListener(v -> {
            //show spinner till service is in progress via call back functionality
            fragmentRedeemBinding.redeemPrgLoading.setVisibility(View.VISIBLE);
            previousGiftCard = getSelectedGiftcard();
            //update SP of new GC slection
            AppSharedPreference.getInstance().setData("selected_giftcard",
                    giftCardAdapter.getItem(position));
            setUiAmountValues(position);
            Timber.i("selected gift card:" + giftCardAdapter.getItem(position));
            updateGiftCardSelection();
            dialog.dismiss();
        });
        // show notice screen for other GC information
        Button btnCancel = (Button) dialog.findViewById(R.id.btn_redeem_cancel);
        btnCancel.setOnClickListener(v -> {
            // set as previous selected giftcard on the spinner one.
            int pos = getIndexOfGiftList(getSelectedGiftcard());
            SHOW_DIALOG_REFRESH = false;
            fragmentRedeemBinding.spinnerGiftcard.setSelection(pos);
            showCancelGiftCardDialog(giftCardAdapter.getItem(position));
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * To show custom dialog, when user tries to cancel selection.
     */
    private void showCancelGiftCardDialog(String cancelledCard) {
        // The active card is read from shared preferences, so it names the card still stored after
        // the cancel.
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.cancel_gc_dialog);
        TextView textViewCancelledCard = (TextView) dialog.findViewById(R.id.textview_cancelled_card_name);
        textViewCancelledCard.setText(cancelledCard);
        TextView textViewExistingCard = (TextView) dialog.findViewById(R.id.textview_active_card_name);
        textViewExistingCard.setText(getSelectedGiftcard());
        Button btnOk = (Button) dialog.findViewById(R.id.btn_gc_info);
        btnOk.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * The gateway's status code; null for a failure found on the device, which has none.
     */
    private static SurveyHandlerStatus statusCodeOf(AwsOperationStatus status) {
        // Only a CumulativeStatus carries a code. submitRedeemWarmUpRequest checks for null, while
        // the other callers reach their catch blocks when the code is null.
        return status instanceof CumulativeStatus ? ((CumulativeStatus) status).getResponseStatusCode() : null;
    }
}
