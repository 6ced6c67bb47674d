package com.torvetia.nmp.reporting.html5survey;

import android.webkit.JavascriptInterface;

/**
 * Javascript based data access layer for HTML5 surveys
 */
public class Html5JSData {

    private Html5Instance instance = null;

    public Html5JSData(Html5Instance ctx) {
        instance = ctx;
    }

    /**
     * get the value of the metadata with the given key
     * @param key the identifier for the metadata
     * @return the metadata value
     */
    @JavascriptInterface
    public String getMetaData(String key) {
        return instance.getMetaData(key);
    }

    /**
     * get the value of the response data with the given key
     * @param key the identifier for the response data
     * @return the response data value
     */
    @JavascriptInterface
    public String getResponseData(String key) {
        return instance.getResponseData(key);
    }

    /**
     * set the metadata value
     * @param key the identifier for the metadata
     * @param value the metadata value
     */
    @JavascriptInterface
    public void setMetaData(String key, String value) {
        // Writes to NEXTRENDER from page script go through setNextRenderTarget, so only file: URIs
        // are stored. A null value is ignored. The early return keeps the generic write below from
        // bypassing this check.
        if ("NEXTRENDER".equals(key)) {
            if (value != null) {
                instance.setNextRenderTarget(value);
            }
            return;
        }
        instance.setMetaData(key, value);
    }

    /**
     * set the response value
     * @param key the item id of the response
     * @param value  the response value
     */
    @JavascriptInterface
    public void setResponseData(String key, String value) {
        // Each response set from script is stored and also sent as its own QU03 event.
        instance.setResponseData(key, value);
    }

    /**
     * send a metric from the javascript to the native layer
     * @param key the item id to report
     * @param value the value to report
     */
    @JavascriptInterface
    public void submitMetric(String key, String value) {
        instance.submitMetric(key, value);
    }
}
