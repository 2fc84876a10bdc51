package com.va.lottery.feature.games.draws;

import actions.DrawGameDetailFragment_GeneratedInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;

import com.va.lottery.BaseDetailFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Supplies a component-aware context and one-time injection to DrawGameDetailFragment.
 */
public abstract class HiltDrawGameDetailFragment extends BaseDetailFragment {
    private boolean injected = false;

    /**
     * The component context and the attach hooks come from InjectableBottomSheetFragment; this
     * base only injects the fragment's fields, once.
     */
    @Override
    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((DrawGameDetailFragment_GeneratedInjector) generatedComponent()).injectDrawGameDetailFragment((DrawGameDetailFragment) this);
    }
}
