/*
 * WebViewClient that logs the start and the end of each page load under the "UserState" tag, using
 * the runtime class name, and then keeps the default behavior. Subclasses keep the logging by
 * calling super; URLs are not logged.
 */
package com.belremex.omp.view.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import timber.log.Timber;

public class BaseWebViewClient extends WebViewClient {
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Timber.tag("UserState").d("%s webview onPageStarted.", getClass().getSimpleName());
        super.onPageStarted(view, url, favicon);
    }
    @Override
    public void onPageFinished(WebView view, String url) {
        Timber.tag("UserState").d("%s webview onPageFinished.", getClass().getSimpleName());
        super.onPageFinished(view, url);
    }
}
