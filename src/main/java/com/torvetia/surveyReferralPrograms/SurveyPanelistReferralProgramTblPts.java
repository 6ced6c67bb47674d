/*
 * Holds one referral program's settings (name, description, reward amount, expiry time, quota,
 * referral URL template and availability) as a mutable bean whose fields are boxed and may be
 * null. The availability value is lower-cased on every path that writes it, through the setter,
 * the copy constructor and the all-fields constructor, and again on read, so callers see
 * lower-case text or null. The other fields pass through untouched. The constructors and toString
 * each name every field, so a new field must be added to all of them.
 */
package com.torvetia.surveyReferralPrograms;

public class SurveyPanelistReferralProgramTblPts {
    private String   programName;
    private String   description;
    private Integer  rewardAmount;
    private Long     expiryDate;
    private Integer  quota;
    private String   referralUrlTemplate;
    private String   programAvailability; // stored lower-cased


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

    public Integer getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(Integer rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public Long getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Long expiryDate) {
        this.expiryDate = expiryDate;
    }

    public Integer getQuota() {
        return quota;
    }

    public void setQuota(Integer quota) {
        this.quota = quota;
    }

    public String getReferralUrlTemplate() {
        return referralUrlTemplate;
    }

    public void setReferralUrlTemplate(String referralUrlTemplate) {
        this.referralUrlTemplate = referralUrlTemplate;
    }

    public String getProgramAvailability() {
        // Lower-casing text that is already lower-case returns the same characters, so a stored
        // "public" reads back as "public". The null check keeps an unset value as null instead of
        // throwing.
        return (programAvailability != null ? programAvailability.toLowerCase() : null);
    }

    public void setProgramAvailability(String programAvailability) {
        // Null stays null, since calling toLowerCase on it would throw; "Members" is stored as
        // "members".
        this.programAvailability = (programAvailability != null ? programAvailability.toLowerCase() : null);
    }

    /**
     * Copies field by field. A null other throws NullPointerException on the first assignment. The
     * source field is read directly rather than through its getter, so it is lower-cased here to
     * keep the stored form.
     */
    public SurveyPanelistReferralProgramTblPts(SurveyPanelistReferralProgramTblPts other)
    {
        this.programName = other.programName;
        this.description = other.description;
        this.rewardAmount = other.rewardAmount;
        this.expiryDate = other.expiryDate;
        this.quota = other.quota;
        this.referralUrlTemplate = other.referralUrlTemplate;
        this.programAvailability = (other.programAvailability != null ? other.programAvailability.toLowerCase() : null);
    }

    /**
     * Sets every field to null, which is the same state Java gives reference fields by default.
     */
    public SurveyPanelistReferralProgramTblPts()
    {
        this.programName = null;
        this.description = null;
        this.rewardAmount = null;
        this.expiryDate = null;
        this.quota = null;
        this.referralUrlTemplate = null;
        this.programAvailability = null;
    }

    /**
     * Arguments arrive in field order. Only programAvailability is normalized, so a mixed-case
     * name or URL template is stored exactly as given.
     */
    public SurveyPanelistReferralProgramTblPts(String programName, String description, Integer rewardAmount, Long expiryDate, Integer quota, String referralUrlTemplate, String programAvailability)
    {
        this.programName =  programName;
        this.description = description;
        this.rewardAmount = rewardAmount;
        this.expiryDate = expiryDate;
        this.quota = quota;
        this.referralUrlTemplate = referralUrlTemplate;
        this.programAvailability = (programAvailability != null ? programAvailability.toLowerCase() : null);
    }

    @Override
    public String toString()
    {
        // Values come from the getters, so availability prints lower-cased. A null field prints as
        // the word null, so an unset quota gives ", quota               = null". The text starts
        // with ", " and carries no class name.
        return
            ", programName         = " + (getProgramName()         != null ? getProgramName()         : "null")+
            ", description         = " + (getDescription()         != null ? getDescription()         : "null")+
            ", rewardAmount        = " + (getRewardAmount()        != null ? getRewardAmount()        : "null")+
            ", expiryDate          = " + (getExpiryDate()          != null ? getExpiryDate()          : "null")+
            ", quota               = " + (getQuota()               != null ? getQuota()               : "null")+
            ", referralUrlTemplate = " + (getReferralUrlTemplate() != null ? getReferralUrlTemplate() : "null")+
            ", programAvailability = " + (getProgramAvailability() != null ? getProgramAvailability() : "null");
    }

}
