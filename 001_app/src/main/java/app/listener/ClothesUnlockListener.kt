package app.listener

/**
 * The step after the current avatar is stored in a resource load chain (ResourceLoadCallback,
 * kind 6): reached once the feature repository is loaded, it runs the chain's listener.
 */
class ClothesUnlockListener(val listener: () -> Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        listener.invoke()
    }
}
