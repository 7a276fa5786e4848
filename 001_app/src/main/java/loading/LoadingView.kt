package loading

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import loadingstyle.LoadingConfig

/** A loading indicator style: creates its view, binds it, restarts its animation, and how long it shows. */
interface LoadingView {
    fun createView(viewGroup: ViewGroup): View?
    fun bind(lifecycleOwner: LifecycleOwner, config: LoadingConfig?)
    fun restartAnimation()
    fun getDurationMillis(): Long
}
