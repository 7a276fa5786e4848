package app.listener

/**
 * The step after the current avatar is stored in a resource load chain (ResourceLoadCallback,
 * kind 6): reached once the feature repository is loaded, it runs the chain's listener on the main
 * thread (the listener updates the editor's views).
 */
class ClothesUnlockListener(val listener: () -> Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        app.ads.util.MainThreadUtils.mainHandler.post { listener.invoke() }
    }
}
