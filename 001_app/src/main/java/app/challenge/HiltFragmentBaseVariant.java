/*
 * A Hilt base for fragments that implement InjectedFragmentVariant, built on BaseFragment. On
 * attach it wraps the host context in a fragment context wrapper and runs a one-time type check of
 * the component and the fragment. getContext and the layout inflater both return that wrapper, so
 * anything built from them resolves through the fragment's component. The component comes from a
 * FragmentComponentManager that is created lazily under a lock and kept for the fragment's
 * lifetime.
 */
package app.challenge;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import adutil.AdUtils;
import app.core.TestSolutionUtils;
import app.ui2.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBaseVariant extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * When true, getContext still returns the wrapper after the fragment's own context has gone
     * null.
     */
    public boolean contextAvailable;

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created before the check because getContext and the inflater both return
        // it.
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Only checks the component and fragment types; there are no members left to inject.
            FragmentVariantInjector injector = (FragmentVariantInjector) generatedComponent();
            // A subclass that does not implement the interface throws ClassCastException on its
            // first attach.
            InjectedFragmentVariant fragment = (InjectedFragmentVariant) this;
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // This returns null only when both the fragment's own context is null and the flag is
        // false; in every other case the wrapper is returned, created first if needed.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned into a component-aware wrapper so inflated views can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // This local shadows the field. It is null on the first attach, so the state check passes;
        // a re-attach to a different activity fails it.
        ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
        AdUtils.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        // Either onAttach overload may run first for one attach; the injected flag limits the type
        // check to a single run.
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Only checks the component and fragment types; there are no members left to inject.
            FragmentVariantInjector injector = (FragmentVariantInjector) generatedComponent();
            InjectedFragmentVariant fragment = (InjectedFragmentVariant) this;
            injector.getClass();
        }
    }

    public ViewComponentManager.FragmentContextWrapper componentManager;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentHolder;

    /**
     * The wrapper is created once, from the fragment's context at that moment, and then reused.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            // The flag is set once, together with the wrapper, from the raw context.
            contextAvailable = TestSolutionUtils.isDisableFragmentGetContextFix(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field means only one FragmentComponentManager is
        // ever created per fragment.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The fragment type this base injects. No fragment in the tree extends this base yet; one that
     * does implements this, so the injection cast above holds.
     */
    public interface InjectedFragmentVariant {
    }
}
