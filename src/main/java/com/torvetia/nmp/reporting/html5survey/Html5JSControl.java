package com.torvetia.nmp.reporting.html5survey;

import android.webkit.JavascriptInterface;

/**
 * class that allows the JS layer to control a web survey
 */
public class Html5JSControl {

    private WebViewController controller = null;

    Html5JSControl(WebViewController controller) {
        this.controller = controller;
    }

    /**
     * Javascript method for the client side to send a survey complete to the native layer
     */
    @JavascriptInterface
    public void complete() {
        controller.onSurveyComplete();
    }

    /**
     * Javascript method for the client side to send survey defer to the native layer
     */
    @JavascriptInterface
    public void defer() {
        controller.onSurveyDefer();
    }

    /**
     * Javascript method for the client side to send survey skip to the native layer
     */
    @JavascriptInterface
    public void skip() {
        controller.onSurveySkip();
    }
}
