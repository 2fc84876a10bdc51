/*
 * Base layout that injects its own fields during construction through a lazily made
 * ViewComponentManager. Each constructor calls inject unless the view is in edit mode. inject gets
 * the component, casts it to CommonHeaderViewInjector and passes this view cast to
 * CommonHeaderView, so that cast succeeds only for a CommonHeaderView.
 */
package com.va.lottery.view.header;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class ComponentRelativeLayout extends RelativeLayout implements GeneratedComponentManager {
    private ViewComponentManager componentManager;
    private boolean injected;

    public ComponentRelativeLayout(final Context context) {
        super(context);
        // isInEditMode is true when layout tools draw the view, so those previews skip injection.
        if (!this.isInEditMode()) {
            this.inject();
        }
    }

    public ComponentRelativeLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (!this.isInEditMode()) {
            this.inject();
        }
    }

    public ComponentRelativeLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!this.isInEditMode()) {
            this.inject();
        }
    }

    @TargetApi(21)
    public ComponentRelativeLayout(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!this.isInEditMode()) {
            this.inject();
        }
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return this.getComponentManager();
    }

    public final ViewComponentManager getComponentManager() {
        // Created on first use and reused afterwards; createComponentManager is public and
        // non-final, so a subclass can supply its own manager.
        if (this.componentManager == null) {
            this.componentManager = this.createComponentManager();
        }
        return this.componentManager;
    }

    public void inject() {
        // The flag is set before injectView runs and makes later calls do nothing, so a view is
        // injected at most once.
        if (!this.injected) {
            this.injected = true;
            ((CommonHeaderViewInjector) this.generatedComponent()).injectView((CommonHeaderView) this);
        }
    }
}
