package app.di4;

import activity.ActivityInjector;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import entrypoints.ActivityScopeEntryPoint;

import app.main.wiring.MainActivityEventHandler;

/**
 * Has no members of its own. It gathers every activity-level entry point into one type that a
 * single component can implement.
 */
public abstract class EntryPointBase implements ComponentEntryPoint, MainActivityEventHandler, ActivityInjector, DefaultViewModelFactories.ActivityEntryPoint, ActivityScopeEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {}
