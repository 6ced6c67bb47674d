/*
 * Holds one onboarding event for a panelist and device, with an event name, a Long timestamp and
 * free-form extra text, and renders them as a name=value string.
 */
package com.torvetia.survey.onboardingLogging;

public class OnboardingEvent {
    String panelistId;
    String deviceId;
    String eventName;
    /**
     * Boxed Long, so the time may be null, and toString then prints "null".
     */
    Long eventTime;
    String additionalInfo;

    public String getPanelistId() {
        return panelistId;
    }

    public void setPanelistId(String panelistId) {
        this.panelistId = panelistId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public Long getEventTime() {
        return eventTime;
    }

    public void setEventTime(Long eventTime) {
        this.eventTime = eventTime;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    /**
     * The only constructor stores all five values as given, nulls included; four are Strings, so
     * swapped arguments still compile.
     */
    public OnboardingEvent(String panelistId, String deviceId, String eventName, Long eventTime, String additionalInfo) {
        this.panelistId = panelistId;
        this.deviceId = deviceId;
        this.eventName = eventName;
        this.eventTime = eventTime;
        this.additionalInfo = additionalInfo;
    }

    @Override
    public String toString()
    {
        // Each field goes through a null check, and the time passes through the String-or-Long
        // ternary as an Object, so append prints its decimal value. For example, panelistId "p1",
        // eventName "open", eventTime 5 and the rest null give ", panelistId=p1, , deviceId=null,
        // , eventName=open, , eventTime=5, additionalInfo=null".
        StringBuilder sb = new StringBuilder();
        sb.append(", panelistId=").append(panelistId==null? "null":panelistId);
        sb.append(", , deviceId=").append(deviceId==null? "null":deviceId);
        sb.append(", , eventName=").append(eventName==null? "null":eventName);
        sb.append(", , eventTime=").append(eventTime==null? "null":eventTime);
        sb.append(", additionalInfo=").append(additionalInfo==null? "null":additionalInfo);
        return sb.toString();
    }
}
