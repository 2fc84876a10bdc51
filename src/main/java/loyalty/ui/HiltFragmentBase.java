/*
 * Base fragment that sets up Hilt injection. On attach it wraps the host context in a component
 * context, then injects once through a lazily created FragmentComponentManager whose component is
 * cast to FragmentInjector. getContext and onGetLayoutInflater hand out wrappers bound to this
 * fragment, so lookups and inflated views resolve through its component. The default ViewModel
 * factory is routed through Hilt's fragment factory. Context setup comes before injection in both
 * attach paths.
 */
package loyalty.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.va.lottery.feature.loyalty.LoyaltyOrientationPagerFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager {
   /**
    * Monitor used only while creating componentManager, so concurrent first callers build a single
    * manager.
    */
   private final Object componentManagerLock = new Object();
   /**
    * Volatile so that the double-checked lazy creation in componentManagerInstance publishes a
    * fully built manager to other threads.
    */
   private volatile FragmentComponentManager componentManager;
   /**
    * Built once, on the first attach or getContext call, from the context the fragment had at that
    * time, and then kept.
    */
   private ContextWrapper componentContext;
   /**
    * Both onAttach overloads call inject, and the platform's Context overload also calls the
    * Activity overload, so this flag keeps injection to a single run.
    */
   private boolean injected = false;
   /**
    * Copied from the platform flag when the component context is built, and read by getContext to
    * decide what to return while detached.
    */
   private boolean disableGetContextFix;

   public HiltFragmentBase() {
   }

   public HiltFragmentBase(int contentLayoutId) {
      super(contentLayoutId);
   }

   /**
    * Re-attachment is allowed when no wrapper exists yet, or when the wrapper's activity is the
    * one now given. Any other activity makes checkState fail before any setup or injection
    * happens.
    */
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapperContext = this.componentContext;
      boolean sameActivity;
      if (wrapperContext == null) {
         sameActivity = true;
      } else if (FragmentComponentManager.findActivity(wrapperContext) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      boolean attachAllowed = sameActivity;
      Preconditions.checkState(attachAllowed, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   /**
    * Does nothing after the first successful call, so the context of the first attach stays in use
    * for the fragment's lifetime.
    */
   private void initializeComponentContext() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }


   /**
    * Overridable factory hook. componentManagerInstance calls it only while holding the lock.
    */
   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public final Object generatedComponent() {
      return this.componentManagerInstance().generatedComponent();
   }

   /**
    * Double-checked locking: an unlocked read serves the common case, and a second check under the
    * lock stops two threads from each creating a manager.
    */
   public final FragmentComponentManager componentManagerInstance() {
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public GeneratedComponentManager componentManager() {
      return this.componentManagerInstance();
   }

   /**
    * While the fragment has no host context, this returns null unless the fix flag is disabled. In
    * that case it still builds or returns the stored wrapper.
    */
   public Context getContext() {
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   /**
    * The flag is set before the call. The casts mean this base only works when the component
    * implements FragmentInjector and the instance is a LoyaltyOrientationPagerFragment.
    */
   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((FragmentInjector) this.generatedComponent()).inject((LoyaltyOrientationPagerFragment) this);
      }
   }

   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's fragment factory decorates the platform default factory passed in here.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the platform inflater onto a wrapper bound to this fragment, so views inflated with
      // it see the fragment's component.
      return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
   }
}
