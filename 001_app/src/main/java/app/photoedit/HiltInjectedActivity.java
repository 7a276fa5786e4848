/*
 * Activity base that supplies a lazily built Hilt component manager, routes ViewModel creation
 * through Hilt's factory, and keeps a saved-state holder for the activity's lifetime. Its
 * constructor registers an ActivityInjector with index 0, so the one-time component lookup runs as
 * soon as a context is available.
 */
package app.photoedit;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.ComponentActivity2;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import mobi.elmerio.selvolix.photoeditor.photoedit.PhotoEditActivity;

public abstract class HiltInjectedActivity extends ComponentActivity2 implements GeneratedComponentManager {
   /**
    * volatile makes the double-checked creation below publish a fully built manager to other
    * threads.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public HiltInjectedActivity() {
      // The cast means only PhotoEditActivity or its subclasses can be constructed from this
      // class; any other subclass throws ClassCastException here.
      this.addOnContextAvailableListener(new ActivityInjector((PhotoEditActivity) this, 0));
   }

   public final ActivityComponentManager getComponentManager() {
      if (componentManager == null) {
         synchronized (componentLock) {
            if (componentManager == null) {
               componentManager = new ActivityComponentManager(this);
            }
         }
      }

      return componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return getComponentManager().generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public SavedStateHandleHolder contextHolder;

   @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        android.app.Application app = getApplication();
        // Without a Hilt application the holder is never fetched and stays null, which is why
        // onDestroy checks for null.
        if (!(app instanceof GeneratedComponentManager)) {
            return;
        }
        this.contextHolder = getComponentManager().getSavedStateHandleHolder();
        // An invalid holder is given this activity's default ViewModel creation extras.
        if (this.contextHolder.isInvalid()) {
            this.contextHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.contextHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
