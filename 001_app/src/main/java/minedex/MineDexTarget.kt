package minedex

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import mobi.elmerio.selvolix.avatarshare.MineDexActivity

/**
 * Receives the pose screen's images: kind 0 the avatar in its pose, kind 1 the background; each
 * redraws the share picture.
 */
class MineDexTarget(@JvmField val activity: MineDexActivity, @JvmField val kind: Int) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        if (kind == 0) {
            activity.avatarBitmap = resource
        } else {
            activity.backgroundBitmap = resource
        }
        activity.composeShareBitmap()
        activity.getPoseViewModel().setLoading(false)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}

/** Page listener of the pose screen's pager; the tab layout follows the pages on its own. */
class MineDexPageListener : androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener()
