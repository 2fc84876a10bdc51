package com.calbeno.xm.sdk.internal;

import android.app.Application;

import java.util.Locale;

/**
 * The started core of the SDK, bound to the application.
 */
public class CoreFacade {
    /**
     * The locale the app had when the SDK was last prepared.
     */
    public static Locale prevLocale;

    private final Application application;

    public CoreFacade(Application application) {
        this.application = application;
    }
}
