/*
 * Serves as the Dagger Hilt base of WorkEditVotingActivity. The constructor registers the
 * injector, which runs inside super.onCreate. onCreate then takes the saved-state holder from the
 * lazily built component manager and gives it creation extras, and onDestroy clears that holder.
 * generatedComponent and onCreate share the one component manager, which is built once under
 * componentLock.
 */
package app.ui.pk;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.photoedit.ActivityInjector;
import app.ui2.ComponentActivity2;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import mobi.elmerio.selvolix.pk.voting.WorkVotingActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseVotingActivity extends ComponentActivity2 implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked null check in componentHolder sees a manager fully built by
     * another thread.
     */
    public volatile ActivityComponentManager componentHolder;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseVotingActivity() {
        // Injection runs from a context-available listener, inside super.onCreate. The cast throws
        // if the subclass is not a WorkVotingActivity.
        addOnContextAvailableListener(new ActivityInjector((WorkVotingActivity) this, 10));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the default creation extras to the saved-state holder while it has none.
        if (getApplication() instanceof GeneratedComponentManager) {
            // Set only when the application is a GeneratedComponentManager; otherwise it stays
            // null and onDestroy skips the clear.
            componentManager = componentHolder().getSavedStateHandleHolder();
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory in Hilt's activity factory, so ViewModels requested without an
        // explicit factory are created through it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentHolder().generatedComponent();
    }

    public final ActivityComponentManager componentHolder() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                // Checked again under the lock so two threads that both saw null do not each build
                // a manager.
                if (componentHolder == null) {
                    componentHolder = new ActivityComponentManager(this);
                }
            }
        }
        return componentHolder;
    }

    public SavedStateHandleHolder componentManager;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (componentManager != null) {
            componentManager.clear();
        }
    }
}
