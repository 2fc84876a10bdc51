package com.calbeno.xm.sdk.predictive.tracker.app.survey;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.calbeno.xm.sdk.common.CoreContext;
import com.calbeno.xm.sdk.common.Logging;
import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal;
import com.calbeno.xm.sdk.common.constants.LogTags;
import com.calbeno.xm.sdk.common.ui.webView.WebViewContainer;
import com.calbeno.xm.sdk.predictive.tracker.TrackingContext;
import com.calbeno.xm.sdk.rulesEngine.invite.InviteMode;

/**
 * Shows the survey of a measure in a web view. Leaving it before it completes aborts the survey.
 * Subclasses detect completion; the hooks below are called as the page loads.
 */
public class SurveyActivity extends Activity {

    protected MeasureConfigurationInternal measureConfiguration;
    protected WebView webView;
    /**
     * The page's HTML as the web view reports it (a JSON string, with "<" escaped as \\u003C).
     */
    protected String surveyHtml;
    protected boolean surveyPresented;
    protected boolean surveyCompleted;
    protected boolean webViewErrorThrown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        measureConfiguration = (MeasureConfigurationInternal) getIntent().getSerializableExtra("MEASURE_CONFIG");
        if (measureConfiguration == null) {
            Logging.log(Logging.LogLevel.ERROR, LogTags.TRIGGER_CODE, "SurveyActivity started without a measure. Finishing activity.");
            finish();
            return;
        }
        measureConfiguration.setContext(getApplication());
        setLayout();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.evaluateJavascript("document.documentElement.outerHTML", html -> surveyHtml = html);
                onWebViewPageFinished(url);
                startCheckingUrlPeriodically();
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                SurveyActivity.this.onLoadResource(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    webViewErrorThrown = true;
                    TrackingContext.getInstance().onNetworkDisconnected(SurveyActivity.this, TrackingContext.FailureReason.LOADING_SURVEY);
                }
            }
        });
        CoreContext.getInstance().attachWebView(webView);
        webView.loadUrl(getSurveyUrl());
    }

    /**
     * The full-screen layout: a bar with the done button above the survey.
     */
    public void setLayout() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        Button done = new Button(this);
        done.setText(TrackingContext.getInstance().getStringsProvider().getReturnToAppText());
        done.setOnClickListener(v -> onDoneClicked());
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        WebViewContainer container = WebViewContainer.create(this, false);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        webView = container.getWebView();
    }

    public Activity getActivity() {
        return this;
    }

    public String getSurveyUrl() {
        return measureConfiguration.getUrl();
    }

    public void onLoadResource(WebView view, String url) {
    }

    public void onWebViewPageFinished(String url) {
    }

    public void startCheckingUrlPeriodically() {
    }

    public void onThankYouPagePresented(boolean shouldAutoClose) {
    }

    public void onDoneClicked() {
        cleanUp();
        surveyAborted();
    }

    @Override
    public void onBackPressed() {
        onDoneClicked();
    }

    public void cleanUp() {
        if (webView != null) {
            webView.stopLoading();
        }
    }

    /**
     * Closes a survey that was not completed, reporting it aborted.
     */
    public void surveyAborted() {
        if (!surveyCompleted) {
            TrackingContext trackingContext = TrackingContext.getInstance();
            InviteMode inviteMode = trackingContext.getTrackerState().getInviteMode();
            if (inviteMode != null) {
                inviteMode.abort(trackingContext);
            } else {
                trackingContext.abortSurvey(measureConfiguration);
            }
        }
        finish();
    }
}
