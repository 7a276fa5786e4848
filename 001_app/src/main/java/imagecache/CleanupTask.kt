package imagecache

import app.sticker.ui.AvatarRepository2
import com.bumptech.glide.load.engine.ActiveResourceAccess.CacheEntry
import java.lang.ref.ReferenceQueue

/**
 * The active resources' cleanup loop (kind 0): waits for collected resources on the cache's
 * reference queue and releases each entry, until the thread is interrupted.
 */
class CleanupTask(@JvmField val cache: AvatarRepository2, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val queue = cache.queue as ReferenceQueue<*>
        while (!Thread.currentThread().isInterrupted) {
            try {
                cache.onEntryReleased(queue.remove() as CacheEntry)
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
            }
        }
    }
}
