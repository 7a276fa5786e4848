package download

import sato.ClothesKey
import sato.ResourceLoader

/**
 * The download state sato.ResourceLoader keeps per ClothesKey, as DispatchTask reads it: the
 * listeners of a key (told of a failure as a finish without success) and whether it is active.
 */
object DownloadRegistry {
    class Listener(private val listener: sato.DownloadListener) {
        fun onFailed(key: ClothesKey) = listener.onFinished(key, false)
    }

    fun listenersOf(key: ClothesKey): List<Listener> = ResourceLoader.getListeners(key).map { Listener(it) }

    /** An inactive key is forgotten (task, progress and listeners), so it can be requested again. */
    fun setActive(key: ClothesKey, active: Boolean) {
        if (active) return
        ResourceLoader.taskMap.remove(key)
        ResourceLoader.progressMap.remove(key)
        ResourceLoader.listenerMap.remove(key)
    }
}
