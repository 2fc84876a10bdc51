/*
 * Streams the top-level fields of the rules engine configuration object. enabled is set directly,
 * stories is read entry by entry through a Gson that uses StoryModelAdapter, and any other field
 * is skipped. Stories that come back null or repeat an earlier story name are dropped. On an error
 * the exception is logged and reported as an ErrorEvent, the reader is closed, and the
 * configuration is returned with whatever was set before the failure. write emits nothing.
 */
package com.calbeno.xm.sdk.common.rulesEngine.adapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.calbeno.xm.sdk.common.Logging;
import com.calbeno.xm.sdk.common.constants.LogTags;
import com.calbeno.xm.sdk.common.ingestionEventLogging.EventLogger;
import com.calbeno.xm.sdk.common.ingestionEventLogging.model.ErrorEvent;
import com.calbeno.xm.sdk.common.rulesEngine.configuration.RulesEngineConfiguration;
import com.calbeno.xm.sdk.common.rulesEngine.model.story.StoryModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class RulesEngineConfigurationAdapter extends TypeAdapter<RulesEngineConfiguration> {
    @Override
    public RulesEngineConfiguration read(JsonReader reader) throws IOException {
        RulesEngineConfiguration configuration = new RulesEngineConfiguration();

        try {
            reader.beginObject();

            while (reader.hasNext()) {
                String name = reader.nextName();

                switch (name) {
                    case "enabled":
                        configuration.setEnabled(reader.nextBoolean());
                        break;
                    case "stories":
                        reader.beginArray();
                        ArrayList<StoryModel> stories = new ArrayList<>();

                        while (reader.hasNext()) {
                            // A new StoryModelAdapter is built for every story, so its
                            // hasSkippedSteps flag starts false each time and one story's skipped
                            // step cannot cause a later story to be rejected.
                            Gson jsonParser = new GsonBuilder().registerTypeAdapter(StoryModel.class, new StoryModelAdapter()).create();
                            StoryModel story = jsonParser.fromJson(reader, StoryModel.class);
                            // Only the first story with a given name is kept and later ones are
                            // logged and dropped; for example, stories named a, b, a keep a and b
                            // in that order.
                            if (story != null && isUniqueStoryName(stories, story.getName())) {
                                stories.add(story);
                            }
                        }

                        // The list is stored before endArray, so if endArray fails the stories
                        // read so far are still in the returned configuration.
                        configuration.setStories(stories);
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
            reader.close();
        }

        return configuration;
    }

    @Override
    public void write(JsonWriter writer, RulesEngineConfiguration value) throws IOException {

    }

    /**
     * Linear scan over the stories kept so far. equals is called on the new name, so storyName
     * must not be null whenever the list already holds a story.
     */
    private boolean isUniqueStoryName(ArrayList<StoryModel> stories, String storyName) {
        for (StoryModel storyModel : stories) {
            if(storyName.equals(storyModel.getName())) {
                Logging.alwaysLog(Logging.LogLevel.WARN, LogTags.SDK_LIB, String.format(Locale.CANADA, "Will ignore a story with name: [%s]. Reason: Configuration already contains a story with name: [%s]. Resolution: Update configuration so story names are unique.", storyName, storyName));
                return false;
            }
        }

        return true;
    }
}
