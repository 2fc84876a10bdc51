/*
 * Builds the rules engine from its configuration: one Story per configured story map, an enabled
 * flag, and a background worker that is restarted only when the engine is enabled and has stories.
 * start() runs each story marked autorun against the current tracking state. getStory() and
 * reset() let StoryEngineContext look a story up by name and reset every story. Building an engine
 * also resets CoreContext.
 */
package com.calbeno.xm.sdk.rulesEngine

import com.calbeno.xm.sdk.common.CoreContext
import com.calbeno.xm.sdk.common.Logging
import com.calbeno.xm.sdk.common.constants.LogTags
import com.calbeno.xm.sdk.common.rulesEngine.configuration.RulesEngineConfiguration
import com.calbeno.xm.sdk.predictive.tracker.TrackingContext
import com.calbeno.xm.sdk.rulesEngine.runloop.RulesEngineBackgroundWorker
import com.calbeno.xm.sdk.rulesEngine.story.Story

internal class RulesEngine(reConfiguration: RulesEngineConfiguration) {

  val stories: ArrayList<Story> = ArrayList()
  var enabled: Boolean = false
  /**
   * Must be assigned in init before startBackgroundWorkerIfRulesEngineConfigIsReady() is called;
   * reading it earlier throws UninitializedPropertyAccessException.
   */
  private lateinit var rulesEngineBackgroundWorker: RulesEngineBackgroundWorker

  init {
    enabled = reConfiguration.enabled
    val storyMaps = reConfiguration.stories
    for (storyMap in storyMaps) {
      val story = Story(storyMap)
      this.stories.add(story)
    }
    rulesEngineBackgroundWorker = RulesEngineBackgroundWorker()
    startBackgroundWorkerIfRulesEngineConfigIsReady()

    // clear all contextual data
    CoreContext.getInstance().reset()

    Logging.log(Logging.LogLevel.DEBUG, LogTags.RULES_ENGINE, "Rules Engine initialized with enabled: $enabled and story count: ${stories.size}")
  }

  private fun runStories() {
    if (enabled) {
      Logging.log(Logging.LogLevel.DEBUG, LogTags.RULES_ENGINE, "Running stories in Rules Engine")

      // State is fetched from the tracking context just before each story runs, not once for the
      // whole loop.
      for (story in stories.filter { it.storyModel.autorun }) {
        val state = StoryEngineContext.getTrackingContext().getState()
        story.dataSource = state
        story.run()
      }
    } else {
      Logging.log(Logging.LogLevel.DEBUG, LogTags.RULES_ENGINE, "Rules Engine disabled. Stories will not run.")
    }
  }

  private fun shouldRunBackgroundWorker(): Boolean {
    // True only with at least one story, so with zero stories the worker is not restarted even
    // when the engine is enabled.
    return enabled && stories.isNotEmpty()
  }

  private fun startBackgroundWorkerIfRulesEngineConfigIsReady() {
    if (shouldRunBackgroundWorker()) {
      rulesEngineBackgroundWorker.restartWorker()
    } else {
      Logging.log(Logging.LogLevel.DEBUG, LogTags.RULES_ENGINE, "Rules Engine Background Worker will not run. No stories or Rules Engine is disabled.")
    }
  }

  fun getStory(name: String): Story? {
    // Returns the first story whose model name matches, or null when none does.
    return stories.find { it.storyModel.name == name }
  }

  fun reset() {
    for (story in stories) {
      story.reset()
    }
  }

  fun start() {
    runStories()
  }
}
