/*
 * Wraps a supplier so that callers get its result typed as a ViewModelStoreOwner. The supplier is
 * called afresh on every invoke, and nothing is cached between calls.
 */
package app.photo.ui

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Kinds 12 to 24 only run the supplier; the others hand back its result as a ViewModelStoreOwner
class OwnerSupplierLambda(val supplier: () -> Any?, val kind: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            // The cast throws if the supplier returns anything that is not a ViewModelStoreOwner,
            // and also throws on null because the target type is non-null. A Fragment passes,
            // since Fragment implements ViewModelStoreOwner.
            0 -> return supplier.invoke() as ViewModelStoreOwner
            1 -> return supplier.invoke() as ViewModelStoreOwner
            2 -> return supplier.invoke() as ViewModelStoreOwner
            3 -> return supplier.invoke() as ViewModelStoreOwner
            4 -> return supplier.invoke() as ViewModelStoreOwner
            5 -> return supplier.invoke() as ViewModelStoreOwner
            6 -> return supplier.invoke() as ViewModelStoreOwner
            7 -> return supplier.invoke() as ViewModelStoreOwner
            8 -> return supplier.invoke() as ViewModelStoreOwner
            9 -> return supplier.invoke() as ViewModelStoreOwner
            10 -> return supplier.invoke() as ViewModelStoreOwner
            11 -> return supplier.invoke() as ViewModelStoreOwner
            // The supplier still runs for any side effects, but its value is dropped and Unit is
            // returned, so no owner comes back from these kinds.
            12 -> { supplier.invoke(); return Unit }
            13 -> { supplier.invoke(); return Unit }
            14 -> { supplier.invoke(); return Unit }
            15 -> { supplier.invoke(); return Unit }
            16 -> { supplier.invoke(); return Unit }
            17 -> { supplier.invoke(); return Unit }
            18 -> { supplier.invoke(); return Unit }
            19 -> { supplier.invoke(); return Unit }
            20 -> { supplier.invoke(); return Unit }
            21 -> { supplier.invoke(); return Unit }
            22 -> { supplier.invoke(); return Unit }
            23 -> { supplier.invoke(); return Unit }
            24 -> { supplier.invoke(); return Unit }
            // From kind 25 on, and for any kind outside 0 to 28, the cast-and-return path applies
            // again.
            25 -> return supplier.invoke() as ViewModelStoreOwner
            26 -> return supplier.invoke() as ViewModelStoreOwner
            27 -> return supplier.invoke() as ViewModelStoreOwner
            28 -> return supplier.invoke() as ViewModelStoreOwner
            else -> return supplier.invoke() as ViewModelStoreOwner
        }
    }
}
