/*
 * Supplies ViewModel inputs from a lazily resolved owner, returning either its ViewModelStore or
 * its default CreationExtras. Each call reads ownerLazy.value, which initializes the lazy on first
 * use.
 */
package app.avatar.image

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ViewModelAccessor(
    val ownerLazy: Lazy<*>,
    val branch: Int
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        // Even ids up to 24 yield the owner's store, all others its default creation extras.
        when (branch) {
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24 -> {
                return (ownerLazy.value as ViewModelStoreOwner).viewModelStore
            }

            else -> {
                val owner = ownerLazy.value as ViewModelStoreOwner
                // Owners that do not implement HasDefaultViewModelProviderFactory get
                // CreationExtras.Empty.
                val extras = (owner as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty

                return extras
            }
        }
    }
}
