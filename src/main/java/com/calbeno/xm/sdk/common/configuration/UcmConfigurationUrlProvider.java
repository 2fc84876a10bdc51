/*
 * Builds the address of a site's msdk-config.json file under the configurator base URL taken from
 * the environment. It joins "files/sites", the site ID and the container name from CoreContext.
 */
package com.calbeno.xm.sdk.common.configuration;

import androidx.annotation.NonNull;

import com.calbeno.xm.sdk.common.CoreContext;
import com.calbeno.xm.sdk.common.environment.AbstractBaseEnvironment;
import com.calbeno.xm.sdk.common.environment.Environment;

public class UcmConfigurationUrlProvider implements ConfigurationManager {
    private static final String sitesDirectory = "files/sites";
    private static final String configFileName = "msdk-config.json";
    private String siteId;

    public UcmConfigurationUrlProvider(String siteId) {
        this.siteId = siteId;
    }

    /**
     * For site "s1" and container "c" the path is "files/sites/s1/c/msdk-config.json", and getUrl
     * adds the slash before it.
     */
    public String buildConfigPath() {
        String path =sitesDirectory + "/" + siteId + "/" + CoreContext.getUCMConfigurationContainer() + "/" + configFileName;
        return path;
    }

    @NonNull
    @Override
    public String getUrl() {
        String joinedUrl = Environment.getAsString(AbstractBaseEnvironment.EnvItemTypes.CALBENO_SDK_CONFIGURATOR_URL) + "/" + buildConfigPath();
        return joinedUrl;

    }
}
