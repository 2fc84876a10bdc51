/*
 * Hosts the invite flow. onCreate checks the tracking context, the persisted tracking state and
 * the extras written by ActivityInviteLauncher, then builds an InviteStateMachine and enters the
 * requested InviteStep. After that the activity only forwards events (buttons, back, resume,
 * destroy and rotation) to whichever state the machine currently holds, and those states do the
 * view work through this activity. Any failed check finishes the activity before stateManager is
 * assigned, which is why every forwarding method null-checks it. onResume and onPause set and
 * clear the survey-activity flag in TrackingContext that the launcher also sets.
 */
package com.calbeno.xm.sdk.predictive.tracker.app.invite;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.calbeno.xm.sdk.common.Logging;
import com.calbeno.xm.sdk.common.configuration.IConfiguration;
import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal;
import com.calbeno.xm.sdk.common.constants.LogTags;
import com.calbeno.xm.sdk.common.ingestionEventLogging.EventLogger;
import com.calbeno.xm.sdk.common.ingestionEventLogging.model.Event;
import com.calbeno.xm.sdk.common.instrumentation.ExpPage;
import com.calbeno.xm.sdk.common.storyEngine.enums.TrackingStates;
import com.calbeno.xm.sdk.common.utils.StringsProvider;
import com.calbeno.xm.sdk.common.utils.Util;
import com.calbeno.xm.sdk.predictive.R;
import com.calbeno.xm.sdk.predictive.tracker.PersistedState;
import com.calbeno.xm.sdk.predictive.tracker.TrackingContext;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.state.InviteStateContext;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.state.InviteStateMachine;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.state.InviteStep;

/**
 * The default invite activity.
 */
public class InviteActivity extends AbstractInviteActivityDelegate implements ExpPage {
  /**
   * Rebuilt from the CONTEXT_CONFIG JSON; states read it through getConfiguration.
   */
  protected IConfiguration configuration;
  /**
   * Null when the launch carried no MEASURE_CONFIG, as with the thank-you screen; it is passed to
   * the state machine as is.
   */
  @Nullable protected MeasureConfigurationInternal measureConfig;
  /**
   * Assigned near the end of onCreate, after goToStep has already run.
   */
  protected StringsProvider stringsProvider;

  /**
   * Last seen orientation, used so that configuration changes which do not rotate the screen are
   * ignored.
   */
  private int lastOrientation;
  private ProgressDialog progressDialog;
  private InviteStateContext stateManager;

  @Override
  public IConfiguration getConfiguration() { return configuration; }

  @Override
  public boolean getIsProgressDialogShowing() {
    return progressDialog != null && progressDialog.isShowing();
  }

  @Override
  public void dismissProgressDialog() {
    if(getIsProgressDialogShowing()) {
      try {
        progressDialog.dismiss();
      }
      catch(IllegalArgumentException ex) {
        // dismiss can throw IllegalArgumentException when the dialog's window is no longer
        // attached; the exception is logged instead of propagating.
        Logging.alwaysLog(Logging.LogLevel.ERROR, LogTags.TRIGGER_CODE, String.format("Caught an exception while dismissing progress dialog. ex: %s", ex.getMessage()));
      }
    }
    // Cleared even when nothing was showing, so getIsProgressDialogShowing reports false until the
    // next showProgressDialog.
    progressDialog = null;
  }

  @Override
  public void showProgressDialog() {
    progressDialog = new ProgressDialog(this, 1);
    // Depends on stringsProvider, which is only set once onCreate has completed.
    progressDialog.setMessage(stringsProvider.getProgressMessage());
    progressDialog.show();
  }

  @Override
  public void onButtonPressed(int buttonId){
    if(stateManager != null && stateManager.getState() != null) {
      // The current state interprets the button id; the activity holds no per-button logic.
      stateManager.getState().handleAction(this, buttonId);
    }
  }

  @Override
  public void onButtonXPressed(){
    if(stateManager != null && stateManager.getState() != null) {
      // Re-runs the current state's onEnter rather than closing the activity.
      stateManager.getState().onEnter(this);
    }
  }

  @Override
  public void onBackPressed() {
    if(stateManager != null && stateManager.getState() != null) {
      // super.onBackPressed is not called, so back closes the activity only if the current state
      // does so.
      stateManager.getState().onBackPressed(this);
    }
  }

  @Override
  public void onTermsClick(){
    Util.launchUrlInBrowser(this, stringsProvider.getTermsUrl());
    logExternalLinkOpened("Privacy policy clicked");
  }

  private void logExternalLinkOpened(String reason) {
    EventLogger.logEvent(new Event(Event.SurveyEventType.EXTERNAL_LINK_OPENED).addProperty("fs_reason", reason));
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent intent = getIntent();
    TrackingContext trackingContext = TrackingContext.getInstance();

    // Checks run cheapest-first, and each failure logs and finishes before any view is created.
    if (intent == null) {
      Logging.log(Logging.LogLevel.ERROR, LogTags.TRIGGER_CODE, "InviteActivity started with null intent. Finishing activity.");
      finish();
      return;
    }

    if(trackingContext == null) {
      Logging.log(Logging.LogLevel.ERROR, LogTags.TRIGGER_CODE, "TrackingContext is null. Cannot proceed with invite.");
      finish();
      return;
    }

    PersistedState persistedState = trackingContext.getState();

    if (persistedState == null) {
      Logging.log(Logging.LogLevel.ERROR, LogTags.TRIGGER_CODE, "PersistedState state is null. Cannot proceed with invite.");
      finish();
      return;
    }
    TrackingStates trackingState = persistedState.getState();

    // Only these four tracking states allow the window. For example, any other state reaching this
    // point finishes at once.
    if (trackingState != TrackingStates.RULES_ENGINE_TRACKING && trackingState != TrackingStates.INVITED &&
          trackingState != TrackingStates.EXIT_SURVEY_INVITED && trackingState != TrackingStates.CONTACT_INVITED) {
      Logging.log(Logging.LogLevel.WARN, LogTags.TRIGGER_CODE, "Not displaying the invite window because we are not in an Invited state. ");
      finish();
      return;
    }

    measureConfig = (MeasureConfigurationInternal)intent.getSerializableExtra("MEASURE_CONFIG");
    if(measureConfig == null){
      Logging.log(Logging.LogLevel.ERROR, LogTags.TRIGGER_CODE, "MeasureConfiguration is null. Proceeding without it.");
    }

    // The cast matches the launcher, which stores this extra as a JSON String.
    configuration = trackingContext.currentConfigurationFromJson((String)intent.getSerializableExtra("CONTEXT_CONFIG"));
    if(configuration == null){
      Logging.log(Logging.LogLevel.WARN, LogTags.TRIGGER_CODE, "Not displaying the invite window because configuration error. ");
      finish();
      return;
    }

    InviteStep inviteStateType = (InviteStep)intent.getSerializableExtra("STATE_TYPE");
    if(inviteStateType == null){
      Logging.log(Logging.LogLevel.ERROR, LogTags.TRIGGER_CODE, "InviteStateType is null. Cannot set state.");
      finish();
      return;
    }

    overridePendingTransition(R.anim.exp_fade_in, R.anim.exp_fade_out);

    stateManager = new InviteStateMachine(this, measureConfig, configuration);
    // Unless landscape is supported, the screen is locked to portrait.
    if(!configuration.getSupportLandscape()) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    setContentView(R.layout.exp_invite);

    Window window = this.getWindow();
    if (window != null) {
      // With ADJUST_RESIZE the window shrinks when the soft keyboard opens, so input fields stay
      // visible.
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    // Entered only after the layout is set and the soft-input mode is chosen.
    stateManager.goToStep(inviteStateType);

    stringsProvider = trackingContext.getStringsProvider();

    if (getResources() != null && getResources().getConfiguration() != null) {
      lastOrientation = getResources().getConfiguration().orientation;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if(stateManager != null && stateManager.getState() != null) {
      stateManager.getState().destroyView(this);
    }
  }

  @Override
  public void onPause(){
    super.onPause();
    dismissProgressDialog();
    // The fade animation is applied only when the activity is actually closing, not when it is
    // merely paused.
    if(isFinishing()) {
      overridePendingTransition(R.anim.exp_fade_in, R.anim.exp_fade_out);
    }
    TrackingContext.getInstance().setSurveyActivityInitiated(false);
  }

  @Override
  public void onPostResume() {
    super.onPostResume();
    if(stateManager != null && stateManager.getState() != null) {
      // Lets the current state restore its view each time the activity returns to the foreground.
      stateManager.getState().resumeView(this);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    TrackingContext.getInstance().setSurveyActivityInitiated(true);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Refreshes the current state when the screen orientation changes.
    if (lastOrientation != newConfig.orientation) {
      lastOrientation = newConfig.orientation;
      if(stateManager != null) {
        stateManager.refresh(lastOrientation);
      }
    }
  }

  @Override
  public String expPageName() {
    return null;
  }
}
