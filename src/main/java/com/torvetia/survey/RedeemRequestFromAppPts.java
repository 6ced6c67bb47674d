/*
 * Mutable holder for a redeem request received from the app client. It carries a meter version, a
 * transaction type and the request fields, each of which may be null, with plain getters and
 * setters.
 */
package com.torvetia.survey;

/**
 * The set of fields of a redeem request passed from the app client.
 */
public class RedeemRequestFromAppPts {
    /**
     * Boxed Integer, so a missing version is null; unboxing it into an int would throw
     * NullPointerException.
     */
    Integer meterVersion;
    RedeemTransactionType redeemTransactionType;

    RedeemRequestFieldsPts redeemRequestFields;

    /**
     * Every field stays null until a setter is called.
     */
    public  RedeemRequestFromAppPts() {
        meterVersion = null;
        redeemTransactionType = null;
        redeemRequestFields = null;
    }

    /**
     * Stores the given references as they are, with no copying or validation.
     */
    public RedeemRequestFromAppPts(Integer meterVersion,
                                   RedeemTransactionType redeemTransactionType,
                                   RedeemRequestFieldsPts redeemRequestFields) {
        this.meterVersion = meterVersion;
        this.redeemTransactionType = redeemTransactionType;
        this.redeemRequestFields = redeemRequestFields;
    }

    public Integer getMeterVersion() {
        return meterVersion;
    }

    public void setMeterVersion(Integer meterVersion) {
        this.meterVersion = meterVersion;
    }

    public RedeemTransactionType getRedeemTransactionType() {
        return redeemTransactionType;
    }

    public void setRedeemTransactionType(RedeemTransactionType redeemTransactionType) {
        this.redeemTransactionType = redeemTransactionType;
    }

    public RedeemRequestFieldsPts getRedeemRequestFields() {
        return redeemRequestFields;
    }

    public void setRedeemRequestFields(RedeemRequestFieldsPts redeemRequestFields) {
        this.redeemRequestFields = redeemRequestFields;
    }
}
