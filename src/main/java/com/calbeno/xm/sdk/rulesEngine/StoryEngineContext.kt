/*
 * Holds process-wide state for the rules engine: the Application, an optional TrackingContext
 * override, the last non-null configuration and the RulesEngine built from it. Most methods
 * forward to getTrackingContext(), which returns the override if one is set and otherwise the
 * shared TrackingContext instance. The expected order is prepare(), then setConfiguration(), which
 * wires the tracking context and builds the engine, then startRulesEngine() or runStory(). Until
 * an engine exists, reset, startRulesEngine and runStory do nothing.
 */
package com.calbeno.xm.sdk.rulesEngine

import android.app.Application

import com.calbeno.xm.sdk.common.configuration.Configuration
import com.calbeno.xm.sdk.common.configuration.ContactType
import com.calbeno.xm.sdk.common.configuration.IConfiguration
import com.calbeno.xm.sdk.common.rulesEngine.configuration.RulesEngineConfiguration
import com.calbeno.xm.sdk.predictive.tracker.PersistedState
import com.calbeno.xm.sdk.predictive.tracker.TrackingContext
import com.calbeno.xm.sdk.rulesEngine.story.RandomIdStory
import com.calbeno.xm.sdk.rulesEngine.story.Story
import com.calbeno.xm.sdk.rulesEngine.tracking.RulesEngineTrackerState
import com.calbeno.xm.sdk.surveymanagement.services.SurveyManagementExitServiceClient
import com.calbeno.xm.sdk.surveymanagement.services.SurveyNotificationService
import com.calbeno.xm.sdk.surveymanagement.util.UserSamplingSelection

object StoryEngineContext {
  private var application: Application? = null
  private var trackingContext: TrackingContext? = null

  private var configuration: IConfiguration? = null
  private var rulesEngine: RulesEngine? = null

  /**
   * Builds a new engine only for a rules-engine configuration: it clears measures, creates the
   * engine from the RE configuration and switches the tracker state to a RulesEngineTrackerState.
   * Otherwise the engine and tracker state are left as they were.
   */
  private fun initRulesEngine(configuration: IConfiguration, trackingContext: TrackingContext) {
    // The configuration must be a Configuration instance; for any other IConfiguration this
    // unchecked cast throws ClassCastException.
    if (RulesEngineConfiguration.isRulesEngine(configuration as Configuration)) {
      configuration.clearMeasures()
      rulesEngine = RulesEngine(configuration.getREConfiguration())
      trackingContext.setTrackerState(RulesEngineTrackerState())
    }
  }

  fun cancelPendingInvites() {
    getTrackingContext().cancelPendingInvites()
  }

  fun getAllContactDetails(): MutableMap<ContactType, String>? {
    return getTrackingContext().getConfiguration().getAllContactDetails()
  }

  fun getConfiguration(): IConfiguration? {
    return configuration
  }

  fun getContactDetails(contactType: ContactType?): String? {
    return getTrackingContext().getConfiguration().getContactDetails(contactType)
  }

  fun getPageViews(): Int {
    return getTrackingContext().getPageViews()
  }

  fun getPreferredContactType(): ContactType {
    return getTrackingContext().getConfiguration().getPreferredContactType()
  }

  internal fun getRulesEngine(): RulesEngine? {
    return rulesEngine
  }

  fun getState(): PersistedState {
    return getTrackingContext().getState()
  }

  fun getTrackingContext(): TrackingContext {
    // Passing null to setTrackingContext restores this fallback to the shared instance.
    return this.trackingContext ?: TrackingContext.getInstance()
  }

  fun incrementPageViews() {
    getTrackingContext().incrementPageViews()
  }

  fun incrementSignificantEventCountWithKey(key: String?) {
    getTrackingContext().incrementSignificantEventsCountWithKey(key)
  }

  /**
   * Stores the application that setConfiguration hands to the tracking context and its services;
   * until this is called, that value is null. Always returns true.
   */
  fun prepare(application: Application): Boolean {
    this.application = application
    return true
  }

  fun refreshPendingInvites() {
    getTrackingContext().refreshPendingInvites()
  }

  fun reset() {
    getRulesEngine()?.reset()
  }

  fun resetSignificantEventCount(key: String?) {
    getTrackingContext().resetSignificantEventCount(key)
  }

  fun resetSignificantEvents() {
    getTrackingContext().resetSignificantEvents()
  }

  fun runStory(name: String) {
    val story: Story? = getRulesEngine()?.getStory(name)
    story?.let {
      // Runs a RandomIdStory built from the stored story's model, so the engine's own Story is
      // left untouched. Unlike start(), this skips the enabled and autorun checks. An unknown name
      // does nothing.
      val clone = RandomIdStory(it.storyModel)
      val state = getTrackingContext().getState()
      clone.dataSource = state
      clone.run()
    }
  }

  fun setConfiguration(configuration: IConfiguration?) {
    // A null configuration is ignored and leaves the existing wiring and engine in place.
    if (configuration == null) {
      return
    }
    val trackingContext = getTrackingContext()
    trackingContext.update(application, configuration)
    trackingContext.setExitSurveyServiceClient(SurveyManagementExitServiceClient())
    trackingContext.setUserSamplingSelection(UserSamplingSelection(application, configuration))
    trackingContext.setNotificationServiceImpl(SurveyNotificationService(application, trackingContext.getStringsProvider()))
    // The tracking context is updated and given its services before the engine is built, so
    // initRulesEngine sets its tracker state on a context that already holds this configuration.
    this.configuration = configuration
    initRulesEngine(configuration, trackingContext)
  }

  fun setContactDetails(contactType: ContactType?, contactDetails: String?) {
    getTrackingContext().getConfiguration().setContactDetails(contactType, contactDetails)
  }

  fun setPreferredContactType(contactType: ContactType?) {
    getTrackingContext().getConfiguration().setPreferredContactType(contactType)
  }

  fun setSignificantEventCount(key: String?, value: Int) {
    getTrackingContext().setSignificantEventCount(key, value)
  }

  fun setTrackingContext(trackingContext: TrackingContext?) {
    this.trackingContext = trackingContext
  }

  fun startRulesEngine() {
    getRulesEngine()?.start()
  }
}
