/*
 * Carries the parameters of a survey list query: the meter version, panel and device identifiers,
 * whether available or completed surveys are wanted, and a survey date.
 */
package com.torvetia.survey;

public class SurveyListQueryRequest {
    Integer meterVersion;
    String panelId;
    String deviceId;
    SurveyListRequestType requestType;
    /**
     * A boxed Long, so a null date can be passed and stored as is.
     */
    Long surveyDate;

    /**
     * meterVersion is a primitive int boxed on assignment, so the constructor can never store null
     * there, although setMeterVersion can.
     */
    public SurveyListQueryRequest(int meterVersion, String panelId, String deviceId, SurveyListRequestType requestType, Long surveyDate) {
        this.meterVersion = meterVersion;
        this.panelId = panelId;
        this.deviceId = deviceId;
        this.requestType = requestType;
        this.surveyDate = surveyDate;
    }

    public Integer getMeterVersion() {
        return meterVersion;
    }

    public void setMeterVersion(Integer meterVersion) {
        this.meterVersion = meterVersion;
    }

    public String getPanelId() {
        return panelId;
    }

    public void setPanelId(String panelId) {
        this.panelId = panelId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public SurveyListRequestType getRequestType() {
        return requestType;
    }

    public void setRequestType(SurveyListRequestType requestType) {
        this.requestType = requestType;
    }

    public Long getSurveyDate() {
        return surveyDate;
    }

    public void setSurveyDate(Long surveyDate) { this.surveyDate = surveyDate; }
}
