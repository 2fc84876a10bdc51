/*
 * Reads the device's current accessibility and display settings through the context held by
 * contextHolder and reduces them to seven string values. It reports them to the tracker twice:
 * once as a user property per value, then together as a single a11y_context event. The three
 * settings-provider reads are each wrapped on their own, so a failing read leaves only that flag
 * reported as Disabled.
 */
package app.accessibility;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.accessibility.AccessibilityManager;

import androidx.compose.runtime.internal.StabilityInferred;

import analytics.AccessibilityAnalytics;
import analytics.Analytics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * No state beyond the two injected collaborators, and each report call rebuilds every value from
 * scratch.
 */
@StabilityInferred(parameters = 0)
public final class AccessibilityStateReporter implements AccessibilityReporter {

    public final Analytics tracker;

    public final AccessibilityAnalytics contextHolder;

    public AccessibilityStateReporter(Analytics tracker, AccessibilityAnalytics contextHolder) {
        this.tracker = tracker;
        this.contextHolder = contextHolder;
    }

    @Override
    public void reportAccessibilityState() {
        // The context is fetched on every call rather than cached, so a later call sees settings
        // changed since the previous one.
        Context context = contextHolder.context;
        Configuration configuration = context.getResources().getConfiguration();
        Object accessibilityService = context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // A missing or differently typed service leaves the manager null, which makes TalkBack
        // report Disabled.
        AccessibilityManager accessibilityManager = accessibilityService instanceof AccessibilityManager ? (AccessibilityManager) accessibilityService : null;
        boolean isAccessibilityEnabled = accessibilityManager == null ? false : accessibilityManager.isEnabled();
        // Only services offering spoken feedback are listed, so any such service counts below, not
        // just one particular screen reader.
        List<AccessibilityServiceInfo> enabledServices =
                accessibilityManager == null ? null : accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN);
        // The current density differs from the device's stable default when display size was changed
        boolean isDisplaySizeEnabled = Resources.getSystem().getDisplayMetrics().densityDpi != DisplayMetrics.DENSITY_DEVICE_STABLE;
        // Needs accessibility switched on and at least one spoken-feedback service; enabled with
        // an empty list gives false.
        boolean isTalkBackEnabled = isAccessibilityEnabled && enabledServices != null && !enabledServices.isEmpty();
        // UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED both give false.
        boolean isDarkModeEnabled = (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // These three start false, so a failed read below reports Disabled instead of stopping the
        // whole report.
        boolean isReduceMotionEnabled = false;
        boolean isHighContrastEnabled = false;
        boolean isColorInversionEnabled = false;
        try {
            float animatorDuration = Settings.Global.getFloat(context.getContentResolver(),
                    Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f);
            // An unset value defaults to 1.0, and only a scale of 0 or below counts, so 0.5 still
            // reports Disabled.
            isReduceMotionEnabled = animatorDuration <= 0.0f;
        } catch (Throwable ignored) { }
        // Reported as the float's string form, so a scale of 1.3 becomes "1.3".
        float fontScale = configuration.fontScale;
        try {
            // A missing key reads as 0, and only the exact value 1 counts as on.
            isHighContrastEnabled = Settings.Secure.getInt(context.getContentResolver(),
                    "high_text_contrast_enabled", 0) == 1;
        } catch (Throwable ignored) { }
        try {
            isColorInversionEnabled = Settings.Secure.getInt(context.getContentResolver(),
                    "accessibility_display_inversion_enabled", 0) == 1;
        } catch (Throwable ignored) { }
        // Insertion order is kept, so properties are set, and event params listed, in the order
        // added below.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("a11y_font_scale", String.valueOf(fontScale));
        params.put("a11y_display_scale", isDisplaySizeEnabled ?
                "Enabled" : "Disabled");
        params.put("a11y_talkback", isTalkBackEnabled ?
                "Enabled" : "Disabled");
        params.put("a11y_dark_mode", isDarkModeEnabled ?
                "Enabled" : "Disabled");
        params.put("a11y_reduce_motion", isReduceMotionEnabled ?
                "Enabled" : "Disabled");
        params.put("a11y_high_contrast", isHighContrastEnabled ?
                "Enabled" : "Disabled");
        params.put("a11y_color_inversion", isColorInversionEnabled ?
                "Enabled" : "Disabled");
        // Every value is set as a user property before the event is tracked.
        for (Map.Entry<String, String> from : params.entrySet()) {
            tracker.setUserProperty(from.getKey(), from.getValue());
        }
        tracker.trackEvent("a11y_context", params);
    }
}
