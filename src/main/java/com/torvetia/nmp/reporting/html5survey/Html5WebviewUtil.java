package com.torvetia.nmp.reporting.html5survey;

import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torvetia.nmp.util.Log;

/**
 * Sets up and tears down the webviews that run html5 surveys, in the foreground and background alike
 */
public class Html5WebviewUtil {

    /**
     * Enables the page scripts and local files, hands the page the survey's data and control
     * bridges and keeps navigation to local files and the instance's whitelisted sites
     *
     * @param webView    - webview to configure
     * @param instance   - survey instance the page reads and writes
     * @param controller - receives the page's complete, skip and defer calls
     */
    public static void configureWebView(WebView webView, final Html5Instance instance, WebViewController controller) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        webView.addJavascriptInterface(new Html5JSData(instance), "Html5JSData");
        webView.addJavascriptInterface(new Html5JSControl(controller), "Html5JSControl");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                boolean allowed = "file".equals(uri.getScheme()) || instance.getWhitelist().contains(uri.getHost());
                Log.d("Html5 navigation to:" + uri + " allowed:" + allowed);
                return !allowed;
            }
        });
    }

    /**
     * Detaches and destroys a webview
     *
     * @param webView - webview to destroy, may be null
     */
    public static void destroyWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.destroy();
    }
}
