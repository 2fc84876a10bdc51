package com.calbeno.xm.sdk.common.configuration;

import androidx.annotation.NonNull;

/**
 * A configuration fetched from a URL the app gives.
 */
public class RemoteUrlConfiguration implements ConfigurationManager {
    private final String url;

    public RemoteUrlConfiguration(String url) {
        this.url = url;
    }

    @NonNull
    @Override
    public String getUrl() {
        return url;
    }
}
