/*
 * Writes a float multiplier into the PriceOpt store under the same keys that PriceMultiplierGetter
 * reads, so a value set through PRICE_MULTIPLIER here is what the getter's PRICE_MULTIPLIER then
 * reads. If the store is absent, the value is dropped without error.
 */
package app.pricing

import android.text.TextUtils
import app.prefs.PreferenceUtils
import kotlin.jvm.internal.Lambda

class PriceMultiplierSetter(arity: Int, val kind: Int) : Lambda<Unit>(arity), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Any Number type is accepted; for example, Int 2 is stored as 2.0f. A null or
                // non-Number value makes this cast throw before anything is written.
                val floatValue = (value as Number).toFloat()
                if (!TextUtils.isEmpty("multiple_of_initial_coins") && !TextUtils.isEmpty("PriceOpt")) {
                    val store = PreferenceUtils.getStore("PriceOpt")
                    if (store != null) {
                        store.mmkv.putFloat("multiple_of_initial_coins", floatValue).apply()
                    }
                }
            }
            else -> {
                val floatValue = (value as Number).toFloat()
                if (!TextUtils.isEmpty("multiple_of_price") && !TextUtils.isEmpty("PriceOpt")) {
                    val store = PreferenceUtils.getStore("PriceOpt")
                    if (store != null) {
                        store.mmkv.putFloat("multiple_of_price", floatValue).apply()
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val INITIAL_COINS_MULTIPLIER = PriceMultiplierSetter(1, 0)

        @JvmField
        val PRICE_MULTIPLIER = PriceMultiplierSetter(1, 1)
    }
}
