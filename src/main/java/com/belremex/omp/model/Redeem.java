package com.belremex.omp.model;

import com.torvetia.survey.AwsOperationStatus;

/**
 * One redeemed gift card as the app shows it, or only the status of a redeem call. Amounts and
 * dates are display texts; transactionTime is the sortable time used for newest-first order.
 */
public class Redeem extends GatewayModel {
    private String amountCurrency;
    private String orderId;
    private String redeemUrl;
    private String productName;
    private String redeemUrlExpireTime;
    private String redeemTime;
    private Long transactionTime;

    public Redeem(AwsOperationStatus status) {
        super(status);
    }

    public String getStatusText() {
        return getResponseStatus().getResponseStatusText();
    }

    public String getAmountCurrency() {
        return amountCurrency;
    }

    public void setAmountCurrency(String amountCurrency) {
        this.amountCurrency = amountCurrency;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRedeemUrl() {
        return redeemUrl;
    }

    public void setRedeemUrl(String redeemUrl) {
        this.redeemUrl = redeemUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getRedeemUrlExpireTime() {
        return redeemUrlExpireTime;
    }

    public void setRedeemUrlExpireTime(String redeemUrlExpireTime) {
        this.redeemUrlExpireTime = redeemUrlExpireTime;
    }

    public String getRedeemTime() {
        return redeemTime;
    }

    public void setRedeemTime(String redeemTime) {
        this.redeemTime = redeemTime;
    }

    public Long getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(Long transactionTime) {
        this.transactionTime = transactionTime;
    }
}
