/*
 * Resolves a lazily held owner and hands back one of the two things a view-model provider needs
 * from it: the ViewModelStore that holds its view models, or the CreationExtras given to their
 * factory. The Lazy is read only inside invoke, so the owner is not created until the first call,
 * and later calls reuse the value the Lazy already holds. Every branch repeats one of two bodies,
 * and kind alone decides which one runs.
 */
package app.photo.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Even kinds supply the owner's store, odd kinds its default creation extras
class ViewModelExtrasLambda(val lazyOwner: Lazy<*>, val kind: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * The result is typed Any?, so the caller must cast it to ViewModelStore or CreationExtras,
     * whichever matches the kind it was built with.
     */
    override fun invoke(): Any? {
        // Kind is fixed at construction, so one instance always returns the same sort of object.
        when (kind) {
            0 -> {
                // Reading value runs the Lazy's initializer on first use. If the initializer
                // yields anything that is not a ViewModelStoreOwner, including null, this cast
                // throws before any store is read.
                val owner = lazyOwner.value as ViewModelStoreOwner
                // The owner's own store object is returned, so view models created through it live
                // in, and share, that owner's store.
                return owner.viewModelStore
            }
            1 -> {
                val owner = lazyOwner.value as ViewModelStoreOwner
                // The safe cast yields null instead of throwing when the owner has no default
                // factory, which sends control to the fallback on the next line.
                val withCreationExtras = owner as? HasDefaultViewModelProviderFactory
                // CreationExtras.Empty carries no entries, so a factory reading keys from the
                // extras finds none when the owner lacks a default factory.
                return withCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            2 -> {
                // Kind 2 repeats kind 0 exactly, and every even kind through 28 shares this body.
                val owner = lazyOwner.value as ViewModelStoreOwner
                return owner.viewModelStore
            }
            3 -> {
                val owner = lazyOwner.value as ViewModelStoreOwner
                // Kind 3, like every odd kind through 27, repeats the extras lookup of kind 1,
                // including the Empty fallback.
                val withCreationExtras = owner as? HasDefaultViewModelProviderFactory
                return withCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            4 -> {
                val owner = lazyOwner.value as ViewModelStoreOwner
                return owner.viewModelStore
            }
            5 -> {
                val owner = lazyOwner.value as ViewModelStoreOwner
                val withCreationExtras = owner as? HasDefaultViewModelProviderFactory
                return withCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            6 -> {
                val owner = lazyOwner.value as ViewModelStoreOwner
                return owner.viewModelStore
            }
            7 -> {
                val owner = lazyOwner.value as ViewModelStoreOwner
                val withCreationExtras = owner as? HasDefaultViewModelProviderFactory
                return withCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            8 -> {
                val owner = lazyOwner.value as ViewModelStoreOwner
                return owner.viewModelStore
            }
            9 -> {
                val owner = lazyOwner.value as ViewModelStoreOwner
                val withCreationExtras = owner as? HasDefaultViewModelProviderFactory
                return withCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            10 -> {
                val owner = lazyOwner.value as ViewModelStoreOwner
                return owner.viewModelStore
            }
            11 -> {
                val owner = lazyOwner.value as ViewModelStoreOwner
                val withCreationExtras = owner as? HasDefaultViewModelProviderFactory
                return withCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            12 -> {
                val owner = lazyOwner.value as ViewModelStoreOwner
                return owner.viewModelStore
            }
            13 -> {
                val owner = lazyOwner.value as ViewModelStoreOwner
                val withCreationExtras = owner as? HasDefaultViewModelProviderFactory
                return withCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            14 -> {
                val owner = lazyOwner.value as ViewModelStoreOwner
                return owner.viewModelStore
            }
            15 -> {
                val owner = lazyOwner.value as ViewModelStoreOwner
                val withCreationExtras = owner as? HasDefaultViewModelProviderFactory
                return withCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            16 -> {
                // For example, kind 16 is even and listed, so the store is returned. Parity
                // predicts the result only for the listed range of 0 to 28.
                val owner = lazyOwner.value as ViewModelStoreOwner
                return owner.viewModelStore
            }
            17 -> {
                val owner = lazyOwner.value as ViewModelStoreOwner
                val withCreationExtras = owner as? HasDefaultViewModelProviderFactory
                return withCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            18 -> {
                val owner = lazyOwner.value as ViewModelStoreOwner
                return owner.viewModelStore
            }
            19 -> {
                val owner = lazyOwner.value as ViewModelStoreOwner
                val withCreationExtras = owner as? HasDefaultViewModelProviderFactory
                return withCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            20 -> {
                val owner = lazyOwner.value as ViewModelStoreOwner
                return owner.viewModelStore
            }
            21 -> {
                val owner = lazyOwner.value as ViewModelStoreOwner
                val withCreationExtras = owner as? HasDefaultViewModelProviderFactory
                return withCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            22 -> {
                val owner = lazyOwner.value as ViewModelStoreOwner
                return owner.viewModelStore
            }
            23 -> {
                val owner = lazyOwner.value as ViewModelStoreOwner
                val withCreationExtras = owner as? HasDefaultViewModelProviderFactory
                return withCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            24 -> {
                val owner = lazyOwner.value as ViewModelStoreOwner
                return owner.viewModelStore
            }
            25 -> {
                val owner = lazyOwner.value as ViewModelStoreOwner
                val withCreationExtras = owner as? HasDefaultViewModelProviderFactory
                return withCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            26 -> {
                val owner = lazyOwner.value as ViewModelStoreOwner
                return owner.viewModelStore
            }
            27 -> {
                val owner = lazyOwner.value as ViewModelStoreOwner
                val withCreationExtras = owner as? HasDefaultViewModelProviderFactory
                return withCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            28 -> {
                // Kind 28 is the last explicit store case. A kind of 30 or -2, though even,
                // reaches the else branch below and gets creation extras instead of a store.
                val owner = lazyOwner.value as ViewModelStoreOwner
                return owner.viewModelStore
            }
            else -> {
                // The fallback handles kind 29 and every value not listed above, so all
                // out-of-range kinds take the extras path.
                val owner = lazyOwner.value as ViewModelStoreOwner
                val withCreationExtras = owner as? HasDefaultViewModelProviderFactory
                // The extras are read from the owner on each call rather than kept here, so
                // whatever the owner reports at that moment is what the caller gets.
                return withCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }
    }
}
