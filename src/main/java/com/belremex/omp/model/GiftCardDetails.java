/*
 * Holds one gift card's name, amount limits, denomination text, product code and currency code,
 * plus the inherited operation status; it only stores values and checks none of them.
 */
package com.belremex.omp.model;

import com.torvetia.survey.AwsOperationStatus;

public class GiftCardDetails extends GatewayModel {
    private String giftCardName;
    /**
     * Amount limits are floats and read 0 until set; nothing here keeps the minimum at or below
     * the maximum.
     */
    private float giftCardMinAmount;
    private float giftCardMaxAmount;
    /**
     * Denominations are kept as one unparsed string, so any list structure inside it is up to the
     * code that reads it.
     */
    private String giftCardDenominations;

    private String giftCardProductCode;
    private String giftCardCurrencyCode;

    public GiftCardDetails(AwsOperationStatus responseStatus) {
        super(responseStatus);
    }

    /**
     * Leaves the inherited status null; use the other constructor or setStatus when a status is
     * needed.
     */
    public GiftCardDetails() {
    }

    public String getGiftCardName() {
        return giftCardName;
    }

    public void setGiftCardName(String giftCardName) {
        this.giftCardName = giftCardName;
    }

    public float getGiftCardMinAmount() {
        return giftCardMinAmount;
    }

    public void setGiftCardMinAmount(float giftCardMinAmount) {
        this.giftCardMinAmount = giftCardMinAmount;
    }

    public float getGiftCardMaxAmount() {
        return giftCardMaxAmount;
    }

    public void setGiftCardMaxAmount(float giftCardMaxAmount) {
        this.giftCardMaxAmount = giftCardMaxAmount;
    }

    public String getGiftCardDenominations() {
        return giftCardDenominations;
    }

    public void setGiftCardDenominations(String giftCardDenominations) {
        this.giftCardDenominations = giftCardDenominations;
    }

    public String getGiftCardProductCode() {
        return giftCardProductCode;
    }

    public void setGiftCardProductCode(String giftCardProductCode) {
        this.giftCardProductCode = giftCardProductCode;
    }

    public String getGiftCardCurrencyCode() {
        return giftCardCurrencyCode;
    }

    public void setGiftCardCurrencyCode(String giftCardCurrencyCode) {
        this.giftCardCurrencyCode = giftCardCurrencyCode;
    }
}
