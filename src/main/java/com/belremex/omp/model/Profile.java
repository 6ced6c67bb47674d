/*
 * Holds a panelist's account data as returned with an operation status: identity, demographics,
 * reward balances, feature availability flags and a few settings. It is a plain value holder;
 * every setter overwrites one field and no method derives or checks a value, so consistency
 * between fields such as the wallet and lifetime amounts rests with the code that fills it. Only
 * the status-taking constructor exists, so every instance carries a status from the start.
 */
package com.belremex.omp.model;

import com.torvetia.survey.AwsOperationStatus;

public class Profile extends GatewayModel {
    private String email;
    private String panelistId;
    private String panelistIdExternal;
    private String panelSourceName;
    private String deviceId;
    private String ethnicity;
    /**
     * Reward amounts are whole ints in whatever unit the source reports; no conversion with
     * pointsToCurrencyRatio happens in this class.
     */
    private int walletRewardAmount;
    private int lifetimeRewardAmount;
    private String postalCode;
    /**
     * Stored boxed, while the accessors take and return int, so the setter autoboxes the value.
     */
    private Integer birthYear;
    private String gender;
    private String occupation;
    private String cellularServiceProvider;
    private String ispProvider;
    /**
     * Registration token kept as an opaque string; each set replaces the previous one.
     */
    private String fcmRegistrationToken;
    private String referralUrl;

    /**
     * Status held as free text; no set of allowed values is enforced here.
     */
    private String permissionRewardStatus;
    private String panelistGroupName;

    /**
     * Kept as the card's name, not as a GiftCardDetails object.
     */
    private String selectedGiftCardName;

    /**
     * Availability flags are Boolean wrappers, so each reads null until set; code that unboxes
     * them must handle that null as a third, unknown state.
     */
    private Boolean isCintAvailable;
    private Boolean isRevuAvailable;
    /**
     * Same rate and ratio fields as in Rewards, held here per profile; the two are not linked, so
     * updating one leaves the other unchanged.
     */
    private int dailyMeterRate;
    private int pointsToCurrencyRatio;
    private Boolean isFFRAvailable;
    /**
     * Primitive long, so it reads 0 until set; the unit is whatever the setter receives.
     */
    private long createdTime;

    /**
     * Getter and setter names drop the is prefix of the field.
     */
    public Boolean getCintAvailable() {
        return isCintAvailable;
    }

    public void setCintAvailable(Boolean cintAvailable) {
        isCintAvailable = cintAvailable;
    }

    public Boolean getRevuAvailable() {
        return isRevuAvailable;
    }

    public void setRevuAvailable(Boolean revuAvailable) {
        isRevuAvailable = revuAvailable;
    }

    public int getDailyMeterRate() {
        return dailyMeterRate;
    }

    public void setDailyMeterRate(int dailyMeterRate) {
        this.dailyMeterRate = dailyMeterRate;
    }

    public int getPointsToCurrencyRatio() {
        return pointsToCurrencyRatio;
    }

    public void setPointsToCurrencyRatio(int pointsToCurrencyRatio) {
        this.pointsToCurrencyRatio = pointsToCurrencyRatio;
    }

    public Boolean getFFRAvailable() {
        return isFFRAvailable;
    }

    public void setFFRAvailable(Boolean FFRAvailable) {
        isFFRAvailable = FFRAvailable;
    }

    public String getFcmRegistrationToken() {
        return fcmRegistrationToken;
    }

    public void setFcmRegistrationToken(String fcmRegistrationToken) {
        this.fcmRegistrationToken = fcmRegistrationToken;
    }

    /**
     * Requires a status; no no-argument constructor is declared, unlike GiftCardDetails.
     */
    public Profile(AwsOperationStatus status) {
        super(status);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPanelistId() {
        return panelistId;
    }

    public void setPanelistId(String panelistId) {
        this.panelistId = panelistId;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public int getBirthYear() {
        return birthYear;
    }

    public void setBirthYear(int birthYear) {
        this.birthYear = birthYear;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getCellularServiceProvider() {
        return cellularServiceProvider;
    }

    public void setCellularServiceProvider(String cellularServiceProvider) {
        this.cellularServiceProvider = cellularServiceProvider;
    }

    public String getIspProvider() {
        return ispProvider;
    }

    public void setIspProvider(String ispProvider) {
        this.ispProvider = ispProvider;
    }

    public String getPanelSourceName() {
        return panelSourceName;
    }

    public void setPanelSourceName(String panelSourceName) {
        this.panelSourceName = panelSourceName;
    }

    public int getWalletRewardAmount() {
        return walletRewardAmount;
    }

    public void setWalletRewardAmount(int walletRewardAmount) {
        this.walletRewardAmount = walletRewardAmount;
    }

    public String getSelectedGiftCardName() {
        return selectedGiftCardName;
    }

    public void setSelectedGiftCardName(String selectedGiftCardName) {
        this.selectedGiftCardName = selectedGiftCardName;
    }

    public int getLifetimeRewardAmount() {
        return lifetimeRewardAmount;
    }

    public void setLifetimeRewardAmount(int lifetimeRewardAmount) {
        this.lifetimeRewardAmount = lifetimeRewardAmount;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    public void setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
    }

    public String getReferralUrl() {
        return referralUrl;
    }

    public void setReferralUrl(String referralUrl) {
        this.referralUrl = referralUrl;
    }

    public void setPermissionRewardStatus(String permissionRewardStatus) {
        this.permissionRewardStatus = permissionRewardStatus;
    }

    public String getPermissionRewardStatus() {
        return permissionRewardStatus;
    }

    public String getPanelistGroupName() {
        return panelistGroupName;
    }

    public void setPanelistGroupName(String panelistGroupName) {
        this.panelistGroupName = panelistGroupName;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

}
