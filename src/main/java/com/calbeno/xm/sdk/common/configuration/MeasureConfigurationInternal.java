package com.calbeno.xm.sdk.common.configuration;

import android.app.Application;

import com.google.gson.annotations.SerializedName;
import com.calbeno.xm.sdk.common.CoreContext;
import com.calbeno.xm.sdk.common.storyEngine.enums.PresentationModes;
import com.calbeno.xm.sdk.common.utils.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MeasureConfigurationInternal implements Serializable {
    @SerializedName("campaignId")               protected String campaignId;
    @SerializedName("groupId")                  protected String groupId;
    @SerializedName("projectId")                protected String projectId;

    @SerializedName("notificationType")         protected IConfiguration.NotificationType notificationType;
    @SerializedName("presentationMode")         protected PresentationModes presentationMode = PresentationModes.FULLSCREEN;
    @SerializedName("autoCloseDelay")           protected int autoCloseDelay = 3;

    @SerializedName("name")                     protected String name = "";
    @SerializedName("url")                      protected String url = "";
    @SerializedName("samplingRate")             protected int samplingRate = 100;

    /**
     * Integer.MAX_VALUE equals DISABLED. A limit left at this value is treated as unset and is
     * left out of toString.
     */
    @SerializedName("launchCount")              protected int maxLaunchCount = Integer.MAX_VALUE;
    @SerializedName("daysSinceFirstLaunch")     protected int maxDaysSinceFirstLaunch = Integer.MAX_VALUE;
    @SerializedName("daysSinceLastLaunch")      protected int maxDaysSinceLastLaunch = Integer.MAX_VALUE;
    @SerializedName("pageViews")                protected int maxPageViews = Integer.MAX_VALUE;

    @SerializedName("significantEventThresholds") protected Map<String,Integer> significantEventThresholds = new HashMap<>();

    /**
     * Nested criteria use the same schema as the measure itself.
     */
    @SerializedName("combinedCriteria")         protected ArrayList<MeasureConfigurationInternal> combinedCriteria = new ArrayList<>();

    /**
     * Keys have the form "surveyid_" plus a lowercased locale, for example "surveyid_en_us", with
     * "surveyid_en" as the language-only fallback.
     */
    @SerializedName("localization")             private Map<String,String> localizedSurveyIds = new HashMap<>();
    @SerializedName("paginationType")           private String paginationType = "";
    @SerializedName("surveyId")                 private String defaultSurveyId = "";

    @SerializedName("surveyStyle")              protected String surveyStyle  = "";
    @SerializedName("surveyType")               protected String surveyType  = "";

    /**
     * Same value as the default of every max* limit.
     */
    public static final int DISABLED = Integer.MAX_VALUE;

    /**
     * Transient, so it is excluded from serialization and is null after deserialization until
     * setContext or getCurrentLocale sets it.
     */
    private transient Application application;

    /**
     * The no-argument constructor lets the field initializers above act as defaults for keys
     * missing from the JSON.
     */
    public MeasureConfigurationInternal() {}

    public MeasureConfigurationInternal(String defaultSurveyId) {
        this.defaultSurveyId = defaultSurveyId;
    }

    /**
     * Replaces any threshold already stored under the same name. Returns this so calls can be
     * chained.
     */
    public MeasureConfigurationInternal addSignificantEventThreshold(String seName, int maxSeCount) {
        this.significantEventThresholds.put(seName, maxSeCount);
        return this;
    }

    /**
     * Derived equality test on <b>just the most important fields</b> of the configuration item:
     * max launch count, max days since first launch, significant event thresholds and survey id.
     */
    @Override
    public boolean equals(Object o) {
        // Only the four fields named above are compared. Measures that differ only in URL, name,
        // page views, days since last launch or style are equal. defaultSurveyId must be non-null
        // here and in hashCode.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MeasureConfigurationInternal that = (MeasureConfigurationInternal) o;

        if (maxDaysSinceFirstLaunch != that.maxDaysSinceFirstLaunch) return false;
        if (maxLaunchCount != that.maxLaunchCount) return false;
        if (significantEventThresholds != null ? !significantEventThresholds.equals(that.significantEventThresholds) : that.significantEventThresholds != null)
            return false;
        return defaultSurveyId.equals(that.defaultSurveyId);
    }

    /**
     * @return The delay before the feedback popup is closed automatically.
     */
    public int getAutoCloseDelay() {
        return this.autoCloseDelay;
    }

    /**
     * Returns the Campaign ID.
     * @return Either null or the configured campaign ID.
     */
    public String getCampaignId() {
        return campaignId;
    }

    /**
     * Returns the live list, so changes made through it alter this measure.
     */
    public ArrayList<MeasureConfigurationInternal> getCombinedCriteria() {
        return combinedCriteria;
    }

    /**
     * Used internally. Returns the contact info TextView class; none by default.
     */
    public Class<?> getContactInfoTextViewClass() {
        return null;
    }

    /**
     * Returns the Group ID.
     * @return Either null or the configured group ID.
     */
    public String getGroupId() {
        return groupId;
    }

    /**
     * This method will take the current device locale and search for a corresponding localized survey
     * ID in the list of supplied localized IDs. If none found, the default will be returned instead
     * @return The appropriate survey id for the current locale if present, or else the default value
     */
    public String getLocalizedOrDefaultSurveyId() {
        // Without localized IDs the locale is never looked up, so no context is needed.
        if (!hasLocalizedSurveys()) {
            return defaultSurveyId;
        }

        String locale = getCurrentLocale();
        if (locale != null) {

            // Lowercased to match the keys. For example, Locale "en_US" gives "surveyid_en_us"
            // first, then "surveyid_en".
            locale = locale.toLowerCase();

            String key = "surveyid_" + locale;
            if (localizedSurveyIds.containsKey(key)) {
                return localizedSurveyIds.get(key);
            } else {
                // fall back to base language
                String[] tokens = locale.split("_");
                if (tokens.length > 0) {
                    key = "surveyid_" + tokens[0];
                    if (localizedSurveyIds.containsKey(key)) {
                        return localizedSurveyIds.get(key);
                    }
                }
            }
        }

        // Also reached when no application is available or when neither key matches.
        return defaultSurveyId;
    }

    /**
     * Gets the maximum days since first launch.
     * @return The maximum days since first launch.
     */
    public int getMaxDaysSinceFirstLaunch() {
        return maxDaysSinceFirstLaunch;
    }

    /**
     * Gets the maximum days since last launch.
     * @return The maximum days since last launch.
     */
    public int getMaxDaysSinceLastLaunch() {
        return maxDaysSinceLastLaunch;
    }

    /**
     * Gets the maximum launch count.
     * @return The maximum launch count.
     */
    public int getMaxLaunchCount() {
        return maxLaunchCount;
    }

    /** The maximum number of page views up until which this survey is eligible */
    public int getMaxPageViews() {
        return maxPageViews;
    }

    /**
     * Gets the name of this measure.
     * @return The measure name.
     */
    public String getName() {
        return name;
    }

    /** Returns the notification type configured for this measure, or the app configuration's
     * notification type if none was configured.
     * @return the notification type to use when trying to present the launch notification.
     */
    public IConfiguration.NotificationType getNotificationType() {
        // A null value means "inherit": the app-level configuration from CoreContext decides.
        if (notificationType == null) {
            // measure specific, but none configured -- use app config
            return getContext().getConfiguration().getNotificationType();
        }
        return notificationType;
    }

    /** Returns the notification worker class for a measure; none by default.
     */
    public Class<?> getNotificationWorkerClass() {
        return null;
    }

    /**
     * Gets the pagination type.
     * @return The pagination type.
     */
    public PaginationType getPaginationType() {
        return PaginationType.getPaginationTypeForString(getPagination());
    }

    /**
     * Gets the presentation mode.
     */
    public PresentationModes getPresentationMode() {
        return presentationMode;
    }

    /**
     * Returns the Project ID.
     * @return Either null or the configured Project ID.
     */
    public String getProjectId() {
        return projectId;
    }

    /** Returns the current sampling rate as defined in the measure.
     *
     * @return The sampling rate to use when evaluating eligibility for this measure item
     *
     */
    public int getSamplingRate() {
        return samplingRate;
    }

    /**
     * Gets the significant event threshold as specified by the measure file.
     * @param seName The name of the significant event.
     * @return The threshold value.
     */
    public int getSignificantEventThreshold(String seName) {
        // An event with no configured threshold yields 0.
        if (significantEventThresholds.containsKey(seName)) {
            return significantEventThresholds.get(seName);
        }
        return 0;
    }

    /**
     * @return The significant event criteria specific to this survey
     */
    public Map<String, Integer> getSignificantEventThresholds() {
        // Returns the live map. The thresholds and toString read the same instance.
        return significantEventThresholds;
    }

    /**
     * Used internally. Returns the survey activity class for this measure (if different, otherwise
     * the default will be used).
     */
    public Class<?> getSurveyActivityClass() {
        return null;
    }

    /**
     * Retrieves the desired style for this measure, as configured in the measure configuration file.
     * If none was supplied, an empty string will be returned.
     */
    public String getSurveyStyle() {
        return surveyStyle;
    }

    /**
     * Retrieves the desired style type for this measure.
     */
    public SurveyStyleType getSurveyStyleType() {
        return SurveyStyleType.getStyleForString(getSurveyStyle());
    }

    /**
     * Retrieves the desired survey type for this measure, as configured in the measure configuration file.
     * If none was supplied, an empty string will be returned.
     */
    public String getSurveyType() {
        return surveyType;
    }

    /**
     * Retrieves the survey type for this measure
     */
    public SurveyType getSurveyTypeType() {
        return SurveyType.getTypeForString(getSurveyType());
    }

    /**
     * Returns the survey ID, URL-encoded.
     * @return The encoded SID.
     */
    public String getURLEncodedSID() {
        // Encodes the locale-dependent ID, not necessarily defaultSurveyId.
        return Util.encode(getLocalizedOrDefaultSurveyId());
    }

    /**
     * Retrieves the URL-encoded style type for this measure; empty for the legacy style.
     */
    public String getURLEncodedSurveyStyle() {
        String styleString = getSurveyStyleType().toString();
        // The legacy style is sent as an empty string rather than as its name.
        if (getSurveyStyleType() == SurveyStyleType.LEGACY) {
            return "";
        }
        return Util.encode(styleString);
    }

    /** Retrieve the URL from the supplied configuration
     */
    public String getUrl() {
        return url;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares. Change both together to keep the
        // equals/hashCode contract.
        int result = maxLaunchCount;
        result = 31 * result + maxDaysSinceFirstLaunch;
        result = 31 * result + defaultSurveyId.hashCode();
        result = 31 * result + (significantEventThresholds != null ? significantEventThresholds.hashCode() : 0);
        return result;
    }

    /**
     * Determines if the survey is eligible to be launched.
     * @param launchCount The launch count.
     * @param firstLaunchDate The first launch date
     * @param significantEventMap The significant event map.
     * @param pageViewCount The number of page views
     * @param lastLaunchDate The last launch date
     * @return Whether the survey is eligible.
     */
    public boolean isEligible(int launchCount, Date firstLaunchDate, Date lastLaunchDate,
                                 Map<String, SignificantEvent> significantEventMap, int pageViewCount) {

        // The evaluator takes lastLaunchDate last, while this method takes it third. Keep this
        // argument order when editing.
        EligibilityEvaluator evaluator = new EligibilityEvaluator(this, launchCount, firstLaunchDate, significantEventMap, pageViewCount, lastLaunchDate);
        return evaluator.isEligible();
    }

    public void setAutoCloseDelay(int delay) {
        this.autoCloseDelay = delay;
    }

    /**
     * Sets the Campaign ID.
     * @param campaignId the new campaign ID
     */
    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setCombinedCriteria(ArrayList<MeasureConfigurationInternal> combinedCriteria) {
        this.combinedCriteria = combinedCriteria;
    }

    public void setContext(Application appContext) {
        this.application = appContext;
    }

    /**
     * Sets the Group ID.
     * @param groupId the new group ID
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setLocalizedSurveyIds(Map<String, String> localizedSurveyIds) {
        this.localizedSurveyIds = localizedSurveyIds;
    }

    /**
     * Sets the maximum days since first launch criterion for this measure
     * @param maxDaysSinceFirstLaunch
     */
    public void setMaxDaysSinceFirstLaunch(int maxDaysSinceFirstLaunch) {
        this.maxDaysSinceFirstLaunch = maxDaysSinceFirstLaunch;
    }

    /**
     * Sets the maximum days since last launch criterion for this measure
     * @param maxDaysSinceLastLaunch
     */
    public void setMaxDaysSinceLastLaunch(int maxDaysSinceLastLaunch) {
        this.maxDaysSinceLastLaunch = maxDaysSinceLastLaunch;
    }

    /**
     * Sets the maximum allowable launch count.
     * @param maxLaunchCount The maximum allowable launch count.
     */
    public void setMaxLaunchCount(int maxLaunchCount) {
        this.maxLaunchCount = maxLaunchCount;
    }

    /** set the maximum number of page views for this measure before it is no longer eligible to be launched */
    public void setMaxPageViews(int maxPageViews) {
        this.maxPageViews = maxPageViews;
    }

    /**
     * Set the name of this measure
     *
     * @param name The new measurement title.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * A null type leaves the current value unchanged. The name must match a NotificationType
     * constant exactly, otherwise valueOf throws IllegalArgumentException.
     */
    public void setNotificationType(String type) {
        if (type != null) {
            this.notificationType = IConfiguration.NotificationType.valueOf(type);
        }
    }

    /**
     * Sets the pagination type.
     * @param paginationType The new pagination type.
     */
    public void setPagination(String paginationType) {
        this.paginationType = paginationType;
    }

    /**
     * Sets the presentation mode.
     * @param mode The new presentation mode.
     */
    public void setPresentationMode(String mode) {
        // Uppercased first, so matching ignores case. A null mode throws NullPointerException, and
        // an unknown name throws IllegalArgumentException.
        this.presentationMode = PresentationModes.valueOf(mode.toUpperCase());
    }

    /**
     * Sets the Project ID.
     * @param projectId the new project ID
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setSamplingRate(int samplingRate) {
        this.samplingRate = samplingRate;
    }

    /**
     * Sets the significant event thresholds map.
     * @param significantEventThresholds The new significant event thresholds map.
     */
    public void setSignificantEventThresholds(Map<String, Integer> significantEventThresholds) {
        this.significantEventThresholds = significantEventThresholds;
    }

    /**
     * Sets the default SID.
     * @param surveyId The id to set it to.
     */
    public void setSurveyId(String surveyId) {this.defaultSurveyId = surveyId;}

    public void setSurveyStyle(String style) {
        this.surveyStyle = style;
    }

    public void setSurveyType(String type) {
        this.surveyType = type;
    }

    public void setType(SurveyType type) {
        // Stored as text and read back through SurveyType.getTypeForString, so toString must
        // round-trip.
        this.surveyType = type.toString();
    }

    /**
     * Sets the URL.
     * @param url The URL.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        StringBuilder retVal = new StringBuilder();
        String measureTitle = getName();
        // With no name, the encoded survey ID is shown under the "surveyId" label instead.
        if (measureTitle == null || measureTitle.isEmpty()) {
            measureTitle = getURLEncodedSID();
        }
        retVal.append("Measure:\n");
        retVal.append("\u00A0\u00A0surveyId: " + measureTitle+",\n");
        // Each limit is printed only when it differs from Integer.MAX_VALUE, the unset value.
        retVal.append(getMaxLaunchCount() != Integer.MAX_VALUE ? ("\u00A0\u00A0launchCount: " + getMaxLaunchCount() + ",\n") : "");
        retVal.append(getMaxDaysSinceFirstLaunch() != Integer.MAX_VALUE ? ("\u00A0\u00A0daysSinceLaunch: " + getMaxDaysSinceFirstLaunch() + ",\n") : "");
        retVal.append(getMaxDaysSinceLastLaunch() != Integer.MAX_VALUE ? ("\u00A0\u00A0daysSinceLastLaunch: " + getMaxDaysSinceLastLaunch() + ",\n") : "");
        retVal.append(getMaxPageViews() != Integer.MAX_VALUE ? ("\u00A0\u00A0pageView: " + getMaxPageViews() + ",\n") : "");
        retVal.append("\u00A0\u00A0surveyStyle: "+getURLEncodedSurveyStyle()+",\n");

        if ((getSignificantEventThresholds() != null) && (getSignificantEventThresholds().size() > 0)) {
            retVal.append("\u00A0\u00A0significantEventThresholds:\n");
            Map<String, Integer> events = getSignificantEventThresholds();
            Iterator<String> keyIterator = events.keySet().iterator();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                // The last threshold line ends without a comma.
                retVal.append(
                        "\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0" + key + ": " + events.get(key) +
                                ((keyIterator.hasNext()) ? ", \n" : "\n")
                );
            }
        }

        if ((getCombinedCriteria() != null) && (getCombinedCriteria().size() > 0)) {
            retVal.append("\u00A0\u00A0combinedCriteria:\n");
            // Nested criteria print only their limits and thresholds, with no survey ID or style.
            for (MeasureConfigurationInternal item : getCombinedCriteria()) {
                retVal.append(item.getMaxLaunchCount() != Integer.MAX_VALUE ? ("\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0launchCount: " + item.getMaxLaunchCount() + ",\n") : "");
                retVal.append(item.getMaxDaysSinceFirstLaunch() != Integer.MAX_VALUE ? ("\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0daysSinceLaunch: " + item.getMaxDaysSinceFirstLaunch() + ",\n") : "");
                retVal.append(item.getMaxDaysSinceLastLaunch() != Integer.MAX_VALUE ? ("\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0daysSinceLastLaunch: " + item.getMaxDaysSinceLastLaunch() + ", \n") : "");
                retVal.append(item.getMaxPageViews() != Integer.MAX_VALUE ? ("\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0pageView: " + item.getMaxPageViews() + ",\n") : "");

                if ((item.getSignificantEventThresholds() != null) && (item.getSignificantEventThresholds().size() > 0)) {
                    retVal.append("\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0significantEventThresholds:\n");
                    Map<String, Integer> events = item.getSignificantEventThresholds();
                    Iterator<String> keyIterator = events.keySet().iterator();
                    while (keyIterator.hasNext()) {
                        String key = keyIterator.next();
                        retVal.append(
                                "\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0" + key + ": " + events.get(key) +
                                        ((keyIterator.hasNext()) ? ", \n" : "\n")
                        );
                    }
                }

            }
        }

        retVal.append("\n");

        return retVal.toString();
    }

    private String getPagination() {
        return this.paginationType;
    }

    // private helpers

    private CoreContext getContext() {
        if (application != null) {
            return CoreContext.getInstance(application);
        }
        // With no application of its own, falls back to whatever application CoreContext already
        // holds.
        return CoreContext.getInstance(); // use app context from CoreContext if none set
    }

    private String getCurrentLocale() {

        // Caches Core's application in the field. Later calls, including getContext, then take the
        // application-based path.
        if (application == null) {
            CoreContext context = CoreContext.getInstance(); // get Core's application if one is set
            if (context != null) application = context.getApplication();
        }

        if (application == null) {
            return null;
        } else {
            // Locale.toString gives forms such as "en_US", which are lowercased by the caller.
            return application.getResources().getConfiguration().locale.toString();
        }
    }

    private boolean hasLocalizedSurveys() {
        return localizedSurveyIds != null && !localizedSurveyIds.isEmpty();
    }
}
