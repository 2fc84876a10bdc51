// Stand-in for Braintree's popup-bridge library (not served by Maven Central here), written from
// the NPI SDK's WidgetActivity calls. It gives the page a "popupBridge" object whose open(url)
// shows the URL in the browser; when the browser returns to the app through the return scheme,
// deliverPopupBridgeResult hands the return URL's path and query to the page's
// popupBridge.onComplete(error, payload), or onComplete(null, null) when the player came back
// without one.
package com.braintreepayments.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class PopupBridgeClient {

    public interface PopupBridgeErrorListener {
        void onError(Exception error);
    }

    private static final String JS_INTERFACE = "popupBridge";

    private final Activity activity;
    private final WebView webView;
    private final String returnUrlScheme;
    private PopupBridgeErrorListener errorListener;
    private boolean popupOpen;

    public PopupBridgeClient(Activity activity, WebView webView, String returnUrlScheme) {
        if (webView == null) throw new IllegalArgumentException("WebView is null");
        this.activity = activity;
        this.webView = webView;
        this.returnUrlScheme = returnUrlScheme;
        webView.addJavascriptInterface(this, JS_INTERFACE);
    }

    public void setErrorListener(PopupBridgeErrorListener listener) {
        this.errorListener = listener;
    }

    @JavascriptInterface
    public String getReturnUrlPrefix() {
        return returnUrlScheme + "://popupbridgev1/";
    }

    @JavascriptInterface
    public void open(String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            popupOpen = true;
        } catch (RuntimeException e) {
            if (errorListener != null) errorListener.onError(e);
        }
    }

    public void deliverPopupBridgeResult(Activity activity) {
        if (!popupOpen) return;
        Uri data = activity.getIntent() != null ? activity.getIntent().getData() : null;
        String payload = "null";
        if (data != null && returnUrlScheme.equalsIgnoreCase(data.getScheme())) {
            try {
                JSONObject query = new JSONObject();
                for (String name : data.getQueryParameterNames()) {
                    query.put(name, data.getQueryParameter(name));
                }
                payload = new JSONObject().put("path", data.getPath()).put("queryItems", query).toString();
            } catch (JSONException e) {
                if (errorListener != null) errorListener.onError(e);
                return;
            }
            activity.getIntent().setData(null);
        }
        popupOpen = false;
        final String script = "window." + JS_INTERFACE + ".onComplete && window." + JS_INTERFACE + ".onComplete(null, " + payload + ");";
        webView.post(() -> webView.evaluateJavascript(script, null));
    }
}
