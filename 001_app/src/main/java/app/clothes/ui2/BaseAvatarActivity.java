/*
 * Hilt-backed base activity that lazily creates one ActivityComponentManager per instance, exposes
 * its generated component, and routes the default view-model factory through Hilt's activity
 * factory. In onCreate it takes the saved-state holder from that manager, but only when the
 * application is itself a generated component manager. If the holder reports itself invalid, it is
 * seeded with the default creation extras. onDestroy clears the holder.
 */
package app.clothes.ui2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import app.photoedit.ActivityInjector;
import app.ui2.ImmersiveActivity;

import mobi.elmerio.selvolix.avatar.CreateAvatarActivity;

public abstract class BaseAvatarActivity extends ImmersiveActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a thread reading a non-null value outside the lock also sees a fully built
     * manager.
     */
    public volatile ActivityComponentManager component;
    public final Object componentLock = new Object();
    public SavedStateHandleHolder componentManager;
    public boolean injected = false;

    public BaseAvatarActivity() {
        // The Hilt base of CreateAvatarActivity (injector 1) and MineDexActivity (injector 8). The
        // listener is registered here so it runs once a context is available.
        addOnContextAvailableListener(new ActivityInjector(this, this instanceof CreateAvatarActivity ? 1 : 8));
    }

    /**
     * Checks once without the lock and again inside it, so concurrent first calls build only one
     * manager and later calls skip locking.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.component == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.component == null) {
                    this.component = new ActivityComponentManager(this);
                }
            }
        }

        return this.component;
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a generated component manager, componentManager stays null,
        // and onDestroy then skips the clear.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder viewModelComponentManager = this.getComponentManager().getSavedStateHandleHolder();
            this.componentManager = viewModelComponentManager;
            // Extras are set only when the holder reports itself invalid, so a holder that is
            // already valid keeps its state.
            if (viewModelComponentManager.isInvalid()) {
                this.componentManager.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.componentManager != null) {
            this.componentManager.clear();
        }
    }
}
