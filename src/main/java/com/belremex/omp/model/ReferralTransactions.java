/*
 * Records one referral event: which panelist referred which referee, the referee's device, email
 * and onboarding time, the reward paid and activity details. Instances start from a
 * CumulativeStatus, which the base constructor accepts as its operation status, so
 * CumulativeStatus is an AwsOperationStatus type. All fields are set one by one after
 * construction; nothing here validates or relates them.
 */
package com.belremex.omp.model;

import com.torvetia.survey.CumulativeStatus;

public class ReferralTransactions extends GatewayModel {
    private String programName;
    private String refereePanelistId;
    private String refereeDeviceId;
    private String refereeEmail;
    /**
     * Onboarding time kept as text, so ordering transactions by it needs parsing.
     */
    private String refereeOnboardTime;
    private String referrerPanelistId;
    private int referralRewardAmount;
    /**
     * Boxed, so null can tell unknown apart from false.
     */
    private Boolean permissionGranted;
    /**
     * Boxed Float, null until set; callers unboxing it must check for null first.
     */
    private Float activeDurationHrs;

    /**
     * Takes the cumulative form of the status rather than a plain AwsOperationStatus; it is passed
     * unchanged to the base class.
     */
    public ReferralTransactions(CumulativeStatus cumulativeStatus) {
        super(cumulativeStatus);
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getRefereePanelistId() {
        return refereePanelistId;
    }

    public void setRefereePanelistId(String refereePanelistId) {
        this.refereePanelistId = refereePanelistId;
    }

    public String getRefereeDeviceId() {
        return refereeDeviceId;
    }

    public void setRefereeDeviceId(String refereeDeviceId) {
        this.refereeDeviceId = refereeDeviceId;
    }

    public String getRefereeEmail() {
        return refereeEmail;
    }

    public void setRefereeEmail(String refereeEmail) {
        this.refereeEmail = refereeEmail;
    }

    public String getRefereeOnboardTime() {
        return refereeOnboardTime;
    }

    public void setRefereeOnboardTime(String refereeOnboardTime) {
        this.refereeOnboardTime = refereeOnboardTime;
    }

    public String getReferrerPanelistId() {
        return referrerPanelistId;
    }

    public void setReferrerPanelistId(String referrerPanelistId) {
        this.referrerPanelistId = referrerPanelistId;
    }

    public int getReferralRewardAmount() {
        return referralRewardAmount;
    }

    public void setReferralRewardAmount(int referralRewardAmount) {
        this.referralRewardAmount = referralRewardAmount;
    }

    public Boolean getPermissionGranted() {
        return permissionGranted;
    }

    public void setPermissionGranted(Boolean permissionGranted) {
        this.permissionGranted = permissionGranted;
    }

    public Float getActiveDurationHrs() {
        return activeDurationHrs;
    }

    public void setActiveDurationHrs(Float activeDurationHrs) {
        this.activeDurationHrs = activeDurationHrs;
    }
}
