/*
 * Carries one survey activity update: panelist, survey and device identifiers, start and end times
 * as text, a duration in seconds, and a progress status. It is built through a single constructor,
 * changed through setters, and printed by toString in a quoted key and value form.
 */
package com.torvetia.survey;

public class SurveyActivityUpdateRequest {
    String panelistId;
    String surveyId;
    /**
     * startTime and endTime are plain Strings that are never parsed. Nothing checks them against
     * surveyDurationSeconds, so the three values can disagree.
     */
    String startTime;
    String endTime;
    Integer surveyDurationSeconds;
    SurveyActivityStatus activityStatus;
    String deviceId;

    /**
     * deviceId comes last, after activityStatus, unlike the field order of most other requests.
     * Every argument may be null.
     */
    public SurveyActivityUpdateRequest(String panelistId, String surveyId, String startTime, String endTime, Integer surveyDurationSeconds,
                                       SurveyActivityStatus activityStatus, String deviceId) {
        this.panelistId = panelistId;
        this.surveyId = surveyId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.surveyDurationSeconds = surveyDurationSeconds;
        this.activityStatus = activityStatus;
        this.deviceId = deviceId;
    }

    /**
     * Every value is quoted and followed by a comma, including the last, e.g. ...deviceId="d1",}.
     * Null values, including a null activityStatus, print as "null" in quotes.
     */
    public String toString() {
        // The capacity of 1000 only presizes the buffer; longer values make it grow.
        final StringBuilder buf = new StringBuilder(1000);
        buf.append("SurveyActivityUpdateRequest{");
        buf.append("panelistId=").append("\"").append(panelistId).append("\",");
        buf.append("surveyId=").append("\"").append(surveyId).append("\",");
        buf.append("startTime=").append("\"").append(startTime).append("\",");
        buf.append("endTime=").append("\"").append(endTime).append("\",");
        buf.append("surveyDurationSeconds=").append("\"").append(surveyDurationSeconds).append("\",");
        buf.append("activityStatus=").append("\"").append(activityStatus).append("\",");
        buf.append("deviceId=").append("\"").append(deviceId).append("\",");
        buf.append("}");

        return buf.toString();
    }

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

    public Integer getSurveyDurationSeconds() {
        return surveyDurationSeconds;
    }

    public void setSurveyDurationSeconds(Integer surveyDurationSeconds) {
        this.surveyDurationSeconds = surveyDurationSeconds;
    }

    public SurveyActivityStatus getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(SurveyActivityStatus activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
