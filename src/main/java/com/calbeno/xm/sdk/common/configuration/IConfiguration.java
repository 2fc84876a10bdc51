package com.calbeno.xm.sdk.common.configuration;

import com.calbeno.xm.sdk.common.rulesEngine.configuration.RulesEngineConfiguration;

import java.util.List;
import java.util.Map;

/**
 * The SDK configuration: what the configuration JSON sets, plus the settings the app makes through
 * Core. The Boolean settings are null until something sets them.
 */
public interface IConfiguration {

    /**
     * Where a configuration came from; the name is mixed into its hash and logged.
     */
    enum ConfigSource {
        NotSet("notSet"),
        Default("default"),
        File("file"),
        JsonString("jsonString"),
        Remote("remote"),
        Configurator("configurator"),
        FCP("fcp");

        private final String name;

        ConfigSource(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * How an invite reaches the user: in the running app, as a local notification when leaving
     * it, as a survey link notification when leaving it, or through contact details.
     */
    enum NotificationType {
        IN_SESSION,
        EXIT_INVITE,
        EXIT_SURVEY,
        CONTACT
    }

    String getCustomerId();

    String getAppId();

    void setAppId(String appId);

    String getAppName();

    String getConfigurationContainer();

    void setConfigurationContainer(String container);

    String getDatacenter();

    void setDatacenter(String datacenter);

    Boolean isDebugLoggingEnabled();

    void setDebugLoggingEnabled(Boolean enabled);

    Boolean isQaLoggingEnabled();

    void setQaLoggingEnabled(Boolean enabled);

    Boolean isEventLoggingEnabled();

    void setEventLoggingEnabled(Boolean enabled);

    Boolean isPerfLoggingEnabled();

    void setPerfLoggingEnabled(Boolean enabled);

    Boolean shouldSkipPoolingCheck();

    void setSkipPooling(Boolean skipPooling);

    NotificationType getNotificationType();

    void setNotificationType(NotificationType notificationType);

    boolean shouldUseLocalNotification();

    boolean isEmailOnlyContactNotification();

    boolean getSupportLandscape();

    Invite getInvite();

    String getRawJSON();

    RulesEngineConfiguration getREConfiguration();

    SurveyManagementConfiguration getSMConfiguration();

    List<MeasureConfigurationInternal> getMeasureConfigs();

    List<MeasureConfigurationInternal> getSurveyManagementSurveyConfigs();

    void addMeasure(MeasureConfigurationInternal measure);

    void clearMeasures();

    Map<String, String> getCpps();

    void addCpp(String key, String value, boolean persist);

    void appendCPPValue(String key, String value, boolean persist);

    void setCPPValueFromArray(String key, String[] values, boolean persist);

    void removeCpp(String key);

    void loadPersistedCPPs();

    String getContactDetails(ContactType contactType);

    void setContactDetails(ContactType contactType, String contactDetails);

    Map<ContactType, String> getAllContactDetails();

    ContactType getPreferredContactType();

    void setPreferredContactType(ContactType contactType);
}
