package mobi.elmerio.selvolix.taskcenter.taskgift;

import androidx.lifecycle.ViewModelStoreOwner;

import functions.NoArgFunction;

import runtime.LambdaBase;

/**
 * Casts the provider's result to ViewModelStoreOwner. Any other result throws ClassCastException.
 */
public final class StoreOwnerProvider extends LambdaBase implements NoArgFunction {
    public final NoArgFunction provider;

    public StoreOwnerProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.provider = fragmentProvider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner)this.provider.invoke();
    }
}
