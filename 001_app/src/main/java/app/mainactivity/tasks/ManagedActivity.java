/*
 * Hilt base for the main activity. It lazily builds one ActivityComponentManager, exposes its
 * generated component, and wraps the default view-model factory with Hilt's. Injection is
 * registered in the constructor as a context-available listener. onCreate takes the
 * SavedStateHandleHolder only when the application is a generated component manager, and onDestroy
 * clears it.
 */
package app.mainactivity.tasks;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.photoedit.ActivityInjector;
import app.ui2.ComponentActivity2;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import mobi.elmerio.selvolix.activity.MainActivity;

public abstract class ManagedActivity extends ComponentActivity2 implements GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager;
    public final Object lock = new Object();
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder componentManager;
    public boolean injected = false;

    public ManagedActivity() {
        // The cast means any subclass other than MainActivity fails here with ClassCastException.
        addOnContextAvailableListener(new ActivityInjector((MainActivity) this, 11));
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets this unlocked read see a fully built
        // manager, and the second check under lock stops two threads from each creating one.
        if (this.activityComponentManager == null) {
            synchronized (this.lock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if ((getApplication() instanceof GeneratedComponentManager)) {
            dagger.hilt.android.internal.managers.SavedStateHandleHolder c = getComponentManager().getSavedStateHandleHolder();
            this.componentManager = c;
            // Creation extras are supplied only when the holder reports itself invalid.
            if (c.isInvalid()) {
                this.componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dagger.hilt.android.internal.managers.SavedStateHandleHolder j = this.componentManager;
        // componentManager stays null when the application is not a generated component manager,
        // hence the null check.
        if (j != null) {
            j.clear();
        }
    }
}
