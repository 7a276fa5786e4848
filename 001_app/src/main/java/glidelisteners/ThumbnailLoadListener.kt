package glidelisteners

import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget
import mobi.elmerio.selvolix.R

/**
 * Told when a gift grid thumbnail (AvatarItemAdapter, kind 4) has loaded or failed: the row's
 * progress bar, shown while it loads, is hidden. Glide then sets the image as usual.
 */
class ThumbnailLoadListener(private val adapter: Any, private val kind: Int) : RequestListener<Any> {
    override fun onResourceReady(resource: Any, model: Any, target: Target<Any>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        hideProgress(target)
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>, isFirstResource: Boolean): Boolean {
        hideProgress(target)
        return false
    }

    private fun hideProgress(target: Target<Any>?) {
        val row = ((target as? ViewTarget<*, *>)?.view?.parent as? View) ?: return
        row.findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
    }
}
