/*
 * Holds the inputs of a reward transaction query: meter version, panelist id, a
 * RewardsGetInfoAction value and device id. The one constructor sets all four, and the setters can
 * change any of them afterwards.
 */
package com.torvetia.survey;

public class SurveyRewardTransQueryRequest {
    /**
     * Fields are package-private, so classes in this package can read or change them without the
     * accessors.
     */
    Integer meterVersion;
    String panelistId;
    RewardsGetInfoAction rewardsGetInfoAction;
    String deviceId;

    /**
     * There is no no-arg constructor, so every instance is built with all four values, though null
     * is stored as given for any.
     */
    public SurveyRewardTransQueryRequest(Integer meterVersion,String panelistId,RewardsGetInfoAction rewardsGetInfoAction,String deviceId){
        this.meterVersion = meterVersion;
        this.panelistId = panelistId;
        this.rewardsGetInfoAction = rewardsGetInfoAction;
        this.deviceId = deviceId;
    }

    public Integer getMeterVersion() {
        return meterVersion;
    }

    public void setMeterVersion(Integer meterVersion) {
        this.meterVersion = meterVersion;
    }

    public String getPanelistId() {
        return panelistId;
    }

    public void setPanelistId(String panelistId) {
        this.panelistId = panelistId;
    }

    public RewardsGetInfoAction getRewardsGetInfoAction() {
        return rewardsGetInfoAction;
    }

    public void setRewardsGetInfoAction(RewardsGetInfoAction rewardsGetInfoAction) {
        this.rewardsGetInfoAction = rewardsGetInfoAction;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
