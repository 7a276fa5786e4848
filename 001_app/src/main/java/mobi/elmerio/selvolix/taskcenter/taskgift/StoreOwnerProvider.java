/*
 * Turns the fragment supplier into a ViewModelStoreOwner supplier by casting what it returns, so
 * invoke throws ClassCastException if that object is not a ViewModelStoreOwner.
 */
package mobi.elmerio.selvolix.taskcenter.taskgift;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 provider;

    public StoreOwnerProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.provider = fragmentProvider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner)this.provider.invoke();
    }
}
