/*
 * Holds the service base URL, protocol and SDK version, read from Environment once when the lazily
 * created singleton is built, while the remaining getters read Environment afresh on each call.
 * The setters change the cached values in place, and tearDown drops the singleton so the next
 * instance() call rereads Environment.
 */
package com.mitetia.sdk.common.utils;

import com.mitetia.sdk.common.environment.Environment;
import com.mitetia.sdk.common.environment.EnvironmentKeys;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class holds the Replay properties and configuration values used to communicate with the Replay services.
 */
public class FsProperties {

    /**
     * Created on the first instance() call without synchronization; tearDown sets it back to null.
     */
    private static FsProperties instance = null;

    protected String protocol;
    protected String urlBase;
    private String version;

    /**
     * The private constructor.
     * Forces the use of the singleton access method instance().
     */
    private FsProperties() {
        lazyInitializeProperties();
    }

    public static FsProperties instance() {
        if (instance == null) {
            instance = new FsProperties();
        }
        return instance;
    }

    /**
     * Runs once per instance, so later Environment changes to these three keys are not seen until
     * tearDown and a new instance() call.
     */
    private void lazyInitializeProperties() {
        urlBase = Environment.getAsString(EnvironmentKeys.EnvironmentKey.FORESEE_SDK_REPLAY_BASE_URL);
        protocol = Environment.getAsString(EnvironmentKeys.EnvironmentKey.FORESEE_SDK_REPLAY_SERVICE_PROTOCOL);
        setVersion(Environment.getAsString(EnvironmentKeys.EnvironmentKey.FORESEE_SDK_VERSION));
    }

    public boolean getBlacklistEnabled() {
        Boolean status = Environment.getAsBoolean(EnvironmentKeys.EnvironmentKey.FORESEE_SDK_REPLAY_BLACKLIST_ENABLED);
        return status;
    }

    public String getBuildVersion() {
        return Environment.getAsString(EnvironmentKeys.EnvironmentKey.FORESEE_SDK_VERSION);
    }

    public String getEnv() {
        return Environment.getAsString(EnvironmentKeys.EnvironmentKey.FORESEE_SDK_ENV);
    }

    public String getEventContentType() {
        String eventContentType = Environment.getAsString(EnvironmentKeys.EnvironmentKey.FORESEE_SDK_REPLAY_EVENT_CONTENT_TYPE);
        return eventContentType;
    }

    public float getFreeSpaceLimit() {
        return Environment.getAsFloat(EnvironmentKeys.EnvironmentKey.FORESEE_SDK_REPLAY_FREE_SPACE_LIMIT);
    }

    public int getJsonVersion() {
        return Environment.getAsInt(EnvironmentKeys.EnvironmentKey.FORESEE_SDK_REPLAY_JSON_VERSION);
    }

    public String getProtocol() {
        return protocol;
    }

    public float getStorageLimit() {
        return Environment.getAsFloat(EnvironmentKeys.EnvironmentKey.FORESEE_SDK_REPLAY_STORAGE_LIMIT);
    }

    public String getUrlBase() {
        // Appends the REST path to the base URL; getUrlDomain returns the base alone.
        return urlBase + "/rec/rest"; // append our path
    }

    public String getUrlDomain() {
        return urlBase;
    }

    public String getVersion() {
        return version;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setUrlBase(String serviceUrl) {
        this.urlBase = serviceUrl;
    }

    /**
     * Keeps only the first substring the version pattern matches, so a value like 1.2.3-beta
     * becomes 1.2.3; if nothing matches, the previous version stays, which is null on first
     * construction.
     */
    public void setVersion(String version) {
        String usefulVersionInfo;
        final String versionRegEx = "[0-9]+.[0-9]+.[0-9]+|[0-9]+.[0-9]+|[0-9]+";
        Pattern pattern = Pattern.compile(versionRegEx);
        Matcher matcher = pattern.matcher(version);

        if (matcher.find()) {
            usefulVersionInfo = matcher.group();
            this.version = usefulVersionInfo;
        }
    }

    /**
     * Clears only the static reference; the next instance() call builds a new object and rereads
     * Environment.
     */
    public void tearDown() {
        FsProperties.instance = null;
    }
}
