package com.belremex.omp.view.ui;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.belremex.omp.R;
import com.belremex.omp.aws.AwsSupport;
import com.belremex.omp.common.ApplicationConstants;
import com.belremex.omp.common.OmpApplication;

import timber.log.Timber;

/**
 * Opens the survey in a WebView, tagged with the panel ID and the Cognito user.
 */
public class WebviewSurveyActivity extends BaseActivity {
    /* Define a member variable for WebView */
    private WebView mWebView;

    private ProgressDialog mProgressDialog;

    /**
     * Called when the activity is starting. This is where most initialization
     * should go: calling setContentView().
     *
     * @param savedInstanceState If the activity is being re-initialized after previously
     *                           being shut down then this Bundle contains the data it most
     *                           recently supplied in onSaveInstanceState(Bundle). Note: Otherwise it is null
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView xml layout.
        setContentView(R.layout.activity_webview_survey);

        // Get target Url.
        String surl=getIntent().getStringExtra("survey_url");
        // The Cognito user from AwsSupport is what gets sent as the device parameter.
        String fcmDeviceId = AwsSupport.getInstance(OmpApplication.getContext()).getCognitoUser();

        // The parameters are appended after "?" without encoding, so survey_url is expected to
        // carry no query string of its own.
        String nsurl=surl+"?panelist="+ ApplicationConstants.getPanelID()+"&device="+fcmDeviceId;
        // Set the result returned to the caller.
        getIntent().putExtra("survey_position", getIntent().getIntExtra("survey_position", -1));
        // The result is set up front, echoing survey_position (-1 when absent). The caller gets
        // RESULT_OK however the screen is left.
        setResult(RESULT_OK, getIntent());

        // Find webview id.
        mWebView = (WebView) findViewById(R.id.surveywebview);
        // Ensure all contents are shown within screen.
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        Resources res = getResources();
        // The dimension resolves to device pixels and is truncated to a whole number for the
        // WebView font size.
        int textSize = (int) res.getDimension(R.dimen.webview_textsize);
        mWebView.getSettings().setDefaultFontSize(textSize);
        // Set webview client to avoid open by default browser app.
        mWebView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public void onPageFinished ( WebView view, String url){
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                super.onPageFinished(view, url);
            }
        });

        mWebView.getSettings().setLoadWithOverviewMode(true);
        // Enable javascript functions.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Load target url.
        Timber.i("Opening survey url: %s", nsurl);
        mWebView.loadUrl(nsurl);

        // Show webview after 1 second.
        mWebView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mWebView.setVisibility(View.VISIBLE);
            }
        },1000);
    }
}
