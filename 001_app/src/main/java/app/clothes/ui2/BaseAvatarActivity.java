package app.clothes.ui2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.component.GeneratedComponent;
import app.photoedit.ActivityInjector;
import app.ui2.ImmersiveActivity;
import app.viewmodel.FactoryProvider;

import mobi.elmerio.selvolix.avatar.CreateAvatarActivity;

public abstract class BaseAvatarActivity extends ImmersiveActivity implements GeneratedComponent {
    public volatile dagger.hilt.android.internal.managers.b_2 component;
    public final Object componentLock = new Object();
    public dagger.hilt.android.internal.managers.j_2 componentManager;
    public boolean injected = false;

    public BaseAvatarActivity() {
        // The cast means only CreateAvatarActivity can extend this class; any other subclass
        // throws at construction. The listener is registered here so it runs once a context is
        // available.
        addOnContextAvailableListener(new ActivityInjector((CreateAvatarActivity) this, 1));
    }

    /**
     * Double-checked locking: the lock ensures only one instance is created, and volatile makes
     * sure other threads see it fully built.
     */
    public final dagger.hilt.android.internal.managers.b_2 getComponentManager() {
        if (this.component == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.component == null) {
                    this.component = new dagger.hilt.android.internal.managers.b_2(this);
                }
            }
        }

        return this.component;
    }

    @Override
    public final Object component() {
        return this.getComponentManager().a();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FactoryProvider.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For other Application types componentManager stays null, which onDestroy checks for.
        if (this.getApplication() instanceof GeneratedComponent) {
            dagger.hilt.android.internal.managers.j_2 viewModelComponentManager = this.getComponentManager().c();
            this.componentManager = viewModelComponentManager;
            if (viewModelComponentManager.a()) {
                this.componentManager.a = this.getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.componentManager != null) {
            // Setting the field back to null keeps the stored creation extras from being held past
            // destroy.
            this.componentManager.a = null;
        }
    }
}
