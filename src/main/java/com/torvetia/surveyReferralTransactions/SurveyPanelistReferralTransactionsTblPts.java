/*
 * Records one referral event: the program it ran under; the referee's panelist id, device id,
 * email and onboarding time; and optionally the referrer, reward amount, a permission flag and an
 * active duration in hours. It is a mutable bean with boxed, nullable fields and no validation or
 * normalization, so whatever a caller sets is exactly what the getters and toString return. Three
 * constructors (copy, all-fields and empty) fill the same nine fields, and toString reads them
 * directly, so adding a field means touching each of them.
 */
package com.torvetia.surveyReferralTransactions;

public class SurveyPanelistReferralTransactionsTblPts
{
    private String programName;
    private String refereePanelistId;
    private String refereeDeviceId;
    private String refereeEmail;
    /**
     * A Long with no unit fixed in this class, so its meaning is set by whatever code writes it.
     */
    private Long   refereeOnboardTime;

    private String referrerPanelistId; // Nullable
    private Integer referralRewardAmount; //Nullable
    /**
     * Boxed, so null is a third state besides true and false. Unboxing an unset value into a
     * boolean throws NullPointerException.
     */
    private Boolean  permissionGranted;
    /**
     * Float holds binary fractions, so 1.5 hours is stored exactly while 0.1 is only approximated.
     */
    private Float    activeDurationHrs;

    public String getProgramName() { return programName; }

    public void setProgramName(String programName) { this.programName = programName; }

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

    public Long getRefereeOnboardTime() {
        return refereeOnboardTime;
    }

    public void setRefereeOnboardTime(Long refereeOnboardTime) {
        this.refereeOnboardTime = refereeOnboardTime;
    }

    public String getReferrerPanelistId() { return referrerPanelistId; }

    public void setReferrerPanelistId(String referrerPanelistId) { this.referrerPanelistId = referrerPanelistId;  }

    public Integer getReferralRewardAmount() { return referralRewardAmount;  }

    public void setReferralRewardAmount(Integer referralRewardAmount) { this.referralRewardAmount = referralRewardAmount; }

    public Boolean getPermissionGranted() { return permissionGranted; }

    public void setPermissionGranted(Boolean permissionGranted) { this.permissionGranted = permissionGranted; }

    public Float getActiveDurationHrs() { return activeDurationHrs; }

    public void setActiveDurationHrs(Float activeDurationHrs) { this.activeDurationHrs = activeDurationHrs; }

    /**
     * Copies references only. String, Long, Integer, Boolean and Float are all immutable, so the
     * copy shares no changeable state with other. A null other throws NullPointerException on the
     * first read.
     */
    public SurveyPanelistReferralTransactionsTblPts(SurveyPanelistReferralTransactionsTblPts other)
    {
        this.programName = other.programName;
        this.refereePanelistId = other.refereePanelistId;
        this.refereeDeviceId = other.refereeDeviceId;
        this.refereeEmail = other.refereeEmail;
        this.refereeOnboardTime = other.refereeOnboardTime;

        this.referrerPanelistId = other.referrerPanelistId;
        this.referralRewardAmount = other.referralRewardAmount;
        this.permissionGranted = other.permissionGranted;
        this.activeDurationHrs = other.activeDurationHrs;
    }

    /**
     * Parameters follow field order. Several adjacent arguments are Strings (program name, referee
     * ids and email, referrer id), so two of them passed in the wrong order still compile.
     */
    public SurveyPanelistReferralTransactionsTblPts(String programName, String refereePanelistId, String refereeDeviceId,
                                                    String refereeEmail, Long refereeOnboardTime, String referrerPanelistId,
                                                    Integer referralRewardAmount, Boolean permissionGranted, Float activeDurationHrs)
    {
        this.programName = programName;
        this.refereePanelistId = refereePanelistId;
        this.refereeDeviceId = refereeDeviceId;
        this.refereeEmail = refereeEmail;
        this.refereeOnboardTime = refereeOnboardTime;
        this.referrerPanelistId = referrerPanelistId;
        this.referralRewardAmount = referralRewardAmount;
        this.permissionGranted = permissionGranted;
        this.activeDurationHrs = activeDurationHrs;
    }

    /**
     * Leaves all nine fields null, matching Java's default for reference fields.
     */
    public SurveyPanelistReferralTransactionsTblPts()
    {
        this.programName = null;
        this.refereePanelistId = null;
        this.refereeDeviceId = null;
        this.refereeEmail = null;
        this.refereeOnboardTime = null;
        this.referrerPanelistId = null;
        this.referralRewardAmount = null;
        this.permissionGranted = null;
        this.activeDurationHrs = null;
    }

    @Override
    public String toString()
    {
        // Each ternary gives the same text that plain concatenation already prints for null, so an
        // absent referrer shows as ", referrerPanelistId = null". Fields are read directly, not
        // through getters. The output begins with ", " and has no class name.
        return ", programName = "           + (programName           != null ? programName           : "null") +
               ", refereePanelistId = "     + (refereePanelistId     != null ? refereePanelistId     : "null") +
               ", refereeDeviceId = "       + (refereeDeviceId       != null ? refereeDeviceId       : "null") +
               ", refereeEmail = "          + (refereeEmail          != null ? refereeEmail          : "null") +
               ", refereeOnboardTime = "    + (refereeOnboardTime    != null ? refereeOnboardTime    : "null") +
               ", referrerPanelistId = "    + (referrerPanelistId    != null ? referrerPanelistId    : "null") +
               ", referralRewardAmount = "  + (referralRewardAmount  != null ? referralRewardAmount  : "null") +
               ", permissionGranted = "     + (permissionGranted     != null ? permissionGranted     : "null") +
               ", activeDurationHrs = "     + (activeDurationHrs     != null ? activeDurationHrs     : "null");
    }
}
