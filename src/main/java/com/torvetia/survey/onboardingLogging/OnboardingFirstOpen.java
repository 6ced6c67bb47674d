/*
 * Holds the details of a device's first app open: identifiers, meter and Android versions, make
 * and model, install URL, a Long first-open time and app state, and renders them as a name=value
 * string. Every value is a String except the time, and the one constructor sets all eight.
 */
package com.torvetia.survey.onboardingLogging;

public class OnboardingFirstOpen {
    String deviceId;
    /**
     * Read and written by two accessor pairs, getmeterVersion/setmeterVersion and
     * getMeterVersion/setMeterVersion; both touch this same field, so a value set through one pair
     * is returned by the other.
     */
    String meterVersion;
    String androidVersion;
    String deviceMakeModel;
    String appInstallUrl;
    Long firstOpenTime;
    String appState;
    String androidId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getmeterVersion() {
        return meterVersion;
    }

    public void setmeterVersion(String meterVersion) {
        this.meterVersion = meterVersion;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getDeviceMakeModel() {
        return deviceMakeModel;
    }

    public void setDeviceMakeModel(String deviceMakeModel) {
        this.deviceMakeModel = deviceMakeModel;
    }

    public String getAppInstallUrl() {
        return appInstallUrl;
    }

    public void setAppInstallUrl(String appInstallUrl) {
        this.appInstallUrl = appInstallUrl;
    }

    public Long getFirstOpenTime() {
        return firstOpenTime;
    }

    public void setFirstOpenTime(Long firstOpenTime) {
        this.firstOpenTime = firstOpenTime;
    }

    public String getAppState() {
        return appState;
    }

    public void setAppState(String appState) {
        this.appState = appState;
    }

    public String getMeterVersion() {
        return meterVersion;
    }

    public void setMeterVersion(String meterVersion) {
        this.meterVersion = meterVersion;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    /**
     * Stores all eight values as given, nulls included; seven are Strings, so callers must keep
     * the order, deviceId first and androidId last, because swapped arguments still compile.
     */
    public OnboardingFirstOpen(String deviceId, String meterVersion, String androidVersion, String deviceMakeModel, String appInstallUrl, Long firstOpenTime, String appState, String androidId) {
        this.deviceId = deviceId;
        this.meterVersion = meterVersion;
        this.androidVersion = androidVersion;
        this.deviceMakeModel = deviceMakeModel;
        this.appInstallUrl = appInstallUrl;
        this.firstOpenTime = firstOpenTime;
        this.appState = appState;
        this.androidId = androidId;
    }

    @Override
    public String toString()
    {
        // Fields up to firstOpenTime print as stored or "null". With deviceId "d1", firstOpenTime
        // 10, appState "x" and all else null, the result is ", deviceId=d1, , meterVersion=null, ,
        // androidVersion=null, , deviceMakeModel=null, , appInstallUrl=null, , firstOpenTime=10, ,
        // appState=true, androidId=unknown".
        StringBuilder sb = new StringBuilder();
        sb.append(", deviceId=").append(deviceId==null? "null":deviceId);
        sb.append(", , meterVersion=").append(meterVersion==null? "null":meterVersion);
        sb.append(", , androidVersion=").append(androidVersion==null? "null":androidVersion);
        sb.append(", , deviceMakeModel=").append(deviceMakeModel==null? "null":deviceMakeModel);
        sb.append(", , appInstallUrl=").append(appInstallUrl==null? "null":appInstallUrl);
        sb.append(", , firstOpenTime=").append(firstOpenTime==null? "null":firstOpenTime);
        // appState and androidId are only shown as present ("true") or "unknown"
        sb.append(", , appState=").append(appState==null? "unknown":appState!=null);
        sb.append(", androidId=").append(androidId==null? "unknown":androidId!=null);

        return sb.toString();
    }
}
