package app.di4;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

import retained.RetainedEntryPoint;

/**
 * Has no members. It gathers the retained and activity-builder entry points into one type.
 */
public abstract class RetainedEntryPointBase implements RetainedEntryPoint, ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, GeneratedComponent {}
