package com.torvetia.nmp.reporting.html5survey;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.torvetia.nmp.payload.TerminationReason;
import com.torvetia.nmp.util.Log;

/**
 * Activity responsible for displaying an html5 survey
 *
 * This activity handles presenting the webview in a
 * foreground context. It reads the instance token from
 * its intent, fires the termination notices to the
 * report system and resolves keeping the screen on.
 * <p>
 * Thread Confinement Observations:
 * - webview teardown is posted to the webview
 * - instance and tracker are only touched by the UI thread
 */
public class Html5Activity extends Activity implements WebViewController {

    private Html5InstanceTracker instanceTracker = null;
    private Html5Instance instance = null;
    private WebView webView = null;

    /**
     * true while the survey is shown; hiding the webview then defers the survey, unless the
     * activity is only being recreated for a configuration change
     */
    private volatile boolean active = false;


    private void tearDown() {
        active = false;
        webView.post(new Runnable() {
            @Override
            public void run() {
                Html5WebviewUtil.destroyWebView(webView);
                webView = null;
            }
        });
        finish();
    }

    /**
     * Constructs a tuned webview to run the content
     *
     * @return tuned webview configured to run html5 content
     */
    private WebView createWebView() {
        // cleanup the database
        deleteDatabase("webview.db");
        deleteDatabase("webviewCache.db");

        // make webview
        WebView titleless = new WebView(Html5Activity.this) {
            @Override
            protected void onWindowVisibilityChanged(int level) {
                // this allows detection of leaving the survey
                super.onWindowVisibilityChanged(level);
                Log.d("Html5Activity", "vis:" + level);
                if (level != View.VISIBLE) {
                    if (active && !isChangingConfigurations()) {
                        onSurveyDefer();
                    }
                }
            }
        };
        Html5WebviewUtil.configureWebView(titleless, instance, this);
        return titleless;
    }

    /**
     * lazy loads the instance
     *
     * @return instance to read and write to
     */
    private Html5Instance loadInstance() {
        Html5Instance curInstance = (Html5Instance) getLastNonConfigurationInstance();
        if (curInstance == null) {
            long token = instanceTracker.getTokenFromIntent(getIntent());
            Log.d("Html5Activity", "loading instance token:" + token);
            curInstance = new Html5Instance(this, token);
            instance = curInstance;

            // start the report
            curInstance.sendTrigger();
        }
        return curInstance;
    }

    // implementation of WebViewController
    @Override
    public void onSurveyComplete() {
        Log.d("Html5Activity", "survey complete token:" + instance.getInstanceToken());
        instance.sendResponses();
        instance.reportTermination(TerminationReason.TERM_FINISHED);
        instance.clearInstance();
        tearDown();
    }

    @Override
    public void onSurveySkip() {
        Log.d("Html5Activity", "survey skip token:" + instance.getInstanceToken());
        instance.reportTermination(TerminationReason.TERM_USER_SKIP);
        instance.clearInstance();
        tearDown();
    }

    @Override
    public void onSurveyDefer() {
        if (instance.shouldDefer()) {
            Log.d("Html5Activity", "survey defer token:" + instance.getInstanceToken());
            instance.reportTermination(TerminationReason.TERM_DEFERRED);

            // deferred needs to maintain state
            instanceTracker.postNotification(instance.getInstanceToken());
            instance.refreshDisplayNum();
            tearDown();
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // back by default defers the survey
            onSurveyDefer();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        active = true;
        Log.d("Html5Activity", "onCreate");
        instanceTracker = Html5InstanceTracker.getInstance(this);

        instance = loadInstance();
        // clear notifications
        instanceTracker.cancelNotification(instance.getInstanceToken());

        // make a webview to power the ui
        webView = createWebView();

        String url = instance.getNextRender();
        Log.d("Html5Activity", "loading:" + url);
        webView.loadUrl(url);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (instance.isKeepScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        setContentView(webView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // a recreated activity goes on with its own webview, so this one is released here
        if (isChangingConfigurations()) {
            Html5WebviewUtil.destroyWebView(webView);
        }
    }

    // respect configuration changes
    @Override
    public Object onRetainNonConfigurationInstance() {
        return instance;
    }
}
