/*
 * Describes a referral program as received with an operation status: display text, name,
 * description, reward amount, expiry, quota and a URL template. Values are stored exactly as set;
 * expiry and quota stay strings and the template is not filled in here.
 */
package com.belremex.omp.model;

import com.torvetia.survey.AwsOperationStatus;

public class Referral extends GatewayModel {
    private String referralText;
    private String programName;
    private String description;
    /**
     * Whole-number reward; 0 until set.
     */
    private int rewardAmount;
    /**
     * Kept as text, so comparing or sorting expiries needs parsing by the caller.
     */
    private String expiryDate;
    private String quota;

    /**
     * Template text only; substituting any per-user values into it happens outside this class.
     */
    private String referralUrlTemplate;

    public Referral(AwsOperationStatus status) {
        super(status);
    }

    public String getReferralText() {
        return referralText;
    }

    public void setReferralText(String referralText) {
        this.referralText = referralText;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount( int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public String getReferralUrlTemplate() {
        return referralUrlTemplate;
    }

    public void setReferralUrlTemplate(String referralUrlTemplate) {
        this.referralUrlTemplate = referralUrlTemplate;
    }
}
