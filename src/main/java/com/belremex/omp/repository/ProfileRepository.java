/*
 * Reads, creates, updates and email-checks a panelist's profile, and fetches a reward offer link,
 * by sending panelist-info requests to the /device/panel/info gateway path. The requests differ
 * only in their PanelistInfoAction and the table fields they fill. Request data comes from
 * AppSharedPreference and ApplicationConstants and is assembled on the caller's thread; each call
 * is then sent from a fresh single-thread executor. The nested AwsGatewayResponse subclasses turn
 * the gateway result into a Profile or Cint carrying its status and post it to the MutableLiveData
 * the caller supplied, so a caller passes its LiveData in and observes it for the outcome.
 */
package com.belremex.omp.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.belremex.omp.aws.AwsGatewayResponse;
import com.belremex.omp.aws.AwsSupport;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.common.ApplicationConstants;
import com.belremex.omp.common.OmpApplication;
import com.belremex.omp.model.Cint;
import com.belremex.omp.model.Profile;
import com.belremex.omp.utility.ReferralUtils;
import com.torvetia.survey.AwsOperationStatus;
import com.torvetia.survey.OmpLambdaResponse;
import com.torvetia.survey.PanelistInfoAction;
import com.torvetia.survey.SurveyListMeterQueryGWResponsePts;
import com.torvetia.survey.SurveyPanelistInfoAccessRequestPtsV2;
import com.torvetia.survey.SurveyPanelistInfoGWResponsePtsV3;
import com.torvetia.surveyIntfcPanelistInfoMeter.SurveyIntfcPanelistInfoMeterRecordPtsV2;
import com.torvetia.surveyPanelistGroup.SurveyPanelistGroupTblPts;
import com.torvetia.surveyPanelistInfo.SurveyPanelistInfoTblPtsV2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

public class ProfileRepository {

    private final String TAG = ProfileRepository.class.getSimpleName();
    /**
     * Each holds the LiveData of the most recent caller for its kind of request, and a new call
     * replaces it. Results go out through postValue, which may be called from any thread.
     */
    MutableLiveData<Profile> profileSaveResponse = null;
    MutableLiveData<Profile> profileGetResponse = null;
    MutableLiveData<Profile> profileEmailValidateResponse = null;

    /**
     * Passed to AwsSupport.getInstance for every gateway call.
     */
    Context context = null;

    public ProfileRepository(Context context) {
        this.context = context;
    }

    public void getProfileData(MutableLiveData<Profile> profileData) {
        Timber.tag(TAG).d("getProfileData");
        // Stored first, since getProfileInformation gives this field, not a parameter, to its
        // callback.
        this.profileGetResponse = profileData;
        getProfileInformation();
    }

    public void validateEmail(MutableLiveData<Profile> profileValidateResponse) {

        Timber.tag(TAG).d("validateEmail");
        // Stored first, because validatePanelistEmail gives this field, not the parameter, to its
        // callback.
        profileEmailValidateResponse = profileValidateResponse;

        validatePanelistEmail();
    }

    public void submitProfileData(MutableLiveData<Profile> profileData) {
        Timber.tag(TAG).i("submitProfileData");

        profileSaveResponse = profileData;
        callSaveProfile();
    }

    /**
     * Builds a create_panelist_info request from every stored profile value and sends it. The
     * outcome is posted to the LiveData that was in profileSaveResponse when this method ran.
     */
    private void callSaveProfile() {
        PanelistInfoAction panelistInfoAction = PanelistInfoAction.create_panelist_info;

        SurveyPanelistInfoAccessRequestPtsV2 req = new SurveyPanelistInfoAccessRequestPtsV2(103);
        req.setPanelistId(ApplicationConstants.getPanelID());
        // getPanelListInfo reads the preferences now, on the calling thread, so values saved after
        // this call are not included.
        req.setSurveyPanelistInfoTblPtsV2(getPanelListInfo());
        req.setPanelistInfoAction(PanelistInfoAction.create_panelist_info);

        // Copied into a final local so the task keeps this LiveData even if
        // updateGiftCardSelection or updateFCMToken replace profileSaveResponse before it runs.
        final MutableLiveData<Profile> saveResponse = profileSaveResponse;
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            try {
                // Perform query call
                AwsSupport.getInstance(context).doApiCall("/device/panel/info", req, new SavePanellistInfoResponse(saveResponse, context), panelistInfoAction.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // shutdown lets the one queued task complete and then ends the thread; a new executor is
        // made on each call.
        executorService.shutdown();
    }

    /**
     * Asks for the stored record of the current panelist id; only the id and the get_panelist_info
     * action are set, with no info table.
     */
    private void getProfileInformation(){

        final String panelID = ApplicationConstants.getPanelID();
        PanelistInfoAction panelistInfoAction = PanelistInfoAction.get_panelist_info;
        Timber.i("Requesting profile information for panelist %s", panelID);

        SurveyPanelistInfoAccessRequestPtsV2 req = new SurveyPanelistInfoAccessRequestPtsV2(103);
        req.setPanelistId(panelID);
        req.setPanelistInfoAction(PanelistInfoAction.get_panelist_info);

        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            try {
                // Perform query call
                AwsSupport.getInstance(context).doApiCall("/device/panel/info", req, new GetPanellistInfoResponse(profileGetResponse), panelistInfoAction.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        executorService.shutdown();
    }

    /**
     * Asks the gateway to check the stored email. The info table carries only that email, while
     * the panelist id goes on the request itself.
     */
    private void validatePanelistEmail(){
        PanelistInfoAction panelistInfoAction = PanelistInfoAction.validate_panelists_email;
        SurveyPanelistInfoAccessRequestPtsV2 req = new SurveyPanelistInfoAccessRequestPtsV2(103);
        req.setPanelistId(ApplicationConstants.getPanelID());
        req.setSurveyPanelistInfoTblPtsV2(getPanelListEmail());
        req.setPanelistInfoAction(PanelistInfoAction.validate_panelists_email);
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            try {
                // Perform query call
                AwsSupport.getInstance(context).doApiCall("/device/panel/info", req, new SaveValidateEmailResponse(profileEmailValidateResponse, context), panelistInfoAction.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        executorService.shutdown();
    }

    /**
     * Sends an update_panelist_info request carrying only the panelist id and the gift card name
     * saved under selected_giftcard, or an empty name if none is saved.
     */
    public void updateGiftCardSelection(MutableLiveData<Profile> profileData) {
        Timber.tag(TAG).i("CallRewardsActivityQuery");
        // The field is set, but the callback below is built from the profileData parameter
        // directly.
        profileSaveResponse = profileData;

        PanelistInfoAction panelistInfoAction = PanelistInfoAction.update_panelist_info;
        String selectedGiftCard = AppSharedPreference.getInstance().getData("selected_giftcard", "");
        SurveyPanelistInfoTblPtsV2 objValue = new SurveyPanelistInfoTblPtsV2();
        objValue.setPanelistId(ApplicationConstants.getPanelID());
        objValue.setSelectedGiftCardName(selectedGiftCard);

        SurveyPanelistInfoAccessRequestPtsV2 req = new SurveyPanelistInfoAccessRequestPtsV2(103);
        req.setPanelistInfoAction(PanelistInfoAction.update_panelist_info);
        req.setSurveyPanelistInfoTblPtsV2(objValue);
        req.setPanelistId(ApplicationConstants.getPanelID());
        req.getSurveyPanelistInfoTblPtsV2().setSelectedGiftCardName(selectedGiftCard);

        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            try {
                AwsSupport.getInstance(context).doApiCall("/device/panel/info", req, new SavePanellistInfoResponse(profileData, context), panelistInfoAction.toString());
            } catch (Exception e) {
            }
        });
        executorService.shutdown();

    }

    /**
     * Same shape as updateGiftCardSelection, but the only profile value sent is the FCM
     * registration token saved under fcmRegistrationToken, empty if none is stored.
     */
    public void updateFCMToken(MutableLiveData<Profile> profileData) {
        Timber.tag(TAG).i("updateFCMToken");
        profileSaveResponse = profileData;

        PanelistInfoAction panelistInfoAction = PanelistInfoAction.update_panelist_info;
        String fcmToken = AppSharedPreference.getInstance().getData("fcmRegistrationToken", "");
        SurveyPanelistInfoTblPtsV2 objValue = new SurveyPanelistInfoTblPtsV2();
        objValue.setPanelistId(ApplicationConstants.getPanelID());
        objValue.setFCMRegistrationToken(fcmToken);

        SurveyPanelistInfoAccessRequestPtsV2 req = new SurveyPanelistInfoAccessRequestPtsV2(103);
        req.setPanelistInfoAction(PanelistInfoAction.update_panelist_info);
        req.setSurveyPanelistInfoTblPtsV2(objValue);
        req.setPanelistId(ApplicationConstants.getPanelID());
        req.getSurveyPanelistInfoTblPtsV2().setFCMRegistrationToken(fcmToken);

        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            try {
                AwsSupport.getInstance(context).doApiCall("/device/panel/info", req, new SavePanellistInfoResponse(profileData, context), panelistInfoAction.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        executorService.shutdown();

    }

    /**
     * Assembles the full record sent when a profile is created. Panel source and group come from
     * the stored referral link: a null or empty source becomes Others and a null group becomes an
     * empty string. So with no link saved and ReferralUtils returning null, the record goes out
     * with source Others and an empty group.
     */
    private SurveyPanelistInfoTblPtsV2 getPanelListInfo() {

        final String EMPTY = "";
        AppSharedPreference appSharedPreference = AppSharedPreference.getInstance();
        String referralUrl = appSharedPreference.getData("REFERRAL_LINK", EMPTY);
        String panelSource = ReferralUtils.getPanelSource(referralUrl);
        String panelistGroup = ReferralUtils.getGroupName(referralUrl);
        panelSource = (null == panelSource || panelSource.isEmpty()) ? "Others" : panelSource;
        panelistGroup = (null == panelistGroup) ? EMPTY : panelistGroup;
        SurveyPanelistInfoTblPtsV2 objValue = new SurveyPanelistInfoTblPtsV2();
        // The device id is the Cognito user reported by AwsSupport, looked up with the application
        // context rather than this.context.
        objValue.setDeviceId(AwsSupport.getInstance(OmpApplication.getContext()).getCognitoUser());
        objValue.setPanelSourceName(panelSource);
        objValue.setPanelistGroupName(panelistGroup);
        objValue.setPostalCode(appSharedPreference.getData("postal", EMPTY));
        objValue.setEthnicity(appSharedPreference.getData("ethnicity", EMPTY));
        // Reward amounts, like birth year below, use the numeric getData overload, so unset values
        // go out as 0.
        objValue.setLifetimeRewardAmount(appSharedPreference.getData("panelist_lifetime", 0));
        objValue.setWalletRewardAmount(appSharedPreference.getData("panelist_wallet", 0));
        objValue.setReferralUrl(referralUrl);
        objValue.setFCMRegistrationToken(appSharedPreference.getData("fcmRegistrationToken", EMPTY));


        // Only a panelbase source with a non-empty referral link lets ReferralUtils fill the
        // record from that link; the match ignores case, so PanelBase also qualifies. Every other
        // source takes email, birth year, gender, occupation and providers from the preferences.
        if (null != panelSource && panelSource.equalsIgnoreCase("panelbase") && (null != referralUrl && !referralUrl.isEmpty())) {
            ReferralUtils.setPanelbaseInfo(referralUrl, objValue);
        } else {
            // Set other parameters here
            objValue.setEmail(appSharedPreference.getData("email", EMPTY));
            objValue.setBirthYear(appSharedPreference.getData("birthyear", 0));
            objValue.setGender(appSharedPreference.getData("gender", EMPTY));
            objValue.setOccupation(appSharedPreference.getData("occupation", EMPTY));
            objValue.setHomeIsp(appSharedPreference.getData("ispvalue", EMPTY));
            objValue.setCellularServiceProvider(appSharedPreference.getData("cspvalue", EMPTY));

        }

        // Set after the branch, so whatever either branch did, the record carries the id from
        // ApplicationConstants.
        objValue.setPanelistId(ApplicationConstants.getPanelID());
        return objValue;
    }


    /**
     * Builds a record holding nothing but the stored email, empty if none is saved.
     */
    private SurveyPanelistInfoTblPtsV2 getPanelListEmail() {
        AppSharedPreference appSharedPreference = AppSharedPreference.getInstance();
        SurveyPanelistInfoTblPtsV2 objValue = new SurveyPanelistInfoTblPtsV2();
        objValue.setEmail(appSharedPreference.getData("email", ""));
        return objValue;
    }

    /**
     * Handles the create and update replies, reading them as SurveyListMeterQueryGWResponsePts.
     * Both outcomes post a Profile holding the operation status to the LiveData given at
     * construction.
     */
    static public class SavePanellistInfoResponse extends AwsGatewayResponse {

        MutableLiveData<Profile> profileResponse;

        Context context;

        private final String TAG = SavePanellistInfoResponse.class.getSimpleName();

        public SavePanellistInfoResponse(MutableLiveData<Profile> profileResponse, Context context) {
            super(SurveyListMeterQueryGWResponsePts.class);
            this.profileResponse = profileResponse;
            this.context = context;
        }

        @Override
        public void onCompleteSuccess(OmpLambdaResponse result) {
            // The cast expects the result to be of the class given to super; any other type would
            // throw ClassCastException.
            SurveyListMeterQueryGWResponsePts queryResult = (SurveyListMeterQueryGWResponsePts) result;
            AwsOperationStatus status = queryResult.getCumulativeStatus();
            Profile profile = new Profile(status);
            // Written on every success, including gift card and token updates, and only here, not
            // on failure.
            AppSharedPreference.getInstance().setData("profile_created", true);

            profileResponse.postValue(profile);
        }

        @Override
        public void onCompleteFailed(AwsOperationStatus error) {
            Profile profile = new Profile(error);
            profileResponse.postValue(profile);
        }
    }

    /**
     * Handles the validate_panelists_email reply by posting a Profile with the gateway status,
     * plus the stored FCM token when a record comes back.
     */
    static public class SaveValidateEmailResponse extends AwsGatewayResponse {

        MutableLiveData<Profile> profileEmailResponse;

        Context context;

        public SaveValidateEmailResponse(MutableLiveData<Profile> profileEmailResponse, Context context) {
            super(SurveyPanelistInfoGWResponsePtsV3.class);
            this.profileEmailResponse = profileEmailResponse;
            this.context = context;
        }

        @Override
        public void onCompleteSuccess(OmpLambdaResponse result) {
            SurveyPanelistInfoGWResponsePtsV3 queryResult = (SurveyPanelistInfoGWResponsePtsV3) result;
            AwsOperationStatus status = queryResult.getCumulativeStatus();
            Profile profile = new Profile(status);
            // A found panelist comes back with its record, which holds the FCM token stored for it.
            if (queryResult.getSurveyPanelistInfoMeterQueryDataPts() != null
                    && queryResult.getSurveyPanelistInfoMeterQueryDataPts().getsurveyIntfcPanelistInfoMeterRecord() != null) {
                // Each record overwrites the token, so with two records holding tokens A and B the
                // posted profile carries B. With no data or no records, it carries only the
                // status.
                for (SurveyIntfcPanelistInfoMeterRecordPtsV2 record : queryResult.getSurveyPanelistInfoMeterQueryDataPts().getsurveyIntfcPanelistInfoMeterRecord()) {
                    profile.setFcmRegistrationToken(record.getSurveyPanelistInfoTbl().getFCMRegistrationToken());
                }
            }

            profileEmailResponse.postValue(profile);

        }

        @Override
        public void onCompleteFailed(AwsOperationStatus error) {
            Profile profile = new Profile(error);
            profileEmailResponse.postValue(profile);
        }
    }

    /**
     * Handles the get_panelist_info reply by copying the returned panelist and group fields into a
     * Profile.
     */
    static public class GetPanellistInfoResponse extends AwsGatewayResponse {

        MutableLiveData<Profile> profileResponse;



        public GetPanellistInfoResponse(MutableLiveData<Profile> profileResponse) {
            super(SurveyPanelistInfoGWResponsePtsV3.class);

            this.profileResponse = profileResponse;

        }

        @Override
        public void onCompleteSuccess(OmpLambdaResponse result) {
            SurveyPanelistInfoGWResponsePtsV3 queryResult = (SurveyPanelistInfoGWResponsePtsV3) result;
            AwsOperationStatus status = queryResult.getCumulativeStatus();
            Profile profile = new Profile(status);
            // Set before the loop, so the flag is posted even when the record list is empty.
            profile.setCintAvailable(queryResult.getCintAvailable());
            // Every record's values overwrite the previous ones, so when several come back the
            // last one supplies the whole profile.
            for (SurveyIntfcPanelistInfoMeterRecordPtsV2 portfolioItem : queryResult.getSurveyPanelistInfoMeterQueryDataPts().getsurveyIntfcPanelistInfoMeterRecord()) {
                SurveyPanelistInfoTblPtsV2 panelistInfo =  portfolioItem.getSurveyPanelistInfoTbl();
                profile.setEthnicity(panelistInfo.getEthnicity());
                profile.setBirthYear(panelistInfo.getBirthYear());
                profile.setGender(panelistInfo.getGender());
                profile.setOccupation(panelistInfo.getOccupation());
                profile.setPostalCode(panelistInfo.getPostalCode());
                profile.setCellularServiceProvider(panelistInfo.getCellularServiceProvider());
                profile.setSelectedGiftCardName(panelistInfo.getSelectedGiftCardName());
                profile.setLifetimeRewardAmount(panelistInfo.getLifetimeRewardAmount());
                profile.setWalletRewardAmount(panelistInfo.getWalletRewardAmount());
                profile.setIspProvider(panelistInfo.getHomeIsp());
                profile.setFcmRegistrationToken(panelistInfo.getFCMRegistrationToken());


                profile.setPermissionRewardStatus((portfolioItem.getSurveyPanelistInfoTbl().getPermissionRewardStatus()));
                // The permission reward status is also saved to preferences under
                // permissionRewardStatus, so it outlives this Profile.
                AppSharedPreference.getInstance().setData( "permissionRewardStatus",portfolioItem.getSurveyPanelistInfoTbl().getPermissionRewardStatus());
                profile.setFFRAvailable(portfolioItem.getFFRAvailable());
                profile.setRevuAvailable(portfolioItem.getRevUAvailable());
                profile.setPanelistGroupName(portfolioItem.getSurveyPanelistInfoTbl().getPanelistGroupName());
                profile.setCreatedTime(portfolioItem.getSurveyPanelistInfoTbl().getCreatedTime());
                // Points-to-currency ratio and daily meter rate come from the record's panelist
                // group table, not the panelist table.
                SurveyPanelistGroupTblPts panelGroupInfo = portfolioItem.getSurveyPanelistGroupTbl();
                profile.setPointsToCurrencyRatio(panelGroupInfo.getPointsToCurrencyRatio());
                profile.setDailyMeterRate(panelGroupInfo.getDailyMeterRate());
            }
            // Posted once, after all records have been copied.
            profileResponse.postValue(profile);
        }

        @Override
        public void onCompleteFailed(AwsOperationStatus error) {
            // On failure the Profile is built from the error status alone.
            Profile profile = new Profile(error);
            profileResponse.postValue(profile);
        }
    }
    /**
     * Requests the panelist's offer link with get_offer_url. Only the panelist id is sent, and the
     * result is posted to cintResponse as a Cint.
     */
    public void getCintRewards(MutableLiveData<Cint> cintResponse) {


        PanelistInfoAction panelistInfoAction = PanelistInfoAction.get_offer_url;
        SurveyPanelistInfoAccessRequestPtsV2 req = new SurveyPanelistInfoAccessRequestPtsV2(103);
        req.setPanelistId(ApplicationConstants.getPanelID());
        req.setPanelistInfoAction(panelistInfoAction);
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            try {
                AwsSupport.getInstance(context).doApiCall("/device/panel/info", req, new SaveCintResponse(cintResponse), panelistInfoAction.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        executorService.shutdown();
    }
    /**
     * Turns the offer-link reply into a Cint holding the status and, on success, the entry URL;
     * failures post a Cint built from the error status.
     */
    static public class SaveCintResponse extends AwsGatewayResponse {

        MutableLiveData<Cint> cintResponse;



        public SaveCintResponse(MutableLiveData<Cint> cintResponse) {
            super(SurveyPanelistInfoGWResponsePtsV3.class);

            this.cintResponse = cintResponse;

        }

        @Override
        public void onCompleteSuccess(OmpLambdaResponse result) {
            SurveyPanelistInfoGWResponsePtsV3 queryResult = (SurveyPanelistInfoGWResponsePtsV3) result;
            AwsOperationStatus status = queryResult.getCumulativeStatus();
            Cint cintInfo = new Cint(status);
            cintInfo.setCintUrl(queryResult.getEntryURL());

            cintResponse.postValue(cintInfo);

        }

        @Override
        public void onCompleteFailed(AwsOperationStatus error) {
            Cint cintInfo = new Cint(error);
            cintResponse.postValue(cintInfo);
        }
    }
}
