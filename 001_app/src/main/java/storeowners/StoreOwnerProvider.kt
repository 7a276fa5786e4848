package storeowners

import androidx.lifecycle.ViewModelStoreOwner

/** Resolves a view-model store owner from its producer (the lazy owner of a fragment's view models). */
class StoreOwnerProvider(val producer: () -> Any?, val kind: Int) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer() as ViewModelStoreOwner
}
