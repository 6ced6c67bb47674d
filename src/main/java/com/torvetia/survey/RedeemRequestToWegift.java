/*
 * Mutable holder for the seven string fields of an outgoing redeem request. The fields use
 * snake_case names, and the accessors keep that spelling, e.g. getProduct_code. Anything that maps
 * fields or accessors by name therefore sees these exact names.
 */
package com.torvetia.survey;

/**
 * This class represents a redeem request sent to WeGift.
 */
public class RedeemRequestToWegift {
    /**
     * Every value is a String, even amount and quantity, so no numeric parsing or range check
     * happens here. For example, an amount of "10.00" is stored exactly as given.
     */
    String product_code, currency_code, amount, delivery_method, delivery_format, quantity, url_expiry_period;

    /**
     * Every field starts null until it is set.
     */
    public RedeemRequestToWegift() {
        this.product_code = null;
        this.currency_code = null;
        this.amount = null;
        this.delivery_method = null;
        this.delivery_format = null;
        this.quantity = null;
        this.url_expiry_period = null;
    }

    /**
     * All seven parameters are Strings, so swapping two arguments still compiles and stores the
     * values in the wrong fields. The argument order must match the field order.
     */
    public RedeemRequestToWegift(String product_code,
                                 String currency_code,
                                 String amount,
                                 String delivery_method,
                                 String delivery_format,
                                 String quantity,
                                 String url_expiry_period) {
        this.product_code = product_code;
        this.currency_code = currency_code;
        this.amount = amount;
        this.delivery_method = delivery_method;
        this.delivery_format = delivery_format;
        this.quantity = quantity;
        this.url_expiry_period = url_expiry_period;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Accepts any string, including null or empty, without validation.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDelivery_method() {
        return delivery_method;
    }

    public void setDelivery_method(String delivery_method) {
        this.delivery_method = delivery_method;
    }

    public String getDelivery_format() {
        return delivery_format;
    }

    public void setDelivery_format(String delivery_format) {
        this.delivery_format = delivery_format;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getUrl_expiry_period() {
        return url_expiry_period;
    }

    public void setUrl_expiry_period(String url_expiry_period) {
        this.url_expiry_period = url_expiry_period;
    }
}
