/*
 * A Glide listener for the recommendation screen's images, where kind picks which image it
 * reports. Kind 0 drives the loading overlay, 1 the tags, 2 the background, and any other value
 * the decoration. For kind 1 and up, success and failure set the matching loaded flag on the
 * activity. Success then calls buildRecommendList and failure calls onDataStateChanged, so the
 * list reacts to whichever flags are set. Both callbacks return false, so Glide still updates the
 * target.
 */
package app.avatar8

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import mobi.elmerio.selvolix.clothesrecommend.RecommendGroupActivity
import mobi.elmerio.selvolix.clothesrecommend.loadFail
import mobi.elmerio.selvolix.clothesrecommend.loadingLayout
import mobi.elmerio.selvolix.clothesrecommend.loadingAnimation
import app.ui.util.ViewUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class RecommendImageListener(
    private val activity: RecommendGroupActivity,
    private val kind: Int,
) : RequestListener<Any> {
    override fun onResourceReady(resource: Any, model: Any, target: Target<Any>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        when (kind) {
            0 -> {
                resource as Drawable
                // On success the loading layout is hidden and its animation is cleared.
                activity.isLoading = false
                activity.binding.loadingLayout.visibility = View.GONE
                activity.binding.loadingAnimation.setAnimation(null)
                activity.binding.loadingAnimation.visibility = View.GONE
                activity.binding.loadingAnimation.visibility = View.GONE
            }

            1 -> {
                resource as Drawable
                // The cast checks the resource type: tags and the overlay image arrive as a
                // Drawable, while background and decoration arrive as a Bitmap.
                activity.tagsLoaded = true
                RecommendGroupActivity.buildRecommendList(activity)
            }

            2 -> {
                resource as Bitmap
                activity.backgroundLoaded = true
                RecommendGroupActivity.buildRecommendList(activity)
            }

            else -> {
                resource as Bitmap
                activity.decorationLoaded = true
                RecommendGroupActivity.buildRecommendList(activity)
            }
        }
        return false
    }

    override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<Any>, isFirstResource: Boolean): Boolean {
        when (kind) {
            0 -> {
                val activity = activity
                activity.isLoading = false
                // On failure the loading layout stays visible with the animation hidden and the
                // fail view shown. Tapping the fail view runs GroupClickListener kind 2, which
                // calls loadBackground to try again.
                activity.binding.loadingLayout.visibility = View.VISIBLE
                activity.binding.loadingAnimation.setAnimation(null)
                activity.binding.loadingAnimation.visibility = View.GONE
                activity.binding.loadFail.visibility = View.VISIBLE
                ViewUtils.setClickListener(activity.binding.loadFail, GroupClickListener(activity, 2))
            }

            1 -> {
                val activity = activity
                activity.tagsLoaded = false
                RecommendGroupActivity.onDataStateChanged(activity)
            }

            2 -> {
                val activity = activity
                activity.backgroundLoaded = false
                RecommendGroupActivity.onDataStateChanged(activity)
            }

            else -> {
                val activity = activity
                activity.decorationLoaded = false
                RecommendGroupActivity.onDataStateChanged(activity)
            }
        }
        return false
    }
}
