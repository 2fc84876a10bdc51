package com.calbeno.xm.sdk.common.environment;

import java.util.HashMap;
import java.util.Map;

/**
 * US QA: staging's items under the QA name.
 */
class QaEnvironment extends AbstractBaseEnvironment {

    static Map<EnvItemTypes, Object> QA_ITEMS = new HashMap<>();

    static {
        QA_ITEMS.putAll(StagingEnvironment.STAGING_ITEMS);
        QA_ITEMS.put(EnvItemTypes.CALBENO_SDK_ENV, "QA");
    }

    public QaEnvironment() {
        envItems = QA_ITEMS;
    }

    @Override
    public Environment.EnvTypes getEnvType() {
        return Environment.EnvTypes.QA;
    }

    @Override
    public String getPrefix() {
        return "qa";
    }

    @Override
    public String getRegion() {
        return "US";
    }
}
