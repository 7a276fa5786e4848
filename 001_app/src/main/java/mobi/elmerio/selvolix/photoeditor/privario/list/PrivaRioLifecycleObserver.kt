package mobi.elmerio.selvolix.photoeditor.privario.list

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs the photo page's show task on each resume while the page is shown; a hidden page runs it
 * from its pending actions once it is shown again.
 */
class PrivaRioLifecycleObserver(
    @JvmField val fragment: PrivaRioFragment,
    @JvmField val task: Runnable,
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        if (!fragment.isHidden) task.run()
    }
}
