/*
 * Registers a context-available listener in the constructor, so members are injected as soon as
 * the activity receives its context. The injected flag turns any later callback or direct inject
 * call into a no-op.
 */
package com.va.lottery.feature.tutorial;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.va.lottery.BaseActivity;

import tutorial.TutorialActivity_GeneratedInjector;

public abstract class TutorialActivityBase extends BaseActivity {
  private boolean injected = false;

  public TutorialActivityBase() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((TutorialActivity_GeneratedInjector) generatedComponent()).injectBottomMenuHintTutorialActivity((BottomMenuHintTutorialActivity) this);
  }
}
