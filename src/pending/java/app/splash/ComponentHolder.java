package app.splash;

import app.ui.lambdas.ComposeHelper;

import com.va.lottery.feature.main.MainActivity;

import data.CacheStore;
import domain.AppConfig;
import domain.ConfigHelper;

/**
 * Holds three objects for the splash screen, either taken from a cache, config and helper or built
 * from the main activity.
 */
public final class ComponentHolder {
    public Object cache;
    public Object config;
    public final Object helper;

    public ComponentHolder(CacheStore cache, AppConfig config, ConfigHelper helper) {
        this.cache = cache;
        this.config = config;
        this.helper = helper;
    }

    /**
     * Leaves config null; helper is final, so both constructors must set it, and
     * SplashHierarchyListener receives this holder and the activity.
     */
    public ComponentHolder(MainActivity activity) {
        this.cache = new ComposeHelper();
        this.helper = new SplashHierarchyListener(this, activity);
    }
}
