package app.guide;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import adutil.AdUtils;

import app.core.TestSolutionUtils;
import app.ui2.BaseBindingFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt Fragment 基类。
 * 在 BaseBindingFragment 之上提供 Hilt 组件、Context 包装与 ViewModel 工厂。
 */
public abstract class InjectableFragment<T extends ViewDataBinding>
        extends BaseBindingFragment<T>
        implements GeneratedComponentManager<Object> {

    /** Wraps the fragment's context; created the first time {@link #ensureContextWrapper} runs. */
    public FragmentContextWrapper contextWrapper;
    /** When true, {@link #getContext()} returns the wrapper even if super.getContext() is null. */
    public boolean contextAvailable;

    /** Lazily created manager of this fragment's generated component. */
    public volatile FragmentComponentManager componentManager;

    /** Guards the creation of {@link #componentManager}. */
    public final Object componentLock = new Object();

    /**
     * Both onAttach overloads check this, so injection runs once whichever overload is called
     * first.
     */
    public boolean injected = false;

    /**
     * The wrapper is built once. Later calls keep the first wrapper even if the base context has
     * changed since.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextAvailable = TestSolutionUtils.isDisableFragmentGetContextFix(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The field is volatile, so a second thread never sees a
        // half-built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Return null when super.getContext() is null instead of using the ContextWrapper if
        // contextAvailable is false.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        // Reached with a null base context only when contextAvailable is true. The wrapper is then
        // returned anyway.
        ensureContextWrapper();

        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper();

        if (!injected) {
            injected = true;
            // nothing to inject: only the casts and the null check remain
            ChallengeFragmentInjector injector = (ChallengeFragmentInjector) generatedComponent();
            // Throws ClassCastException if a subclass is not a ChallengeFragment.
            ChallengeFragment fragment = (ChallengeFragment) (Object) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new wrapper on every call, separate from contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Runs before ensureContextWrapper. A wrapper left from an earlier attach must belong to
        // this same activity. On the first attach it is still null and passes.
        AdUtils.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // nothing to inject: only the casts and the null check remain
            ChallengeFragmentInjector injector = (ChallengeFragmentInjector) generatedComponent();
            ChallengeFragment fragment = (ChallengeFragment) (Object) this;
            injector.getClass();
        }
    }
}
