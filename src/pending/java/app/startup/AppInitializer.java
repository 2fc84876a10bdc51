/*
 * Process-wide registry that runs startup initializers in dependency order and caches each result.
 * getInstance lazily creates the single instance around the application context.
 * discoverInitializers reads class names from a metadata bundle, keeps those that implement
 * Initializer and passes each to doInitialize. doInitialize builds each initializer by reflection,
 * initializes its dependencies first, then stores what create returns so later requests get the
 * same object.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.startup.StartupException;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AppInitializer {
    public static volatile AppInitializer sInstance;
    public static final Object sLock = new Object();

    @NonNull
    public final Context mContext;
    @NonNull
    public final HashSet<Class<?>> mDiscovered;
    @NonNull
    public final HashMap<Class<?>, Object> mInitialized;

    /**
     * Only the application context is kept, so the singleton does not hold on to an activity.
     */
    public AppInitializer(@NonNull Context context) {
        mContext = context.getApplicationContext();
        mDiscovered = new HashSet<>();
        mInitialized = new HashMap<>();
    }

    @NonNull
    public static AppInitializer getInstance(@NonNull Context context) {
        // Double-checked locking on the volatile field means only the first caller's context is
        // used; later contexts are ignored.
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }

        return sInstance;
    }

    /**
     * Discovers all components that have to be initialized in the Application Context.
     *
     * @param metadata : metadata whose keys name initializer classes.
     */
    public final void discoverInitializers(@Nullable Bundle metadata) {
        // Only metadata entries whose value equals this string resource mark an initializer; all
        // other keys are skipped.
        String startup = mContext.getString(2132017267);
        if (metadata != null) {
            try {
                // Maintaining a set of visited initializers. This is also used for cyclic
                // dependency detection.
                HashSet<Class<?>> initializing = new HashSet<>();
                for (String key : metadata.keySet()) {
                    String value = metadata.getString(key, null);
                    if (startup.equals(value)) {
                        // An unknown class name aborts discovery with a StartupException. A class
                        // that loads but does not implement Initializer is silently dropped.
                        Class<?> clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            mDiscovered.add(clazz);
                        }
                    }
                }
                // A class already initialized as a dependency of an earlier one comes from the
                // cache instead of being rebuilt.
                for (Class<?> component : mDiscovered) {
                    doInitialize(component, initializing);
                }
             } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    /**
     * Initialize a given {@link Initializer}.
     * <p>
     * If {@link Initializer#dependencies()} is not empty, then all the dependencies
     * are initialized prior to initializing the given component.
     * (includes detecting and raising exception for cyclic dependencies)
     *
     * @param component The initializer class that needs to be initialized
     */
    @NonNull
    public final Object doInitialize(@NonNull Class<?> component, @NonNull HashSet<Class<?>> initializing) {
        boolean isTracingEnabled = Trace.isEnabled();
        try {
            if (isTracingEnabled) {
                R0.a_2.a(component.getSimpleName());
            }
            // Example: A depends on B and B depends on A. A enters the set, then B enters, then B
            // asks for A, which is already present, so IllegalStateException is thrown. B's catch
            // and then A's catch wrap it, giving a StartupException around a StartupException.
            if (initializing.contains(component)) {
                String message = String.format("Cannot initialize %s. Cycle detected.",
                        component.getName()
                );
                throw new IllegalStateException(message);
            }
            Object result;
            if (!mInitialized.containsKey(component)) {
                initializing.add(component);
                try {
                    Class<? extends Initializer<?>> clazz = (Class<? extends Initializer<?>>) component;
                    // Requires a no-argument constructor; lookup, access and constructor failures
                    // are all wrapped in StartupException below.
                    Constructor<? extends Initializer<?>> ctor = clazz.getDeclaredConstructor();
                    Initializer<?> initializer = ctor.newInstance();
                    List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> dependency : dependencies) {
                            if (!mInitialized.containsKey(dependency)) {
                                doInitialize(dependency, initializing);
                            }
                        }
                    }
                    result = initializer.create(mContext);
                    // The component is removed only after create succeeds, so it stays marked as
                    // in progress if anything throws.
                    initializing.remove(component);
                    mInitialized.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                result = mInitialized.get(component);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
