package com.calbeno.xm.sdk.predictive.tracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.calbeno.xm.sdk.common.CoreContext;
import com.calbeno.xm.sdk.common.Logging;
import com.calbeno.xm.sdk.common.configuration.ConfigurationLoader;
import com.calbeno.xm.sdk.common.configuration.IConfiguration;
import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal;
import com.calbeno.xm.sdk.common.constants.LogTags;
import com.calbeno.xm.sdk.common.ingestionEventLogging.EventLogger;
import com.calbeno.xm.sdk.common.ingestionEventLogging.model.Event;
import com.calbeno.xm.sdk.common.rulesEngine.configuration.RulesEngineConfiguration;
import com.calbeno.xm.sdk.common.rulesEngine.events.EventPublisher;
import com.calbeno.xm.sdk.common.rulesEngine.events.PresentationEvent;
import com.calbeno.xm.sdk.common.session.SessionEventObserver;
import com.calbeno.xm.sdk.common.stateTracking.StateManager;
import com.calbeno.xm.sdk.common.storyEngine.enums.TrackingStates;
import com.calbeno.xm.sdk.common.utils.DefaultStringsProvider;
import com.calbeno.xm.sdk.common.utils.StringsProvider;
import com.calbeno.xm.sdk.predictive.tracker.app.ActivityInviteLauncher;
import com.calbeno.xm.sdk.predictive.tracker.app.PersistedStateStore;
import com.calbeno.xm.sdk.predictive.tracker.network.SurveyEvent;
import com.calbeno.xm.sdk.predictive.tracker.service.ExitSurveyServiceClient;
import com.calbeno.xm.sdk.predictive.tracker.state.ITrackerStateContext;
import com.calbeno.xm.sdk.rulesEngine.invite.InviteMode;
import com.calbeno.xm.sdk.rulesEngine.invite.SurveyInvitation;
import com.calbeno.xm.sdk.rulesEngine.tracking.RulesEngineTrackerState;
import com.calbeno.xm.sdk.rulesEngine.tracking.StubTrackerState;
import com.calbeno.xm.sdk.surveymanagement.util.UserSamplingSelection;

import java.util.Date;

/**
 * The tracker: holds the configuration, the respondent's persisted state and the invite in
 * progress, counts launches (one per session), page views and significant events, and starts the
 * invite screens, surveys and notifications in the activity in front.
 */
public class TrackingContext implements ITrackerStateContext, SessionEventObserver {

    public enum FailureReason {
        SENDING_DETAILS,
        LOADING_SURVEY
    }

    private static TrackingContext instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Application application;
    private IConfiguration configuration;
    private PersistedState state;
    private RulesEngineTrackerState trackerState = new StubTrackerState();
    private ExitSurveyServiceClient exitSurveyServiceClient;
    private UserSamplingSelection userSamplingSelection;
    private NotificationService notificationService;
    private StringsProvider stringsProvider;
    private boolean surveyActivityInitiated;
    private boolean launchRecordedThisSession;

    public static synchronized TrackingContext getInstance() {
        if (instance == null) {
            instance = new TrackingContext();
        }
        return instance;
    }

    // region configuration and services

    /**
     * Takes a new configuration: the saved state is made to match it (Rules Engine or not), and
     * the session running now counts as a launch if it has not yet.
     */
    public void update(Application application, IConfiguration configuration) {
        this.application = application;
        this.configuration = configuration;
        this.stringsProvider = new DefaultStringsProvider(application);
        PersistedStateStore.ensureStateInitialized(application, configuration);
        PersistedState loaded = PersistedStateStore.loadStateSafely(application);
        if (configuration instanceof com.calbeno.xm.sdk.common.configuration.Configuration
                && RulesEngineConfiguration.isRulesEngine((com.calbeno.xm.sdk.common.configuration.Configuration) configuration)
                && loaded.getState() != TrackingStates.RULES_ENGINE_TRACKING) {
            loaded.setState(TrackingStates.RULES_ENGINE_TRACKING);
        }
        state = loaded;
        StateManager stateManager = StateManager.getInstance();
        stateManager.addSessionEventObserver(this);
        if (!launchRecordedThisSession && !stateManager.isApplicationStopped()) {
            recordLaunch();
        } else {
            persistState(state);
        }
    }

    public IConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * The configuration Core has in use now.
     */
    public IConfiguration getCurrentConfiguration() {
        IConfiguration current = CoreContext.getInstance().getConfiguration();
        return current != null ? current : configuration;
    }

    /**
     * The current configuration as the JSON it was read from, for passing to an activity.
     */
    public String currentConfigurationToJson() {
        IConfiguration current = getCurrentConfiguration();
        String json = current != null ? current.getRawJSON() : null;
        return json != null ? json : "{}";
    }

    /**
     * Null when the JSON is not a configuration.
     */
    public IConfiguration currentConfigurationFromJson(String json) {
        try {
            return ConfigurationLoader.getInstance().loadFromJSON(json);
        } catch (Exception e) {
            Logging.alwaysLog(Logging.LogLevel.ERROR, LogTags.TRIGGER_CODE, "Configuration passed to the invite could not be read", e);
            return null;
        }
    }

    public Context getContext() {
        return application;
    }

    public StringsProvider getStringsProvider() {
        if (stringsProvider == null) {
            stringsProvider = new DefaultStringsProvider(CoreContext.getInstance().getApplication());
        }
        return stringsProvider;
    }

    public ExitSurveyServiceClient getExitSurveyServiceClient() {
        return exitSurveyServiceClient;
    }

    public void setExitSurveyServiceClient(ExitSurveyServiceClient exitSurveyServiceClient) {
        this.exitSurveyServiceClient = exitSurveyServiceClient;
    }

    public UserSamplingSelection getUserSamplingSelection() {
        return userSamplingSelection;
    }

    public void setUserSamplingSelection(UserSamplingSelection userSamplingSelection) {
        this.userSamplingSelection = userSamplingSelection;
    }

    public NotificationService getNotificationService() {
        return notificationService;
    }

    public void setNotificationServiceImpl(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    public RulesEngineTrackerState getTrackerState() {
        return trackerState;
    }

    public void setTrackerState(RulesEngineTrackerState trackerState) {
        this.trackerState = trackerState;
    }

    // endregion

    // region persisted state

    public PersistedState getState() {
        if (state == null) {
            state = PersistedStateStore.loadStateSafely(application != null ? application : CoreContext.getInstance().getApplication());
        }
        return state;
    }

    public void intitializeState(Context context) {
        state = PersistedStateStore.loadStateSafely(context);
    }

    public void persistState(PersistedState persistedState) {
        state = persistedState;
        Application app = application != null ? application : CoreContext.getInstance().getApplication();
        PersistedStateStore.saveState(app, persistedState);
    }

    private void recordLaunch() {
        launchRecordedThisSession = true;
        PersistedState current = getState();
        current.recordLaunch(new Date());
        current.setPageViews(0);
        persistState(current);
    }

    @Override
    public void sessionStarted() {
        if (configuration != null && !launchRecordedThisSession) {
            recordLaunch();
        }
    }

    @Override
    public void sessionEnded() {
        launchRecordedThisSession = false;
        InviteMode mode = trackerState.getInviteMode();
        if (mode != null) {
            mode.onSent(this);
        }
    }

    public int getPageViews() {
        return getState().getPageViews();
    }

    public void incrementPageViews() {
        PersistedState current = getState();
        current.setPageViews(current.getPageViews() + 1);
        persistState(current);
    }

    public void incrementSignificantEventsCountWithKey(String key) {
        if (key == null) return;
        PersistedState current = getState();
        current.significantEvent(key).increment();
        persistState(current);
    }

    public void setSignificantEventCount(String key, int value) {
        if (key == null) return;
        PersistedState current = getState();
        current.significantEvent(key).setCount(value);
        persistState(current);
    }

    public void resetSignificantEventCount(String key) {
        setSignificantEventCount(key, 0);
    }

    public void resetSignificantEvents() {
        PersistedState current = getState();
        current.getSignificantEvents().clear();
        persistState(current);
    }

    /**
     * The Rules Engine keeps its own tracking state; the other states follow the invite.
     */
    private void moveTo(TrackingStates newState) {
        PersistedState current = getState();
        if (current.getState() != TrackingStates.RULES_ENGINE_TRACKING) {
            current.setState(newState);
        }
        persistState(current);
    }

    // endregion

    // region invites in progress

    public boolean isSurveyActivityInitiated() {
        return surveyActivityInitiated;
    }

    public void setSurveyActivityInitiated(boolean surveyActivityInitiated) {
        this.surveyActivityInitiated = surveyActivityInitiated;
    }

    /**
     * Landscape is fine when the configuration allows it, on tablets, and in portrait anyway.
     */
    public boolean isOrientationSupported() {
        IConfiguration current = getCurrentConfiguration();
        if (current != null && current.getSupportLandscape()) return true;
        Context context = application != null ? application : CoreContext.getInstance().getApplication();
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE
                || CoreContext.getInstance().getIsTablet();
    }

    public void acceptInvitation() {
        InviteMode mode = trackerState.getInviteMode();
        if (mode != null) {
            mode.accept(this);
        } else {
            moveTo(TrackingStates.SURVEY_ACCEPTED);
        }
    }

    public void customInviteAccepted() {
        acceptInvitation();
    }

    public void declineInvitation() {
        InviteMode mode = trackerState.getInviteMode();
        if (mode != null) {
            mode.decline(this);
        } else {
            moveTo(TrackingStates.SURVEY_DECLINED);
        }
    }

    public void completeSurvey() {
        InviteMode mode = trackerState.getInviteMode();
        if (mode != null) {
            mode.complete(this);
        } else {
            moveTo(TrackingStates.SURVEY_COMPLETED);
        }
    }

    public void refreshPendingInvites() {
        InviteMode mode = trackerState.getInviteMode();
        if (mode != null) mode.refresh(this);
    }

    public void cancelPendingInvites() {
        InviteMode mode = trackerState.getInviteMode();
        if (mode != null) mode.onCancelled(this);
    }

    /**
     * Checks the configured measures and invites for the first one the respondent is eligible and
     * sampled for.
     */
    public void checkState() {
        if (configuration == null || trackerState.hasPendingInvite() || surveyActivityInitiated) return;
        PersistedState current = getState();
        for (MeasureConfigurationInternal measure : configuration.getMeasureConfigs()) {
            if (measure.isEligible(current.getLaunchCount(), current.getFirstLaunchDate(), current.getLastLaunchDate(),
                    current.getSignificantEvents(), current.getPageViews())
                    && userSamplingSelection != null && userSamplingSelection.checkIsUserEnabled(measure)) {
                invite(measure);
                return;
            }
        }
    }

    public void triggerInvitation(String name) {
        MeasureConfigurationInternal measure = findMeasure(name);
        if (measure != null) invite(measure);
    }

    public void triggerSurveyForName(String name) {
        MeasureConfigurationInternal measure = findMeasure(name);
        if (measure != null) {
            trackerState.setInviteMode(new SurveyInvitation(measure));
            launchSurvey(measure);
        }
    }

    private MeasureConfigurationInternal findMeasure(String name) {
        if (configuration != null) {
            for (MeasureConfigurationInternal measure : configuration.getMeasureConfigs()) {
                if (name != null && name.equals(measure.getName())) return measure;
            }
        }
        Logging.alwaysLog(Logging.LogLevel.WARN, LogTags.TRIGGER_CODE, "No survey named " + name);
        return null;
    }

    /**
     * Invites in the way the configuration's notification type says.
     */
    private void invite(MeasureConfigurationInternal measure) {
        measure.setContext(application);
        trackerState.setInviteMode(new SurveyInvitation(measure));
        switch (measure.getNotificationType()) {
            case CONTACT:
                moveTo(TrackingStates.CONTACT_INVITED);
                withLauncher(launcher -> launcher.showInvite(measure));
                break;
            case EXIT_INVITE:
            case EXIT_SURVEY:
                moveTo(TrackingStates.EXIT_SURVEY_INVITED);
                withLauncher(launcher -> launcher.showInvite(measure));
                break;
            default:
                moveTo(TrackingStates.INVITED);
                withLauncher(launcher -> launcher.showInSessionInvite(measure));
        }
    }

    public void launchREInvitation(MeasureConfigurationInternal measure) {
        withLauncher(launcher -> launcher.showInSessionInvite(measure));
    }

    public void launchREContactInvitation(MeasureConfigurationInternal measure) {
        withLauncher(launcher -> launcher.showInvite(measure));
    }

    public void launchRESurvey(MeasureConfigurationInternal measure) {
        withLauncher(launcher -> launcher.launchSurvey(measure));
    }

    public void launchREModalView() {
        withLauncher(InviteLauncher::showThankYou);
    }

    /**
     * The modal view was closed: its invite mode reports it presented.
     */
    public void closeModalView() {
        InviteMode mode = trackerState.getInviteMode();
        if (mode != null) mode.onPresented(this);
    }

    public void onSurveyShown(MeasureConfigurationInternal measure) {
        EventPublisher.getShared().publish(PresentationEvent.didShowSurvey(measure));
    }

    public void onSurveyCompleted(MeasureConfigurationInternal measure) {
        EventPublisher.getShared().publish(PresentationEvent.didCompleteSurvey(measure));
    }

    /**
     * Tells the user the request could not be made.
     */
    public void onNetworkDisconnected(Activity activity, FailureReason reason) {
        StringsProvider strings = getStringsProvider();
        String message = reason == FailureReason.LOADING_SURVEY ? strings.getPageNotLoadedMessage() : strings.getSurveyRequestNotSentMessage();
        new AlertDialog.Builder(activity)
                .setTitle(strings.getAlertDialogTitle())
                .setMessage(message)
                .setPositiveButton(strings.getAlertButtonText(), null)
                .show();
    }

    private interface LauncherCall {
        void run(InviteLauncher launcher);
    }

    /**
     * Runs the call on the main thread with the activity in front. With none, the invite in
     * progress is declined, so whoever waits for it learns it was not shown.
     */
    private void withLauncher(LauncherCall call) {
        mainHandler.post(() -> {
            Activity top = StateManager.getInstance().getTopActivity();
            if (top == null) {
                Logging.log(Logging.LogLevel.WARN, LogTags.TRIGGER_CODE, "No activity to show the invite in");
                declineInvitation();
                return;
            }
            call.run(new ActivityInviteLauncher(top));
        });
    }

    // endregion

    // region ITrackerStateContext

    @Override
    public void acceptInvitation(MeasureConfigurationInternal measure) {
        moveTo(TrackingStates.SURVEY_ACCEPTED);
        EventLogger.logEvent(new SurveyEvent(Event.SurveyEventType.INVITE_ACCEPTED, measure.getURLEncodedSID(), measure.getSurveyStyleType()));
    }

    @Override
    public void declineInvitation(MeasureConfigurationInternal measure) {
        moveTo(TrackingStates.SURVEY_DECLINED);
    }

    @Override
    public void abortSurvey(MeasureConfigurationInternal measure) {
        moveTo(TrackingStates.SURVEY_ABORTED);
    }

    @Override
    public void completeSurvey(MeasureConfigurationInternal measure) {
        moveTo(TrackingStates.SURVEY_COMPLETED);
    }

    @Override
    public void launchSurvey(MeasureConfigurationInternal measure) {
        EventLogger.logEvent(new SurveyEvent(Event.SurveyEventType.SURVEY_REQUESTED, measure.getURLEncodedSID(), measure.getSurveyStyleType()));
        withLauncher(launcher -> launcher.launchSurvey(measure));
    }

    @Override
    public void sendLocalNotification(MeasureConfigurationInternal measure) {
        if (notificationService == null) return;
        StringsProvider strings = getStringsProvider();
        notificationService.notifyInApp(strings.getLocalNotificationSurveyLinkTitle(), strings.getLocalNotificationSurveyLinkText(),
                strings.getLocalNotificationSurveyLinkBigText(), measure, "exp_notification_icon");
    }

    @Override
    public void sendLocalInviteNotification(MeasureConfigurationInternal measure) {
        if (notificationService == null) return;
        StringsProvider strings = getStringsProvider();
        notificationService.notifyInAppWithDeleteIntent(strings.getLocalNotificationInviteTitle(), strings.getLocalNotificationInviteText(),
                strings.getLocalNotificationInviteBigText(), measure, "exp_notification_icon",
                "com.calbeno.xm.sdk.EXIT_INVITE_NOTIFICATION_DELETED_ACTION");
    }

    /**
     * Posts the pending notification of the invite in progress again, with fresh intents.
     */
    @Override
    public void refreshPendingIntents(RulesEngineTrackerState trackerState) {
        InviteMode mode = trackerState.getInviteMode();
        if (mode != null) sendLocalNotification(mode.getMeasureConfiguration());
    }

    @Override
    public void setDeclineDate(Date date) {
        PersistedState current = getState();
        current.setDeclineDate(date);
        persistState(current);
    }

    @Override
    public void setExitNotificationDate(Date date) {
        PersistedState current = getState();
        current.setExitNotificationDate(date);
        persistState(current);
    }

    // endregion
}
