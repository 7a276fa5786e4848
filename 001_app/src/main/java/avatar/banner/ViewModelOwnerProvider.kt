/*
 * Adapts an untyped provider into a ViewModelStoreOwner supplier, running the provider anew on
 * each invoke; a null or non-owner result throws outside kind 6.
 */
package avatar.banner

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(val provider: () -> Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            // Kind 6 only runs the provider and yields Unit.
            6 -> {
                provider.invoke()
                return Unit
            }
            else -> return provider.invoke() as ViewModelStoreOwner
        }
    }
}
