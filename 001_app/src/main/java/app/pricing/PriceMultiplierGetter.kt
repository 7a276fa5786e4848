/*
 * Reads a stored float multiplier from the PriceOpt preference store: INITIAL_COINS_MULTIPLIER
 * reads multiple_of_initial_coins, and PRICE_MULTIPLIER reads multiple_of_price. A missing store
 * or an unset key yields 1.0f, so a caller that multiplies by the result keeps the base value; for
 * example, 100 coins stay 100.
 */
package app.pricing

import android.text.TextUtils
import app.prefs.PreferenceUtils
import kotlin.jvm.internal.Lambda

class PriceMultiplierGetter(arity: Int, val kind: Int) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? {
        var f = 1.0f
        when (kind) {
            0 -> {
                if (!TextUtils.isEmpty("PriceOpt")) {
                    val store = PreferenceUtils.getStore("PriceOpt")
                    if (store != null) {
                        f = store.mmkv.getFloat("multiple_of_initial_coins", 1.0f)
                    }
                }
                // The Float is returned boxed as Any?, so callers must cast it back.
                return f
            }
            else -> {
                if (!TextUtils.isEmpty("PriceOpt")) {
                    val store = PreferenceUtils.getStore("PriceOpt")
                    if (store != null) {
                        f = store.mmkv.getFloat("multiple_of_price", 1.0f)
                    }
                }
                return f
            }
        }
    }

    companion object {
        @JvmField
        val INITIAL_COINS_MULTIPLIER = PriceMultiplierGetter(0, 0)

        @JvmField
        val PRICE_MULTIPLIER = PriceMultiplierGetter(0, 1)
    }
}
