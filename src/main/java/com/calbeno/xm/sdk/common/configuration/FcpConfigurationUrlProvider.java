/*
 * Builds the address of a site's configuration file under the FCP base URL taken from the
 * environment. It joins a fixed "sites" segment, the site ID, the container name from CoreContext
 * and the config ID.
 */
package com.calbeno.xm.sdk.common.configuration;

import androidx.annotation.NonNull;

import com.calbeno.xm.sdk.common.CoreContext;
import com.calbeno.xm.sdk.common.environment.AbstractBaseEnvironment;
import com.calbeno.xm.sdk.common.environment.Environment;

public class FcpConfigurationUrlProvider implements ConfigurationManager {
    private static final String sitesSegment = "sites";
    private static final String configFileName = "config.json";

    private String siteId;
    private String configId;

    public FcpConfigurationUrlProvider(String siteId, String configId) {
        this.siteId = siteId;
        this.configId = configId;
    }

    /**
     * With site ID "s1", container "c" and config ID "7" the result is "sites/s1/c/7/config.json",
     * with no leading slash because getUrl inserts the separator.
     */
    public String buildConfigPath() {
        final String path = sitesSegment + "/" + siteId + "/" + CoreContext.getFCPConfigurationContainer() + "/" + configId + "/" + configFileName;
        return path;
    }

    @NonNull
    @Override
    public String getUrl() {
        final String joinedUrl = Environment.getAsString(AbstractBaseEnvironment.EnvItemTypes.CALBENO_SDK_FCP_URL) + "/" + buildConfigPath();
        return joinedUrl;
    }
}
