/*
 * Describes one reward-ledger entry for a panelist. It records who (email, panelist id, device
 * id), when (a Long time value), what kind of movement (a RewardTransactionType), in which
 * currency, how much and why, plus free-form extra info. Like the referral beans, it is a mutable
 * holder with nullable fields and with copy, all-fields and empty constructors that set the same
 * nine fields. Its toString builds a bracketed listing of quoted key=value pairs with a
 * StringBuilder, instead of the leading-comma string the other two classes produce.
 */
package com.torvetia.surveyRewardsTranactions;

import com.torvetia.survey.RewardTransactionType;

public class SurveyRewardsTranactionsTblPts
{
    private String     email;
    private String     panelistId;
    private String     deviceId;
    private Long       transactionTime;
    /**
     * Holds whatever RewardTransactionType value or null a caller supplies. The copy constructor
     * shares this same reference rather than duplicating it.
     */
    private RewardTransactionType transactionType;
    private String     currencyType;
    /**
     * Boxed Integer, so an unset amount reads back as null, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer    rewardAmount;
    private String     rewardReason;
    private String     rewardAdditionalInfo;

    /**
     * Shallow copy. String, Long and Integer are immutable, while transactionType is the same
     * reference that other holds. A null other throws NullPointerException on the first line.
     */
    public SurveyRewardsTranactionsTblPts(SurveyRewardsTranactionsTblPts other)
    {
        this.email                 = other.email;
        this.panelistId            = other.panelistId;
        this.deviceId              = other.deviceId;
        this.transactionTime       = other.transactionTime;
        this.transactionType       = other.transactionType;
        this.currencyType          = other.currencyType;
        this.rewardAmount          = other.rewardAmount;
        this.rewardReason          = other.rewardReason;
        this.rewardAdditionalInfo  = other.rewardAdditionalInfo;
    }

    /**
     * Nine parameters, six of them Strings, taken in the listed order. Swapping two String
     * arguments compiles without complaint and stores each value in the other's field.
     */
    public SurveyRewardsTranactionsTblPts(String email,
                                          String panelistId,
                                          String deviceId,
                                          Long transactionTime,
                                          RewardTransactionType transactionType,
                                          String currencyType,
                                          Integer rewardAmount,
                                          String rewardReason,
                                          String rewardAdditionalInfo)
    {
        this.email                 = email;
        this.panelistId            = panelistId;
        this.deviceId              = deviceId;
        this.transactionTime       = transactionTime;
        this.transactionType       = transactionType;
        this.currencyType          = currencyType;
        this.rewardAmount          = rewardAmount;
        this.rewardReason          = rewardReason;
        this.rewardAdditionalInfo  = rewardAdditionalInfo;
    }

    /**
     * Every field ends up null, the same as Java's default for reference fields.
     */
    public SurveyRewardsTranactionsTblPts()
    {
        this.email                 = null;
        this.panelistId            = null;
        this.deviceId              = null;
        this.transactionTime       = null;
        this.transactionType       = null;
        this.currencyType          = null;
        this.rewardAmount          = null;
        this.rewardReason          = null;
        this.rewardAdditionalInfo  = null;
    }

    @Override
    public String toString()
    {
        // 1000 is only the initial capacity; StringBuilder grows past it for long values, so no
        // text is cut off.
        StringBuilder b = new StringBuilder(1000);
        b.append("SurveyRewardsTranactionsTbl {");
        // append(Object) writes a null as the text null, so an unset email appears as
        // email="null",.
        b.append("email="             ).append("\"").append(email                ).append("\",");
        b.append("panelistId="        ).append("\"").append(panelistId           ).append("\",");
        b.append("deviceId="          ).append("\"").append(deviceId             ).append("\",");
        b.append("transactionTime="   ).append("\"").append(transactionTime      ).append("\",");
        // The transaction type is rendered through its own toString, so this part of the output
        // depends on RewardTransactionType.
        b.append("transactionType="   ).append("\"").append(transactionType      ).append("\",");
        b.append("currencyType="      ).append("\"").append(currencyType         ).append("\",");
        b.append("rewardAmount="      ).append("\"").append(rewardAmount         ).append("\",");
        b.append("rewardReason="      ).append("\"").append(rewardReason         ).append("\",");
        // Every pair, including this last one, ends with a quote and a comma, so the output closes
        // as rewardAdditionalInfo="x",}.
        b.append("rewardAdditionalInfo=").append("\"").append(rewardAdditionalInfo).append("\",");
        b.append("}");
        return b.toString();
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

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

    public Long getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(Long transactionTime) {
        this.transactionTime = transactionTime;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public Integer getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(Integer rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public String getRewardAdditionalInfo() {
        return rewardAdditionalInfo;
    }

    public void setRewardAdditionalInfo(String rewardAdditionalInfo) {
        this.rewardAdditionalInfo = rewardAdditionalInfo;
    }

    public RewardTransactionType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(RewardTransactionType transactionType) {
        this.transactionType = transactionType;
    }

    public String getRewardReason() {
        return rewardReason;
    }

    public void setRewardReason(String rewardReason) {
        this.rewardReason = rewardReason;
    }
};
