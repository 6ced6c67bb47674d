/*
 * Lets the user turn wallet Perks into a gift card. It reads the wallet from preferences, loads
 * the gift card catalog, lets the user pick a card and an amount, and submits the redemption
 * through view models. Perks convert at 1000 per currency unit. handleRedeemUI starts setup and
 * calls getGiftCardforAdapter, whose results feed handleSelectedGiftCardUI and getDenomValues. A
 * card choice goes through updateGiftCardSelection, which on success stores the card's limits and
 * codes in AppSharedPreference; validation and confirmation later read those values back, along
 * with the selected card name, the amount, the points and a 60-second redeem lock.
 */
package com.belremex.omp.view.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.belremex.omp.R;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.common.ApplicationConstants;
import com.belremex.omp.databinding.FragmentRedeemRewardsBinding;
import com.belremex.omp.model.GiftCardDetails;
import com.belremex.omp.model.GiftCards;
import com.belremex.omp.model.Profile;
import com.belremex.omp.utility.OmpUtils;
import com.belremex.omp.view.adapter.GiftCardAdapter;
import com.belremex.omp.viewmodel.ProfileViewModel;
import com.belremex.omp.viewmodel.RedeemViewModel;
import com.belremex.omp.viewmodel.RewardsViewModel;
import com.torvetia.survey.AwsOperationStatus;
import com.torvetia.survey.SurveyHandlerStatus;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import timber.log.Timber;

/**
 * Apart from the static progress dialog, the values that must outlive the view are kept in
 * AppSharedPreference rather than in fields: the selected card, the denomination mode and the
 * redeem lock.
 */
public class RedeemRewardsFragment extends Fragment {

    FragmentRedeemRewardsBinding fragmentRedeemRewardsBinding;
    /**
     * Static, so one progress dialog is shared across fragment instances. showDialog does nothing
     * while this is non-null, and only dismissDialog resets it to null.
     */
    private static AlertDialog progressDialog = null;
    LiveData<List<GiftCardDetails>> rewardsObserve;
    private final String TAG = "RedeemRewardsActivity";
    private GiftCardAdapter gcAdapter;
    ListView listView;
    /**
     * Whole currency units of the rounded wallet, e.g. 12340 Perks gives 12. getDenomValues uses
     * it to cap the spinner choices.
     */
    private int walletInCurrencyInInt;
    /**
     * Perks balance, rounded down to a multiple of 10 in handleRedeemUI. getWalletInformation
     * compares the refreshed balance against this rounded value.
     */
    private int wallet;
    private String sym;
    private String countryCode;
    private ArrayList<GiftCards> listGiftCardName = null;
    private ArrayList<GiftCardDetails> listGiftCardDetails = null;
    /**
     * Set as a side effect by getSelectedGCPostition and saveSelectedGCInfo; -1 means no card name
     * matched.
     */
    private int position = -1;
    /**
     * Rounded wallet in currency units with the fraction kept, e.g. 12340 Perks gives 12.34. It is
     * used for every affordability check and as the upper bound in validation.
     */
    float walletInCurrencyInFloat;

    private RewardsViewModel viewModelRewards;
    private RedeemViewModel viewModelRedeem;
    private RedeemViewModel viewModelRedeemWarmup;
    private ProfileViewModel profileViewModel;

    public RedeemRewardsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated before initViews, which reads and writes views through this binding.
        fragmentRedeemRewardsBinding =  DataBindingUtil.inflate(inflater, R.layout.fragment_redeem_rewards, container, false);
        initViews();
        // The callback is registered with the view lifecycle owner, so it is removed when this
        // view is destroyed.
        handleOnBackPressed();
        return  fragmentRedeemRewardsBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The static progress dialog outlives this view, so it is closed here; otherwise it would
        // stay on screen after navigation.
        dismissDialog();
        super.onDestroyView();
    }

    private void initViews(){
        listGiftCardName = new ArrayList<>();
        listGiftCardDetails = new ArrayList<>();
        // sym is used inside message text, while the badge below picks its own sign from the
        // country code.
        sym = OmpUtils.getSymbol();
        countryCode = OmpUtils.getCountryCode();
        // "GB" in any letter case shows a pound sign; any other code, or none, shows a dollar
        // sign.
        if(countryCode != null && countryCode.equalsIgnoreCase("GB")){
            fragmentRedeemRewardsBinding.textviewWalletBadge.setText("\u00A3");
        }
        else{
            fragmentRedeemRewardsBinding.textviewWalletBadge.setText("$");
        }
        // Reads the wallet and, when it reaches 5000 Perks, obtains the view models and starts the
        // catalog load. Later steps depend on the fields it sets.
        handleRedeemUI(true);

        fragmentRedeemRewardsBinding.buttonSelectGiftcard.setOnClickListener(v -> showGiftCardListDialog());

        // The check depends on the mode getDenomValues last stored. Free entry validates the typed
        // amount. Spinner mode only needs a selected item, which is missing when no value fits the
        // wallet.
        fragmentRedeemRewardsBinding.buttonRedeemnow.setOnClickListener(v -> {
            // The default of true means free entry when no mode was ever stored. The stored value
            // can also be left over from an earlier visit.
            if(AppSharedPreference.getInstance().getData("isRedeemDenominationFieldAvailable", true)){
                validateRedeemAmount();
            }
            else if(fragmentRedeemRewardsBinding.spinnerDenomination.getSelectedItem() == null){
                showRedeemErrorMessage("Error", "No redeem amount is available for this gift card. Please select another gift card.");
            }
            else{
                showConfirmationDialog();
            }
        });
    }

    /**
     * Compares the full display name, so a card that got the minimum suffix in
     * getGiftCardforAdapter matches only that suffixed text. Returns the first match or -1, and
     * also stores it in position.
     */
    private int getSelectedGCPostition(String selectGiftCardName){
        position = -1;
        for(int i = 0; i < listGiftCardDetails.size(); i++){
            if(listGiftCardDetails.get(i).getGiftCardName().equals(selectGiftCardName)){
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Checks run in a fixed order: empty, zero, above wallet, above 50, below the card minimum,
     * then not a multiple of the step. Only the first failing check is reported. A lone decimal
     * point, the one non-numeric text the field takes, counts as empty.
     */
    private void validateRedeemAmount() {

        // Both checks use the trimmed text, so a field holding only spaces counts as empty.
        if(!fragmentRedeemRewardsBinding.edittextGcamount.getText().toString().trim().isEmpty()
                && !fragmentRedeemRewardsBinding.edittextGcamount.getText().toString().trim().equals(".")){
            float inputRedeemAmount = Float.parseFloat(fragmentRedeemRewardsBinding.edittextGcamount.getText().toString().trim());
            // Any text that parses to zero, such as "0" or "0.0", is rejected here.
            if (inputRedeemAmount != 0.00) {
                // Both defaults are 0. With no stored minimum, any positive amount passes the
                // minimum check. These values are stored in currency units by setUiAmountValues
                // and getDenomValues.
                float minRedeemAmount = AppSharedPreference.getInstance().getData("redeemMinAmount", (float)0.00);
                float denomination = AppSharedPreference.getInstance().getData("redeemDenomination", (float)0.00);
                // Example with a wallet of 12.34 and a minimum of 5.00: 12.35 fails here, 12.34
                // passes, and 4.99 fails the minimum check below.
                if(inputRedeemAmount <= walletInCurrencyInFloat) {
                    if (inputRedeemAmount <= 50.00f ) {
                        if (inputRedeemAmount >= minRedeemAmount) {
                            // A denomination of 0 or exactly 0.01 allows any amount, so the
                            // multiple check runs only for other values.
                            if(denomination != 0 && Float.compare(denomination, (float) 0.010) != 0){
                                // Float remainder: 15 % 5 gives 0 and passes, while 12 % 5 gives 2
                                // and fails.
                                if (inputRedeemAmount % denomination == 0.00) {

                                    Timber.tag(TAG).i("Redeem Amount is valid");
                                    showConfirmationDialog();
                                } else {
                                    Timber.tag(TAG).i("Denomination error");
                                    String msg = "The Redeem Amount should be a multiple of the denomination. Please enter a valid amount";
                                    showRedeemErrorMessage("Error", msg);
                                }
                            }
                            else{
                                showConfirmationDialog();
                            }
                        } else {
                            String msg = "The redeem amount must be between the minimum and maximum amounts.";
                            showRedeemErrorMessage("Error", msg);
                        }
                    }
                    else{
                        // Amounts above 50 get the daily-limit dialog instead of a plain error.
                        showRedeemLimitDialog();
                    }
                }
                else{
                    String message = "Redeem Amount must be less than wallet amount.";
                    showRedeemErrorMessage("Error", message);
                }
            }
            else{
                String message = "Redeem Amount should not be a zero. Please enter a valid amount";
                showRedeemErrorMessage("Error", message);
            }
        }
        else{
            String message = "Redeem Amount should not be empty. Please enter a valid amount.";
            showRedeemErrorMessage("Error", message);
        }
    }

    /**
     * Shown both when validation finds an amount above 50 and when the server reports the interval
     * limit exceeded. OK clears the redeem view model and the amount field.
     */
    private void showRedeemLimitDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.redeem_limit_dialog);
        TextView textView = dialog.findViewById(R.id.textview_redeem_limit_txt);
        String message = "The maximum redeemable amount of rewards is " + sym + "50 per day";
        textView.setText(message);
        Button okButton = dialog.findViewById(R.id.btn_redeem_limit_ok);
        okButton.setOnClickListener(v -> {
            dialog.dismiss();
            viewModelRedeem.clearRedeemViewModel();
            fragmentRedeemRewardsBinding.edittextGcamount.getText().clear();
        });
        dialog.show();
    }

    /**
     * ViewModelProvider keyed on this fragment returns the same instance on each call, so the null
     * check only saves the lookup.
     */
    private RewardsViewModel getRewardsViewModel(){
        if(viewModelRewards == null){
            viewModelRewards = new ViewModelProvider(this).get(RewardsViewModel.class);
        }
        return viewModelRewards;
    }

    private RedeemViewModel getRedeemViewModel(){
        if(viewModelRedeem == null){
            viewModelRedeem = new ViewModelProvider(this).get(RedeemViewModel.class);
        }
        return viewModelRedeem;
    }

    /**
     * Same owner and class as getRedeemViewModel, so this field and viewModelRedeem hold one
     * shared RedeemViewModel instance.
     */
    private RedeemViewModel getRedeemWarmupViewModel(){
        if(viewModelRedeemWarmup == null){
            viewModelRedeemWarmup = new ViewModelProvider(this).get(RedeemViewModel.class);
        }
        return viewModelRedeemWarmup;
    }

    private ProfileViewModel getProfileViewModel(){
        if(profileViewModel == null){
            profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        }
        return profileViewModel;
    }

    /**
     * The warm-up result is only logged. A failure changes no UI and does not block the redeem
     * flow.
     */
    private void submitRedeemWarmUpRequest(){
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed.
        viewModelRedeemWarmup.requestRedeemWarmup().observe(getViewLifecycleOwner(), redeem -> {
            if(redeem != null){
                AwsOperationStatus awsOperationStatus = redeem.getResponseStatus();
                if(awsOperationStatus != null){
                    Timber.tag(TAG).i("submitRedeemWarmUpRequest %s", awsOperationStatus);
                    if(awsOperationStatus.isSuccess())  {
                        Timber.tag(TAG).i("submitRedeemWarmUpRequest SURVEY_HANDLER_STATUS_SUCCESS");
                    }
                    else{
                        Timber.tag(TAG).i("submitRedeemWarmUpRequest %s", awsOperationStatus.toString());
                    }
                }
            }
        });
    }

    /**
     * Fills listGiftCardDetails from the catalog. The first element carries the response status
     * for the whole list.
     */
    private void getGiftCardforAdapter() {
        rewardsObserve = viewModelRewards.getGiftCardCatalog();
        rewardsObserve.observe(getViewLifecycleOwner(), giftCardDetails -> {
            // A null value means no answer yet, so the loading spinner stays visible.
            if (giftCardDetails != null) {
                fragmentRedeemRewardsBinding.redeemPrgLoading.setVisibility(View.GONE);
                try {
                    // An empty list throws here, and the catch shows the generic error together
                    // with the no-redeem text.
                    AwsOperationStatus awsOperationStatus = giftCardDetails.get(0).getResponseStatus();
                    if (awsOperationStatus.isSuccess()) {
                        // Both lists are cleared first, so a repeated emission replaces the
                        // catalog instead of appending to it.
                        listGiftCardName.clear();
                        listGiftCardDetails.clear();
                        // Works on new copies, so the names and minimums changed below do not
                        // alter the objects held by the LiveData.
                        ArrayList<GiftCardDetails> customListGiftCardDetails = customSortGiftCards(giftCardDetails);
                        for (GiftCardDetails gcdetail : customListGiftCardDetails) {
                            listGiftCardName.add(new GiftCards(gcdetail.getGiftCardName()));
                            // Minimums arrive in cents and are divided by 100 for the label. The
                            // label is applied only to cards whose catalog minimum exceeds the
                            // wallet, and showGiftCardListDialog uses the "(" it adds to block
                            // their selection.
                            String outputMessage = gcdetail.getGiftCardName() + " (" + sym + ApplicationConstants.getCurrencyDecimalFormat(gcdetail.getGiftCardMinAmount() / 100.00f) + " minimum)";
                            if ((walletInCurrencyInFloat < (gcdetail.getGiftCardMinAmount() / 100.00f))) {
                                gcdetail.setGiftCardName(outputMessage);
                            } else {
                                gcdetail.setGiftCardName(gcdetail.getGiftCardName());
                            }
                            listGiftCardDetails.add(gcdetail);
                            //Raise the minimum amount to at least 500 cents
                            gcdetail.setGiftCardMinAmount(Math.max(gcdetail.getGiftCardMinAmount(), 500.0F));
                        }
                        // Restores the card panel for a selection saved in preferences, possibly
                        // from an earlier visit.
                        handleSelectedGiftCardUI();
                    } else {

                        Timber.i("getGiftCardforAdapter %s", awsOperationStatus.toString());
                        handleErrorMessage(awsOperationStatus, true);
                    }
                } catch (Exception exception) {
                    Timber.e(exception,"Exception in getGiftCardforAdapter()");
                    handleErrorMessage(null, true);
                }
            }
        });
    }

    /**
     * Once the catalog has loaded, the select button is shown. The card panel appears only if the
     * saved card name matches a listed card and its raised minimum fits the wallet. Otherwise the
     * select prompt is shown and the panel and redeem button are hidden.
     */
    private void handleSelectedGiftCardUI(){
        fragmentRedeemRewardsBinding.buttonSelectGiftcard.setVisibility(View.VISIBLE);
        fragmentRedeemRewardsBinding.noRedeemtxt.setVisibility(View.GONE);

        if(!getSelectedGiftcard().isEmpty()) {
            if(getSelectedGCPostition(getSelectedGiftcard()) != -1){
                if((listGiftCardDetails.get(getSelectedGCPostition(getSelectedGiftcard())).getGiftCardMinAmount() / 100.00f) <= walletInCurrencyInFloat){
                    fragmentRedeemRewardsBinding.buttonSelectGiftcard.setText("Change Gift Card >");
                    fragmentRedeemRewardsBinding.chooseCardview.setVisibility(View.VISIBLE);
                    fragmentRedeemRewardsBinding.buttonRedeemnow.setVisibility(View.VISIBLE);
                    // The text field is shown first; getDenomValues below then decides between it
                    // and the spinner for this card.
                    fragmentRedeemRewardsBinding.edittextGcamount.setVisibility(View.VISIBLE);
                    fragmentRedeemRewardsBinding.spinnerDenomination.setVisibility(View.GONE);
                    int selectedEntry = getSelectedGCPostition(getSelectedGiftcard());
                    fragmentRedeemRewardsBinding.textviewChooseCard.setText(listGiftCardDetails.get(selectedEntry).getGiftCardName());
                    String minText = "(" + sym + ApplicationConstants.getCurrencyDecimalFormat(listGiftCardDetails.get(selectedEntry).getGiftCardMinAmount() / 100.00f) + " minimum)";
                    fragmentRedeemRewardsBinding.textviewMinimumAmount.setText(minText);
                    // This also rewrites the denomination mode and value in preferences, which the
                    // redeem button relies on.
                    getDenomValues(listGiftCardDetails.get(selectedEntry).getGiftCardDenominations());

                    if (countryCode != null && countryCode.equalsIgnoreCase("GB")) {
                        fragmentRedeemRewardsBinding.imageviewChooseCard.setImageResource(R.drawable.giftcard_uk_teal);
                    }
                    else{
                        fragmentRedeemRewardsBinding.imageviewChooseCard.setImageResource(R.drawable.giftcard_us_teal);
                    }
                }
                else{
                    fragmentRedeemRewardsBinding.buttonSelectGiftcard.setText(getResources().getString(R.string.giftcard_select));
                    fragmentRedeemRewardsBinding.chooseCardview.setVisibility(View.GONE);
                    fragmentRedeemRewardsBinding.buttonRedeemnow.setVisibility(View.GONE);
                }
            }
            else{
                fragmentRedeemRewardsBinding.buttonSelectGiftcard.setText(getResources().getString(R.string.giftcard_select));
                fragmentRedeemRewardsBinding.chooseCardview.setVisibility(View.GONE);
                fragmentRedeemRewardsBinding.buttonRedeemnow.setVisibility(View.GONE);
            }
        }
        else{
            fragmentRedeemRewardsBinding.buttonSelectGiftcard.setText(getResources().getString(R.string.giftcard_select));
            fragmentRedeemRewardsBinding.chooseCardview.setVisibility(View.GONE);
            fragmentRedeemRewardsBinding.buttonRedeemnow.setVisibility(View.GONE);
        }
    }

    /**
     * Copies each card into a new object with its name, amounts, denominations, product code and
     * currency code; the response status is not copied. It then orders the affordable cards, whose
     * minimum in currency is at or below the wallet, before the rest.
     */
    private ArrayList<GiftCardDetails> customSortGiftCards(List<GiftCardDetails> giftCardDetails){
        ArrayList<GiftCardDetails> tempGiftCardDetailsList = new ArrayList<>();
        List<GiftCardDetails> sortGiftCardDetails = new ArrayList<>();
        GiftCardDetails giftcardDetails;
        for(int i = 0; i < giftCardDetails.size(); i++){
            giftcardDetails = new GiftCardDetails();
            giftcardDetails.setGiftCardName(giftCardDetails.get(i).getGiftCardName());
            giftcardDetails.setGiftCardMinAmount(giftCardDetails.get(i).getGiftCardMinAmount());
            giftcardDetails.setGiftCardMaxAmount(giftCardDetails.get(i).getGiftCardMaxAmount());
            giftcardDetails.setGiftCardDenominations(giftCardDetails.get(i).getGiftCardDenominations());
            giftcardDetails.setGiftCardProductCode(giftCardDetails.get(i).getGiftCardProductCode());
            giftcardDetails.setGiftCardCurrencyCode(giftCardDetails.get(i).getGiftCardCurrencyCode());
            sortGiftCardDetails.add(giftcardDetails);
        }
        // The comparator only separates the two groups and returns 0 within a group.
        // Collections.sort is stable, so catalog order is kept inside each group. For example,
        // with a wallet of 12.34, minimums of 2000, 500 and 1500 cents sort as 500, 2000, 1500.
        Collections.sort(sortGiftCardDetails, (o1, o2) -> {
            if(((o1.getGiftCardMinAmount() / 100.00f) > walletInCurrencyInFloat) && ((o2.getGiftCardMinAmount() / 100.00f) <= walletInCurrencyInFloat )){
                return 1;
            }
            else if((o1.getGiftCardMinAmount() / 100.00f) <= walletInCurrencyInFloat && (o2.getGiftCardMinAmount() / 100.00f) > walletInCurrencyInFloat){
                return -1;
            }
            else
                return 0;
        });
        for(GiftCardDetails gcData: sortGiftCardDetails){
            tempGiftCardDetailsList.add(gcData);
        }
        return tempGiftCardDetailsList;
    }

    /**
     * Runs only after the server accepted the selection. It fills the card panel and stores the
     * card's limits and codes for validation and submission.
     */
    private void setUiAmountValues(int position) {

        Float minAmountReward = listGiftCardDetails.get(position).getGiftCardMinAmount();
        Float maxAmountReward = listGiftCardDetails.get(position).getGiftCardMaxAmount();
        String denominationVal = listGiftCardDetails.get(position).getGiftCardDenominations();
        // Float division from cents: 500 becomes 5.0 and 5000 becomes 50.0.
        float minAmountRewardsUi = (minAmountReward / 100);
        float maxAmountRewardsUi = (maxAmountReward / 100);
        fragmentRedeemRewardsBinding.chooseCardview.setVisibility(View.VISIBLE);
        fragmentRedeemRewardsBinding.buttonRedeemnow.setVisibility(View.VISIBLE);
        fragmentRedeemRewardsBinding.textviewChooseCard.setText(listGiftCardDetails.get(position).getGiftCardName());

        if (countryCode != null && countryCode.equalsIgnoreCase("GB")) {
            fragmentRedeemRewardsBinding.imageviewChooseCard.setImageResource(R.drawable.giftcard_history_uk);
        }
        else{
            fragmentRedeemRewardsBinding.imageviewChooseCard.setImageResource(R.drawable.giftcard_history_us);
        }

        String minText = "(" + sym + ApplicationConstants.getCurrencyDecimalFormat(minAmountRewardsUi) + " minimum)";
        fragmentRedeemRewardsBinding.textviewMinimumAmount.setText(minText);

        getDenomValues(denominationVal);

        // Stored in currency units, not cents, unlike the catalog values. validateRedeemAmount
        // compares against redeemMinAmount.
        AppSharedPreference.getInstance().setData("selected_giftcard", listGiftCardDetails.get(position).getGiftCardName());
        AppSharedPreference.getInstance().setData("redeemMinAmount", minAmountRewardsUi);
        AppSharedPreference.getInstance().setData("redeemMaxAmount", maxAmountRewardsUi);
        AppSharedPreference.getInstance().setData("redeemProductCode", listGiftCardDetails.get(position).getGiftCardProductCode());
        AppSharedPreference.getInstance().setData("redeemCurrencyCode", listGiftCardDetails.get(position).getGiftCardCurrencyCode());

        viewModelRewards.clearGiftCardViewModel();
        profileViewModel.clearProfileGCViewModel();
    }

    /**
     * Denominations come in cents, either as a comma list of fixed values or as a single step.
     * walletLimit caps the choices at the whole-unit wallet and at 50, so a wallet of 12.34 gives
     * 12.
     */
    private void getDenomValues(String denom){
        List<String> gcDenom;
        int walletLimit = Math.min(walletInCurrencyInInt, 50);
        if(denom.contains(",")) {
            fragmentRedeemRewardsBinding.edittextGcamount.setVisibility(View.GONE);
            fragmentRedeemRewardsBinding.spinnerDenomination.setVisibility(View.VISIBLE);
            // Fixed values: "500, 1000, 2500" with a walletLimit of 12 keeps 5 and 10, and after
            // the reverse below the spinner lists 10 before 5.
            String[] denomination = denom.split(",");
            gcDenom = new ArrayList<>();
            for (String strDenomination : denomination) {
                strDenomination = strDenomination.trim();
                float floatDenom = (Float.parseFloat(strDenomination) / 100.00f);
                // Values above the limit are dropped, so the spinner can end up empty; the redeem
                // button reports that case.
                if (floatDenom <= walletLimit) {
                    gcDenom.add(OmpUtils.getSymbol() + ApplicationConstants.getCurrencyDecimalFormat(floatDenom));
                }
            }
            // Reverses the catalog order, so an ascending list shows its largest value first.
            Collections.reverse(gcDenom);
            ArrayAdapter<String> dataAdapterGCDenom = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, gcDenom);
            dataAdapterGCDenom.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            fragmentRedeemRewardsBinding.spinnerDenomination.setAdapter(dataAdapterGCDenom);
            // Marks spinner mode. The redeem button and saveRedeemValuesOnSharedPref read this
            // flag to take the amount from the spinner.
            AppSharedPreference.getInstance().setData("isRedeemDenominationFieldAvailable", false);
        }
        else{
            // A single value must parse as an integer; parseInt throws a NumberFormatException
            // otherwise.
            int denomIntValue = Integer.parseInt(denom);
            float redeemDenomination = (denomIntValue / 100.0f);
            //denomination will be in cents
            if(denomIntValue < 2){
                fragmentRedeemRewardsBinding.edittextGcamount.setVisibility(View.VISIBLE);
                fragmentRedeemRewardsBinding.spinnerDenomination.setVisibility(View.GONE);
                fragmentRedeemRewardsBinding.edittextGcamount.getText().clear();
                AppSharedPreference.getInstance().setData("isRedeemDenominationFieldAvailable", true);
                AppSharedPreference.getInstance().setData("redeemDenomination", redeemDenomination);
            }
            else{
                fragmentRedeemRewardsBinding.edittextGcamount.setVisibility(View.GONE);
                fragmentRedeemRewardsBinding.spinnerDenomination.setVisibility(View.VISIBLE);
                AppSharedPreference.getInstance().setData("isRedeemDenominationFieldAvailable", false);
                gcDenom = new ArrayList<>();
                // Lists whole units from walletLimit down to 5 that are multiples of the step. A
                // 500-cent step with a walletLimit of 23 gives 20, 15, 10, 5, and a walletLimit
                // below 5 gives an empty list. The values are already largest first, so no reverse
                // is needed.
                for(int i = walletLimit; i >= 5; i--){
                    float floatDenom = i;
                    if ((floatDenom %  redeemDenomination) == 0) {
                        gcDenom.add(OmpUtils.getSymbol() + ApplicationConstants.getCurrencyDecimalFormat(floatDenom));
                    }
                }
                ArrayAdapter<String> dataAdapterGCDenom = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, gcDenom);
                dataAdapterGCDenom.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                fragmentRedeemRewardsBinding.spinnerDenomination.setAdapter(dataAdapterGCDenom);
            }
        }
    }

    /**
     * Builds a fresh list dialog on each tap, backed directly by listGiftCardDetails, so
     * unaffordable cards show with their minimum suffix.
     */
    private void showGiftCardListDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        final View giftcardView = getLayoutInflater().inflate(R.layout.giftcard_dialog, null);
        listView = (ListView) giftcardView.findViewById(R.id.listview_gc);

        gcAdapter = new GiftCardAdapter(getContext(), listGiftCardDetails);
        listView.setAdapter(gcAdapter);
        gcAdapter.notifyDataSetChanged();

        dialogBuilder.setView(giftcardView);
        AlertDialog dialog = dialogBuilder.create();

        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Names containing "(" are the cards labelled as above the wallet; tapping one only
            // closes the list.
            if(gcAdapter.getItem(position).getGiftCardName().contains("(")){
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
            }
            else {
                Timber.i("selected gift card:" + gcAdapter.getItem(position).getGiftCardName());
                // The selection is saved in preferences before the server confirms it, and the
                // earlier one is put back when the update fails.
                showDialog(getContext(), "Updating selected gift card, please wait and do not refresh or go backward");
                // Read before the write below, so the failure path can put it back.
                String previousGiftCard = getSelectedGiftcard();
                AppSharedPreference.getInstance().setData("selected_giftcard", gcAdapter.getItem(position).getGiftCardName());
                profileViewModel.clearProfileGCViewModel();
                updateGiftCardSelection(dialog, position, previousGiftCard);
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * The progress dialog is shown before this call and is closed on the first non-null response.
     * The card list dialog closes with it. Amounts are stored only when the update succeeds. The
     * LiveData still holds the answer to an earlier selection, which observe() hands over at once;
     * only the answer to this request is handled, by one observer.
     */
    private void updateGiftCardSelection(AlertDialog dialogBox, int position, String previousGiftCard){
        MutableLiveData<Profile> selectionResponse = profileViewModel.updateGiftCardSelection();
        // Compared by reference below, so any new Profile object counts as a new answer.
        Profile earlierResponse = selectionResponse.getValue();
        selectionResponse.removeObservers(getActivity());
        selectionResponse.observe(getActivity(), profile -> {
            if(profile != null && profile != earlierResponse){
                if(isDialogVisible()){
                    dismissDialog();
                }
                if(dialogBox != null && dialogBox.isShowing()){
                    dialogBox.dismiss();
                }
                try{
                    AwsOperationStatus awsOperationStatus = profile.getResponseStatus();
                    Timber.tag(TAG).i("updateGiftCardSelection %s", awsOperationStatus);
                    if(awsOperationStatus.isSuccess()){
                        // Success fills the panel and stores the card's limits; the card name was
                        // already saved before the request.
                        setUiAmountValues(position);
                    }
                    else{
                        // Only the saved name is rolled back; the card panel is left as it was.
                        AppSharedPreference.getInstance().setData("selected_giftcard", previousGiftCard);
                        handleErrorMessage(awsOperationStatus, false);
                    }
                }
                catch (Exception exception){
                    Timber.tag(TAG).e(exception,"updateGiftCardSelection() exception case");
                    AppSharedPreference.getInstance().setData("selected_giftcard", previousGiftCard);
                    handleErrorMessage(null, false);
                }
            }
        });
    }

    /**
     * Stores the amount, points and a new idempotency key before the dialog is built, so the
     * message reads the amount just saved. Cancelling leaves those values stored, and a later
     * confirmation overwrites them with a fresh key.
     */
    void showConfirmationDialog() {
        saveRedeemValuesOnSharedPref();
        final Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.confirm_gc_dialog);
        int redeemAmount = AppSharedPreference.getInstance().getData("redeemAmount", 0);
        float amount = ((float) redeemAmount / 100);
        // For example, 1250 stored cents becomes 12.5 before formatting, next to 12500 Perks read
        // from redeemPoints.
        String message = "Do you want to redeem " + ApplicationConstants.getAccountingFormat(AppSharedPreference.getInstance().getData("redeemPoints", 0)) + " Perks for a " + sym + ApplicationConstants.getCurrencyDecimalFormat(amount) + " " + fragmentRedeemRewardsBinding.textviewChooseCard.getText().toString() + " gift card?";
        TextView textView = dialog.findViewById(R.id.textview_confirm_txt);
        textView.setText(message);
        Button yesButton = dialog.findViewById(R.id.btn_redeem_yes);
        yesButton.setOnClickListener(v -> {
            dialog.dismiss();
            // The progress dialog stays up until submitRedeemInfo or getWalletInformation handles
            // a response.
            showDialog(getContext(), "Redeem transaction is in progress, please wait and do not refresh or go backward");
            viewModelRedeem.clearRedeemViewModel();
            submitRedeemInfo();
        });

        Button cancelButton = dialog.findViewById(R.id.btn_redeem_cancel);
        cancelButton.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }


    /**
     * Builds the dialog in code as an indeterminate spinner beside the message. A call made while
     * a dialog already exists leaves that dialog and its old message unchanged.
     */
    public static void showDialog(Context context, String message) {

        if(progressDialog==null){

            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setPadding(30, 30, 30, 30);
            linearLayout.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            linearLayout.setLayoutParams(params);

            ProgressBar progressBar = new ProgressBar(context);
            progressBar.setIndeterminate(true);
            progressBar.setPadding(0, 0, 30, 0);
            progressBar.setLayoutParams(params);

            DrawableCompat.setTint(progressBar.getIndeterminateDrawable(), context.getResources().getColor(R.color.disabled));

            LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            messageParams.gravity = Gravity.CENTER;

            TextView tvMessage = new TextView(context);
            tvMessage.setText(message);
            tvMessage.setTextColor(Color.parseColor("#000000"));
            tvMessage.setTextSize(16f);
            tvMessage.setLayoutParams(messageParams);

            linearLayout.addView(progressBar);
            linearLayout.addView(tvMessage);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setCancelable(false);
            builder.setView(linearLayout);

            progressDialog = builder.create();
            progressDialog.show();

            // Copies the current window attributes and overrides only width and height, so the
            // dialog wraps its content instead of keeping its default width.
            if (progressDialog.getWindow() != null) {
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(progressDialog.getWindow().getAttributes());
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                progressDialog.getWindow().setAttributes(layoutParams);
            }
        }
    }

    /**
     * Does nothing when no dialog exists; otherwise it closes the dialog and clears the field so
     * the next showDialog builds a new one.
     */
    public static void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public static boolean isDialogVisible() {
        if (progressDialog != null) {
            return progressDialog.isShowing();
        }
        return false;
    }

    /**
     * Observed with the activity as owner, so responses are still handled after this view is gone.
     * Each non-null response ends in the complete dialog, the limit dialog, or the delayed wallet
     * check.
     */
    private void submitRedeemInfo() {

        viewModelRedeem.submitRedeemInfo().observe(getActivity(), redeem -> {
            if(redeem != null) {
                try{
                    AwsOperationStatus awsOpsStatus = redeem.getResponseStatus();
                    Timber.tag(TAG).i("submitRedeemInfo %s", awsOpsStatus);
                    if(awsOpsStatus.isSuccess()) {
                        if(isDialogVisible()){
                            dismissDialog();
                        }
                        showCompleteDialog();
                    }
                    else{

                        // A null status code text throws here, and the catch sends that case to
                        // the wallet check as well.
                        String statusResponseCode = awsOpsStatus.getResponseStatusCodeText();
                        if (statusResponseCode.equals(SurveyHandlerStatus.SURVEY_HANDLER_STATUS_MAX_INTERVAL_REDEEM_AMOUNT_EXCEEDED.name())) {
                            if(isDialogVisible()){
                                dismissDialog();
                            }
                            showRedeemLimitDialog();
                        }
                        else
                        {
                            // Any other failure does not end the flow. After a delay the wallet is
                            // re-read to tell whether the redeem went through, and the progress
                            // dialog stays up meanwhile.
                            waitBeforeWalletCall();
                            Timber.tag(TAG).i("submitRedeemInfo default case: %s", redeem.getStatusText());
                        }
                    }
                }
                catch (Exception e){
                    Timber.tag(TAG).i("Exception in submitRedeemInfo response, so calling profile info for wallet update");
                    //wait for 5 secs then call profile info API to get wallet info
                    waitBeforeWalletCall();
                }
            }
        });
    }

    /**
     * Closing this dialog clears the redeem view model and replaces this screen with
     * RedeemTransactionsFragment.
     */
    private void showCompleteDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.complete_gc_dialog);
        Button okButton = dialog.findViewById(R.id.btn_redeem_complete);
        okButton.setOnClickListener(v -> {
            dialog.dismiss();
            viewModelRedeem.clearRedeemViewModel();
            RedeemTransactionsFragment redeemTransactionsFragment = new RedeemTransactionsFragment();
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, redeemTransactionsFragment).commit();
        });
        dialog.show();
    }

    private void waitBeforeWalletCall() {
        Timber.tag(TAG).i("Waiting for 5 secs before calling getWalletInformation()");
        viewModelRedeem.clearRedeemViewModel();
        // A no-argument Handler posts to the calling thread's looper, which is the main thread
        // when this is reached from a LiveData observer. The delay is 5000 ms.
        new Handler().postDelayed(this::getWalletInformation, 5000);
    }

    private void getWalletInformation() {
        Timber.tag(TAG).i("5 secs wait time is done, so calling getWalletInformation()");
        // Same owner and class as the profileViewModel field, so this resolves the same instance.
        ProfileViewModel profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        profileViewModel.getProfileInfo().observe(getActivity(), profile -> {
            if (profile != null) {
                if (isDialogVisible()) {
                    dismissDialog();
                }
                try {
                    AwsOperationStatus awsOperationStatus = profile.getResponseStatus();
                    Timber.tag(TAG).i("getWalletInformation observe - %s", awsOperationStatus);
                    // Success requires the balance to have dropped below the rounded wallet. A
                    // stored 12345 is held as 12340, so a reply of 12345 counts as a failure,
                    // while 2345 counts as a completed redeem and is saved.
                    if (awsOperationStatus.isSuccess() && wallet > profile.getWalletRewardAmount()) {
                        AppSharedPreference.getInstance().setData("panelist_wallet", profile.getWalletRewardAmount());
                        showCompleteDialog();
                    } else {
                        Timber.tag(TAG).i("getWalletInformation response %s", awsOperationStatus.toString());
                        // This branch also covers a successful call with an unchanged wallet,
                        // which gets the same error and the 60-second lock.
                        handleFailureStatus(awsOperationStatus);
                    }
                } catch (Exception ex) {
                    Timber.tag(TAG).e(ex,"Exception in getWalletInformation response");
                    handleFailureStatus(null);
                }
            }
        });
    }

    /**
     * Locks the redeem button for 60 seconds, then shows the error.
     */
    private void handleFailureStatus(AwsOperationStatus awsOperationStatus){
        disableButton();
        handleErrorMessage(awsOperationStatus, false);
    }

    /**
     * The text comes from OmpUtils.getFailureMessage, which is passed null after exceptions. The
     * inline text is requested only for catalog failures, where it takes the place of the card
     * selection.
     */
    private void handleErrorMessage(AwsOperationStatus awsOperationStatus, boolean noRedeemTxtVisible){

        String errorMessage = OmpUtils.getFailureMessage(awsOperationStatus);
        showRedeemErrorMessage("Error", errorMessage);
        if(noRedeemTxtVisible){
            makeNoRedeemTextVisible(errorMessage);
        }
    }

    private void disableButton(){
        fragmentRedeemRewardsBinding.buttonRedeemnow.setEnabled(false);
        fragmentRedeemRewardsBinding.buttonRedeemnow.setBackgroundResource(R.drawable.ic_button_grey_bg);
        // The lock is also stored in preferences, so a fragment recreated within the 60 seconds
        // starts with the button disabled and its own delayed task (see handleRedeemUI), which
        // clears it again.
        AppSharedPreference.getInstance().setData("isRedeemTimerOn", true);
        Timber.i("Redeem button timer starts");
        fragmentRedeemRewardsBinding.disableRedeemTxt.setVisibility(View.VISIBLE);
        // The 60000 ms is counted from this call, so a recreated fragment that finds the lock set
        // waits a full minute again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Timber.i("Redeem button timer ends");
                AppSharedPreference.getInstance().setData("isRedeemTimerOn", false);
                fragmentRedeemRewardsBinding.buttonRedeemnow.setEnabled(true);
                fragmentRedeemRewardsBinding.buttonRedeemnow.setBackgroundResource(R.drawable.ic_button_bg);
                fragmentRedeemRewardsBinding.disableRedeemTxt.setVisibility(View.GONE);
            }
        }, 60000);
    }

    private void makeNoRedeemTextVisible(String errorMessage){
        fragmentRedeemRewardsBinding.noRedeemtxt.setVisibility(View.VISIBLE);
        fragmentRedeemRewardsBinding.noRedeemtxt.setText(errorMessage);
    }

    /**
     * AlertDialog buttons exist only after show(), so the positive button is centred and
     * recoloured afterwards.
     */
    private void showRedeemErrorMessage(String title, String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Ok", (dialog, whichButton) -> {
                    viewModelRedeem.clearRedeemViewModel();
                    dialog.dismiss();
                }).show();

        Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)button.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        button.setLayoutParams(layoutParams);
        button.setTextColor(Color.parseColor("#13BECD"));
    }

    /**
     * Returns an empty string when nothing is stored, which handleSelectedGiftCardUI treats as no
     * selection.
     */
    private String getSelectedGiftcard(){
        return AppSharedPreference.getInstance().getData("selected_giftcard", "");
    }

    /**
     * Takes the amount from the text field in free-entry mode and from the spinner label
     * otherwise. The field text is parsed with no further checks, so this relies on
     * validateRedeemAmount having run first.
     */
    private void saveRedeemValuesOnSharedPref(){
        float redeemFloatAmount = 0;

        AppSharedPreference appSharedPreference = AppSharedPreference.getInstance();
        boolean isAmountEdittextVisible = AppSharedPreference.getInstance().getData("isRedeemDenominationFieldAvailable", true);
        if(isAmountEdittextVisible){
            redeemFloatAmount = Float.parseFloat(fragmentRedeemRewardsBinding.edittextGcamount.getText().toString().trim());
        }
        else{
            // The currency sign is stripped according to the country code. For any code other than
            // GB or US, the amount stays 0.
            if(countryCode != null && countryCode.equalsIgnoreCase("GB")){
                String spinnerValue = fragmentRedeemRewardsBinding.spinnerDenomination.getSelectedItem().toString();
                if(spinnerValue.contains("\u00A3")){
                    spinnerValue = spinnerValue.replace("\u00A3", "");
                    redeemFloatAmount = Float.parseFloat(spinnerValue);
                }
            }
            if(countryCode != null && countryCode.equalsIgnoreCase("US")){
                String spinnerValue = fragmentRedeemRewardsBinding.spinnerDenomination.getSelectedItem().toString();
                if(spinnerValue.contains("$")){
                    spinnerValue = spinnerValue.replace("$", "");
                    redeemFloatAmount = Float.parseFloat(spinnerValue);
                }
            }
        }
        // Converts currency to Perks at 1000 per unit and to cents: 12.50 gives 12500 points and
        // 1250 cents. Rounding absorbs float error in values like 0.1.
        int points = Math.round((redeemFloatAmount) * 1000);
        int redeemableIntegerAmount = Math.round(redeemFloatAmount * 100);
        appSharedPreference.setData("redeemAmount", redeemableIntegerAmount);
        // A new key is generated each time the confirmation dialog opens.
        String redeemIdempotencyKey = UUID.randomUUID().toString();
        appSharedPreference.setData("redeemIdempotencyKey", redeemIdempotencyKey);
        appSharedPreference.setData("redeemPoints", points);
        saveSelectedGCInfo();
    }

    /**
     * Looks the card up by the name shown in the panel and overwrites the stored product and
     * currency codes. If no card matches, the codes stored earlier stay.
     */
    private void saveSelectedGCInfo(){
        position = -1;
        for(int i = 0; i < listGiftCardDetails.size(); i++){
            if(listGiftCardDetails.get(i).getGiftCardName().equals(fragmentRedeemRewardsBinding.textviewChooseCard.getText().toString())){
                position = i;
                break;
            }
        }
        if(position != -1){
            AppSharedPreference.getInstance().setData("redeemProductCode", listGiftCardDetails.get(position).getGiftCardProductCode());
            AppSharedPreference.getInstance().setData("redeemCurrencyCode", listGiftCardDetails.get(position).getGiftCardCurrencyCode());
        }
    }

    /**
     * With isPrimaryLoad true, this sets up the view models, the warm-up call, the catalog load
     * and the redeem lock. With false, it only re-checks the saved card against the freshly read
     * wallet.
     */
    private void handleRedeemUI(Boolean isPrimaryLoad){
        wallet = AppSharedPreference.getInstance().getData("panelist_wallet", 0);
        fragmentRedeemRewardsBinding.textviewWalletAmount.setText(OmpUtils.getPerksRewards(wallet));
        NumberFormat format = new DecimalFormat("#,###");
        String walletText = format.format(wallet);
        walletText = walletText + " Perks";
        fragmentRedeemRewardsBinding.textviewWalletPerks.setText(walletText);
        //Round the wallet down to a multiple of 10
        wallet = (wallet / 10) * 10;
        walletInCurrencyInInt = (wallet / 1000);
        walletInCurrencyInFloat = (wallet / 1000.00f);
        // 5000 Perks is 5 in currency. Below that, only the notice is shown and no view model or
        // request is started.
        if (wallet < 5000) {
            fragmentRedeemRewardsBinding.buttonSelectGiftcard.setVisibility(View.GONE);
            fragmentRedeemRewardsBinding.chooseCardview.setVisibility(View.GONE);
            fragmentRedeemRewardsBinding.buttonRedeemnow.setVisibility(View.GONE);
            fragmentRedeemRewardsBinding.noRedeemtxt.setVisibility(View.VISIBLE);
            String message = "Redeem option is not available at this moment as wallet amount is less than " + sym + "5";
            fragmentRedeemRewardsBinding.noRedeemtxt.setText(message);
        }
        else{
            if(isPrimaryLoad) {
                // The view models are obtained before the requests, which use the fields directly.
                viewModelRewards = getRewardsViewModel();
                viewModelRedeem = getRedeemViewModel();
                viewModelRedeemWarmup = getRedeemWarmupViewModel();
                profileViewModel = getProfileViewModel();

                submitRedeemWarmUpRequest();
                fragmentRedeemRewardsBinding.redeemPrgLoading.setVisibility(View.VISIBLE);
                getGiftCardforAdapter();
                boolean isRedeemTimerOn = AppSharedPreference.getInstance().getData("isRedeemTimerOn", false);
                if(isRedeemTimerOn){
                    disableButton();
                }
                else{
                    fragmentRedeemRewardsBinding.buttonRedeemnow.setEnabled(true);
                    fragmentRedeemRewardsBinding.buttonRedeemnow.setBackgroundResource(R.drawable.button_red);
                }
            }
            else{
                int selectedGiftCardPosition = getSelectedGCPostition(getSelectedGiftcard());
                // A selected card whose minimum now exceeds the wallet is cleared and the catalog
                // is reloaded; otherwise the panel is refreshed.
                if((listGiftCardDetails.get(selectedGiftCardPosition).getGiftCardMinAmount() / 100.00f) > walletInCurrencyInFloat){
                    AppSharedPreference.getInstance().setData("selected_giftcard", "");
                    fragmentRedeemRewardsBinding.redeemPrgLoading.setVisibility(View.VISIBLE);
                    getGiftCardforAdapter();
                }
                else{
                    handleSelectedGiftCardUI();
                }
            }
        }
    }

    /**
     * Back replaces this screen with RewardsFragment in the content frame instead of popping the
     * back stack.
     */
    private void handleOnBackPressed() {
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                RewardsFragment rewardsFragment = new RewardsFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, rewardsFragment).commit();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }
}
