package com.calbeno.xm.sdk.predictive.tracker.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.calbeno.xm.sdk.common.Logging;
import com.calbeno.xm.sdk.common.configuration.Configuration;
import com.calbeno.xm.sdk.common.configuration.ConfigurationStub;
import com.calbeno.xm.sdk.common.configuration.IConfiguration;
import com.calbeno.xm.sdk.common.constants.LogTags;
import com.calbeno.xm.sdk.common.events.EventPublisherImpl;
import com.calbeno.xm.sdk.common.events.LifecycleEvent;
import com.calbeno.xm.sdk.common.rulesEngine.configuration.RulesEngineConfiguration;
import com.calbeno.xm.sdk.common.storyEngine.enums.TrackingStates;
import com.calbeno.xm.sdk.common.utils.Util;
import com.calbeno.xm.sdk.predictive.tracker.PersistedState;
import com.calbeno.xm.sdk.predictive.tracker.PersistedStateSerializer;
import com.calbeno.xm.sdk.predictive.tracker.TrackingContext;

/**
 * Helper class for saving and loading {@link PersistedState} objects
 */
public class PersistedStateStore
{
  private static final String TRACKING_STATE_FILENAME = "TrackingState";

  private static final String TRACKER_STATE_KEY = "com.calbeno.xm.sdk.tracker.TRACKER_STATE_KEY";

  //The current supported encoding version of persisted state, the version just below it is upgraded
  private static final int PERSISTED_STATE_VERSION = 5;

  /**
   * @return the current state saved for this device/application
   */
  public static PersistedState loadState(Context context)
  {
    String result;
    SharedPreferences sp = context.getSharedPreferences(TRACKING_STATE_FILENAME, Context.MODE_PRIVATE);
    if (sp != null) {
      result = sp.getString(TRACKER_STATE_KEY, "");
      // A missing key reads back as the default, which means nothing has been saved yet.
      if (result.equals("") == false) {
        // Deserialization errors propagate from here; loadStateSafely is the variant that turns
        // them into a fresh state.
        return upgradeState(PersistedStateSerializer.deserialize(result));
      }
    }

    // No state: initialize with a randomly generated respondent Id
    return new PersistedState(Util.newRespondentId());
  }

  /**
   * Accepts only the current version or the one just below it. With version 5, a version 4 state
   * is relabelled 5 and returned by the equality branch on the recursive call, while version 3 or
   * 6 is discarded for a new state with a new respondent id. Only the version number is changed;
   * no other field is touched.
   */
  public static PersistedState upgradeState(PersistedState persistedState) {

    int version = persistedState.getEncodingVersion();

    if (version == PERSISTED_STATE_VERSION)
    {
      Logging.log(Logging.LogLevel.INFO, LogTags.TRIGGER_CODE, "PersistedState version=" + version + " found, restoring");
      return persistedState;
    }

    if (version < PERSISTED_STATE_VERSION)
    {
      if (version == PERSISTED_STATE_VERSION - 1)
      {
        int targetVersion = version + 1;
        persistedState.setEncodingVersion(targetVersion);
        Logging.log(Logging.LogLevel.WARN, LogTags.TRIGGER_CODE, "PersistedState version=" + version + " found, translating from " + version + " to " +targetVersion);
        return upgradeState(persistedState);
      }
    }

    // No matching way of reading encoding version detected, re-initialize with new state and new respondent id
    Logging.log(Logging.LogLevel.WARN, LogTags.TRIGGER_CODE, "PersistedState version=" + version + " found, re-initializing with new state");
    return new PersistedState(Util.newRespondentId());

  }


  /**
   * Save the given {@link PersistedState} object and publish a new {@link LifecycleEvent}
   * @param application The current Android application
   * @param persistedState The state to save
   */
  public static void saveState(Application application, PersistedState persistedState) {
    //Save Context
    SharedPreferences sharedPreferences = application.getSharedPreferences(TRACKING_STATE_FILENAME, Context.MODE_PRIVATE);
    String stateAsString = PersistedStateSerializer.serialize(persistedState);

    // The full serialized state is written to the log at INFO level.
    Logging.log(Logging.LogLevel.INFO, LogTags.TRIGGER_CODE, "Saving persistedState: " + stateAsString);

    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString(TRACKER_STATE_KEY, stateAsString);
    // apply() updates the in-memory preferences at once and writes to disk in the background, so a
    // following loadState in this process sees the new value.
    editor.apply();

    // Published without waiting for the disk write to finish.
    new EventPublisherImpl().publishEvent(new LifecycleEvent(LifecycleEvent.EventType.STATE_UPDATED, "Saved state: " + persistedState.getState()));
  }

  /**
   * Re-initializes the persisted state, keeping only the respondent id, when the saved state
   * does not match whether the configuration uses the Rules Engine.
   */
  public static void ensureStateInitialized(Context context, IConfiguration configuration) {

    // Skip state initialization for stub configurations
    if (configuration instanceof ConfigurationStub) {
      return;
    }

    PersistedState persistedState = loadStateSafely(context);

    boolean isCompatibleState = isStateCompatible(persistedState, configuration);

    // Keeping the respondent id means a switch to or from the Rules Engine resets tracking
    // progress but not the respondent's identity.
    if (!isCompatibleState) {
      Logging.log(Logging.LogLevel.INFO, LogTags.TRIGGER_CODE, "Initialising an empty state");
      // Clone the tracking state to a new structure but only carrying over the Respondent ID and nothing else
      persistedState = new PersistedState(persistedState.getRespondentId());

      TrackingContext.getInstance().persistState(persistedState);
    }
  }

  /**
   * Compatible means the saved state is RULES_ENGINE_TRACKING exactly when the configuration uses
   * the Rules Engine. The configuration must be a Configuration or the cast fails; stubs are
   * returned early by the caller before reaching this.
   */
  private static boolean isStateCompatible(PersistedState persistedState, IConfiguration configuration ) {
    boolean isRulesEngineState = persistedState.getState().equals(TrackingStates.RULES_ENGINE_TRACKING);
    boolean isUseRuleEngine = RulesEngineConfiguration.isRulesEngine((Configuration) configuration);

    if (isUseRuleEngine) {
      if (!isRulesEngineState) {
        Logging.log(Logging.LogLevel.INFO,  LogTags.TRIGGER_CODE, "Migrating to the Rules Engine");
      }
      return  isRulesEngineState;
    } else {
      if (isRulesEngineState) {
        Logging.log(Logging.LogLevel.INFO, LogTags.TRIGGER_CODE, "Migrating from the Rules Engine");
      }
      return !isRulesEngineState;
    }
  }

  /**
   * Loads the persisted state, falling back to a new state if loading fails.
   *
   * @return the loaded/deserialized persisted state
   */
  public static PersistedState loadStateSafely(Context context ) {
      // Any exception, including one from deserializing a corrupt saved string, yields a new state
      // with a new respondent id; nothing is written back here.
      try {
        return PersistedStateStore.loadState(context);
      } catch (Exception e) {
        Logging.alwaysLog(Logging.LogLevel.ERROR, LogTags.TRIGGER_CODE, "Error loading the state of the Calbeno SDK", e);
        return new PersistedState(Util.newRespondentId());
      }
  }
}
