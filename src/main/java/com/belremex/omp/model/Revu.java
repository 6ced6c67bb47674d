/*
 * Describes a program offer with the same shape as Referral: display text, name, description,
 * reward amount, expiry, quota and a URL template, plus the inherited operation status. It shares
 * no code with Referral, so a change to one is not reflected in the other.
 */
package com.belremex.omp.model;

import com.torvetia.survey.AwsOperationStatus;

public class Revu extends GatewayModel {
    private String revuText;
    private String programName;
    private String description;
    /**
     * Whole-number reward; 0 until set.
     */
    private int rewardAmount;
    /**
     * Expiry and quota are plain strings, not parsed or validated here.
     */
    private String expiryDate;
    private String quota;

    /**
     * Stored unexpanded; filling it in is left to callers.
     */
    private String revuUrlTemplate;

    public Revu(AwsOperationStatus status) {
        super(status);
    }

    public String getRevuText() {
        return revuText;
    }

    public void setRevuText(String revuText) {
        this.revuText = revuText;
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

    public String getRevuUrlTemplate() {
        return revuUrlTemplate;
    }

    public void setRevuUrlTemplate(String revuUrlTemplate) {
        this.revuUrlTemplate = revuUrlTemplate;
    }
}
