package com.torvetia.survey;

/**
 * The fields of a redeem request from the app. Serialised with Gson, so the field names are the
 * JSON keys of "redeemRequestFields".
 */
public class RedeemRequestFieldsPts {
    String panelistId;
    String cognitoUser;
    String productCode;
    String currencyCode;
    String countryCode;
    String requestId;
    /**
     * Minor units, for example 1250 for 12.50.
     */
    int amountCurrency;
    String idempotencyKey;
    long transactTime;
    String locale_budget_num;
    Integer amountPoints;

    public RedeemRequestFieldsPts(String panelistId,
                                  String cognitoUser,
                                  String productCode,
                                  String currencyCode,
                                  String countryCode,
                                  String requestId,
                                  int amountCurrency,
                                  String idempotencyKey,
                                  long transactTime,
                                  String locale_budget_num,
                                  Integer amountPoints) {
        this.panelistId = panelistId;
        this.cognitoUser = cognitoUser;
        this.productCode = productCode;
        this.currencyCode = currencyCode;
        this.countryCode = countryCode;
        this.requestId = requestId;
        this.amountCurrency = amountCurrency;
        this.idempotencyKey = idempotencyKey;
        this.transactTime = transactTime;
        this.locale_budget_num = locale_budget_num;
        this.amountPoints = amountPoints;
    }

    public String getProductCode() {
        return productCode;
    }
}
