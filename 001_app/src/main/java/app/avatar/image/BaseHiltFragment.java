/*
 * Base dialog fragment that wires itself into a Hilt fragment component. The first onAttach builds
 * a context wrapper, creates the component manager on demand and marks the fragment injected.
 * getContext and the layout inflater then hand out that wrapper in place of the raw host context.
 * View models come from Hilt's fragment factory, which wraps the default one. The wrapper is built
 * only once, so the fragment must not be re-attached to another activity.
 */
package app.avatar.image;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import adutil.AdUtils;

import app.core.TestSolutionUtils;

import app.ui2.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {
   public final Object componentManagerLock = new Object();
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   /**
    * When true, getContext still returns the wrapper after super.getContext() has become null.
    */
   public boolean disableGetContextFix;
   /**
    * Volatile, so the unlocked null check in a() sees a fully built manager from another thread.
    */
   public volatile FragmentComponentManager componentManager;
   public boolean injected = false;

   /**
    * Builds the wrapper only on the first call, from the context of that moment; later calls keep
    * it.
    */
   public final void ensureComponentManager() {
      if (this.contextWrapper == null) {
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = TestSolutionUtils.isDisableFragmentGetContextFix(super.getContext());
      }

   }

   public final Object generatedComponent() {
      return this.a();
   }

   public final Object a() {
      // Double-checked locking: the outer check skips the lock once the manager exists, and the
      // inner check stops two threads from both creating one.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   public final Context getContext() {
      // A detached fragment with the fix enabled returns null here, matching the platform
      // getContext.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.ensureComponentManager();
         return this.contextWrapper;
      }
   }

   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt-aware factory that falls back to the default one for view models that are not
      // Hilt-injected.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentManager();
      // Both onAttach overloads can run for one attach, and this flag limits injection to the
      // first of them.
      if (!this.injected) {
         this.injected = true;
         // The casts check the component and fragment types before injection.
         AvatarGridAdapter component = (AvatarGridAdapter)this.a();
         LinkRewardFragment fragment = dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
         component.getClass();
      }

   }

   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The clone makes views inflated by this fragment see the component-aware wrapper as their
      // context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      // The first wrapper is kept forever, so attaching to a different activity fails here with
      // the message.
      AdUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      if (!this.injected) {
         this.injected = true;
         AvatarGridAdapter component = (AvatarGridAdapter)this.a();
         LinkRewardFragment fragment = dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
         component.getClass();
      }

   }
}
