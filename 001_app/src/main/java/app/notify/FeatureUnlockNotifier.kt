package app.notify

/**
 * Posted at the end of a feature load chain (ResourceLoadCallback kind 2, ClothesLoadCallback
 * kind 1) once the loaded configs are stored: runs the chain's listener on the main thread.
 */
class FeatureUnlockNotifier(val listener: () -> Any?, val kind: Int) : Runnable {
    override fun run() {
        app.ads.util.MainThreadUtils.runOnMainThread(Runnable { listener.invoke() })
    }
}
