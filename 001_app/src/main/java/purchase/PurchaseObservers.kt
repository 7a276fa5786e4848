package purchase

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.billing.PurchaseResult

/**
 * The purchase callback that ShopUtils keeps for a purchase flow started from a screen: a
 * successful result runs onSuccess while the screen still exists; an error, or a result arriving
 * after the screen was destroyed, does nothing.
 */
fun createObserver(onSuccess: () -> Unit, owner: LifecycleOwner): (Any?, Any?) -> Any? = { result, _ ->
    if (result == PurchaseResult.SUCCESS && owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
        onSuccess()
    }
    Unit
}
