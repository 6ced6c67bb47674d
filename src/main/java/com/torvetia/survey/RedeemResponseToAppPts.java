/*
 * Combines a list of redeem records and a remaining wallet amount with the CumulativeStatus
 * carried by OmpLambdaResponse, returning all three to the caller as one response object.
 */
package com.torvetia.survey;

import java.util.ArrayList;
import java.util.List;

public class RedeemResponseToAppPts extends OmpLambdaResponse {
    List<RedeemResponseFieldsPts> redeemResponseFields;
    Integer amountRemainingInWallet;

    /**
     * Starts with a fresh status, an empty mutable list and no wallet amount, so records can be
     * appended through the getter.
     */
    public RedeemResponseToAppPts() {
        super(new CumulativeStatus());
        this.redeemResponseFields = new ArrayList<>();
        this.amountRemainingInWallet = null;
    }

    /**
     * Calls the superclass's no-argument constructor implicitly, then sets the status. The list
     * reference is stored as given, so a null list stays null and later changes to the caller's
     * list show through.
     */
    public RedeemResponseToAppPts(CumulativeStatus status, List<RedeemResponseFieldsPts> redeemResponseFields, Integer amountRemainingInWallet) {
        setCumulativeStatus(status);
        this.redeemResponseFields = redeemResponseFields;
        this.amountRemainingInWallet = amountRemainingInWallet;
    }

    public List<RedeemResponseFieldsPts> getRedeemResponseFields() {
        return redeemResponseFields;
    }

    public void setRedeemResponseFields(List<RedeemResponseFieldsPts> redeemResponseFields) {
        this.redeemResponseFields = redeemResponseFields;
    }

    public Integer getAmountRemainingInWallet() { return amountRemainingInWallet; }

    public void setAmountRemainingInWallet(Integer amountRemainingInWallet) { this.amountRemainingInWallet = amountRemainingInWallet; }
}
