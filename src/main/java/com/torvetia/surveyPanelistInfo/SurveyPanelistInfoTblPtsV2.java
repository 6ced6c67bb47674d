/*
 * Holds one panelist's profile as 23 mutable, nullable fields, which can be built three ways:
 * empty, from a full argument list, or as a copy of another instance. Callers then read and change
 * single fields through paired getters and setters, none of which check or convert values.
 * toString renders every field in a fixed order as quoted text. No invariant ties fields together,
 * so for example lastUpdateTime is not kept at or after createdTime by this class.
 */
package com.torvetia.surveyPanelistInfo;

public class SurveyPanelistInfoTblPtsV2 {

/**
 * Every field is a reference type (String, Integer or Long), so each can hold null. Code that
 * unboxes a numeric getter into int or long throws NullPointerException when that field is unset.
 */
private String email;
    private String panelistId;
    private String deviceId;
    private String panelistIdExternal;
    private String panelSourceName;
    private String cellularServiceProvider;
    /**
     * Being boxed, birthYear, lifetimeRewardAmount and walletRewardAmount can tell unset (null)
     * apart from 0. No range is enforced on any of them.
     */
    private Integer birthYear;
    private String gender;
    private String panelistGroupName;
    private Integer lifetimeRewardAmount;
    private Integer walletRewardAmount;
    private String postalCode;
    private String occupation;
    private String homeIsp;
    private String selectedGiftCardName;
    private String ethnicity;
    /**
     * createdTime and lastUpdateTime are plain Long numbers. Nothing in this class fixes their
     * unit or how they relate to each other.
     */
    private Long createdTime;
    private Long lastUpdateTime;
    private String region;
    private String city;
    private String referralUrl;
    /**
     * The upper-case name carries into the accessors getFCMRegistrationToken and
     * setFCMRegistrationToken and into the toString label.
     */
    private String FCMRegistrationToken;

    private String permissionRewardStatus;

    /**
     * Copies each field reference from the source. String, Integer and Long are immutable, so
     * later setter calls on either object do not affect the other. A null source throws
     * NullPointerException at the first field read.
     */
    public SurveyPanelistInfoTblPtsV2(SurveyPanelistInfoTblPtsV2 surveyPanelistInfoTblPtsV2) {
        this.email = surveyPanelistInfoTblPtsV2.email;
        this.panelistId = surveyPanelistInfoTblPtsV2.panelistId;
        this.deviceId = surveyPanelistInfoTblPtsV2.deviceId;
        this.panelistIdExternal = surveyPanelistInfoTblPtsV2.panelistIdExternal;
        this.panelSourceName = surveyPanelistInfoTblPtsV2.panelSourceName;
        this.cellularServiceProvider = surveyPanelistInfoTblPtsV2.cellularServiceProvider;
        this.birthYear = surveyPanelistInfoTblPtsV2.birthYear;
        this.gender = surveyPanelistInfoTblPtsV2.gender;
        this.selectedGiftCardName = surveyPanelistInfoTblPtsV2.selectedGiftCardName;
        this.panelistGroupName = surveyPanelistInfoTblPtsV2.panelistGroupName;
        this.lifetimeRewardAmount = surveyPanelistInfoTblPtsV2.lifetimeRewardAmount;
        this.walletRewardAmount = surveyPanelistInfoTblPtsV2.walletRewardAmount;
        this.postalCode = surveyPanelistInfoTblPtsV2.postalCode;
        this.occupation = surveyPanelistInfoTblPtsV2.occupation;
        this.homeIsp = surveyPanelistInfoTblPtsV2.homeIsp;
        this.ethnicity = surveyPanelistInfoTblPtsV2.ethnicity;
        this.createdTime = surveyPanelistInfoTblPtsV2.createdTime;
        this.lastUpdateTime = surveyPanelistInfoTblPtsV2.lastUpdateTime;
        this.region = surveyPanelistInfoTblPtsV2.region;
        this.city=surveyPanelistInfoTblPtsV2.city;
        this.referralUrl=surveyPanelistInfoTblPtsV2.referralUrl;
        this.FCMRegistrationToken=surveyPanelistInfoTblPtsV2.FCMRegistrationToken;
        this.permissionRewardStatus=surveyPanelistInfoTblPtsV2.permissionRewardStatus;
    }

    /**
     * The explicit null assignments match what Java already gives uninitialised reference fields.
     * An instance built here reports null from every getter until setters fill it.
     */
    public SurveyPanelistInfoTblPtsV2() {
        this.email = null;
        this.panelistId = null;
        this.deviceId = null;
        this.panelistIdExternal = null;
        this.panelSourceName = null;
        this.cellularServiceProvider = null;
        this.birthYear = null;
        this.gender = null;
        this.selectedGiftCardName = null;
        this.panelistGroupName = null;
        this.lifetimeRewardAmount = null;
        this.walletRewardAmount = null;
        this.postalCode = null;
        this.occupation = null;
        this.homeIsp = null;
        this.ethnicity = null;
        this.createdTime=null;
        this.lastUpdateTime=null;
        this.region=null;
        this.city=null;
        this.referralUrl=null;
        this.FCMRegistrationToken=null;
        this.permissionRewardStatus=null;
    }

    //constructor which takes all the models variable value

    public SurveyPanelistInfoTblPtsV2(
            String email,
            String panelistId,
            String deviceId,
            String panelistIdExternal,
            String panelSourceName,
            String cellularServiceProvider,
            Integer birthYear,
            String gender,
            String selectedGiftCardName,
            String panelistGroupName,
            Integer lifetimeRewardAmount,
            Integer walletRewardAmount,
            String postalCode,
            String occupation,
            String homeIsp,
            String ethnicity,
            Long createdTime,
            Long lastUpdateTime,
            String region,
            String city,
            String referralUrl,
            String FCMRegistrationToken,
            String permissionRewardStatus
    ) {

        // Parameter order differs from field declaration order: selectedGiftCardName comes right
        // after gender, ahead of panelistGroupName. Most neighbouring parameters are Strings, so
        // swapped arguments still compile; callers must follow this parameter list, not the field
        // list.
        this.email = email;
        this.panelistId = panelistId;
        this.deviceId = deviceId;
        this.panelistIdExternal = panelistIdExternal;
        this.panelSourceName = panelSourceName;
        this.cellularServiceProvider = cellularServiceProvider;
        this.birthYear = birthYear;
        this.gender = gender;
        this.selectedGiftCardName = selectedGiftCardName;
        this.panelistGroupName = panelistGroupName;
        this.lifetimeRewardAmount = lifetimeRewardAmount;
        this.walletRewardAmount = walletRewardAmount;
        this.postalCode = postalCode;
        this.occupation = occupation;
        this.homeIsp = homeIsp;
        this.ethnicity = ethnicity;
        this.createdTime = createdTime;
        this.lastUpdateTime = lastUpdateTime;
        this.region = region;
        this.city = city;
        this.referralUrl = referralUrl;
        this.FCMRegistrationToken = FCMRegistrationToken;
        this.permissionRewardStatus=permissionRewardStatus;
    }

    /**
     * Output starts with the label SurveyPanelistInfoTbl rather than the class name, and lists
     * fields in the all-args constructor's parameter order.
     */
    @Override
    public String toString() {
        // 1000 is only the starting capacity; the builder grows on its own if the fields are
        // longer.
        StringBuilder stringBuilder = new StringBuilder(1000);
        stringBuilder.append("SurveyPanelistInfoTbl {");
        stringBuilder.append("email=").append("\"").append(this.email).append("\",");
        stringBuilder.append("panelistId=").append("\"").append(this.panelistId).append("\",");
        stringBuilder.append("deviceId=").append("\"").append(this.deviceId).append("\",");
        stringBuilder.append("panelistIdExternal=").append("\"").append(this.panelistIdExternal).append("\",");
        stringBuilder.append("panelSourceName=").append("\"").append(this.panelSourceName).append("\",");
        stringBuilder.append("cellularServiceProvider=").append("\"").append(this.cellularServiceProvider).append("\",");
        stringBuilder.append("birthYear=").append("\"").append(this.birthYear).append("\",");
        stringBuilder.append("gender=").append("\"").append(this.gender).append("\",");
        stringBuilder.append("selectedGiftCardName=").append("\"").append(this.selectedGiftCardName).append("\",");
        stringBuilder.append("panelistGroupName=").append("\"").append(this.panelistGroupName).append("\",");
        stringBuilder.append("lifetimeRewardAmount=").append("\"").append(this.lifetimeRewardAmount).append("\",");
        stringBuilder.append("walletRewardAmount=").append("\"").append(this.walletRewardAmount).append("\",");
        stringBuilder.append("postalCode=").append("\"").append(this.postalCode).append("\",");
        stringBuilder.append("occupation=").append("\"").append(this.occupation).append("\",");
        stringBuilder.append("homeIsp=").append("\"").append(this.homeIsp).append("\",");
        stringBuilder.append("ethnicity=").append("\"").append(this.ethnicity).append("\",");
        stringBuilder.append("createdTime=").append("\"").append(this.createdTime).append("\",");
        stringBuilder.append("lastUpdateTime=").append("\"").append(this.lastUpdateTime).append("\",");
        stringBuilder.append("region=").append("\"").append(this.region).append("\",");
        stringBuilder.append("city=").append("\"").append(this.city).append("\",");
        stringBuilder.append("referralUrl=").append("\"").append(this.referralUrl).append("\",");
        stringBuilder.append("FCMRegistrationToken=").append("\"").append(this.FCMRegistrationToken).append("\",");
        // The last field also gets a trailing comma, so the text ends with ",}" rather than "}".
        stringBuilder.append("permissionRewardStatus=").append("\"").append(this.permissionRewardStatus).append("\",");
        stringBuilder.append("}");

        return stringBuilder.toString();
    }

    /**
     * The accessors below return and store the field reference as is, with no validation, trimming
     * or defensive copy, and every setter accepts null.
     */
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Nothing here makes panelistId unique or non-null. equals and hashCode are not overridden, so
     * two instances with identical fields, such as a copy made by the copy constructor, still
     * compare unequal.
     */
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

    public String getPanelistIdExternal() {
        return panelistIdExternal;
    }

    public void setPanelistIdExternal(String panelistIdExternal) {
        this.panelistIdExternal = panelistIdExternal;
    }

    public String getPanelSourceName() {
        return panelSourceName;
    }

    public void setPanelSourceName(String panelSourceName) {
        this.panelSourceName = panelSourceName;
    }

    public String getCellularServiceProvider() {
        return cellularServiceProvider;
    }

    public void setCellularServiceProvider(String cellularServiceProvider) {
        this.cellularServiceProvider = cellularServiceProvider;
    }

    /**
     * Returns the boxed value, possibly null; see the unboxing rule on the fields.
     */
    public Integer getBirthYear() {
        return birthYear;
    }

    public void setBirthYear(Integer birthYear) {
        this.birthYear = birthYear;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPanelistGroupName() {
        return panelistGroupName;
    }

    public void setPanelistGroupName(String panelistGroupName) {
        this.panelistGroupName = panelistGroupName;
    }

    public Integer getLifetimeRewardAmount() {
        return lifetimeRewardAmount;
    }

    /**
     * Replaces the stored amount outright. No arithmetic against the previous value or against
     * walletRewardAmount happens here.
     */
    public void setLifetimeRewardAmount(Integer lifetimeRewardAmount) {
        this.lifetimeRewardAmount = lifetimeRewardAmount;
    }

    public Integer getWalletRewardAmount() {
        return walletRewardAmount;
    }

    public void setWalletRewardAmount(Integer walletRewardAmount) {
        this.walletRewardAmount = walletRewardAmount;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getHomeIsp() {
        return homeIsp;
    }

    public void setHomeIsp(String homeIsp) {
        this.homeIsp = homeIsp;
    }




    /**
     * These accessors sit here even though the all-args constructor takes selectedGiftCardName
     * earlier; their position in the file has no effect on behaviour.
     */
    public String getSelectedGiftCardName(){
        return selectedGiftCardName;
    }

    public void setSelectedGiftCardName(String selectedGiftCardName){
        this.selectedGiftCardName=selectedGiftCardName;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    public void setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    /**
     * No check keeps createdTime before lastUpdateTime; callers set the two independently.
     */
    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public Long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getReferralUrl() {
        return referralUrl;
    }

    /**
     * referralUrl is stored as a plain String, with no URL parsing or validation.
     */
    public void setReferralUrl(String referralUrl) {
        this.referralUrl = referralUrl;
    }

    /**
     * Returns the token exactly as last set. The class neither validates its format nor clears it.
     */
    public String getFCMRegistrationToken() {
        return FCMRegistrationToken;
    }

    public void setFCMRegistrationToken(String FCMRegistrationToken) {
        this.FCMRegistrationToken = FCMRegistrationToken;
    }

    public String getPermissionRewardStatus() {
        return permissionRewardStatus;
    }

    /**
     * The status is free text. This setter enforces no set of allowed values, so any string or
     * null is stored.
     */
    public void setPermissionRewardStatus(String permissionRewardStatus) {
        this.permissionRewardStatus = permissionRewardStatus;
    }
}
