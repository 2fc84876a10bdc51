package com.va.lottery.view.errors;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base of ErrorView: injects it from its activity's view component when it is built, before
 * ErrorView's own initializer runs.
 */
public abstract class ErrorViewBase extends LinearLayout implements GeneratedComponentManager {
    private ViewComponentManager componentManager;
    private boolean injected;

    public ErrorViewBase(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // The layout editor's edit mode has no component.
        if (!this.isInEditMode()) {
            this.inject();
        }
    }

    public final ViewComponentManager getComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ErrorViewInjector) this.generatedComponent()).injectErrorView((ErrorView) this);
        }
    }
}
