/*
 * Gathers several contracts into one abstract type: the activity-level component, the injectors
 * for activities, and the entry points used for default view model factories and for building
 * fragment and view components. It declares no members of its own, so a concrete subclass must
 * implement every method these interfaces require.
 */
package app.di4;

import activity.ActivityInjector;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import tutorial.TutorialActivity_GeneratedInjector;

import app.main.wiring.MainActivityEventHandler;

public abstract class EntryPointBase implements ActivityComponent, MainActivityEventHandler, ActivityInjector, TutorialActivity_GeneratedInjector, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {}
