package mobi.elmerio.selvolix.taskcenter.taskgift;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import core.LazyValue;

import functions.NoArgFunction;

import runtime.LambdaBase;

/**
 * Supplies creation extras from the owner's defaults when the owner has a default view model
 * factory. Otherwise it supplies the empty extras.
 */
public final class CreationExtrasProvider extends LambdaBase implements NoArgFunction {
    public final LazyValue ownerLazy;

    public CreationExtrasProvider(LazyValue ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final CreationExtras invoke() {
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(this.ownerLazy);
        // An owner without a default factory yields null here and falls through to the empty
        // extras.
        HasDefaultViewModelProviderFactory factory = (owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null);
        CreationExtras extras = null;
        if (factory != null) {
            extras = factory.getDefaultViewModelCreationExtras();
        }

        // A null result from the owner also maps to the empty extras, so the factory never
        // receives null.
        if (extras == null) {
            extras = CreationExtras.Empty.b;
        }

        return extras;
    }
}
