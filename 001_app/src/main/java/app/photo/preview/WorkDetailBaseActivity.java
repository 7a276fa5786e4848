/*
 * Base activity that wires Hilt injection into the work detail screen. The constructor registers
 * an injector that runs once a context is available. The component manager is created lazily and
 * shared by generatedComponent and onCreate. onCreate takes the saved state holder only when the
 * application itself is a component manager, and onDestroy clears that holder if one was taken.
 */
package app.photo.preview;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.photoedit.ActivityInjector;

import app.ui2.ComponentActivity2;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import mobi.elmerio.selvolix.pk.profile.WorkDetailActivity;

public abstract class WorkDetailBaseActivity extends ComponentActivity2 implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the double-checked locking in getComponentManager hands other threads a
     * fully built manager.
     */
    public volatile ActivityComponentManager componentHolder;

    public final Object componentLock = new Object();

    public boolean injected = false;
    public SavedStateHandleHolder componentManager;

    public WorkDetailBaseActivity() {
        super();
        addOnContextAvailableListener(new ActivityInjector((WorkDetailActivity) this, 7));
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock so that two threads racing past the first check
                // still create only one manager.
                if (this.componentHolder == null) {
                    this.componentHolder = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentHolder;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass factory, so view models without Hilt
        // bindings still come from the default one.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder saved = getComponentManager().getSavedStateHandleHolder();
            this.componentManager = saved;
            // The default view model creation extras go to the holder only while it reports itself
            // invalid.
            if (saved.isInvalid()) {
                this.componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder manager = this.componentManager;
        if (manager != null) {
            manager.clear();
        }
    }
}
