/*
 * Sends three kinds of gift-card redeem request to the "/device/rewards/redeem" gateway endpoint:
 * a warm-up, a query for the panelist's past redeems, and the redeem itself. Each public method
 * stores the caller's LiveData in a field and builds a request with the panel ID and a transaction
 * type. It then runs the API call on a one-off background thread with a callback object. The
 * callback turns the gateway response into Redeem objects and posts them to that LiveData. The
 * success callbacks for the redeem and for the history query also write results into
 * AppSharedPreference.
 */
package com.belremex.omp.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.belremex.omp.aws.AwsGatewayResponse;
import com.belremex.omp.aws.AwsSupport;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.common.ApplicationConstants;
import com.belremex.omp.common.OmpApplication;
import com.belremex.omp.model.Redeem;
import com.belremex.omp.utility.OmpUtils;
import com.torvetia.survey.AwsOperationStatus;
import com.torvetia.survey.OmpLambdaResponse;
import com.torvetia.survey.RedeemRequestFieldsPts;
import com.torvetia.survey.RedeemRequestFromAppPts;
import com.torvetia.survey.RedeemResponseFieldsPts;
import com.torvetia.survey.RedeemResponseToAppPts;
import com.torvetia.survey.RedeemTransactionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

public class RedeemRepository {

    private final String TAG = "RedeemRepository";
    Context context;

    /**
     * Each request method sets its field before starting work, but the background task reads the
     * field only when it runs. If a second call of the same kind comes before the first task
     * starts, both callbacks post to the newer LiveData.
     */
    MutableLiveData<Redeem> redeemWarmUpResponse = null;
    MutableLiveData<Redeem> redeemSaveResponse = null;
    MutableLiveData<List<Redeem>> redeemGetResponse = null;

    public RedeemRepository(Context context) {
        this.context = context;
    }

    /**
     * Sends a request that carries only the panel ID and the current time, with the warm-up
     * transaction type. Its reply is posted as a Redeem that holds only the gateway status.
     */
    public void requestRedeemWarmUp(MutableLiveData<Redeem> redeemWarmUpResponse) {
        Timber.tag(TAG).i("requestRedeemWarmUp");
        this.redeemWarmUpResponse = redeemWarmUpResponse;

        RedeemTransactionType redeemTransactionType = RedeemTransactionType.REDEEM_TRANSACTION_TYPE_LAMBDA_WARMUP;

        RedeemRequestFieldsPts redeemRequestFieldsPts = new RedeemRequestFieldsPts(
                ApplicationConstants.getPanelID(),
                null,//String cognitoUser,
                null,//String productCode,
                null,//String currencyCode,
                null,//String countryCode,
                null,//String requestId,
                0,//int amountCurrency,
                null,//String idempotencyKey,
                System.currentTimeMillis(),       //long transactTime,
                null,//String locale_budget_num,
                null//Integer amountPoints
        );

        // Same leading value 103 and endpoint as the other two requests; only the transaction
        // type, the filled fields and the callback differ.
        RedeemRequestFromAppPts redeemRequestFromAppPts = new RedeemRequestFromAppPts(103,
                redeemTransactionType, redeemRequestFieldsPts);

        // A new single-thread executor per call: shutdown() lets the one queued task finish and
        // then lets the thread end, so no pool is kept between calls.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            try {
                AwsSupport.getInstance(context).doApiCall("/device/rewards/redeem",
                        redeemRequestFromAppPts, new SaveRedeemWarmUpResponse(this.redeemWarmUpResponse),
                        redeemTransactionType.toString());
            } catch (Exception e) {
                // An exception here is only printed, so the LiveData gets no value at all for this
                // call.
                e.printStackTrace();
            }
        });
        executorService.shutdown();
    }

    /**
     * Queries the redeem transactions for the current panel ID. The callback posts them as a list
     * sorted by transaction time, newest-key first.
     */
    public void getRedeemTransactions(MutableLiveData<List<Redeem>> redeemGetResponse) {
        Timber.tag(TAG).d("getProfileData");

        this.redeemGetResponse = redeemGetResponse;

        RedeemTransactionType redeemTransactionType = RedeemTransactionType.REDEEM_TRANSACTION_TYPE_GET_REDEEM_TRANS_BY_PANELIST_ID;

        RedeemRequestFieldsPts redeemRequestFieldsPts = new RedeemRequestFieldsPts(
                ApplicationConstants.getPanelID(),
                null,//String cognitoUser,
                null,//String productCode,
                null,//String currencyCode,
                null,//String countryCode,
                null,//String requestId,
                0,//int amountCurrency,
                null,//String idempotencyKey,
                System.currentTimeMillis(),       //long transactTime,
                null,//String locale_budget_num,
                null);//Integer amountPoints

        RedeemRequestFromAppPts redeemRequestFromAppPts = new RedeemRequestFromAppPts(103,
                redeemTransactionType, redeemRequestFieldsPts);

        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            try {
                AwsSupport.getInstance(context).doApiCall("/device/rewards/redeem",
                        redeemRequestFromAppPts, new SaveRedeemTransactionsResponse(this.redeemGetResponse),
                        redeemTransactionType.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        executorService.shutdown();

    }

    /**
     * Sends redeem data and asynchronously posts back to MutableLiveData
     */
    public void submitRedeemData(MutableLiveData<Redeem> redeemSaveResponse) {
        Timber.tag(TAG).i("submitRedeemData");
        // Precondition: the redeem choice must already be saved under the "redeemProductCode",
        // "redeemCurrencyCode", "redeemAmount", "redeemIdempotencyKey" and "redeemPoints"
        // preference keys that sendRedeem reads.
        this.redeemSaveResponse = redeemSaveResponse;
        sendRedeem();
    }

    /**
     * Builds the gift-card redeem from saved preferences, so missing keys fall back to "" for the
     * strings and 0 for the amount and points rather than failing.
     */
    private void sendRedeem() {

        RedeemTransactionType redeemTransactionType = RedeemTransactionType.REDEEM_TRANSACTION_TYPE_REDEEM_GIFTCARD;

        RedeemRequestFieldsPts redeemRequestFieldsPts = new RedeemRequestFieldsPts(
                ApplicationConstants.getPanelID(),
                AwsSupport.getInstance(OmpApplication.getContext()).getCognitoUser(),
                AppSharedPreference.getInstance().getData("redeemProductCode", ""),
                AppSharedPreference.getInstance().getData("redeemCurrencyCode", ""),
                null,//String poid,
                null,//String requestId,
                AppSharedPreference.getInstance().getData("redeemAmount", 0),       //int amount,
                AppSharedPreference.getInstance().getData("redeemIdempotencyKey", ""),
                System.currentTimeMillis(),       //long transactTime,
                null,  //String locale_budget_num,
                AppSharedPreference.getInstance().getData("redeemPoints", 0));


        Timber.i("Sending redeem request to redeem %s", redeemRequestFieldsPts.getProductCode());

        RedeemRequestFromAppPts redeemRequestFromAppPts = new RedeemRequestFromAppPts(103,
                redeemTransactionType, redeemRequestFieldsPts);

        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            try {
                AwsSupport.getInstance(context).doApiCall("/device/rewards/redeem",
                        redeemRequestFromAppPts, new SaveRedeemResponse(this.redeemSaveResponse),
                        redeemTransactionType.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        executorService.shutdown();

    }

    /**
     * This Callback is responsible for creating a Redeem object when the response on the AWS
     * Redeem operation is returned and success or failure.
     */
    public static class SaveRedeemResponse extends AwsGatewayResponse {

        private final String TAG = "SavePanellistInfoResponse";
        /**
         * LiveData given by the caller; it receives exactly one Redeem for each completed
         * callback, whether the call succeeded or failed.
         */
        MutableLiveData<Redeem> redeemResponse;

        public SaveRedeemResponse(MutableLiveData<Redeem> redeemResponse) {
            super(RedeemResponseToAppPts.class);
            this.redeemResponse = redeemResponse;
        }

        @Override
        public void onCompleteSuccess(OmpLambdaResponse ompResponse) {
            RedeemResponseToAppPts gatewayResponse = (RedeemResponseToAppPts) ompResponse;

            // The posted Redeem carries only the gateway's cumulative status; the wallet balance
            // goes to preferences instead.
            Redeem redeem = new Redeem(gatewayResponse.getCumulativeStatus());

            // The remaining wallet balance is stored under "panelist_wallet" as an int, so
            // intValue() drops any fractional part before the value is saved.
            AppSharedPreference.getInstance().setData("panelist_wallet", gatewayResponse.getAmountRemainingInWallet().intValue());
            redeemResponse.postValue(redeem);
        }
        @Override
        public void onCompleteFailed(AwsOperationStatus awsOperationStatus) {
            Timber.tag(TAG).i("SaveRedeemResponse() onCompleteFailed ");

            handleRedeemFailure(awsOperationStatus);
        }

        private void handleRedeemFailure(AwsOperationStatus awsOperationStatus) {

            // A failed call still posts a Redeem, built from the failure status, so observers must
            // check its status rather than wait for a separate error signal.
            Redeem redeem = new Redeem(awsOperationStatus);
            redeemResponse.postValue(redeem);
        }


    }

    /**
     * This Callback is responsible for creating a Redeem object when the response on the AWS
     * Redeem operation is returned and success or failure.
     */
    private class SaveRedeemWarmUpResponse extends AwsGatewayResponse {


        MutableLiveData<Redeem> redeemWarmUpResponse;

        public SaveRedeemWarmUpResponse(MutableLiveData<Redeem> redeemWarmUpResponse) {
            super(RedeemResponseToAppPts.class);
            this.redeemWarmUpResponse = redeemWarmUpResponse;
        }

        @Override
        public void onCompleteSuccess(OmpLambdaResponse ompResponse) {
            RedeemResponseToAppPts gatewayResponse = (RedeemResponseToAppPts) ompResponse;

            // Unlike SaveRedeemResponse, the warm-up result changes no preferences; it only
            // reports the status.
            Redeem redeem = new Redeem(gatewayResponse.getCumulativeStatus());

            redeemWarmUpResponse.postValue(redeem);
        }
        @Override
        public void onCompleteFailed(AwsOperationStatus awsOperationStatus) {
            Redeem redeem = new Redeem(awsOperationStatus);
            redeemWarmUpResponse.postValue(redeem);
        }


    }

    /**
     * This Callback is responsible for creating a list of Redeem objects when the response on the AWS
     * Redeem transactions query is returned and success or failure.
     */
    private class SaveRedeemTransactionsResponse extends AwsGatewayResponse {


        MutableLiveData<List<Redeem>> redeemTransactionsResponse;
        /**
         * Holds the formatted expiry only while one entry is being mapped; each loop pass
         * overwrites it.
         */
        private String redeemUrlExpireTime;
        /**
         * These running totals start at 0 on each new callback instance, and each
         * getRedeemTransactions call creates one, so they cover a single response.
         */
        private int redeemAmount = 0;
        private int redeemPoints = 0;
        public SaveRedeemTransactionsResponse(MutableLiveData<List<Redeem>> redeemTransactionsResponse) {
            super(RedeemResponseToAppPts.class);
            this.redeemTransactionsResponse = redeemTransactionsResponse;
        }

        @Override
        public void onCompleteSuccess(OmpLambdaResponse ompResponse) {
            RedeemResponseToAppPts gatewayResponse = (RedeemResponseToAppPts) ompResponse;

            List<Redeem> redeemList = new ArrayList<>();

            List<RedeemResponseFieldsPts> redeemResponseFieldsPts = gatewayResponse.getRedeemResponseFields();
            for (RedeemResponseFieldsPts redeemResponseFieldsPt : redeemResponseFieldsPts) {
                // Every Redeem in the list carries the same response-wide cumulative status.
                Redeem redeem = new Redeem(gatewayResponse.getCumulativeStatus());
                // The amount arrives in hundredths of the currency unit. For example, 1250 becomes
                // 12.5f, which is formatted and prefixed with the currency symbol.
                redeem.setAmountCurrency(OmpUtils.getSymbol() + ApplicationConstants.getCurrencyDecimalFormat(redeemResponseFieldsPt.getAmountCurrency() / 100.0f));
                redeem.setOrderId(redeemResponseFieldsPt.getOrderId());
                redeem.setRedeemUrl(redeemResponseFieldsPt.getRedeemUrl());
                redeem.setProductName(redeemResponseFieldsPt.getProductName());
                redeemUrlExpireTime = ApplicationConstants.getRedeemUrlExpireTime(redeemResponseFieldsPt.getRedeemUrlExpireTime());
                redeem.setRedeemUrlExpireTime(redeemUrlExpireTime);
                // Redeem time is set only for country codes GB and US, each with its own date
                // format; for any other or a null code, redeemTime stays unset.
                String countryCode = OmpUtils.getCountryCode();
                if (countryCode != null && countryCode.equalsIgnoreCase("GB")) {
                    redeem.setRedeemTime(ApplicationConstants.getUKDate(redeemResponseFieldsPt.getTransactionTime()));
                }
                if (countryCode != null && countryCode.equalsIgnoreCase("US")) {
                    redeem.setRedeemTime(ApplicationConstants.getUSDate(redeemResponseFieldsPt.getTransactionTime()));
                }
                // This value is the sort key used by dateSort below.
                redeem.setTransactionTime(ApplicationConstants.getRedeemTransactionTime(redeemResponseFieldsPt.getTransactionTime()));
                redeemList.add(redeem);
                // Sums the raw hundredths, not the formatted text. For example, entries of 1250
                // and 500 give 1750 here.
                redeemAmount = redeemAmount + redeemResponseFieldsPt.getAmountCurrency();
                redeemPoints = redeemPoints + redeemResponseFieldsPt.getAmountPoints();
            }
            // Converts the summed hundredths back to units. For example, 1750 is stored as 17.5f
            // under "totalRedeemAmount".
            AppSharedPreference.getInstance().setData("totalRedeemAmount", (redeemAmount / 100.0f));
            AppSharedPreference.getInstance().setData("totalRedeemPoints", redeemPoints);
            // The gift-card count is the number of entries in the response, so it is 0 for an
            // empty history.
            AppSharedPreference.getInstance().setData("totalRedeemGiftcards", redeemResponseFieldsPts.size());
            // Sorting calls the outer instance's dateSort, which is why this callback is an inner
            // (non-static) class.
            redeemTransactionsResponse.postValue(dateSort(redeemList));
        }
        @Override
        public void onCompleteFailed(AwsOperationStatus awsOperationStatus) {
            Timber.tag(TAG).i("SaveRedeemTransactionsResponse() onCompleteFailed %s", awsOperationStatus);
            handleRedeemTransactionFailure(awsOperationStatus);
        }

        private void handleRedeemTransactionFailure(AwsOperationStatus awsOperationStatus) {
            // A failed query posts an empty list, the same value an observer sees when the
            // panelist has no transactions.
            List<Redeem> redeemList = new ArrayList<Redeem>();
            redeemTransactionsResponse.postValue(redeemList);
        }
    }

    /**
     * Sorts the given list in place and returns that same list. Swapping the arguments in compare
     * gives descending order of getTransactionTime under its own compareTo.
     */
    private List<Redeem> dateSort(List<Redeem> redeems) {
        Collections.sort(redeems, new Comparator<Redeem>() {
            @Override
            public int compare(Redeem redeem, Redeem redeem1) {
                return redeem1.getTransactionTime().compareTo(redeem.getTransactionTime());
            }
        });
        return redeems;
    }
}
