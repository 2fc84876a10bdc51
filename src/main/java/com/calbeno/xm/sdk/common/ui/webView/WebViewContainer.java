package com.calbeno.xm.sdk.common.ui.webView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * A frame holding the survey's web view, filling it.
 */
public class WebViewContainer extends FrameLayout {
    private final WebView webView;

    private WebViewContainer(Context context) {
        super(context);
        webView = new WebView(context);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * A container whose web view runs JavaScript and keeps DOM storage; when fillParent is set it
     * fills the view it is added to.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static WebViewContainer create(Context context, boolean fillParent) {
        WebViewContainer container = new WebViewContainer(context);
        container.webView.getSettings().setJavaScriptEnabled(true);
        container.webView.getSettings().setDomStorageEnabled(true);
        if (fillParent) {
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return container;
    }

    public WebView getWebView() {
        return webView;
    }
}
