/*
 * Supplier that returns the fragment's pendingItems on every call.
 */
package app.ads3

class ValueProvider(private val fragment: CoinCenterOptFragment) : (()-> Any?) {
    override fun invoke(): Any? {
        return fragment.pendingItems
    }
}
