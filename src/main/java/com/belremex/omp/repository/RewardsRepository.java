/*
 * Loads reward settings for a panelist group and the offered gift-card catalog from the gateway,
 * and posts each result to a LiveData given by the caller. The repository is itself the callback
 * for the group request: getGroupInfo passes this to doApiCall, and
 * onCompleteSuccess/onCompleteFailed post a Rewards to the stored rewardsLivedata. The catalog
 * request uses a separate static GiftCardCallback that maps the offered cards to a name-sorted
 * GiftCardDetails list. Both requests run on one-off background threads, and errors are posted as
 * objects that carry a failed status.
 */
package com.belremex.omp.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.belremex.omp.aws.AwsGatewayResponse;
import com.belremex.omp.aws.AwsSupport;
import com.belremex.omp.model.GiftCardDetails;
import com.belremex.omp.model.Rewards;
import com.torvetia.survey.AwsOperationStatus;
import com.torvetia.survey.CumulativeStatus;
import com.torvetia.survey.OmpLambdaResponse;
import com.torvetia.survey.PanelistInfoAction;
import com.torvetia.survey.SurveyHandlerStatus;
import com.torvetia.survey.SurveyOfferedGiftcardsGWResponsePts;
import com.torvetia.survey.SurveyOfferedGiftcardsQueryRequest;
import com.torvetia.survey.SurveyPanelistInfoAccessRequestPtsV2;
import com.torvetia.survey.SurveyPanelistInfoGWResponsePtsV2;
import com.torvetia.surveyIntfcPanelistInfoMeter.SurveyIntfcPanelistInfoMeterRecordPtsV2;
import com.torvetia.surveyOfferedGiftCards.SurveyOfferedGiftCardsTblPts;
import com.torvetia.surveyPanelistGroup.SurveyPanelistGroupTblPts;
import com.torvetia.surveyPanelistInfo.SurveyPanelistInfoTblPtsV2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

/**
 * RewardRepository contains all the server calls made to get the rewards data.
 */
public class RewardsRepository extends AwsGatewayResponse {
    private final String TAG = "RewardsRepository";

    Context mContext;

    /**
     * Set by the public entry methods; the callbacks read these fields when they run, so a
     * callback posts to whichever LiveData was stored last.
     */
    MutableLiveData<Rewards> rewardsLivedata = null;
    MutableLiveData<List<GiftCardDetails>> giftcardLivedata = null;

    /**
     * Constructor
     */
    public RewardsRepository(Context context) {
        // Registers the response class that this repository, acting as the group-info callback,
        // expects from the gateway.
        super(SurveyPanelistInfoGWResponsePtsV2.class);
        mContext = context;
    }

    /**
     * Gets the Rewards values
     */
    public void getInitialRewards(MutableLiveData<Rewards> rewardsLivedata, String group) {
        Timber.tag(TAG).i("Getting initial rewards for group %s", group);
        // Must be set before the group request is sent, because both the callbacks and the
        // exception path post to this field and would fail on null.
        this.rewardsLivedata = rewardsLivedata;
        this.getGroupInfo(group);
    }

    /**
     * Gets the GiftCards Catalog
     */
    public void getGiftCardsCatalog(MutableLiveData<List<GiftCardDetails>> giftcardLivedata) {
        Timber.tag(TAG).i(" getGiftCardsCatalog");
        this.giftcardLivedata = giftcardLivedata;
        this.callGiftCardsQuery();
    }

    /**
     * Gets the Panellist Group Information Asynchronously.
     */
    private void getGroupInfo(String group) {

        PanelistInfoAction getPanelistGroupActions = PanelistInfoAction.get_panelist_group_info;

        SurveyPanelistInfoTblPtsV2 surveyPanelistInfoTblPtsV2 = new SurveyPanelistInfoTblPtsV2();
        surveyPanelistInfoTblPtsV2.setPanelistId(null);
        surveyPanelistInfoTblPtsV2.setPanelistGroupName(group);


        // The request names the group only; the panelist ID is left null, so the reply describes
        // the group's reward settings, not a specific panelist.
        SurveyPanelistInfoAccessRequestPtsV2 surveyPanelistInfoAccessRequestPtsV2 =
                new SurveyPanelistInfoAccessRequestPtsV2(103);
        surveyPanelistInfoAccessRequestPtsV2.setPanelistId(null);
        surveyPanelistInfoAccessRequestPtsV2.setPanelistInfoAction(getPanelistGroupActions);
        surveyPanelistInfoAccessRequestPtsV2.setPanelistGroupName(group);

        // Runs on a new background thread. An exception from doApiCall is reported to
        // rewardsLivedata as a failed status.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            try {
                // Passes this repository as the callback, so the reply comes back through
                // onCompleteSuccess or onCompleteFailed below.
                AwsSupport.getInstance(mContext).doApiCall("/device/panel/info",
                        surveyPanelistInfoAccessRequestPtsV2, this,
                        getPanelistGroupActions.toString());
            } catch (Exception e) {
                Timber.tag(TAG).e(e, "getGroupInfo failed");
                // String.valueOf turns a null exception message into the text "null", so the
                // status always has a message.
                handleInitialRewardsFailure(new CumulativeStatus(
                        SurveyHandlerStatus.SURVEY_HANDLER_STATUS_FAILED, String.valueOf(e.getMessage())));
            }
        });
        executorService.shutdown();
    }

    /**
     * Gets the GiftCard Query
     */
    private void callGiftCardsQuery() {
        Timber.tag(TAG).i("callGiftCardsQuery");
        SurveyOfferedGiftcardsQueryRequest surveyOfferedGiftcardsQueryRequest =
                new SurveyOfferedGiftcardsQueryRequest(103);
        // An exception from doApiCall is posted to giftcardLivedata as a failed status entry.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            try {
                // Unlike the group request, this call passes no action name as a fourth argument.
                AwsSupport.getInstance(mContext).doApiCall("/device/rewards/pull",
                        surveyOfferedGiftcardsQueryRequest, new GiftCardCallback(giftcardLivedata));
            } catch (Exception e) {
                Timber.tag(TAG).e(e, "callGiftCardsQuery failed");
                // A new callback is created for the exception path, so it still posts a
                // one-element failure list to the same LiveData.
                new GiftCardCallback(giftcardLivedata).onCompleteFailed(new CumulativeStatus(
                        SurveyHandlerStatus.SURVEY_HANDLER_STATUS_FAILED, String.valueOf(e.getMessage())));
            }
        });
        executorService.shutdown();
    }

    @Override
    public void onCompleteSuccess(OmpLambdaResponse ompResponse) {
        SurveyPanelistInfoGWResponsePtsV2 gatewayResponse = (SurveyPanelistInfoGWResponsePtsV2) ompResponse;
        // An empty record list is reported as a failed Rewards instead of being read, which avoids
        // an index error on get(0).
        if (!gatewayResponse.getSurveyPanelistInfoMeterQueryDataPts().getsurveyIntfcPanelistInfoMeterRecord().isEmpty()) {
            // Only the first record is used; any further records in the response are ignored.
            SurveyPanelistGroupTblPts surveyPanelistGroupTblPtsV2 =
                    ((SurveyIntfcPanelistInfoMeterRecordPtsV2) gatewayResponse.getSurveyPanelistInfoMeterQueryDataPts()
                            .getsurveyIntfcPanelistInfoMeterRecord().get(0)).getSurveyPanelistGroupTbl();
            // Rewards keeps the gateway's cumulative status and copies each reward setting from
            // the group table.
            Rewards rewards = new Rewards(gatewayResponse.getCumulativeStatus());
            rewards.setCurrencyType(surveyPanelistGroupTblPtsV2.getRewardCurrencyType());
            rewards.setInitialReward1(surveyPanelistGroupTblPtsV2.getInitialReward1Amount());
            rewards.setInitialReward2(surveyPanelistGroupTblPtsV2.getInitialReward2Amount());
            rewards.setDailyMeterRate(surveyPanelistGroupTblPtsV2.getDailyMeterRate());
            rewards.setMinPayAmount(surveyPanelistGroupTblPtsV2.getMinPayAmount());
            rewards.setPointsToCurrencyRatio(surveyPanelistGroupTblPtsV2.getPointsToCurrencyRatio());
            rewardsLivedata.postValue(rewards);
        } else {
            Timber.tag(TAG).w("getsurveyIntfcPanelistInfoMeterRecord() is empty");
            handleInitialRewardsFailure(new CumulativeStatus(
                    SurveyHandlerStatus.SURVEY_HANDLER_STATUS_FAILED,
                    "getsurveyIntfcPanelistInfoMeterRecord() is unexpectedly empty"));
        }
    }
    @Override
    public void onCompleteFailed(AwsOperationStatus awsOperationStatus) {
        // Gateway failures and the empty-record case both end in handleInitialRewardsFailure, so
        // observers always get a Rewards and must check its status.
        handleInitialRewardsFailure(awsOperationStatus);
    }

    private void handleInitialRewardsFailure(AwsOperationStatus awsOperationStatus) {

        Rewards rewards = new Rewards(awsOperationStatus);
        rewardsLivedata.postValue(rewards);
    }

    /**
     * Class to handle callback of GiftCards from server
     */
    public static class GiftCardCallback extends AwsGatewayResponse {

        private static final String TAG = "GiftCardCallback";
        /**
         * Receives one list per completed call: the mapped catalog on success, or a single
         * status-only entry on failure.
         */
        MutableLiveData<List<GiftCardDetails>> giftcardLivedata;

        public GiftCardCallback(MutableLiveData<List<GiftCardDetails>> giftcardLivedata) {
            super(SurveyOfferedGiftcardsGWResponsePts.class);
            this.giftcardLivedata = giftcardLivedata;
        }

        @Override
        public void onCompleteSuccess(OmpLambdaResponse ompResponse) {
            SurveyOfferedGiftcardsGWResponsePts gatewayResponse = (SurveyOfferedGiftcardsGWResponsePts) ompResponse;

            List<SurveyOfferedGiftCardsTblPts> surveyOfferedGiftCardsTblPtsList =
                    gatewayResponse.getSurveyOfferedGiftcardsMeterQueryDataPts().getGiftcardList();

            List<GiftCardDetails> giftCardDetailsList = new ArrayList<>();
            for (SurveyOfferedGiftCardsTblPts surveyOfferedGiftCardsTblPtsResponse : surveyOfferedGiftCardsTblPtsList) {
                // Each card carries the response-wide cumulative status.
                GiftCardDetails giftCardDetails = new GiftCardDetails(gatewayResponse.getCumulativeStatus());
                giftCardDetails.setGiftCardName(surveyOfferedGiftCardsTblPtsResponse.getGiftCardName());
                // The min and max amounts are narrowed with intValue(), so any fractional part is
                // dropped.
                giftCardDetails.setGiftCardMinAmount(surveyOfferedGiftCardsTblPtsResponse.getMinPayAmount().intValue());
                giftCardDetails.setGiftCardMaxAmount(surveyOfferedGiftCardsTblPtsResponse.getMaxPayAmount().intValue());
                giftCardDetails.setGiftCardDenominations(surveyOfferedGiftCardsTblPtsResponse.getDenominations());
                giftCardDetails.setGiftCardProductCode(surveyOfferedGiftCardsTblPtsResponse.getProductCode());
                // The table's currency type is what the rest of the app reads as the gift card's
                // currency code.
                giftCardDetails.setGiftCardCurrencyCode(surveyOfferedGiftCardsTblPtsResponse.getCurrencyType());
                giftCardDetailsList.add(giftCardDetails);
            }
            // An empty catalog posts an empty list, which differs from the one-element list posted
            // on failure.
            giftcardLivedata.postValue(nameSort(giftCardDetailsList));
        }

        @Override
        public void onCompleteFailed(AwsOperationStatus awsOperationStatus) {
            // A failure is posted as a list with one entry that holds only the status, so
            // observers must check the status before treating entries as cards.
            GiftCardDetails giftCardDetails = new GiftCardDetails(awsOperationStatus);

            List<GiftCardDetails> giftCardDetailsList = new ArrayList<>();
            giftCardDetailsList.add(giftCardDetails);
            giftcardLivedata.postValue(giftCardDetailsList);
        }

        /**
         * Sorts in place by ascending getGiftCardName under its own compareTo and returns the same
         * list.
         */
        private List<GiftCardDetails> nameSort(List<GiftCardDetails> giftCardNames) {
            Collections.sort(giftCardNames, new Comparator<GiftCardDetails>() {
                @Override
                public int compare(GiftCardDetails giftCardNames, GiftCardDetails giftCardNames1) {
                    return giftCardNames.getGiftCardName().compareTo(giftCardNames1.getGiftCardName());
                }
            });
            return giftCardNames;
        }
    }
}
