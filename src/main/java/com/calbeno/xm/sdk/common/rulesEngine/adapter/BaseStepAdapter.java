/*
 * Gson type adapter that turns one JSON step object into the BaseStep subclass named by its
 * stepName field. It returns null for any step it cannot build and for any step whose required
 * values are missing. StoryModelAdapter registers it for BaseStep and treats a null result as a
 * skipped step. It only reads; write emits nothing.
 */
package com.calbeno.xm.sdk.common.rulesEngine.adapter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.calbeno.xm.sdk.common.Logging;
import com.calbeno.xm.sdk.common.constants.LogTags;
import com.calbeno.xm.sdk.common.ingestionEventLogging.EventLogger;
import com.calbeno.xm.sdk.common.ingestionEventLogging.model.ErrorEvent;
import com.calbeno.xm.sdk.common.rulesEngine.model.steps.BaseStep;

import java.io.IOException;

public class BaseStepAdapter extends TypeAdapter<BaseStep> {
    private final String stepNameKey = "stepName";
    private final String stepPackagePrefix = "com.calbeno.xm.sdk.common.rulesEngine.model.steps.";


    @Override
    public BaseStep read(JsonReader reader) throws IOException {
        BaseStep baseStep = null;
        JsonElement stepJson = null;

        try {
            // The step is parsed to a tree first, so stepName can be read wherever it sits in the
            // object; the same tree is then bound to the chosen class with a plain Gson.
            stepJson = JsonParser.parseReader(reader);
            String name = stepJson.getAsJsonObject().getAsJsonPrimitive(stepNameKey).getAsString();

            Gson r = new Gson();
            // Class.forName throws for a name with no matching class, and the catch leaves
            // baseStep null, so an unknown step name reaches the caller as null rather than as an
            // exception.
            Class<?> clazz = Class.forName(toStepClassName(name));
            baseStep = (BaseStep) r.fromJson(stepJson, clazz);
        } catch (Exception e) {
            Logging.alwaysLog(Logging.LogLevel.ERROR, LogTags.CONFIG, "Error occurred while parsing Rules Engine configuration: " + e.getLocalizedMessage(), e);
            EventLogger.logEvent(new ErrorEvent(e, true));
            // Once the tree is parsed, the reader is already past this step and stays open so the
            // caller can read the next one; it is closed only when parsing itself failed.
            if (stepJson == null) {
                reader.close();
            }
        }

        // requiredValuesMissing lets each step class reject its own incomplete data, and such a
        // step is returned as null like one that failed to parse.
        if (isInvalidStep(baseStep)) {
            baseStep = null;
        }

        return baseStep;
    }

    @Override
    public void write(JsonWriter out, BaseStep value) throws IOException {
    }

    private String toStepClassName(String stepName) {
        // Example: stepName "delay" becomes
        // com.calbeno.xm.sdk.common.rulesEngine.model.steps.DelayStep. Only the first character is
        // upper-cased, and an empty name makes substring(0, 1) throw.
        return stepPackagePrefix + stepName.substring(0, 1).toUpperCase() + stepName.substring(1) + "Step";
    }

    private boolean isInvalidStep(BaseStep step) {
        return step == null || step.requiredValuesMissing();
    }
}
