/*
 * Callbacks a state uses to reach its host: configuration lookup, step transitions, accept,
 * decline and closing the screen. InviteStateMachine implements it.
 */
package com.calbeno.xm.sdk.predictive.tracker.app.invite.state;

import androidx.annotation.Nullable;

import com.calbeno.xm.sdk.common.configuration.IConfiguration;
import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal;

public interface InviteStateContext {

  @Nullable
  MeasureConfigurationInternal getMeasureConfiguration();

  void finish();

  void accept();

  void decline();

  void goToStep(InviteStep step);

  IConfiguration getConfiguration();

  InviteState getState();

  void close();

  void refresh(int x);

}
