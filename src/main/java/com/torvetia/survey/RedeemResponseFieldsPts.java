/*
 * Holds the fields of one redeem transaction in a mutable bean. Its nineteen fields all have
 * object types, so any of them can be null. An instance is filled all at once by the full
 * constructor, copied from another instance, or started empty and filled through the setters.
 * toString renders every field as a flat list of name and value pairs.
 */
package com.torvetia.survey;

public class RedeemResponseFieldsPts {
    private String panelistId;
    private String deviceId;
    private String transactionId;
    /**
     * Boxed Long, so an unset time stays null rather than becoming 0; the class does no conversion
     * on it.
     */
    private Long transactionTime;
    private String transactionType;
    /**
     * Holds one of SUCCESS, NO_RESPONSE or ERROR, or null when no status has been set.
     */
    private SimplifiedRedeemResponseStatus statusCode;
    private String statusText;
    private String cardVendor;
    /**
     * Has three states: true, false, or null when the reconciled state was never set.
     */
    private Boolean reconciled;
    private String productCode;
    private String productName;
    private String currencyCode;
    private String deliveryMethod;
    private String deliveryFormat;
    /**
     * Kept separately from amountPoints, and the class never converts between the two amounts or
     * checks one against the other.
     */
    private Integer amountCurrency;
    private String redeemUrl;
    /**
     * Stored as a String, while transactionTime is a Long, so the two times may be in different
     * forms.
     */
    private String redeemUrlExpireTime;
    private String orderId;
    private Integer amountPoints;

    /**
     * Copies each field reference one to one. Every field type is an immutable String, boxed
     * number, Boolean or enum, so later setter calls on either object never affect the other. A
     * null source throws NullPointerException on the first read.
     */
    public RedeemResponseFieldsPts(RedeemResponseFieldsPts source) {
        this.panelistId = source.panelistId;
        this.deviceId = source.deviceId;
        this.transactionId = source.transactionId;
        this.transactionTime = source.transactionTime;
        this.transactionType = source.transactionType;
        this.statusCode = source.statusCode;
        this.statusText = source.statusText;
        this.cardVendor = source.cardVendor;
        this.reconciled = source.reconciled;
        this.productCode = source.productCode;
        this.productName = source.productName;
        this.currencyCode = source.currencyCode;
        this.deliveryMethod = source.deliveryMethod;
        this.deliveryFormat = source.deliveryFormat;
        this.amountCurrency = source.amountCurrency;
        this.redeemUrl = source.redeemUrl;
        this.redeemUrlExpireTime = source.redeemUrlExpireTime;
        this.orderId = source.orderId;
        this.amountPoints = source.amountPoints;
    }

    /**
     * Parameters are taken in field order, and many neighbouring parameters are Strings. Swapping
     * two of them, such as productCode and productName, still compiles and silently stores the
     * values in the wrong fields.
     */
    public RedeemResponseFieldsPts(String panelistId, String deviceId, String transactionId, Long transactionTime, String transactionType,
                                   SimplifiedRedeemResponseStatus statusCode, String statusText, String cardVendor, Boolean reconciled,
                                   String productCode, String productName, String currencyCode, String deliveryMethod, String deliveryFormat,
                                   Integer amountCurrency, String redeemUrl, String redeemUrlExpireTime, String orderId, Integer amountPoints) {
        this.panelistId = panelistId;
        this.deviceId = deviceId;
        this.transactionId = transactionId;
        this.transactionTime = transactionTime;
        this.transactionType = transactionType;
        this.statusCode = statusCode;
        this.statusText = statusText;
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


    /**
     * Leaves every field null, which is the same as Java's defaults; the explicit assignments only
     * make the empty start state visible.
     */
    public RedeemResponseFieldsPts() {
        this.panelistId = null;
        this.deviceId = null;
        this.transactionId = null;
        this.transactionTime = null;
        this.transactionType = null;
        this.statusCode = null;
        this.statusText = null;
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

    public String toString() {
        // Output begins with a leading ", " and has no class name or braces, e.g. ", panelistId =
        // p1, deviceId = null, ...". Each ternary prints "null" just as plain concatenation would,
        // and statusCode prints as its enum name.
        return ", panelistId = " + (panelistId == null ? "null" : panelistId) +
                ", deviceId = " + (deviceId == null ? "null" : deviceId) +
                ", transactionId = " + (transactionId == null ? "null" : transactionId) +
                ", transactionTime = " + (transactionTime == null ? "null" : transactionTime) +
                ", transactionType = " + (transactionType == null ? "null" : transactionType) +
                ", statusCode = " + (statusCode == null ? "null" : statusCode.toString()) +
                ", statusText = " + (statusText == null ? "null" : statusText) +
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
                ", orderId = " + (orderId == null ? "null" : orderId ) +
                ", amountPoints = " + (amountPoints == null ? "null" : amountPoints);
    }

    /**
     * The getters and setters pass values straight through with no validation, and every setter
     * accepts null.
     */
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

    public void setStatusCode(SimplifiedRedeemResponseStatus statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getCardVendor() {
        return cardVendor;
    }

    public void setCardVendor(String cardVendor) {
        this.cardVendor = cardVendor;
    }

    /**
     * Unboxing this value into a primitive boolean throws NullPointerException when it is null.
     */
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
     * Callers that unbox this into an int must check for null first.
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

    public void setRedeemUrlExpireTime(String redeemUrlExpireTime) {
        this.redeemUrlExpireTime = redeemUrlExpireTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * As with amountCurrency, the value is null until it is set, so unboxing it needs a null
     * check.
     */
    public Integer getAmountPoints() {
        return amountPoints;
    }

    public void setAmountPoints(Integer amountPoints) {
        this.amountPoints = amountPoints;
    }
}
