/*
 * Holds one redemption transaction for a panelist. It records the device, the time and type of the
 * transaction, and a simplified status along with raw status codes and texts from the vendor and
 * the backend. It also records product and delivery details, an amount in currency and an amount
 * in points, and a redeem URL with its expiry. An object can be built empty and filled by setters,
 * built in one call through the 23-argument constructor, or copied from another instance. toString
 * renders every field and writes "null" for unset ones.
 */
package com.torvetia.surveyRedeemTransactions;

import com.torvetia.survey.SimplifiedRedeemResponseStatus;

public class RedeemTransactionsTblPts {
    private String panelistId;
    private String deviceId;
    /**
     * transactionId and orderId are separate strings; nothing in this class links them or checks
     * either one for uniqueness.
     */
    private String transactionId;
    /**
     * Boxed, so null means not recorded; unboxing it while it is null throws NullPointerException.
     */
    private Long transactionTime;
    private String transactionType;
    /**
     * This is the only status field typed as SimplifiedRedeemResponseStatus; statusText beside it
     * is a separate free string.
     */
    private SimplifiedRedeemResponseStatus statusCode;
    private String statusText;
    /**
     * The vendor and backend fields come in code-and-text pairs kept as raw strings; this class
     * never derives one from the other, or either from statusCode.
     */
    private String vendorStatusCode;
    private String vendorStatusText;
    private String backendStatusCode;
    private String backendStatusText;
    private String cardVendor;
    /**
     * Boxed Boolean with three states: true, false, and null when unset. A condition such as if
     * (getReconciled()) throws NullPointerException when the value is null.
     */
    private Boolean reconciled;
    private String productCode;
    private String productName;
    private String currencyCode;
    private String deliveryMethod;
    private String deliveryFormat;
    /**
     * amountCurrency and amountPoints are independent Integer values, so one transaction can carry
     * a currency amount, a points amount, both, or neither.
     */
    private Integer amountCurrency;
    private String redeemUrl;
    /**
     * Kept as a String, unlike transactionTime, so no parsing or format check happens here.
     */
    private String redeemUrlExpireTime;
    private String orderId;
    private Integer amountPoints;

    /**
     * All 23 fields start null. This matches Java's default for reference fields, so these
     * assignments only make that state explicit.
     */
    public RedeemTransactionsTblPts() {
        this.panelistId = null;
        this.deviceId = null;
        this.transactionId = null;
        this.transactionTime = null;
        this.transactionType = null;
        this.statusCode = null;
        this.statusText = null;
        this.vendorStatusCode = null;
        this.vendorStatusText = null;
        this.backendStatusCode = null;
        this.backendStatusText = null;
        this.cardVendor = null;
        this.reconciled = null;
        this.productCode = null;
        this.productName = null;
        this.currencyCode = null;
        this.deliveryMethod = null;
        this.deliveryFormat = null;
        this.amountCurrency = null;
        this.redeemUrl = null;
        this.redeemUrlExpireTime = null;
        this.orderId = null;
        this.amountPoints = null;
    }

    /**
     * Copies all 23 field references from rt. The String, Long, Integer and Boolean values are
     * immutable, so a later setter call on either object does not reach the other. statusCode
     * still refers to the same SimplifiedRedeemResponseStatus object as in rt. A null rt throws
     * NullPointerException.
     */
    public RedeemTransactionsTblPts(RedeemTransactionsTblPts rt) {
        this.panelistId = rt.panelistId;
        this.deviceId = rt.deviceId;
        this.transactionId = rt.transactionId;
        this.transactionTime = rt.transactionTime;
        this.transactionType = rt.transactionType;
        this.statusCode = rt.statusCode;
        this.statusText = rt.statusText;
        this.vendorStatusCode = rt.vendorStatusCode;
        this.vendorStatusText = rt.vendorStatusText;
        this.backendStatusCode = rt.backendStatusCode;
        this.backendStatusText = rt.backendStatusText;
        this.cardVendor = rt.cardVendor;
        this.reconciled = rt.reconciled;
        this.productCode = rt.productCode;
        this.productName = rt.productName;
        this.currencyCode = rt.currencyCode;
        this.deliveryMethod = rt.deliveryMethod;
        this.deliveryFormat = rt.deliveryFormat;
        this.amountCurrency = rt.amountCurrency;
        this.redeemUrl = rt.redeemUrl;
        this.redeemUrlExpireTime = rt.redeemUrlExpireTime;
        this.orderId = rt.orderId;
        this.amountPoints = rt.amountPoints;
    }

    @Override
    public String toString() {
        // Each field appears in declaration order as ", name = value", and statusCode is rendered
        // through its own toString. Adding a field means adding a term here as well as in the copy
        // constructor and the all-argument constructor.
        return ", panelistId = " + (panelistId == null ? "null" : panelistId) +
                ", deviceId = " + (deviceId == null ? "null" : deviceId) +
                ", transactionId = " + (transactionId == null ? "null" : transactionId) +
                ", transactionTime = " + (transactionTime == null ? "null" : transactionTime) +
                ", transactionType = " + (transactionType == null ? "null" : transactionType) +
                ", statusCode = " + (statusCode != null ? statusCode.toString() : "null") +
                ", statusText = " + (statusText == null ? "null" : statusText) +
                ", vendorStatusCode = " + (vendorStatusCode == null ? "null" : vendorStatusCode) +
                ", vendorStatusText = " + (vendorStatusText == null ? "null" : vendorStatusText) +
                ", backendStatusCode = " + (backendStatusCode == null ? "null" : backendStatusCode) +
                ", backendStatusText = " + (backendStatusText == null ? "null" : backendStatusText) +
                ", cardVendor = " + (cardVendor == null ? "null" : cardVendor) +
                ", reconciled = " + (reconciled == null ? "null" : reconciled) +
                ", productCode = " + (productCode == null ? "null" : productCode) +
                ", productName = " + (productName == null ? "null" : productName) +
                ", currencyCode = " + (currencyCode == null ? "null" : currencyCode) +
                ", deliveryMethod = " + (deliveryMethod == null ? "null" : deliveryMethod) +
                ", deliveryFormat = " + (deliveryFormat == null ? "null" : deliveryFormat) +
                ", amountCurrency = " + (amountCurrency == null ? "null" : amountCurrency) +
                ", redeemUrl = " + (redeemUrl == null ? "null" : redeemUrl) +
                ", redeemUrlExpireTime = " + (redeemUrlExpireTime == null ? "null" : redeemUrlExpireTime) +
                ", orderId = " + (orderId == null ? "null" : orderId) +
                ", amountPoints = " + (amountPoints == null ? "null" : amountPoints);
    }

    /**
     * Arguments follow field declaration order exactly. Many neighbouring parameters share the
     * type String, so the compiler will not catch two swapped arguments such as vendorStatusCode
     * and vendorStatusText, or productCode and productName.
     */
    public RedeemTransactionsTblPts(String panelistId, String deviceId, String transactionId,
                                     Long transactionTime, String transactionType, SimplifiedRedeemResponseStatus statusCode,
                                     String statusText, String vendorStatusCode, String vendorStatusText,
                                     String backendStatusCode, String backendStatusText, String cardVendor,
                                     Boolean reconciled, String productCode, String productName,
                                     String currencyCode, String deliveryMethod, String deliveryFormat,
                                     Integer amountCurrency, String redeemUrl, String redeemUrlExpireTime,
                                     String orderId, Integer amountPoints) {
        this.panelistId = panelistId;
        this.deviceId = deviceId;
        this.transactionId = transactionId;
        this.transactionTime = transactionTime;
        this.transactionType = transactionType;
        this.statusCode = statusCode;
        this.statusText = statusText;
        this.vendorStatusCode = vendorStatusCode;
        this.vendorStatusText = vendorStatusText;
        this.backendStatusCode = backendStatusCode;
        this.backendStatusText = backendStatusText;
        this.cardVendor = cardVendor;
        this.reconciled = reconciled;
        this.productCode = productCode;
        this.productName = productName;
        this.currencyCode = currencyCode;
        this.deliveryMethod = deliveryMethod;
        this.deliveryFormat = deliveryFormat;
        this.amountCurrency = amountCurrency;
        this.redeemUrl = redeemUrl;
        this.redeemUrlExpireTime = redeemUrlExpireTime;
        this.orderId = orderId;
        this.amountPoints = amountPoints;
    }

    // Getters and Setters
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

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Returns the boxed value; a caller that needs a primitive long must handle null first.
     */
    public Long getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(Long transactionTime) {
        this.transactionTime = transactionTime;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public SimplifiedRedeemResponseStatus getStatusCode() {
        return statusCode;
    }

    /**
     * Accepts null, which toString then prints as "null".
     */
    public void setStatusCode(SimplifiedRedeemResponseStatus statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getVendorStatusCode() {
        return vendorStatusCode;
    }

    public void setVendorStatusCode(String vendorStatusCode) {
        this.vendorStatusCode = vendorStatusCode;
    }

    public String getVendorStatusText() {
        return vendorStatusText;
    }

    public void setVendorStatusText(String vendorStatusText) {
        this.vendorStatusText = vendorStatusText;
    }

    public String getBackendStatusCode() {
        return backendStatusCode;
    }

    public void setBackendStatusCode(String backendStatusCode) {
        this.backendStatusCode = backendStatusCode;
    }

    public String getBackendStatusText() {
        return backendStatusText;
    }

    public void setBackendStatusText(String backendStatusText) {
        this.backendStatusText = backendStatusText;
    }

    public String getCardVendor() {
        return cardVendor;
    }

    public void setCardVendor(String cardVendor) {
        this.cardVendor = cardVendor;
    }

    public Boolean getReconciled() {
        return reconciled;
    }

    public void setReconciled(Boolean reconciled) {
        this.reconciled = reconciled;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public String getDeliveryFormat() {
        return deliveryFormat;
    }

    public void setDeliveryFormat(String deliveryFormat) {
        this.deliveryFormat = deliveryFormat;
    }

    /**
     * Returns null when no currency amount was set. This class does not check the amount against
     * currencyCode.
     */
    public Integer getAmountCurrency() {
        return amountCurrency;
    }

    public void setAmountCurrency(Integer amountCurrency) {
        this.amountCurrency = amountCurrency;
    }

    public String getRedeemUrl() {
        return redeemUrl;
    }

    public void setRedeemUrl(String redeemUrl) {
        this.redeemUrl = redeemUrl;
    }

    public String getRedeemUrlExpireTime() {
        return redeemUrlExpireTime;
    }

    /**
     * Stores the text as given, with no format or expiry check.
     */
    public void setRedeemUrlExpireTime(String redeemUrlExpireTime) {
        this.redeemUrlExpireTime = redeemUrlExpireTime;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Stored independently of transactionId; setting one does not change the other.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getAmountPoints() {
        return amountPoints;
    }

    /**
     * Accepts any Integer, including null and negative values; nothing here checks it against
     * amountCurrency.
     */
    public void setAmountPoints(Integer amountPoints) {
        this.amountPoints = amountPoints;
    }
}
