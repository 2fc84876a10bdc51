/*
 * Survey activity shown as a modal with a close button. It locks phones to portrait unless
 * landscape support is configured. It records where the user last touched and how far the web view
 * was scrolled. When the keyboard appears, it scrolls the web view so that the touched area stays
 * visible. Loading a resource resets the touch state, and the close button routes to
 * closeRequested.
 */
package com.calbeno.xm.sdk.surveymanagement.survey;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;

import com.calbeno.xm.sdk.common.CoreContext;
import com.calbeno.xm.sdk.common.Logging;
import com.calbeno.xm.sdk.common.constants.LogTags;
import com.calbeno.xm.sdk.common.ingestionEventLogging.EventLogger;
import com.calbeno.xm.sdk.common.ingestionEventLogging.model.ErrorEvent;
import com.calbeno.xm.sdk.common.ui.webView.WebViewContainer;
import com.calbeno.xm.sdk.core.R;
import com.calbeno.xm.sdk.surveymanagement.listener.KeyboardVisibilityListener;
import com.calbeno.xm.sdk.surveymanagement.util.ViewLayoutHelper;

public class SMModalActivity extends SMBaseActivity
        implements View.OnClickListener, View.OnTouchListener, KeyboardVisibilityListener
{
    private Button closeButton;

    /**
     * -1 marks "not recorded"; onLoadResource resets both fields to it.
     */
    private float lastScrollY = -1;
    private float lastTouchY = -1;

    private int scrollOffsetFor(float y){
        int scrollTo = 0;
        if(y>0)
        {
            // 48 dp is added in pixels; with density 2.0 and y 300 the result is 396. Zero or
            // negative input yields 0, meaning no scroll.
            float newY = density * 48 + y;
            if(newY > 0) {
                scrollTo = (int) newY;
            }
        }
        return scrollTo;
    }

    // offset to scroll back to once the keyboard covers the touched position
    private float getKeyboardOffset(){
        float offset = 0;
        int webViewHeight = webView.getHeight();
        // Applies only when the touch lies below the web view's current height. With height 800
        // and a touch at 1000, it returns the last scroll position if one was recorded, otherwise
        // 200.
        if(lastScrollY > -1 && lastTouchY > webViewHeight) {
            offset = lastScrollY;
        }else if(lastTouchY > webViewHeight){
            offset = lastTouchY - webViewHeight;
        }
        return offset;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Nothing happens when the keyboard hides or when no touch has been recorded yet.
        if (visible && lastTouchY > -1) {
            try {
                float offset = getKeyboardOffset();
                int scrollTo = scrollOffsetFor(offset);
                if (scrollTo > 0) {
                    Logging.alwaysLog(Logging.LogLevel.DEBUG, LogTags.SM_MODAL, "Keyboard Detected. Scrolling to previous position: " + scrollTo);
                    webView.scrollTo(0, scrollTo);
                }
            } catch (Exception ex) {
                // A failed scroll is logged as an error event and not rethrown, so the keyboard
                // callback cannot crash the activity.
                EventLogger.logEvent(new ErrorEvent(ex, false));
            }
        }
    }

    /**
     * <p>
     * This is the screen container used when the user is taking the survey in a Modal view.
     * </p>
     * @param savedInstanceState saved instance from host Activity class
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Tablets, and apps that allow landscape, keep their free orientation.
        if (!CoreContext.getInstance(this).getConfiguration().getSupportLandscape() && !CoreContext.getInstance().getIsTablet())
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        Window window = getActivity().getWindow();
        View decouorView = window.getDecorView();
        View rootView = decouorView.getRootView();
        ViewLayoutHelper helper = new ViewLayoutHelper();
        // The listener on the root view is what calls onVisibilityChanged.
        helper.attachKeyboardListener(this, rootView);

        // Stays 0 until onCreate runs, and scrollOffsetFor needs it to convert its 48 dp margin
        // into pixels.
        density = rootView.getResources().getDisplayMetrics().density;

    }

    @Override
    public void setLayout() {
        WebViewContainer container = WebViewContainer.create(this, true);
        setContentView(R.layout.exp_sm_modal);
        ViewGroup frame = (ViewGroup)this.findViewById(R.id.EXP_sm_modal_webview_placeholder);
        frame.addView(container);
        // The web view comes from the container placed into the placeholder; the touch listener
        // below needs it to be set first.
        this.webView = container.getWebView();

        // setup button close listener
        closeButton = (Button) this.findViewById(R.id.EXP_button_x);
        // The layout may lack the close button, in which case only the web view gets a listener.
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }

        webView.setOnTouchListener(this);
    }



    private float density;

    private void closeSurvey() {
        closeRequested();
    }

    @Override
    public void onClick(View v) {
        if(v == closeButton){
            closeSurvey();
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        // Clears the stored positions so that a later keyboard event does not scroll to a spot
        // from an earlier page.
        lastTouchY = -1;
        lastScrollY = -1;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int ptr = 0;
        lastTouchY = event.getY(ptr);
        if(event.getAction() == MotionEvent.ACTION_MOVE){
            // The scroll offset is only recorded while dragging, so a plain tap leaves lastScrollY
            // unchanged.
            lastScrollY = webView.getScrollY();
        }
        // Returning false leaves the event unconsumed, so the web view still handles it.
        return false;
    }
}
