/*
 * Sends survey-list, onboarding-log and referral-program requests to the gateway and turns the
 * replies into app models or preference flags. Each request is built on the caller's thread and
 * dispatched with doApiCall on a new single-thread executor that is shut down right after the task
 * is queued. Dedicated inner AwsGatewayResponse subclasses handle most replies. The survey-list
 * handler and the two referral-program handlers post models to a MutableLiveData, while the
 * first-open and event handlers only write shared preferences. The postback log uses the
 * repository itself as its handler.
 */
package com.belremex.omp.repository;

import android.content.Context;
import android.os.Build;

import androidx.lifecycle.MutableLiveData;

import com.belremex.omp.aws.AwsGatewayResponse;
import com.belremex.omp.aws.AwsSupport;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.common.ApplicationConstants;
import com.belremex.omp.common.OmpApplication;
import com.belremex.omp.model.Referral;
import com.belremex.omp.model.Revu;
import com.belremex.omp.model.Survey;
import com.belremex.omp.utility.OmpUtils;
import com.belremex.omp.utility.ReferralUtils;
import com.torvetia.survey.AwsOperationStatus;
import com.torvetia.survey.OmpLambdaResponse;
import com.torvetia.survey.PanelistInfoAction;
import com.torvetia.survey.SurveyListMeterQueryGWResponsePts;
import com.torvetia.survey.SurveyListQueryRequest;
import com.torvetia.survey.SurveyListRequestType;
import com.torvetia.survey.SurveyPanelistInfoAccessRequestPtsV2;
import com.torvetia.survey.SurveyPanelistInfoGWResponsePtsV2;
import com.torvetia.survey.onboardingLogging.OnboardingEvent;
import com.torvetia.survey.onboardingLogging.OnboardingFirstOpen;
import com.torvetia.survey.onboardingLogging.OnboardingPostback;
import com.torvetia.surveyIntfcSurveyList.SurveyIntfcSurveyListMeterRecordPts;
import com.torvetia.surveyReferralPrograms.SurveyPanelistReferralProgramTblPts;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

public class SurveyRepository extends AwsGatewayResponse {
    private final String TAG = SurveyRepository.class.getSimpleName();
    /**
     * Set by getSurveyList and read by handleSurveySuccessResult and handleSurveyEmptyFailure when
     * the reply arrives. It stays null until getSurveyList runs, and a later call redirects any
     * reply still in flight to the newer LiveData.
     */
    MutableLiveData<List<Survey>> surveyResponse = null;
    /**
     * The onboarding handlers take these LiveData fields but report their results only through
     * shared preferences.
     */
    MutableLiveData<OnboardingFirstOpen> onboardFirstOpenResponse = null;
    MutableLiveData<OnboardingEvent> onboardEventResponse = null;
    Context mContext;


    public SurveyRepository(Context context) {
        // Passes the survey-list response class to the base; the repository itself serves as the
        // handler only for postback logs.
        super(SurveyListMeterQueryGWResponsePts.class);
        this.mContext = context;
    }

    public void getSurveyList(MutableLiveData<List<Survey>> surveyResponse) {
        this.surveyResponse = surveyResponse;
        Timber.tag(TAG).i("SurveyRepository getSurveyList");
        callSurveyActivityQuery();
    }

    //This method is used to fetch the full list of the available surveys.
    private void callSurveyActivityQuery() {
        // The request asks for available surveys and carries the panel ID, the Cognito user as
        // serial number, and the current time in milliseconds taken when the request is built.
        SurveyListRequestType surveyListRequestType = SurveyListRequestType.GET_AVAILABLE_SURVEYS;
        String panelID = ApplicationConstants.getPanelID();
        String serialNumber = AwsSupport.getInstance(OmpApplication.getContext()).getCognitoUser();
        final SurveyListQueryRequest surveyListRequest = new SurveyListQueryRequest(
                103, panelID, serialNumber,
                surveyListRequestType, System.currentTimeMillis());
        Timber.tag(TAG).i("SurveyRepository CallSurveyListService");


        // The executor exists for this one task; shutdown lets the task finish and then frees the
        // thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                // A fresh SaveSurveyListResponse receives the reply. If doApiCall throws, the
                // exception is only logged and surveyResponse receives no value.
                AwsSupport.getInstance(mContext).doApiCall("device/surveys/pull",
                        surveyListRequest, new SaveSurveyListResponse(surveyResponse), surveyListRequestType.toString());
            } catch (Exception e) {
                Timber.i("CallSurveyActivityQuery Exception : %s", e.toString());
            }
        });
        executor.shutdown();
    }

    /**
     * Maps each gateway record to a Survey and posts the whole list once. If a record throws while
     * being mapped, the catch posts the surveys mapped so far: two good records followed by a bad
     * one yield a two-item list. An empty input posts an empty list.
     */
    private void handleSurveySuccessResult(List<SurveyIntfcSurveyListMeterRecordPts> surveyList) {
        List<Survey> surveys = new ArrayList<>();
        try {
            for (SurveyIntfcSurveyListMeterRecordPts surveyObj : surveyList) {
                Timber.d("CallSurveyListService =>  %s", surveyObj);
                Survey surveyItem = new Survey();
                surveyItem.setSurveyID(surveyObj.getSurveyId());
                surveyItem.setSurveyName(surveyObj.getSurveyName());
                surveyItem.setSurveyDescription(surveyObj.getSurveyDesc());
                // The duration is stored as text; an estimate of 5 minutes becomes "5.0" through
                // Float.toString.
                surveyItem.setSurveyDuration(Float.toString(surveyObj.getEstMinutesToComplete().floatValue()));
                surveyItem.setSurveyIcon(surveyObj.getSurveyIcon());
                surveyItem.setSurveyCategory(surveyObj.getSurveyCategory());
                // The reward amount is formatted by OmpUtils.getPanelistRewards, the same helper
                // the reward history uses.
                surveyItem.setSurveyPrice(OmpUtils.getPanelistRewards(surveyObj.getAwardAmount()));
                surveyItem.setSurveyCurrencyType(surveyObj.getAwardCurrency());
                surveyItem.setSurveyURL(surveyObj.getSurveyUrl());
                surveys.add(surveyItem);
            }

            surveyResponse.postValue(surveys);
        } catch (Exception e) {
            Timber.e(e, "Exception on processSurveySuccessResult");
            surveyResponse.postValue(surveys);
        }
    }

    /**
     * Failure posts an empty list that carries no failure status, so the value matches a reply
     * with no surveys.
     */
    private void handleSurveyEmptyFailure() {
        List<Survey> surveys = new ArrayList<>();
        surveyResponse.postValue(surveys);
    }

    @Override
    public void onCompleteSuccess(OmpLambdaResponse result) {
        // Postback responses need no handling; other calls use dedicated callback classes
    }

    @Override
    public void onCompleteFailed(AwsOperationStatus result) {
        // Postback responses need no handling; other calls use dedicated callback classes
    }

    /**
     * Receives the survey-list reply and delegates to the repository's own handling methods.
     */
    private class SaveSurveyListResponse extends AwsGatewayResponse {
        MutableLiveData<List<Survey>> surveyResponse;

        public SaveSurveyListResponse(MutableLiveData<List<Survey>> surveyResponse) {
            super(SurveyListMeterQueryGWResponsePts.class);
            this.surveyResponse = surveyResponse;
        }

        @Override
        public void onCompleteSuccess(OmpLambdaResponse result) {
            SurveyListMeterQueryGWResponsePts surveyListMeterQueryGWResponsePts = (SurveyListMeterQueryGWResponsePts) result;
            // handleSurveySuccessResult is an outer method, so it posts to the repository's
            // surveyResponse field, not to this handler's own copy. The two hold the same object
            // unless getSurveyList is called again before the reply.
            handleSurveySuccessResult(surveyListMeterQueryGWResponsePts.getSurveyListMeterQueryDataPts().getSurveyList());
        }

        @Override
        public void onCompleteFailed(AwsOperationStatus result) {
            handleSurveyEmptyFailure();
        }
    }

    /**
     * Logs the first app open. The OnboardingFirstOpen payload holds the Cognito user, the app
     * version text, the OS release, the device model, the creator, the given time and the value
     * from OmpUtils.getAndroidId, and is sent with the create_onboard_first_open_log action. The
     * outcome is recorded only in the FIRST_OPEN_DATA_SUBMITTED preference.
     */
    public void submitOnboardFirstOpenInfo(long time_in_ms, String createdBy) {
        Timber.tag(TAG).i("submitOnboardFirstOpenData%s", time_in_ms);

        PanelistInfoAction panelistInfoAction = PanelistInfoAction.create_onboard_first_open_log;
        // No panel ID is set on this request; the payload identifies the device by Cognito user
        // and the Android ID value.
        SurveyPanelistInfoAccessRequestPtsV2 surveyPanelistInfoAccessRequestPts = new SurveyPanelistInfoAccessRequestPtsV2(103);

        String serialNumber = AwsSupport.getInstance(OmpApplication.getContext()).getCognitoUser();
        String appVersion = "1.99";
        String androidOSVersion = Build.VERSION.RELEASE;
        String deviceModel = Build.MODEL;
        String OMPappID = "onboarding";

        String hashedAndroidId = OmpUtils.getAndroidId();

        OnboardingFirstOpen onboardingFirstOpen = new OnboardingFirstOpen(serialNumber, appVersion, androidOSVersion,
                deviceModel, createdBy, time_in_ms, OMPappID, hashedAndroidId);

        surveyPanelistInfoAccessRequestPts.setOnboardingFirstOpen(onboardingFirstOpen);
        surveyPanelistInfoAccessRequestPts.setPanelistInfoAction(panelistInfoAction);

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                AwsSupport.getInstance(mContext)
                        .doApiCall("/device/panel/info",
                                surveyPanelistInfoAccessRequestPts,
                                new SaveOnboardFirstOpenResponse(onboardFirstOpenResponse),
                                panelistInfoAction.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        executor.shutdown();
    }

    /**
     * Logs a named onboarding event. metaData is both part of the payload and the event name
     * SaveOnboardEventResponse uses to pick which preference to update.
     */
    public void submitOnboardEventData(String metaData, long time_in_ms, String eventValue) {
        PanelistInfoAction panelistInfoAction = PanelistInfoAction.create_onboard_event_log;

        OnboardingEvent onboardingEvent = new OnboardingEvent(ApplicationConstants.getPanelID(),
                AwsSupport.getInstance(OmpApplication.getContext()).getCognitoUser(),
                metaData, time_in_ms, eventValue);

        SurveyPanelistInfoAccessRequestPtsV2 surveyPanelistInfoAccessRequestPts = new SurveyPanelistInfoAccessRequestPtsV2(103);
        // The panel ID is set on the request as well as inside the event payload.
        surveyPanelistInfoAccessRequestPts.setPanelistId(ApplicationConstants.getPanelID());
        surveyPanelistInfoAccessRequestPts.setOnboardingEvent(onboardingEvent);
        surveyPanelistInfoAccessRequestPts.setPanelistInfoAction(panelistInfoAction);

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                AwsSupport.getInstance(mContext)
                        .doApiCall("/device/panel/info",
                                surveyPanelistInfoAccessRequestPts,
                                new SaveOnboardEventResponse(onboardEventResponse, metaData),
                                panelistInfoAction.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        executor.shutdown();
    }


    /**
     * Logs a referral postback. ReferralUtils extracts a transaction ID and a panel source from
     * referralLink, and both go into the payload with the panel ID, Cognito user and time.
     */
    public void submitPostbackData(String metaData, long time_in_ms, String referralLink) {
        Timber.tag(TAG).i("submitPostbackData" + metaData + time_in_ms);
        String txnId = ReferralUtils.getTransactionId(referralLink);
        String panelSource = ReferralUtils.getPanelSource(referralLink);

        OnboardingPostback onboardingPostback = new OnboardingPostback(ApplicationConstants.getPanelID(),
                AwsSupport.getInstance(OmpApplication.getContext()).getCognitoUser(),
                time_in_ms, "", panelSource, txnId, "");

        PanelistInfoAction panelistInfoAction = PanelistInfoAction.create_onboard_postback_log;
        SurveyPanelistInfoAccessRequestPtsV2 surveyPanelistInfoAccessRequestPts = new SurveyPanelistInfoAccessRequestPtsV2(103);

        surveyPanelistInfoAccessRequestPts.setOnboardingPostback(onboardingPostback);
        surveyPanelistInfoAccessRequestPts.setPanelistInfoAction(panelistInfoAction);

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                // The repository itself is the handler and its callbacks do nothing, so the reply
                // is dropped; a thrown exception is only printed.
                AwsSupport.getInstance(mContext)
                        .doApiCall("/device/panel/info",
                                surveyPanelistInfoAccessRequestPts,
                                SurveyRepository.this,
                                panelistInfoAction.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        executor.shutdown();
    }

    /**
     * Queries the referral program named "FFR" and posts a Referral built from the reply.
     * getRevuRewards sends the same action with the program name "revu" and fills a Revu instead.
     */
    public void getReferralRewards(MutableLiveData<Referral> valueMutableLiveData) {
        PanelistInfoAction panelistInfoAction = PanelistInfoAction.get_referral_program_info;

        SurveyPanelistInfoAccessRequestPtsV2 surveyPanelistInfoAccessRequestPts = new SurveyPanelistInfoAccessRequestPtsV2(103);
        surveyPanelistInfoAccessRequestPts.setReferalProgramName("FFR");
        surveyPanelistInfoAccessRequestPts.setPanelistInfoAction(panelistInfoAction);

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                AwsSupport.getInstance(mContext)
                        .doApiCall("/device/panel/info",
                                surveyPanelistInfoAccessRequestPts,
                                new SaveRewardsResponse(valueMutableLiveData), panelistInfoAction.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        executor.shutdown();
    }

    public void getRevuRewards(MutableLiveData<Revu> valueMutableLiveData) {
        PanelistInfoAction panelistInfoAction = PanelistInfoAction.get_referral_program_info;

        SurveyPanelistInfoAccessRequestPtsV2 surveyPanelistInfoAccessRequestPts = new SurveyPanelistInfoAccessRequestPtsV2(103);
        surveyPanelistInfoAccessRequestPts.setReferalProgramName("revu");
        surveyPanelistInfoAccessRequestPts.setPanelistInfoAction(panelistInfoAction);

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                AwsSupport.getInstance(mContext)
                        .doApiCall("/device/panel/info",
                                surveyPanelistInfoAccessRequestPts,
                                new SaveRevuResponse(valueMutableLiveData), panelistInfoAction.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        executor.shutdown();
    }


    /**
     * Turns a referral-program reply into one Revu; on failure the Revu wraps the failure status
     * instead.
     */
    private class SaveRevuResponse extends AwsGatewayResponse {
        MutableLiveData<Revu> revuResponse;

        public SaveRevuResponse(MutableLiveData<Revu> revuResponse) {
            super(SurveyPanelistInfoGWResponsePtsV2.class);
            this.revuResponse = revuResponse;
        }

        @Override
        public void onCompleteSuccess(OmpLambdaResponse result) {
            SurveyPanelistInfoGWResponsePtsV2 saveSurveyRewardTransTblResponse = (SurveyPanelistInfoGWResponsePtsV2) result;

            Revu revu = new Revu(saveSurveyRewardTransTblResponse.getCumulativeStatus());

            // Each record overwrites the same Revu fields, so with several records the last one
            // wins. With no records, the Revu holds only the cumulative status.
            for (SurveyPanelistReferralProgramTblPts analyticRecord : saveSurveyRewardTransTblResponse.getSurveyPanelistReferralProgramTblPts()) {
                String countryCode = OmpUtils.getCountryCode();

                // The expiry stays null unless the country code is GB or US, which select the UK
                // or the US date format.
                String distinctDate = null;
                if ((countryCode != null) && (countryCode.equalsIgnoreCase("GB"))) {
                    distinctDate = ApplicationConstants.getUKDate(analyticRecord.getExpiryDate());
                }
                if ((countryCode != null) && (countryCode.equalsIgnoreCase("US"))) {
                    distinctDate = ApplicationConstants.getUSDate(analyticRecord.getExpiryDate());
                }

                revu.setRewardAmount(analyticRecord.getRewardAmount());
                // String concatenation turns the quota into text, so a quota of 10 becomes "10".
                revu.setQuota("" + analyticRecord.getQuota());
                revu.setExpiryDate(distinctDate);
                revu.setRevuUrlTemplate(analyticRecord.getReferralUrlTemplate());
            }

            revuResponse.postValue(revu);
        }

        @Override
        public void onCompleteFailed(AwsOperationStatus result) {
            handleRevuFailure(result);
        }

        private void handleRevuFailure(AwsOperationStatus rewardsResponse) {
            Revu revu = new Revu(rewardsResponse);
            revuResponse.postValue(revu);
        }
    }

    /**
     * Mirrors SaveRevuResponse for the "FFR" program: the last record's values win, an empty
     * record list leaves only the status, and a failure wraps the failure status.
     */
    private class SaveRewardsResponse extends AwsGatewayResponse {
        MutableLiveData<Referral> referralResponse;

        public SaveRewardsResponse(MutableLiveData<Referral> referralResponse) {
            super(SurveyPanelistInfoGWResponsePtsV2.class);
            this.referralResponse = referralResponse;
        }

        @Override
        public void onCompleteSuccess(OmpLambdaResponse result) {
            SurveyPanelistInfoGWResponsePtsV2 saveSurveyRewardTransTblResponse = (SurveyPanelistInfoGWResponsePtsV2) result;

            Referral referral = new Referral(saveSurveyRewardTransTblResponse.getCumulativeStatus());

            for (SurveyPanelistReferralProgramTblPts analyticRecord : saveSurveyRewardTransTblResponse.getSurveyPanelistReferralProgramTblPts()) {

                String countryCode = OmpUtils.getCountryCode();
                String distinctDate = null;
                if ((countryCode != null) && (countryCode.equalsIgnoreCase("GB"))) {
                    distinctDate = ApplicationConstants.getUKDate(analyticRecord.getExpiryDate());
                }
                if ((countryCode != null) && (countryCode.equalsIgnoreCase("US"))) {
                    distinctDate = ApplicationConstants.getUSDate(analyticRecord.getExpiryDate());
                }

                referral.setRewardAmount(analyticRecord.getRewardAmount());
                referral.setQuota("" + analyticRecord.getQuota());
                referral.setExpiryDate(distinctDate);
                referral.setReferralUrlTemplate(analyticRecord.getReferralUrlTemplate());
            }

            referralResponse.postValue(referral);
        }

        @Override
        public void onCompleteFailed(AwsOperationStatus result) {
            handleReferralRewardsFailure(result);
        }

        private void handleReferralRewardsFailure(AwsOperationStatus rewardsResponse) {
            Referral referral = new Referral(rewardsResponse);
            referralResponse.postValue(referral);
        }
    }

    /**
     * Records in shared preferences whether the first-open log reached the gateway, true on
     * success and false on failure; the reply body is not read.
     */
    private class SaveOnboardFirstOpenResponse extends AwsGatewayResponse {
        MutableLiveData<OnboardingFirstOpen> onboardFirstOpenResponse;

        public SaveOnboardFirstOpenResponse(MutableLiveData<OnboardingFirstOpen> onboardFirstOpenResponse) {
            super(SurveyListMeterQueryGWResponsePts.class);
            this.onboardFirstOpenResponse = onboardFirstOpenResponse;
        }

        @Override
        public void onCompleteSuccess(OmpLambdaResponse result) {
            AppSharedPreference.getInstance().setData(ApplicationConstants.FIRST_OPEN_DATA_SUBMITTED, true);
        }

        @Override
        public void onCompleteFailed(AwsOperationStatus result) {
            AppSharedPreference.getInstance().setData(ApplicationConstants.FIRST_OPEN_DATA_SUBMITTED, false);
        }
    }

    /**
     * Maps the event's outcome to preference flags by its metaData name; any name other than the
     * two checked below changes nothing.
     */
    private class SaveOnboardEventResponse extends AwsGatewayResponse {
        MutableLiveData<OnboardingEvent> onboardEventResponse;
        String eventName;

        public SaveOnboardEventResponse(MutableLiveData<OnboardingEvent> onboardEventResponse, String meta) {
            super(SurveyListMeterQueryGWResponsePts.class);
            this.onboardEventResponse = onboardEventResponse;
            this.eventName = meta;
        }

        @Override
        public void onCompleteSuccess(OmpLambdaResponse result) {
            // Location details: success sets latLongDetails to true and failure sets it to false.
            if (eventName.equalsIgnoreCase("Panelist_Location_Details")) {
                AppSharedPreference.getInstance().setData("latLongDetails", true);
            }
            // Additional details: success sets can_trigger_onboardevent to false and failure sets
            // it to true, the opposite sense of latLongDetails.
            if (eventName.equalsIgnoreCase("Panelist_Additional_Details")) {
                AppSharedPreference.getInstance().setData("can_trigger_onboardevent", false);
            }
        }

        @Override
        public void onCompleteFailed(AwsOperationStatus result) {
            if (eventName.equalsIgnoreCase("Panelist_Location_Details")) {
                AppSharedPreference.getInstance().setData("latLongDetails", false);
            }
            if (eventName.equalsIgnoreCase("Panelist_Additional_Details")) {
                AppSharedPreference.getInstance().setData("can_trigger_onboardevent", true);
            }
        }
    }
}
