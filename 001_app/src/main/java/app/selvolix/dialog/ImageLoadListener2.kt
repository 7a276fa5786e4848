/*
 * Reacts to Glide load results for several screens, with kind choosing how owner and payload are
 * cast and what follows. For the photo frame dialog a finished selected preview hides its loading
 * views, enables the photo click and chains the sticker load; for the T-shirt screen it loads the
 * payload into the shirt sticker view; for the photo booth list it advances the holder's counter.
 * Failures show failure views, and for the pose-share kinds a placeholder with a click action
 * built from the payload.
 */
package app.selvolix.dialog

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target as ImageTarget
import com.bumptech.glide.request.RequestListener as ImageLoadListener
import app.glide.ImageSource
import app.selvolix.dialog.FragmentActionLambda as GoodDetailClickAction
import app.selvolix.dialog.ImageLoadListener as GoodDetailLoadListener
import app.selrodex.GlideRequestManager
import app.selvolix.dialog.anyLoadCallback as LoadCallbackDispatcher
import app.resource.meta.SuccessCallback
import app.ui.util.ViewUtils
import uidata.GroupItem
import minedex.Background
import app.action2.ActionLambda as ShareClickAction
import com.bumptech.glide.Glide
import mobi.elmerio.selvolix.avatarshare.MineDexActivity
import mobi.elmerio.selvolix.photoeditor.privario.list.PrivaRioViewHolder

import android.view.View
import mobi.elmerio.selvolix.view.CustomProgressView

// The loads downsample with Glide's default strategy (the builder's withDownsample names the disk cache).
@Suppress("UNCHECKED_CAST")
private fun app.selrodex.GlideRequestBuilder<*>.withDownsample(strategy: DownsampleStrategy) = downsample(strategy) as app.selrodex.GlideRequestBuilder<Any>
// The T-shirt screen's sticker printed on the shirt (the picked sticker's own view, ivSelectedSticker, loads first).
private val CustomTShirtFragment.iv_t_shirt_sticker get() = ivTShirtFlip
private fun CustomProgressView.hideProgress() = hide()
// The T-shirt sticker load reports to the screen's load callback (LoadCallbackDispatcher kind 5).
internal fun anyLoadCallback(host: Any?, kind: Int): ImageLoadListener<Any> = app.dispatch.LoadCallbackDispatcher<Any>(host, kind)

// kind picks the screen this listener serves: 0 photo frame dialog, 1 t-shirt,
// 2 and 3 pose share, anything else the photo booth list.
class ImageLoadListener2(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any?
) : ImageLoadListener<Any> {

    // owner and payload must match kind: 0 needs a GoodDetailDialog and an ImageSource, 1 a
    // CustomTShirtFragment and an ImageSource, the default a PrivaRioViewHolder and an optional
    // SuccessCallback; a mismatch throws ClassCastException.
    override fun onResourceReady(resource: Any, model: Any, target: ImageTarget<Any>?, dataSource: com.bumptech.glide.load.DataSource, isFirstResource: Boolean): Boolean {
        when (kind) {
            0 -> {
                val fragment = this.owner as GoodDetailDialog
                // The loading views are hidden before the isAdded check, so they are cleared even
                // when the dialog is no longer attached.
                fragment.load_parent_view_select.visibility = View.GONE
                fragment.loading_select.visibility = View.GONE
                fragment.load_fail_select.visibility = View.GONE
                fragment.loading_select.animation = null
                // The click action and the sticker load start only while the fragment is attached,
                // so no new load is tied to a dialog that has gone.
                if (fragment.isAdded) {
                    ViewUtils.setThrottledClickListener(fragment.layout_photo, GoodDetailClickAction(fragment, 0))
                    // Chained here, the sticker load begins only after the selected preview has
                    // succeeded; its own listener reports back to the dialog with kind 1.
                    val glideRequest = (Glide.with(fragment.iv_photo_sticker) as GlideRequestManager)
                                .loadAny(this.payload as ImageSource)
                                .withDownsample(DownsampleStrategy.DEFAULT)
                                .listener(GoodDetailLoadListener<Any>(fragment, 1))
                    glideRequest.into(fragment.iv_photo_sticker)
                }
            }
            1 -> {
                val fragment = this.owner as CustomTShirtFragment
                if (fragment.isAdded) {
                    // The screen's requestOptions are applied last, so they take precedence over
                    // the downsample set just before.
                    val reqBuilder = (Glide.with(fragment.iv_t_shirt_sticker) as GlideRequestManager)
                        .loadAny(this.payload as ImageSource)
                        .withDownsample(DownsampleStrategy.DEFAULT)
                        .addListener(LoadCallbackDispatcher(fragment, 5))
                        .apply(fragment.requestOptions)
                    reqBuilder.into(fragment.iv_t_shirt_sticker)
                }
            }
            // The pose-share kinds do nothing on success; only their failure branches below act.
            2 -> {
            }
            3 -> {
            }
            else -> {
                val viewHolder = this.owner as PrivaRioViewHolder
                // The counter rises on every successful load, before the callback and
                // tryStartAnimation run.
                viewHolder.state++
                (this.payload as SuccessCallback?)?.onSuccess()
                viewHolder.tryStartAnimation()
            }
        }
        // Returning false lets Glide go on to hand the resource to the target as usual.
        return false
    }

    override fun onLoadFailed(error: GlideException?, model: Any?, target: ImageTarget<Any>, isFirstResource: Boolean): Boolean {
        // Only kinds 0 to 3 react; for the photo booth list a failure changes nothing.
        when (kind) {
            0 -> {
                val fragment = this.owner as GoodDetailDialog
                // Unlike the success path, the container stays visible so the failure badge shows,
                // and the spinner's animation is dropped.
                fragment.load_parent_view_select.visibility = View.VISIBLE
                fragment.loading_select.visibility = View.GONE
                fragment.load_fail_select.visibility = View.VISIBLE
                fragment.loading_select.animation = null
            }
            1 -> {
                CustomTShirtFragment.showLoadFailed(this.owner as CustomTShirtFragment)
            }
            // Kinds 2 and 3 differ only in the payload type and the action kind given to the
            // placeholder's click action; both end by clearing the pose model's loading flag.
            2 -> {
                val activity = this.owner as MineDexActivity
                activity.loadingLayout?.visibility = View.VISIBLE
                activity.progressView?.hideProgress()
                activity.placeholderImage?.visibility = View.VISIBLE
                activity.placeholderImage?.let { view ->
                    ViewUtils.setThrottledClickListener(view, ShareClickAction(27, activity, this.payload as GroupItem))
                }
                activity.getPoseViewModel().setLoading(false)
            }
            3 -> {
                val activity = this.owner as MineDexActivity
                activity.loadingLayout?.visibility = View.VISIBLE
                activity.progressView?.hideProgress()
                activity.placeholderImage?.visibility = View.VISIBLE
                activity.placeholderImage?.let { view ->
                    ViewUtils.setThrottledClickListener(view, ShareClickAction(26, activity, this.payload as Background))
                }
                activity.getPoseViewModel().setLoading(false)
            }
        }
        // Returning false leaves Glide to apply its own error handling to the target.
        return false
    }
}
