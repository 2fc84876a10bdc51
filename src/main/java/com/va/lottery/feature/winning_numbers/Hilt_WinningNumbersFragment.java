/*
 * Base class for WinningNumbersFragment that wraps the fragment's context in a Hilt component
 * context and binds its dependencies when it attaches. Both onAttach overloads create the wrapper
 * if needed and then call inject, which the injected flag limits to one bindFragment call per
 * instance. getContext and onGetLayoutInflater hand out that wrapper, so views inflated by the
 * fragment see its component.
 */
package com.va.lottery.feature.winning_numbers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.va.lottery.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import app.winningnumbers.WinningNumbersFragmentInjector;

public abstract class Hilt_WinningNumbersFragment extends BaseFragment {
   /**
    * Created once per instance and kept across later attaches, which is why the Activity overload
    * refuses a different activity.
    */
   private ContextWrapper componentContext;
   private boolean disableGetContextFix;
   private boolean injected = false;

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      initializeComponentContext();
      inject();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      // Fails with the given message when a wrapper already exists for another activity; a first
      // attach, with no wrapper yet, always passes.
      Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      inject();
   }

   private void initializeComponentContext() {
      if (componentContext == null) {
         Context context = super.getContext();
         componentContext = FragmentComponentManager.createContextWrapper(context, this);
         disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public Context getContext() {
      // Returns null while the fragment has no base context, unless the fix flag read during setup
      // is disabled.
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      }
      initializeComponentContext();
      return componentContext;
   }

   @Override
   public void inject() {
      if (!injected) {
         // Set before binding, so the second onAttach call, or any later one, skips bindFragment.
         injected = true;
         ((WinningNumbersFragmentInjector) generatedComponent()).bindFragment((WinningNumbersFragment) this);
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
