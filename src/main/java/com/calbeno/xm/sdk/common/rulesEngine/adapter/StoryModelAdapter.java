/*
 * Reads one story object: name, enabled, autorun, repeatAfter (converted by DurationParser) and
 * steps, skipping any other field. Each step is read with a Gson that uses BaseStepAdapter. A step
 * that comes back null is left out of the list and marks the story as having skipped steps. The
 * story is returned as null when it is missing required values or when any step was skipped, so a
 * single bad step discards the whole story.
 */
package com.calbeno.xm.sdk.common.rulesEngine.adapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.calbeno.xm.sdk.common.Logging;
import com.calbeno.xm.sdk.common.constants.LogTags;
import com.calbeno.xm.sdk.common.ingestionEventLogging.EventLogger;
import com.calbeno.xm.sdk.common.ingestionEventLogging.model.ErrorEvent;
import com.calbeno.xm.sdk.common.rulesEngine.model.steps.BaseStep;
import com.calbeno.xm.sdk.common.rulesEngine.model.story.StoryModel;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

public class StoryModelAdapter extends TypeAdapter<StoryModel> {
    /**
     * Set by read and never cleared, so one adapter reused across stories would reject every story
     * after the first one with a skipped step; RulesEngineConfigurationAdapter builds a new
     * adapter for each story.
     */
    boolean hasSkippedSteps = false;

    @Override
    public StoryModel read(JsonReader reader) throws IOException {
        StoryModel storyModel = new StoryModel();

        try {
            // The story is read from its own copy, so a failure inside it leaves the caller's
            // reader after the story and the stories after it are still read.
            reader = new JsonReader(new StringReader(JsonParser.parseReader(reader).toString()));
            reader.beginObject();

            while (reader.hasNext()) {
                String name = reader.nextName();

                switch (name) {
                    case "name":
                        storyModel.setName(reader.nextString());
                        break;
                    case "enabled":
                        storyModel.setEnabled(reader.nextBoolean());
                        break;
                    case "autorun":
                        storyModel.setAutorun(reader.nextBoolean());
                        break;
                    case "repeatAfter":
                        storyModel.setRepeatAfter(DurationParser.parseDuration(reader.nextString()));
                        break;
                    case "steps":
                        reader.beginArray();
                        ArrayList<BaseStep> steps = new ArrayList<>();

                        while (reader.hasNext()) {
                            Gson jsonParser = new GsonBuilder().registerTypeAdapter(BaseStep.class, new BaseStepAdapter()).create();
                            BaseStep step = jsonParser.fromJson(reader, BaseStep.class);

                            if (step != null) {
                                steps.add(step);
                            } else {
                                // A null step is one that BaseStepAdapter could not build or found
                                // incomplete; the flag makes isInvalidStory reject the story
                                // instead of keeping it with steps missing.
                                hasSkippedSteps = true;
                            }
                        }

                        storyModel.setSteps(steps);
                        reader.endArray();
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
        } catch (Exception ex) {
            Logging.alwaysLog(Logging.LogLevel.ERROR, LogTags.CONFIG, "Error occurred while parsing Rules Engine configuration: " + ex.getLocalizedMessage(), ex);
            EventLogger.logEvent(new ErrorEvent(ex, true));
            // If the copy was made, this closes only the copy; if parseReader itself failed,
            // reader still refers to the caller's reader, which is closed. The fields read before
            // the error stay set, and the story is still passed through isInvalidStory.
            reader.close();
        }

        return isInvalidStory(storyModel)? null : storyModel;
    }

    @Override
    public void write(JsonWriter out, StoryModel value) throws IOException {
    }


    /**
     * read always builds a StoryModel, so in practice the result depends on requiredValuesMissing
     * and hasSkippedSteps.
     */
    private boolean isInvalidStory(StoryModel story) {
        return story == null || story.requiredValuesMissing() || hasSkippedSteps;
    }
}
