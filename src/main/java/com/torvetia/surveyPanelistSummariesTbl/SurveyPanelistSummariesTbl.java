/*
 * Holds one summary row that pairs a panelist with a survey: a first start time and a last end
 * time as Long values, a status, a platform name and a device id. An object starts with every
 * field null, is filled through setters, and can be duplicated with the copy constructor. toString
 * renders each field and writes "null" for any field that is unset.
 */
package com.torvetia.surveyPanelistSummariesTbl;

public class SurveyPanelistSummariesTbl {
    private String panelistId;
    private String surveyId;
    private Long firstStartTime;
    private Long lastEndTime;
    private String surveyStatus;
    private String surveyPlatformName;
    private String deviceId;

    /**
     * Every field starts null, so callers must null-check each getter result until the matching
     * setter has run.
     */
    public SurveyPanelistSummariesTbl() {
        this.panelistId = null;
        this.surveyId = null;
        this.firstStartTime = null;
        this.lastEndTime = null;
        this.surveyStatus = null;
        this.surveyPlatformName = null;
        this.deviceId = null;
    }

    /**
     * Copies all seven field references from o. String and Long are immutable, so a later setter
     * call on the copy leaves o unchanged. Passing null for o throws NullPointerException on the
     * first field read.
     */
    public SurveyPanelistSummariesTbl(SurveyPanelistSummariesTbl o) {
        this.panelistId = o.panelistId;
        this.surveyId = o.surveyId;
        this.firstStartTime = o.firstStartTime;
        this.lastEndTime = o.lastEndTime;
        this.surveyStatus = o.surveyStatus;
        this.surveyPlatformName = o.surveyPlatformName;
        this.deviceId = o.deviceId;
    }

    @Override
    public String toString() {
        // Each null check yields the same text that plain concatenation would give, because Java
        // string concatenation also prints a null reference as "null".
        return "SurveyPanelistSummariesTbl {" +
                ", surveyId=" + (surveyId == null ? "null" : surveyId) +
                ", , panelistId=" + (panelistId == null ? "null" : panelistId) +
                ", , firstStartTime=" + (firstStartTime == null ? "null" : firstStartTime) +
                ", , endTime=" + (lastEndTime == null ? "null" : lastEndTime) +
                ", , surveyStatus=" + (surveyStatus == null ? "null" : surveyStatus) +
                ", , surveyPlatformName=" + (surveyPlatformName == null ? "null" : surveyPlatformName) +
                ", , deviceId=" + (deviceId == null ? "null" : deviceId) + "}";
    }

    // Getters and Setters
    public String getPanelistId() {
        return panelistId;
    }

    public void setPanelistId(String panelistId) {
        this.panelistId = panelistId;
    }

    public String getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    /**
     * Returns a boxed Long, so unboxing a value that was never set into a long throws
     * NullPointerException.
     */
    public Long getFirstStartTime() {
        return firstStartTime;
    }

    public void setFirstStartTime(Long firstStartTime) {
        this.firstStartTime = firstStartTime;
    }

    public Long getLastEndTime() {
        return lastEndTime;
    }

    public void setLastEndTime(Long lastEndTime) {
        this.lastEndTime = lastEndTime;
    }

    public String getSurveyStatus() {
        return surveyStatus;
    }

    public void setSurveyStatus(String surveyStatus) {
        this.surveyStatus = surveyStatus;
    }

    public String getSurveyPlatformName() {
        return surveyPlatformName;
    }

    public void setSurveyPlatformName(String surveyPlatformName) {
        this.surveyPlatformName = surveyPlatformName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
