/*
 * Holds the details of one onboarding postback: panelist and device, the event time, the postback
 * URL, the panel source name, a transaction id and the server's response text, and renders them as
 * a name=value string. The one constructor sets all seven values, and setters can replace any of
 * them later.
 */
package com.torvetia.survey.onboardingLogging;

public class OnboardingPostback {
    String panelistId;
    String deviceId;
    Long eventTime;
    String postbackUrl;
    String panelSourceName;
    String transactionId;
    /**
     * Kept as plain text; toString prints it whole, so a long response makes the string long too.
     */
    String serverResponse;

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

    public Long getEventTime() {
        return eventTime;
    }

    public void setEventTime(Long eventTime) {
        this.eventTime = eventTime;
    }

    public String getPostbackUrl() {
        return postbackUrl;
    }

    public void setPostbackUrl(String postbackUrl) {
        this.postbackUrl = postbackUrl;
    }

    public String getPanelSourceName() {
        return panelSourceName;
    }

    public void setPanelSourceName(String panelSourceName) {
        this.panelSourceName = panelSourceName;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getServerResponse() {
        return serverResponse;
    }

    public void setServerResponse(String serverResponse) {
        this.serverResponse = serverResponse;
    }

    /**
     * Six of the seven parameters are Strings, so arguments in the wrong order still compile;
     * match the field order panelistId, deviceId, eventTime, postbackUrl, panelSourceName,
     * transactionId, serverResponse.
     */
    public OnboardingPostback(String panelistId, String deviceId, Long eventTime, String postbackUrl, String panelSourceName, String transactionId, String serverResponse) {
        this.panelistId = panelistId;
        this.deviceId = deviceId;
        this.eventTime = eventTime;
        this.postbackUrl = postbackUrl;
        this.panelSourceName = panelSourceName;
        this.transactionId = transactionId;
        this.serverResponse = serverResponse;
    }

    @Override
    public String toString()
    {
        // Null fields print as "null"; eventTime passes through the ternary as an Object and
        // appends as its decimal value, so 42 gives "eventTime=42".
        StringBuilder sb = new StringBuilder();
        sb.append(", panelistId=").append(panelistId==null? "null":panelistId);
        sb.append(", , deviceId=").append(deviceId==null? "null":deviceId);
        sb.append(", , eventTime=").append(eventTime==null? "null":eventTime);
        sb.append(", , postbackUrl=").append(postbackUrl==null? "null":postbackUrl);
        sb.append(", , panelSourceName=").append(panelSourceName==null? "null":panelSourceName);
        sb.append(", , transactionId=").append(transactionId==null? "null":transactionId);
        sb.append(", serverResponse=").append(serverResponse==null? "null":serverResponse);
        return sb.toString();
    }
}
