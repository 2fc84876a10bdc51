package com.calbeno.xm.sdk.common.configuration;

import androidx.annotation.NonNull;

/**
 * Knows where a remote configuration is fetched from.
 */
public interface ConfigurationManager {
    @NonNull
    String getUrl();
}
