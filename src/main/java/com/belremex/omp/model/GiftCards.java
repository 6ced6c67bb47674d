/*
 * Exposes only the placeholder label returned by getDefaultGC; the constructor stores nothing.
 */
package com.belremex.omp.model;

public class GiftCards {

    private static final String SELECT_GIFT = "SELECT";

    public GiftCards(String giftCardName) {
    }

    public static String getDefaultGC() {
        return SELECT_GIFT;
    }
}
