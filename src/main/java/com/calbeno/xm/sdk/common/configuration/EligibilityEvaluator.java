package com.calbeno.xm.sdk.common.configuration;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Decides whether a measure's criteria are met. A measure is eligible when any one of its
 * thresholds is reached (launch count, days since first launch, page views, a significant event)
 * or when one of its combined criteria is met as a whole; a max days since last launch limit,
 * when set, must hold as well.
 */
class EligibilityEvaluator {
    private final MeasureConfigurationInternal measure;
    private final int launchCount;
    private final Date firstLaunchDate;
    private final Map<String, SignificantEvent> significantEvents;
    private final int pageViewCount;
    private final Date lastLaunchDate;

    EligibilityEvaluator(MeasureConfigurationInternal measure, int launchCount, Date firstLaunchDate,
                         Map<String, SignificantEvent> significantEvents, int pageViewCount, Date lastLaunchDate) {
        this.measure = measure;
        this.launchCount = launchCount;
        this.firstLaunchDate = firstLaunchDate;
        this.significantEvents = significantEvents;
        this.pageViewCount = pageViewCount;
        this.lastLaunchDate = lastLaunchDate;
    }

    boolean isEligible() {
        if (measure.getMaxDaysSinceLastLaunch() != MeasureConfigurationInternal.DISABLED
                && daysSince(lastLaunchDate) > measure.getMaxDaysSinceLastLaunch()) {
            return false;
        }
        if (anyThresholdReached(measure)) {
            return true;
        }
        for (MeasureConfigurationInternal criteria : measure.getCombinedCriteria()) {
            if (allThresholdsReached(criteria)) {
                return true;
            }
        }
        return false;
    }

    private boolean anyThresholdReached(MeasureConfigurationInternal criteria) {
        if (reached(launchCount, criteria.getMaxLaunchCount())
                || reached(daysSince(firstLaunchDate), criteria.getMaxDaysSinceFirstLaunch())
                || reached(pageViewCount, criteria.getMaxPageViews())) {
            return true;
        }
        for (Map.Entry<String, Integer> threshold : criteria.getSignificantEventThresholds().entrySet()) {
            if (reached(eventCount(threshold.getKey()), threshold.getValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every threshold the criteria set must be reached; criteria that set none are never met.
     */
    private boolean allThresholdsReached(MeasureConfigurationInternal criteria) {
        boolean anySet = false;
        int[][] pairs = {
                {launchCount, criteria.getMaxLaunchCount()},
                {daysSince(firstLaunchDate), criteria.getMaxDaysSinceFirstLaunch()},
                {pageViewCount, criteria.getMaxPageViews()}};
        for (int[] pair : pairs) {
            if (pair[1] != MeasureConfigurationInternal.DISABLED) {
                anySet = true;
                if (pair[0] < pair[1]) {
                    return false;
                }
            }
        }
        for (Map.Entry<String, Integer> threshold : criteria.getSignificantEventThresholds().entrySet()) {
            anySet = true;
            if (eventCount(threshold.getKey()) < threshold.getValue()) {
                return false;
            }
        }
        return anySet;
    }

    private static boolean reached(int value, int threshold) {
        return threshold != MeasureConfigurationInternal.DISABLED && value >= threshold;
    }

    private int eventCount(String key) {
        SignificantEvent event = significantEvents == null ? null : significantEvents.get(key);
        return event == null ? 0 : event.getCount();
    }

    private static int daysSince(Date date) {
        if (date == null) {
            return 0;
        }
        return (int) TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - date.getTime());
    }
}
