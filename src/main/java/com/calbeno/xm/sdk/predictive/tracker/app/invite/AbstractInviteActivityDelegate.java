package com.calbeno.xm.sdk.predictive.tracker.app.invite;

import android.app.Activity;

import com.calbeno.xm.sdk.common.configuration.IConfiguration;

/**
 * The activity the invite screens live in, as the screens and their states see it.
 */
public abstract class AbstractInviteActivityDelegate extends Activity {
    public abstract IConfiguration getConfiguration();

    public abstract boolean getIsProgressDialogShowing();

    public abstract void showProgressDialog();

    public abstract void dismissProgressDialog();

    public abstract void onButtonPressed(int buttonId);

    public abstract void onButtonXPressed();

    public abstract void onTermsClick();
}
