/*
 * Rejects a configuration whose "cppParameters" object still uses the documentation placeholder as
 * a key name or as any value, reporting each hit with its message template. It checks no required
 * fields and warns about no deprecated ones.
 */
package com.calbeno.xm.sdk.common.configuration;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/*
Rejects configurations whose custom parameters still use the documentation placeholders as key names or values.
 */
public class PlaceholderCppValidator extends BaseConfigurationValidator {
    protected static final String placeholder_key_name = "<YOUR CPP NAME>";
    protected static final String placeholder_key_error = "It looks like you are using a placeholder configuration key name [%s] (probably from our documentation). Please provide a valid key name.";

    protected static final String placeholder_value_name = "<YOUR CPP VALUE. SOMETHING COMMON TO ALL USERS>";
    protected static final String placeholder_value_error = "It looks like you are using a placeholder value for this configuration field [%s] (probably from our documentation). Please provide a valid value.";

    @Override
    public boolean requiredFieldsMissing(JsonObject object) {
        return false;
    }

    @Override
    public boolean containsInappropriateValues(JsonObject object) {
        // A missing "cppParameters" key yields null, so such configurations pass this check.
        JsonObject cpps = object.getAsJsonObject("cppParameters");

        boolean sdkKeyInsufficient = false;

        if (cpps != null) {
            sdkKeyInsufficient = rejectIfKeyPresents(cpps,
                    placeholder_key_name,
                    placeholder_key_error);

            // The |= operator does not short-circuit, so every entry is checked and reported even
            // after an earlier match. The result is true if any single check returned true.
            for (Map.Entry<String, JsonElement> entry: cpps.entrySet()) {
                sdkKeyInsufficient |= rejectValueIfEquals(cpps,
                        entry.getKey(),
                        placeholder_value_name,
                        placeholder_value_error);
            }
        }

        return sdkKeyInsufficient;
    }

    @Override
    public void warnOnDeprecatedFields(JsonObject object) {

    }
}
