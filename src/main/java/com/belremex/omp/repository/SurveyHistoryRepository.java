/*
 * Fetches a panelist's reward history and referral transactions from the rewards history endpoint
 * and delivers them through LiveData. Each public method builds a query request carrying the panel
 * ID and the Cognito user and runs doApiCall on a new single-thread executor, so the calling
 * thread does not wait for the reply. Reward history replies come back to this repository's own
 * onCompleteSuccess and onCompleteFailed overrides and are posted to historyLivedata. Referral
 * replies go to a separate inner handler, which also writes totals to shared preferences. A failed
 * history call posts a list holding the failure status, while a failed referral call posts an
 * empty list.
 */
package com.belremex.omp.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.belremex.omp.aws.AwsGatewayResponse;
import com.belremex.omp.aws.AwsSupport;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.common.ApplicationConstants;
import com.belremex.omp.common.OmpApplication;
import com.belremex.omp.model.ReferralTransactions;
import com.belremex.omp.model.SurveyHistory;
import com.belremex.omp.utility.OmpUtils;
import com.torvetia.survey.AwsOperationStatus;
import com.torvetia.survey.OmpLambdaResponse;
import com.torvetia.survey.RewardsGetInfoAction;
import com.torvetia.survey.SurveyRewardTransGWResponsePts;
import com.torvetia.survey.SurveyRewardTransQueryRequest;
import com.torvetia.surveyReferralTransactions.SurveyPanelistReferralTransactionsTblPts;
import com.torvetia.surveyRewardsTranactions.SurveyRewardsTranactionsTblPts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

public class SurveyHistoryRepository extends AwsGatewayResponse {

    private final String TAG = SurveyHistoryRepository.class.getSimpleName();
    Context mContext;
    /**
     * Set by getRewardHistoryList and read by both callbacks of this class when the gateway
     * replies. It stays null until that call, and a later call replaces it, so a reply still in
     * flight posts to the newer LiveData.
     */
    MutableLiveData<List<SurveyHistory>> historyLivedata = null;
    /**
     * Assigned by getReferralTransactions, but results reach the caller through the reference held
     * by SaveRewardsTransactionsResponse, not through this field.
     */
    MutableLiveData<List<ReferralTransactions>> referralTransactionsLivedata = null;

    public SurveyHistoryRepository(Context context) {
        // Passes the response class to the base handler; onCompleteSuccess casts its result to
        // this same type.
        super(SurveyRewardTransGWResponsePts.class);
        this.mContext = context;
    }

    public void getRewardHistoryList(MutableLiveData<List<SurveyHistory>> surveyHistoryLiveData) {
        this.historyLivedata = surveyHistoryLiveData;
        Timber.tag(TAG).i("SurveyRepository getSurveyList");
        callRewardsHistoryActivityQuery();
    }

    private void callRewardsHistoryActivityQuery() {
        Timber.tag(TAG).i("SurveyRepository CallSurveyListService");
        RewardsGetInfoAction rewardsGetInfoAction = RewardsGetInfoAction.GET_REWARDS_BY_PANELIST_ID;

        // The request asks for rewards by panelist ID and carries the panel ID and the Cognito
        // user. It is built here on the caller's thread and then captured by the task.
        SurveyRewardTransQueryRequest surveyRewardTransQueryRequest = new SurveyRewardTransQueryRequest(
                103, ApplicationConstants.getPanelID(), rewardsGetInfoAction,
                AwsSupport.getInstance(OmpApplication.getContext()).getCognitoUser());


        // A new single-thread executor per call runs the gateway call off the caller's thread.
        // Calling shutdown right after execute still lets the queued task run, and then the thread
        // ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // This repository is passed as the response handler, so the reply lands in
                    // onCompleteSuccess or onCompleteFailed below. The action name is passed as
                    // the last argument.
                    AwsSupport.getInstance(mContext).doApiCall("/device/rewards/history", surveyRewardTransQueryRequest, SurveyHistoryRepository.this, rewardsGetInfoAction.toString());
                } catch (Exception e) {
                }
            }
        });
        executor.shutdown();
    }

    @Override
    public void onCompleteSuccess(OmpLambdaResponse result) {
        processRewardsHistorySuccess((SurveyRewardTransGWResponsePts) result);
    }

    @Override
    public void onCompleteFailed(AwsOperationStatus result) {
        // On failure the caller gets a one-element list whose only entry wraps the failure status,
        // rather than an empty list.
        SurveyHistory emptyRewardHistory = new SurveyHistory(result);
        List<SurveyHistory> list = new ArrayList<>();
        list.add(emptyRewardHistory);
        // postValue is used because this runs on a background thread; LiveData hands the value to
        // the main thread, and if two posts land before it runs, only the last is delivered.
        historyLivedata.postValue(list);
    }

    private void processRewardsHistorySuccess(SurveyRewardTransGWResponsePts rewardsHistoryResponse) {
        List<SurveyRewardsTranactionsTblPts> surveyRewardsTranactionsTblPtsList = rewardsHistoryResponse.getSurveyRewardTransMeterQueryDataPts().getRewardTransList();
        List<SurveyHistory> rewardHistoryList = new ArrayList<>();

        // Each transaction becomes one SurveyHistory carrying the response's cumulative status, a
        // formatted completion date and a formatted reward amount.
        for (SurveyRewardsTranactionsTblPts surveyRewardsTranactionsTblPts : surveyRewardsTranactionsTblPtsList) {
            SurveyHistory surveyHistory = new SurveyHistory(rewardsHistoryResponse.getCumulativeStatus());
            surveyHistory.setSurveyHistoryDate(ApplicationConstants.getSurveyCompletedDate(surveyRewardsTranactionsTblPts.getTransactionTime()));
            surveyHistory.setSurveyHistoryPrice(OmpUtils.getPanelistRewards(surveyRewardsTranactionsTblPts.getRewardAmount()));
            // Null and "n/a" in any letter case both become an empty string. Example: reason
            // "Bonus" with type "SURVEY" gives the title "Bonus SURVEY" before capitalizeWord,
            // while reason "N/A" gives " SURVEY" with a leading space.
            String rewardReason = (surveyRewardsTranactionsTblPts.getRewardReason() == null ? "" : surveyRewardsTranactionsTblPts.getRewardReason());
            rewardReason = (rewardReason.equalsIgnoreCase("n/a") ? "" : rewardReason);
            if (rewardReason != null) {
                surveyHistory.setRewardReason(rewardReason);
            }
            String title = rewardReason.trim() + " " + surveyRewardsTranactionsTblPts.getTransactionType().toString().trim();
            surveyHistory.setSurveyHistoryDescription(com.belremex.omp.utility.OmpUtils.capitalizeWord(title));
            rewardHistoryList.add(surveyHistory);
        }
        // The list is sorted in place by dateSort before it is posted.
        historyLivedata.postValue(dateSort(rewardHistoryList));
    }

    /**
     * Sorts the given list in place and returns the same instance. Comparing s2 against s1
     * reverses the natural order of the history date: when A's date compares below B's, B comes
     * first. Collections.sort is stable, so entries with equal dates keep their server order.
     */
    private List<SurveyHistory> dateSort(List<SurveyHistory> rewardHistoryList) {
        Collections.sort(rewardHistoryList, new Comparator<SurveyHistory>() {
            @Override
            public int compare(SurveyHistory s1, SurveyHistory s2) {
                return s2.getSurveyHistoryDate().compareTo(s1.getSurveyHistoryDate());
            }
        });
        return rewardHistoryList;
    }


    /**
     * The reply goes to a fresh SaveRewardsTransactionsResponse bound to the given LiveData, so
     * each request posts to its own target regardless of later calls.
     */
    public void getReferralTransactions(MutableLiveData<List<ReferralTransactions>> listReferralTransactions) {
        this.referralTransactionsLivedata = listReferralTransactions;

        RewardsGetInfoAction rewardsAction = RewardsGetInfoAction.GET_REFERRAL_TRANS_BY_REFERRER_PANELIST_ID;

        SurveyRewardTransQueryRequest request = new SurveyRewardTransQueryRequest(
                103, ApplicationConstants.getPanelID(), rewardsAction,
                AwsSupport.getInstance(OmpApplication.getContext()).getCognitoUser());

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                AwsSupport.getInstance(mContext)
                        .doApiCall("/device/rewards/history", request,
                                new SaveRewardsTransactionsResponse(listReferralTransactions), rewardsAction.toString());
            } catch (Exception e) {
                e.printStackTrace();
                // Ensures the caller still receives a value, an empty list, when doApiCall throws.
                listReferralTransactions.postValue(new ArrayList<>());
            }
        });
        executor.shutdown();
    }

    /**
     * Handles referral-transaction replies. It builds one ReferralTransactions per record, sums
     * the reward points, counts qualifying referrals, stores both totals in shared preferences and
     * posts the list.
     */
    private class SaveRewardsTransactionsResponse extends AwsGatewayResponse {

        MutableLiveData<List<ReferralTransactions>> referralTransactionsResponse;
        /**
         * The running totals are fields of this handler. getReferralTransactions creates a new
         * handler per request, so each request's totals start from zero.
         */
        private int totalRewardAmount = 0;
        private int successfulReferrals = 0;

        public SaveRewardsTransactionsResponse(MutableLiveData<List<ReferralTransactions>> referralTransactionsResponse) {
            super(SurveyRewardTransGWResponsePts.class);
            this.referralTransactionsResponse = referralTransactionsResponse;
        }

        @Override
        public void onCompleteSuccess(OmpLambdaResponse result) {
            List<ReferralTransactions> referralTransactionsList = new ArrayList<>();
            SurveyRewardTransGWResponsePts saveSurveyRewardTransTblResponse = (SurveyRewardTransGWResponsePts) result;
            Timber.d("Referral transaction Info %s", saveSurveyRewardTransTblResponse.getSurveyPanelistReferralTransactionsTblPts());
            String countryCode = OmpUtils.getCountryCode();

            for (SurveyPanelistReferralTransactionsTblPts surveyPanelistReferralTransactionsTblPts : saveSurveyRewardTransTblResponse.getSurveyPanelistReferralTransactionsTblPts()) {
                ReferralTransactions referralTransactions = new ReferralTransactions(saveSurveyRewardTransTblResponse.getCumulativeStatus());
                long refereeDate = surveyPanelistReferralTransactionsTblPts.getRefereeOnboardTime();
                // Only the GB and US country codes get a formatted onboard date; for any other
                // code, or a null one, the date is left unset.
                if ((countryCode != null) && (countryCode.equalsIgnoreCase("GB"))) {
                    String dateString = ApplicationConstants.getUKDate(refereeDate);
                    referralTransactions.setRefereeOnboardTime(dateString);
                }
                if ((countryCode != null) && (countryCode.equalsIgnoreCase("US"))) {
                    String dateString = ApplicationConstants.getUSDate(refereeDate);
                    referralTransactions.setRefereeOnboardTime(dateString);
                }
                // intValue drops any fractional part before summing. Example: amounts of 50, 0 and
                // 25 give a total of 75.
                totalRewardAmount = totalRewardAmount + surveyPanelistReferralTransactionsTblPts.getReferralRewardAmount().intValue();
                referralTransactions.setReferralRewardAmount(surveyPanelistReferralTransactionsTblPts.getReferralRewardAmount());
                referralTransactions.setRefereeEmail(surveyPanelistReferralTransactionsTblPts.getRefereeEmail());
                referralTransactions.setPermissionGranted(surveyPanelistReferralTransactionsTblPts.getPermissionGranted());
                referralTransactions.setActiveDurationHrs(surveyPanelistReferralTransactionsTblPts.getActiveDurationHrs());

                // A referral counts only when permission was granted and the referee has been
                // active for at least 48 hours; 47 hours does not count, 48 does.
                if ((surveyPanelistReferralTransactionsTblPts.getPermissionGranted())
                        && (surveyPanelistReferralTransactionsTblPts.getActiveDurationHrs() >= 48)) {
                    successfulReferrals = successfulReferrals + 1;
                }

                referralTransactionsList.add(referralTransactions);
            }

            // Set the values to shared preference
            AppSharedPreference.getInstance().setData("totalReferralRewardsPts", totalRewardAmount);
            AppSharedPreference.getInstance().setData("referralCount", successfulReferrals);

            referralTransactionsResponse.postValue(referralTransactionsList);
        }

        @Override
        public void onCompleteFailed(AwsOperationStatus result) {
            // A failed reply yields an empty list with no status attached and leaves the stored
            // referral totals unchanged.
            List<ReferralTransactions> referralTransactions = new ArrayList<>();
            referralTransactionsResponse.postValue(referralTransactions);
        }
    }
}
