/*
 * Runs one rules-engine story. It walks the model's steps in order, keeps progress in a StoryState
 * that is cached in memory and saved through StoryStateStorage, and publishes story and step
 * events as it goes. run blocks the caller while checkSteps executes the current step, then
 * advances and recurses until a step fails, the last step succeeds or a guard stops it. Steps call
 * back into the IStory members here to read launch and page-view data, check eligibility and
 * sampling, and start invites or surveys by installing an invite mode on the current tracker
 * state. reset and finish change the state from outside a run, and a reset raises the run id so a
 * step still running cannot advance the new run.
 */
package com.calbeno.xm.sdk.rulesEngine.story

import com.calbeno.xm.sdk.common.CoreContext
import com.calbeno.xm.sdk.common.Logging
import com.calbeno.xm.sdk.common.configuration.IConfiguration
import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal
import com.calbeno.xm.sdk.common.configuration.SignificantEvent
import com.calbeno.xm.sdk.common.constants.LogTags
import com.calbeno.xm.sdk.common.ingestionEventLogging.EventLogger
import com.calbeno.xm.sdk.common.ingestionEventLogging.model.Event
import com.calbeno.xm.sdk.common.rulesEngine.FailBehavior
import com.calbeno.xm.sdk.common.rulesEngine.events.EventPublisher
import com.calbeno.xm.sdk.common.rulesEngine.events.StoryEvents
import com.calbeno.xm.sdk.common.rulesEngine.interfaces.CriteriaDataSource
import com.calbeno.xm.sdk.common.rulesEngine.interfaces.Hashable
import com.calbeno.xm.sdk.common.rulesEngine.interfaces.IStory
import com.calbeno.xm.sdk.common.rulesEngine.model.steps.BaseStep
import com.calbeno.xm.sdk.common.rulesEngine.model.steps.SendSurveyNotificationStep
import com.calbeno.xm.sdk.common.rulesEngine.model.steps.ShowContactInviteStep
import com.calbeno.xm.sdk.common.rulesEngine.model.steps.ShowSurveyStep
import com.calbeno.xm.sdk.common.rulesEngine.model.steps.SkippedStep
import com.calbeno.xm.sdk.common.rulesEngine.model.story.StoryModel
import com.calbeno.xm.sdk.predictive.tracker.TrackingContext
import com.calbeno.xm.sdk.predictive.tracker.network.SurveyEvent
import com.calbeno.xm.sdk.rulesEngine.invite.BaseInviteMode
import com.calbeno.xm.sdk.rulesEngine.invite.ContactInviteMode
import com.calbeno.xm.sdk.rulesEngine.invite.DeferredNotificationInviteMode
import com.calbeno.xm.sdk.rulesEngine.invite.LocalNotificationInviteMode
import com.calbeno.xm.sdk.rulesEngine.invite.LocalNotificationInvitation
import com.calbeno.xm.sdk.rulesEngine.invite.PassiveInviteMode
import com.calbeno.xm.sdk.rulesEngine.invite.SurveyInvitation
import com.calbeno.xm.sdk.rulesEngine.invite.SurveyInvitationMode
import com.calbeno.xm.sdk.rulesEngine.state.StoryState
import com.calbeno.xm.sdk.rulesEngine.storage.StoryStateStorage
import com.calbeno.xm.sdk.rulesEngine.survey.StorySurveyConfiguration
import com.calbeno.xm.sdk.rulesEngine.tracking.RulesEngineTrackerState
import com.calbeno.xm.sdk.rulesEngine.tracking.StubTrackerState
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal open class Story(val storyModel: StoryModel) : IStory, Hashable {
    /**
     * Null until state is first read. The state getter then loads it with run id 0, and resetState
     * replaces it.
     */
    private var cachedState: StoryState? = null
    /**
     * Built together with this story, using the application held by CoreContext.
     */
    private val stateStorage = StoryStateStorage(this, CoreContext.getInstance().application)
    /**
     * Must be assigned before firstLaunchDate, getLastLaunchDate, getLaunchCount, getPageViews,
     * getShownInvites, significantEvents or logInviteShown2 are used; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataSource: CriteriaDataSource

    /**
     * Installs a survey invitation built from a default MeasureConfigurationInternal and asks it
     * to show its modal view. The listener's launched flag becomes the result, and if the listener
     * is never called the coroutine stays suspended.
     */
    override suspend fun showModalView(): Boolean = suspendCoroutine { continuation ->  // Suspends until the modal reports whether it was launched
        val surveyInviteMode = SurveyInvitationMode(MeasureConfigurationInternal())
        trackingState.setInviteMode(surveyInviteMode)
        surveyInviteMode.setListener { isLaunched ->
            // Resume after a short delay
            CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                continuation.resume(isLaunched)
            }
        }
        surveyInviteMode.showModalView()
    }

    /**
     * Same flow as showModalView, but the invite is started with markLaunched instead of
     * showModalView.
     */
    override suspend fun showInvite(): Boolean = suspendCoroutine { continuation ->  // Suspends until the invite reports whether it was launched
        val surveyInviteMode = SurveyInvitationMode(MeasureConfigurationInternal())
        trackingState.setInviteMode(surveyInviteMode)
        surveyInviteMode.setListener { isLaunched ->
            // Resume after a short delay
            CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                continuation.resume(isLaunched)
            }
        }
        surveyInviteMode.markLaunched()
    }

    /**
     * Unlike the two methods above, the contact invite gets a StorySurveyConfiguration built from
     * the step and this story's name.
     */
    override suspend fun showContactInvite(step: ShowContactInviteStep): Boolean = suspendCoroutine { continuation ->  // Suspends until the invite reports whether it was launched
        val internalConfig = StorySurveyConfiguration(step, storyModel.name);
        val contactInviteMode = ContactInviteMode(internalConfig)
        trackingState.setInviteMode(contactInviteMode)
        contactInviteMode.setListener { isLaunched ->
            // Resume after a short delay
            CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                continuation.resume(isLaunched)
            }
        }
        contactInviteMode.markLaunched()
    }

    /**
     * Read anew on each access from TrackingContext. When the tracker state there is not a
     * RulesEngineTrackerState, a warning is logged and a new StubTrackerState is returned, so
     * callers always get a non-null state.
     */
    private val trackingState: RulesEngineTrackerState
        get() {
            val state = TrackingContext.getInstance().trackerState
            if (state is RulesEngineTrackerState) {
                return state
            }
            Logging.alwaysLog(Logging.LogLevel.WARN, LogTags.RULES_ENGINE, "Invalid state found, returning stub")
            return StubTrackerState()
        }

    override val firstLaunchDate: Date?
        get() = dataSource.getFirstLaunchDate()

    /**
     * True when the tracker reports an active survey or TrackingContext has flagged the survey
     * activity as initiated.
     */
    override fun isSurveyActivityActive(): Boolean {
        return trackingState.isSurveyActive() || TrackingContext.getInstance().isSurveyActivityInitiated
    }

    /**
     * Adds a pending invite on the tracker to the checks in isSurveyActivityActive.
     * checkEligibility refuses while this is true.
     */
    private fun isActivityPendingCompletion(): Boolean {
        return isSurveyActivityActive() || trackingState.hasPendingInvite()
    }

    /**
     * The super<Hashable> qualifier selects the interface's own getHash implementation.
     */
    override fun getHash(): String {
        return (super<Hashable>.getHash())
    }

    /**
     * Builds the values the hash covers: every step name in model order, then name, enabled,
     * autorun and repeatAfter as strings. Changing any of them, or reordering steps, changes the
     * list. restoreState passes the resulting hash to a fresh StoryState.
     */
    override fun hashValues(): ArrayList<String> {
        val stepNames = ArrayList(storyModel.steps.map { it.stepName })
        val hashValues = ArrayList<String>();
        stepNames.toCollection(hashValues)
        hashValues.add("" + storyModel.name)
        hashValues.add(storyModel.enabled.toString())
        hashValues.add(storyModel.autorun.toString())
        hashValues.add(storyModel.repeatAfter.toString())
        return hashValues
    }

    override fun getLastLaunchDate(): Date? {
        return dataSource.getLastLaunchDate()
    }

    /**
     * Records the given hashable's hash, with the current time, as a shown invite in the data
     * source.
     */
    override fun logInviteShown2(hashable: Hashable) {
        dataSource.logInviteShown(hashable.getHash(), Date())
    }

    override fun getLaunchCount(): Int {
        return dataSource.getLaunchCount()
    }

    /**
     * Logs a USER_IN_SAMPLING_POOL event with fs_inPool set to isSampledIn. Nothing is logged when
     * the tracker has no invite mode or the invite mode has no measure configuration.
     */
    override fun logSamplingPoolEntry(isSampledIn: Boolean) {
        val invite = trackingState.getInviteMode()
        if (invite != null) {
            val measureConfiguration = invite.getMeasureConfiguration()
            if (measureConfiguration != null) {
                val event =
                    SurveyEvent(Event.SurveyEventType.USER_IN_SAMPLING_POOL, measureConfiguration.urlEncodedSID, measureConfiguration.surveyStyleType)
                val hasEntered = isSampledIn
                // Log event
                EventLogger.logEvent(event.addProperty("fs_inPool", hasEntered))
            }
        }
    }

    override fun getPageViews(): Int {
        return dataSource.getPageViews()
    }

    override fun getShownInvites(): java.util.HashMap<String, Date?> {
        return dataSource.getShownInvites()
    }

    override val significantEvents: Map<String, SignificantEvent>
        get() = dataSource.significantEvents

    /**
     * Returns the first StorySurveyConfiguration among the core configuration's measure configs
     * whose storyName equals this story's name. The comparison is case-sensitive because
     * ignoreCase is false, and the result is null when none matches.
     */
    override val survey: MeasureConfigurationInternal?
        get() {
            for (config in CoreContext.getInstance().configuration.measureConfigs) {
                if (config is StorySurveyConfiguration && storyModel.name.equals((config as StorySurveyConfiguration).storyName, false)) {
                    return config
                }
            }
            return null
        }

    /**
     * The configuration is built from the step alone, without the story name that showSurvey
     * passes.
     */
    override fun sendSurveyNotification(step: SendSurveyNotificationStep) {
        val configuration = StorySurveyConfiguration(step)
        val notification = LocalNotificationInvitation(configuration)
        trackingState.setInviteMode(notification)
        notification.markLaunched()
    }

    /**
     * The invite mode is installed first, then the survey is launched through it.
     */
    override fun showSurvey(step: ShowSurveyStep) {
        val configuration = StorySurveyConfiguration(step, storyModel.name)
        val surveyInviteMode = SurveyInvitationMode(configuration)
        trackingState.setInviteMode(surveyInviteMode)
        surveyInviteMode.markSurveyLaunched()
    }

    /**
     * valueOf throws IllegalArgumentException for a string that names no NotificationType, before
     * anything changes. The chosen type is also written to the shared configuration. EXIT_INVITE
     * maps to LocalNotificationInviteMode, EXIT_SURVEY to DeferredNotificationInviteMode, CONTACT
     * to PassiveInviteMode, and any other type to SurveyInvitation. The invite is only installed
     * here, not launched.
     */
    override fun startInvite(notificationTypeStr: String , measureConfigurationInternal : MeasureConfigurationInternal) {
        val notificationType = IConfiguration.NotificationType.valueOf(notificationTypeStr)
        CoreContext.getInstance().configuration.notificationType = notificationType
        val invite: BaseInviteMode
        when (notificationType) {
            IConfiguration.NotificationType.EXIT_INVITE -> {
                invite = LocalNotificationInviteMode(measureConfigurationInternal)
            }
            IConfiguration.NotificationType.EXIT_SURVEY -> {
                invite = DeferredNotificationInviteMode(measureConfigurationInternal)
            }
            IConfiguration.NotificationType.CONTACT -> {
                invite = PassiveInviteMode(measureConfigurationInternal)
            }
            else -> {
                invite = SurveyInvitation(measureConfigurationInternal)
            }
        }
        trackingState.setInviteMode(invite)
    }

    /**
     * Loads the state lazily on first read and returns the cached instance after that, so changes
     * made through it stay in memory until persistState saves them.
     */
    val state: StoryState
        get() {
            if (cachedState == null) {
                cachedState = restoreState(0)
            }
            return cachedState!!
        }

    /**
     * Pending work is checked before orientation, so a presented invite is reported ahead of an
     * unsupported orientation.
     */
    override fun checkEligibility(): Boolean {
        if (isActivityPendingCompletion()) {
            Logging.log(Logging.LogLevel.INFO, LogTags.RULES_ENGINE, "Not eligible, an invite, survey or notification is already presented")
            return false
        }

        if (!TrackingContext.getInstance().isOrientationSupported) {
            Logging.log(Logging.LogLevel.INFO, LogTags.RULES_ENGINE, "Not eligible, landscape is not supported")
            return false
        }

        return true
    }

    /**
     * This method and isUserEnabledForSurvey both defer to the user sampling selection held by
     * TrackingContext.
     */
    override fun isUserEnabledAtRate(currentRate: Int): Boolean {
        return TrackingContext.getInstance().userSamplingSelection.checkIsUserEnabledState(currentRate)
    }

    override fun isUserEnabledForSurvey(survey: MeasureConfigurationInternal) : Boolean {
        return TrackingContext.getInstance().userSamplingSelection.checkIsUserEnabled(survey)
    }

    /**
     * Runs the current step and, on success, advances and calls itself for the next one, so a
     * single call can carry the story through every remaining step. Example with three steps and
     * no failures: step 0 succeeds, currentStep becomes 1 and is saved, then the recursion runs
     * step 1 and step 2, where currentStep equals size minus 1 and the story is marked done.
     */
    private suspend fun checkSteps() {
        var state = state

        val completedDate = state.completedDate
        // A finished story starts over only once couldRepeat reports that enough time has passed
        // since completion. resetState clears saved progress, and the local variable is then
        // re-read from the new cache.
        if (completedDate != null && couldRepeat(completedDate)) {
            resetState()
            state = this.state
        }

        // isBusy keeps a second run out while a step is in progress. A done, stopped or disabled
        // state leaves the story idle.
        if (state.isBusy || state.isDone || state.isStopped || !state.enabled) {
            Logging.log(Logging.LogLevel.VERBOSE, LogTags.RULES_ENGINE, "State is disabled. Story " + storyModel.name + " will not run.")
            return
        }

        state.isBusy = true
        // Captured before the step runs so a reset during the step can be detected afterwards.
        val runId = state.runId

        // The start event fires only for a fresh run, meaning the first step with no retries
        // counted.
        if (state.currentStep == 0 && state.retryCount == 0) {
            Logging.log(Logging.LogLevel.VERBOSE, LogTags.RULES_ENGINE, String.format("Starting story %s", storyModel.name))
            EventPublisher.shared.publish(StoryEvents.StoryStartingEvent(storyModel.name.toString()))
        }

        val step: BaseStep
        try {
            step = getStep(state)
        } catch (exception: Exception) {
            Logging.alwaysLog(Logging.LogLevel.DEBUG, LogTags.RULES_ENGINE,
                String.format("Failure to get step %s in story %s with error: %s. Stopping story.",
                    state.currentStep, storyModel.name, exception.message))
            EventPublisher.shared.publish(StoryEvents.StepFailureStopEvent(storyModel.name.toString(), String.format("Failure to get step %s in story %s with error: %s. Stopping story.", state.currentStep, storyModel.name, exception.message)))
            EventPublisher.shared.publish(StoryEvents.StoryStoppedEvent(storyModel.name.toString()))
            state.isStopped = true
            return
        }

        val success: Boolean?
        try {
            // On retries the starting event is skipped, so each step announces itself once.
            if (state.retryCount == 0) {
                EventPublisher.shared.publish(
                        StoryEvents.StepStartingEvent(storyModel.name.toString(), state.currentStep, step.stepName))
            }
            success = step.run(this)
        } catch (exception: Exception) {
            Logging.alwaysLog(Logging.LogLevel.DEBUG, LogTags.RULES_ENGINE,
                String.format("Failure executing step %s in story %s with error: %s. Disabling story.",
                    step.stepName, storyModel.name, exception.message))
            EventPublisher.shared.publish(StoryEvents.StepFailureStopEvent(storyModel.name.toString(), String.format("Failure executing step %s in story %s with error: %s. Disabling story.", step.stepName, storyModel.name, exception.message)))
            EventPublisher.shared.publish(StoryEvents.StoryDisabledEvent(storyModel.name.toString()))
            state.enabled =false
            return
        }

        state.isBusy = false
        // A reset while the step was running changes the run id
        if (state.isDone || runId != state.runId) {
            return
        }

        // Only an explicit false counts as failure; true and null both take the success branch.
        if (java.lang.Boolean.FALSE == success) {
            if (state.retryCount == 0) {
                Logging.log(Logging.LogLevel.VERBOSE, LogTags.RULES_ENGINE, String.format("Story %s: Step #%s %s failed. Fail behavior: %s", storyModel.name, state.currentStep, step.stepName, step.failBehavior.name))
                EventPublisher.shared.publish(StoryEvents.StepFailedEvent(storyModel.name.toString(), state.currentStep, step.stepName, step.failBehavior))
            }

            // INSTANT only counts the retry and leaves the step current, so the next run tries it
            // again. ABORT_STORY also stops the story, stamps the completion date and saves. Any
            // other behaviour changes nothing here.
            when (step.failBehavior) {
                FailBehavior.INSTANT -> state.retryCount += 1
                FailBehavior.ABORT_STORY -> {
                    state.retryCount += 1
                    state.isStopped = true
                    EventPublisher.shared.publish(StoryEvents.StoryStoppedEvent(storyModel.name.toString()))
                    storyCompleted()
                    persistState()
                }
                else -> {
                }
            }
            Logging.log(Logging.LogLevel.VERBOSE, LogTags.RULES_ENGINE, String.format("Story %s is failed. Story stopped: %b", storyModel.name, state.isStopped))
        } else {
            // Success clears the retry count so the next step publishes its starting and failure
            // events again.
            state.retryCount = 0
            Logging.log(Logging.LogLevel.VERBOSE, LogTags.RULES_ENGINE, String.format("Story %s: Step #%s %s succeeded.", storyModel.name, state.currentStep, step.stepName))
            EventPublisher.shared.publish(StoryEvents.StepSucceededEvent(storyModel.name.toString(), state.currentStep, step.stepName))
            // The last index finishes the story and rewinds currentStep to 0, so a later repeat
            // starts from the first step.
            if (state.currentStep == storyModel.steps.size - 1) {
                state.currentStep = 0
                state.isDone = true
                storyCompleted()
                persistState()

                Logging.log(Logging.LogLevel.DEBUG, LogTags.RULES_ENGINE, String.format("Story %s is done.", storyModel.name))
                EventPublisher.shared.publish(StoryEvents.StoryDoneEvent(storyModel.name.toString()))
            } else {
                state.currentStep += 1
                // Saved before recursing, so each advance is stored before the next step runs.
                persistState()
                checkSteps()
            }
        }
    }

    private fun persistState() {
        stateStorage.save(state)
    }

    /**
     * Clears storage and replaces the cached state with a reload whose run id is one higher, for
     * example 0 becomes 1. The old run id is read through the state getter before cachedState is
     * replaced.
     */
    private fun resetState() {
        stateStorage.clear()
        cachedState = restoreState(state.runId + 1)
    }

    /**
     * Falls back to a fresh StoryState keyed by this story's hash when storage yields nothing. The
     * run id is then set to the given value whatever was loaded.
     */
    private fun restoreState(runId: Int): StoryState {
        var state: StoryState = stateStorage.load() ?:  StoryState(getHash());
        state.runId = runId
        return state
    }

    /**
     * Example: with skippedSteps containing 2, currentStep 1 yields a SkippedStep instead of
     * steps[1]. An index at or past the step count throws, and checkSteps turns that into a
     * stopped story.
     */
    @Throws(Exception::class)
    private fun getStep(state: StoryState): BaseStep {
        val skippedSteps = state.skippedSteps
        // Skipped steps are numbered from 1 and are replaced by a SkippedStep

        if (skippedSteps.contains(state.currentStep + 1)) {
            return SkippedStep()
        }

        return if (storyModel.steps.size > state.currentStep) {
            storyModel.steps[state.currentStep]
        } else {
            throw Exception("Current step index is out of bounds")
        }
    }

    /**
     * Only stamps the completion date in memory; callers persist afterwards, and couldRepeat later
     * measures from this date.
     */
    private fun storyCompleted() {
        var state : StoryState = this.state
        state.completedDate = Date()
    }

    /**
     * Ends the story from outside the step loop in the same way the last successful step does, but
     * publishes no done event.
     */
    override fun finish() {
        val state = state
        state.currentStep = 0
        state.isDone = true
        storyCompleted()
        persistState()
    }

    /**
     * Decides whether checkSteps may reset a completed story, using repeatAfter straight from the
     * model.
     */
    fun couldRepeat(completedDate: Date): Boolean {
        val repeatAfter = storyModel.repeatAfter
        // With no repeatAfter, the elapsed check is made against Long.FAR_FUTURE instead.
        return completedDate.hasElapsed(repeatAfter ?: Long.FAR_FUTURE)
    }

    /**
     * Cancels the current step, or a SkippedStep when that step is skipped, and only logs if
     * fetching or cancelling fails. It then resets, so any checkSteps still running sees a new run
     * id and does not advance.
     */
    fun reset() {
        try {
            getStep(state).cancel()
        } catch (e: Exception) {
            Logging.alwaysLog(Logging.LogLevel.DEBUG, LogTags.RULES_ENGINE, String.format("Failure to cancel step %s in story %s with error: %s.",
                    state.currentStep, storyModel.name, e.message))
        }
        resetState()
    }

    /**
     * Blocks the calling thread until checkSteps returns, including any suspension inside steps.
     * The model's enabled flag is checked here, while checkSteps checks the persisted state's
     * enabled flag.
     */
    fun run() = runBlocking {
        if (storyModel.enabled) {
            checkSteps()
        } else {
            Logging.log(Logging.LogLevel.VERBOSE, LogTags.RULES_ENGINE, "Story " + storyModel.name + " is disabled. Story will not run.")
        }
    }
}
