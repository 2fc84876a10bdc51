package com.calbeno.xm.sdk.common.configuration;

import android.app.Application;

import com.calbeno.xm.sdk.common.CoreContext;
import com.calbeno.xm.sdk.common.rulesEngine.adapter.RulesEngineConfigurationAdapter;
import com.calbeno.xm.sdk.common.rulesEngine.configuration.RulesEngineConfiguration;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The configuration read from the configuration JSON. Settings made through Core (logging, app
 * id, container, pooling) are kept here too but are not part of the JSON.
 */
public class Configuration implements IConfiguration {

    /**
     * Reads and writes configurations and measures; knows the rules engine section's format.
     */
    public static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(RulesEngineConfiguration.class, new RulesEngineConfigurationAdapter())
            .create();

    @SerializedName("customerId") private String customerId;
    @SerializedName("appId") private String appId;
    @SerializedName("appName") private String appName;
    @SerializedName("datacenter") private String datacenter;
    @SerializedName("notificationType") private NotificationType notificationType;
    @SerializedName("emailOnly") private boolean emailOnly;
    @SerializedName("supportLandscape") private boolean supportLandscape;
    @SerializedName("localNotificationDelaySeconds") private int localNotificationDelaySeconds;
    @SerializedName("invite") private Invite invite = new Invite();
    @SerializedName("measures") private ArrayList<MeasureConfigurationInternal> measures = new ArrayList<>();
    @SerializedName("surveyManagement") private SurveyManagementConfiguration surveyManagement;
    @SerializedName("rulesEngine") private RulesEngineConfiguration rulesEngine;
    @SerializedName("cppParameters") private HashMap<String, String> cpps = new HashMap<>();

    private transient String configurationContainer;
    private transient Boolean debugLoggingEnabled;
    private transient Boolean qaLoggingEnabled;
    private transient Boolean eventLoggingEnabled;
    private transient Boolean perfLoggingEnabled;
    private transient Boolean skipPooling;
    private transient String rawJSON;
    private transient String sha256Hash;
    private transient ConfigSource configSource = ConfigSource.NotSet;
    private transient Map<ContactType, String> contactDetails = new EnumMap<>(ContactType.class);
    private transient ContactType preferredContactType;

    @Override public String getCustomerId() { return customerId; }

    @Override public String getAppId() { return appId; }

    @Override public void setAppId(String appId) { this.appId = appId; }

    @Override public String getAppName() { return appName; }

    @Override public String getConfigurationContainer() { return configurationContainer; }

    @Override public void setConfigurationContainer(String container) { this.configurationContainer = container; }

    @Override public String getDatacenter() { return datacenter; }

    @Override public void setDatacenter(String datacenter) { this.datacenter = datacenter; }

    @Override public Boolean isDebugLoggingEnabled() { return debugLoggingEnabled; }

    @Override public void setDebugLoggingEnabled(Boolean enabled) { this.debugLoggingEnabled = enabled; }

    @Override public Boolean isQaLoggingEnabled() { return qaLoggingEnabled; }

    @Override public void setQaLoggingEnabled(Boolean enabled) { this.qaLoggingEnabled = enabled; }

    @Override public Boolean isEventLoggingEnabled() { return eventLoggingEnabled; }

    @Override public void setEventLoggingEnabled(Boolean enabled) { this.eventLoggingEnabled = enabled; }

    @Override public Boolean isPerfLoggingEnabled() { return perfLoggingEnabled; }

    @Override public void setPerfLoggingEnabled(Boolean enabled) { this.perfLoggingEnabled = enabled; }

    @Override public Boolean shouldSkipPoolingCheck() { return skipPooling; }

    @Override public void setSkipPooling(Boolean skipPooling) { this.skipPooling = skipPooling; }

    /**
     * IN_SESSION when the JSON names none.
     */
    @Override
    public NotificationType getNotificationType() {
        return notificationType != null ? notificationType : NotificationType.IN_SESSION;
    }

    @Override public void setNotificationType(NotificationType notificationType) { this.notificationType = notificationType; }

    /**
     * An exit invite is a local notification shown when the user leaves the app.
     */
    @Override
    public boolean shouldUseLocalNotification() {
        return getNotificationType() == NotificationType.EXIT_INVITE;
    }

    @Override public boolean isEmailOnlyContactNotification() { return emailOnly; }

    @Override public boolean getSupportLandscape() { return supportLandscape; }

    public int getLocalNotificationDelaySeconds() { return localNotificationDelaySeconds; }

    @Override public Invite getInvite() { return invite != null ? invite : new Invite(); }

    @Override public String getRawJSON() { return rawJSON; }

    public void setRawJSON(String rawJSON) { this.rawJSON = rawJSON; }

    public void setSha256Hash(String sha256Hash) { this.sha256Hash = sha256Hash; }

    public void setConfigSource(ConfigSource configSource) { this.configSource = configSource; }

    @Override public RulesEngineConfiguration getREConfiguration() { return rulesEngine; }

    @Override public SurveyManagementConfiguration getSMConfiguration() { return surveyManagement; }

    @Override public List<MeasureConfigurationInternal> getMeasureConfigs() { return measures; }

    @Override
    public List<MeasureConfigurationInternal> getSurveyManagementSurveyConfigs() {
        return surveyManagement != null ? surveyManagement.getSurveys() : Collections.<MeasureConfigurationInternal>emptyList();
    }

    @Override public void addMeasure(MeasureConfigurationInternal measure) { measures.add(measure); }

    @Override public void clearMeasures() { measures.clear(); }

    @Override public Map<String, String> getCpps() { return cpps; }

    @Override
    public void addCpp(String key, String value, boolean persist) {
        cpps.put(key, value);
        if (persist) {
            updatePersistedCpps(key, value);
        }
    }

    /**
     * Joins the value to the current one with a comma.
     */
    @Override
    public void appendCPPValue(String key, String value, boolean persist) {
        String current = cpps.get(key);
        addCpp(key, current == null || current.isEmpty() ? value : current + "," + value, persist);
    }

    @Override
    public void setCPPValueFromArray(String key, String[] values, boolean persist) {
        addCpp(key, String.join(",", values), persist);
    }

    @Override
    public void removeCpp(String key) {
        cpps.remove(key);
        updatePersistedCpps(key, null);
    }

    /**
     * Persisted values are added over the configured ones.
     */
    @Override
    public void loadPersistedCPPs() {
        Application application = application();
        if (application != null) {
            cpps.putAll(PersistedCpps.load(application).getPersistedCpps());
        }
    }

    private void updatePersistedCpps(String key, String value) {
        Application application = application();
        if (application == null) {
            return;
        }
        PersistedCpps persisted = PersistedCpps.load(application);
        if (value == null) {
            persisted.getPersistedCpps().remove(key);
        } else {
            persisted.getPersistedCpps().put(key, value);
        }
        persisted.save(application);
    }

    private static Application application() {
        try {
            return CoreContext.getInstance().getApplication();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override public String getContactDetails(ContactType contactType) { return contactDetails.get(contactType); }

    @Override
    public void setContactDetails(ContactType contactType, String details) {
        if (contactType != null) {
            contactDetails.put(contactType, details);
        }
    }

    @Override public Map<ContactType, String> getAllContactDetails() { return contactDetails; }

    /**
     * PhoneNumber when none was set.
     */
    @Override
    public ContactType getPreferredContactType() {
        return preferredContactType != null ? preferredContactType : ContactType.PhoneNumber;
    }

    @Override public void setPreferredContactType(ContactType contactType) { this.preferredContactType = contactType; }
}
