/*
 * Base activity for survey-management surveys shown in a web view. It registers itself as a
 * CoreContext SDK event listener on construction and unregisters on destroy. It reports the survey
 * as shown once, when the configured URL finishes loading. Completion is detected either from a
 * SurveyCompleted SDK event or by polling the page HTML every 500 ms for a hidden Submit input.
 * thankYouPageShown and surveyCompleted keep the auto-close and the completion report from running
 * more than once.
 */
package com.calbeno.xm.sdk.surveymanagement.survey;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.calbeno.xm.sdk.common.CoreContext;
import com.calbeno.xm.sdk.common.Logging;
import com.calbeno.xm.sdk.common.constants.LogTags;
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.enums.SdkEventType;
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.interfaces.WebSdkInterfaceListener;
import com.calbeno.xm.sdk.predictive.tracker.TrackingContext;
import com.calbeno.xm.sdk.predictive.tracker.app.survey.SurveyActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SMBaseActivity extends SurveyActivity implements WebSdkInterfaceListener
{
    /**
     * A single stored runnable, so that removeCallbacks can cancel exactly the polling that
     * postDelayed queued.
     */
    private final Runnable checkUrlRunnable = () -> runThankYouCheck(this);

    private final Handler handler = new Handler(Looper.getMainLooper());
    protected boolean thankYouPageShown = false;

    public SMBaseActivity()
    {
        CoreContext ctx = CoreContext.getInstance();
        ctx.registerSdkEventListener(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        CoreContext ctx = CoreContext.getInstance();
        ctx.unregisterSdkEventListener(this);
        // Stops the 500 ms polling so it does not run against a destroyed activity.
        handler.removeCallbacks(checkUrlRunnable);
    }

    @Override
    public String getSurveyUrl()
    {
        String rawSurveyUrl = measureConfiguration.getUrl();
        Map<String, String> cpps = TrackingContext.getInstance().getCurrentConfiguration().getCpps();
        SurveyUrlTokenizer tokenizer = new SurveyUrlTokenizer();
        // CPP values from the current tracking configuration replace the tokens in the configured
        // survey URL.
        return tokenizer.replaceTokens(rawSurveyUrl, cpps);
    }

    @Override
    public void onWebSDKEventReceived(@NonNull SdkEventType webSDKEvent) {

    }

    @Override
    public void onLoadResource(WebView view, String specUrl) {

    }

    @Override
    public void onWebViewPageFinished(String specUrl) {

        // ensure presented doesn't report again if the url is revisited.
        if (specUrl.contains(measureConfiguration.getUrl()) && !webViewErrorThrown && !surveyPresented)
        {
            surveyPresented = true;
            TrackingContext trackingContext = TrackingContext.getInstance();
            trackingContext.onSurveyShown(measureConfiguration);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        TrackingContext trackingContext = TrackingContext.getInstance();
        // The flag is cleared on pause and set on resume, so it tracks whether the survey is in
        // the foreground.
        trackingContext.setSurveyActivityInitiated(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingContext trackingContext = TrackingContext.getInstance();
        trackingContext.setSurveyActivityInitiated(true);
    }

    /**
     * Closes the survey, reporting it as completed when the thank you page was reached and as aborted otherwise.
     */
    public void closeRequested()
    {
        // cleanUp runs before the completed/aborted decision, whichever branch follows.
        cleanUp();

        if (isThankYouPage(surveyHtml))
        {
            surveyCompleted();
        }
        else
        {
            // if we make it here, then survey was cancelled or the thank you page never appeared
            surveyAborted();
        }
    }

    @Override
    public void onStateChangeRequested(@NonNull SdkEventType webSDkEvent)
    {
        if (webSDkEvent == SdkEventType.SurveyCompleted)
        {
            TrackingContext trackingContext = TrackingContext.getInstance();
            trackingContext.onSurveyCompleted(measureConfiguration);
            // Passing true lets the configured auto-close delay finish the survey.
            onThankYouPagePresented(true);
        }
    }

    private int getAutoCloseDelaySeconds()
    {
        return measureConfiguration.getAutoCloseDelay();
    }

    private long getAutoCloseDelayMillis()
    {
        // A 5-second setting becomes 5000 ms; the long literal keeps the multiplication in long
        // arithmetic.
        return getAutoCloseDelaySeconds() * 1000L;
    }

    @Override
    public void onThankYouPagePresented(boolean shouldAutoClose)
    {
        thankYouPageShown = true;
        long closeDelay = getAutoCloseDelayMillis();

        // A negative delay turns auto-close off, and 0 closes on the next main-loop pass.
        // surveyCompleted ignores repeat calls, so a close that is already under way is harmless.
        if (closeDelay >= 0 && shouldAutoClose)
        {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    surveyCompleted();
                }
            }, closeDelay);
        }
    }

    /**
     * Returns true once the thank you page has been shown, or when the page HTML holds the hidden
     * CurrentPageId input with the value Submit.
     */
    public boolean isThankYouPage(String pageHtml)
    {
        // Once a thank-you page has been seen, later calls return true without scanning the HTML.
        return thankYouPageShown || contains(pageHtml, "u003Cinput.*>");
    }

    private boolean contains(String pageHtml, String tag)
    {
        try
        {
            if (pageHtml == null)
            {
                return false;
            }

            List<String> matches = findMatches(pageHtml, tag);

            for (String match : matches)
            {
                // The attribute checks expect backslash-escaped quotes, so they match the HTML
                // only in its escaped string form.
                if (match.contains("type=\\\"hidden\\\"") && match.contains("id=\\\"CurrentPageId\\\"") && match.contains("name=\\\"CurrentPageId\\\"") && match.contains("value=\\\"Submit\\\""))
                {
                    return true;
                }
            }
        }
        catch (Exception e)
        {
            // Any regex or scan failure is logged and treated as "not the thank-you page".
            Logging.alwaysLog(Logging.LogLevel.ERROR, LogTags.EXP_DEBUG, e.getMessage(), e);
        }

        return false;
    }

    private List<String> findMatches(String text, String pattern)
    {
        List<String> results = new ArrayList<>();

        // Pattern with lookahead
        String regex = "(?=(" + pattern + "))";
        Matcher matcher = Pattern.compile(regex).matcher(text);

        while (matcher.find())
        {
            results.add(matcher.group(1));
        }

        return results;
    }

    public static void runThankYouCheck(SMBaseActivity smActivity)
    {
        smActivity.checkThankYouPage();
    }

    private void checkThankYouPage()
    {
        // Polling stops once either flag is set, because nothing re-posts the runnable.
        if (!thankYouPageShown && !surveyCompleted)
        {
            if (surveyHtml != null && isThankYouPage(surveyHtml))
            {
                onThankYouPagePresented(true);
                handler.removeCallbacks(checkUrlRunnable);
            }

            // keep polling every 500ms
            handler.postDelayed(checkUrlRunnable, 500);
        }
    }

    @Override
    public void startCheckingUrlPeriodically()
    {
        checkThankYouPage();
    }

    public void surveyCompleted()
    {
        // The guard makes completeSurvey and finish happen once, whether the auto-close, the poll
        // or the close button gets here first.
        if (!surveyCompleted)
        {
            TrackingContext.getInstance().completeSurvey();
            surveyCompleted = true;
            finish();
        }
    }
}
