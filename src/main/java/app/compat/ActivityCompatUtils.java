/*
 * Static pass-throughs to platform APIs: one sets the pending-intent background-activity-start
 * mode on the given ActivityOptions and returns the setter's result; the other builds a
 * GraphemeClusterSegmentFinder.
 */
package app.compat;

import android.app.ActivityOptions;
import android.text.GraphemeClusterSegmentFinder;
import android.text.TextPaint;

public final class ActivityCompatUtils {
    public static ActivityOptions withBackgroundActivityStart(ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static GraphemeClusterSegmentFinder createGraphemeSegmentFinder(CharSequence text, TextPaint paint) {
        return new GraphemeClusterSegmentFinder(text, paint);
    }
}
