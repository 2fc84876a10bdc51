/*
 * Ties a MainActivity to dependency injection: the constructor registers a listener that calls
 * inject() once a Context is available, and inject() passes the activity to the component's
 * handleMainActivity.
 */
package com.va.lottery.feature.main;

import app.main.wiring.MainActivityEventHandler;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.va.lottery.BaseActivity;

public abstract class MainActivityBase extends BaseActivity {
    private boolean injected = false;

    public MainActivityBase() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                MainActivityBase.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        // The flag turns repeat calls into no-ops; the cast below throws ClassCastException unless
        // this object is a MainActivity.
        if (!this.injected) {
            this.injected = true;
            ((MainActivityEventHandler) generatedComponent()).handleMainActivity((MainActivity) this);
        }
    }
}
