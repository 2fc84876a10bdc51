package com.calbeno.xm.sdk.common;

import com.calbeno.xm.sdk.common.environment.Environment;

/**
 * The flavor the SDK runs as: "dev" in the development environments, "prod" otherwise.
 */
public class BuildVariant {
    public static String getFlavor() {
        Environment.EnvTypes type = Environment.instance().getEnvironment();
        return (type == Environment.EnvTypes.DEV || type == Environment.EnvTypes.EU_DEV) ? "dev" : "prod";
    }
}
