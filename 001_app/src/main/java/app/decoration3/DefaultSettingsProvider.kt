/*
 * A no-argument function whose shared INSTANCE returns the LiveData of all purchases from
 * PurchaseStore.
 */
package app.decoration3

import app.coin.price.PurchaseStore
import kotlin.jvm.internal.Lambda

class DefaultSettingsProvider(arity: Int) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? {
        return PurchaseStore.getAllPurchasesLiveData()
    }

    companion object {
        @JvmField
        val INSTANCE = DefaultSettingsProvider(0)
    }
}
