/*
 * Starts one of three decoration image loads for a FaceScreenState, chosen by kind, and marks the
 * load as started in the view model. Kind 0 loads the selected avatar into the avatar view and
 * reports through LoadCallbackDispatcher. Kind 1 loads an item's photo into the photo view; Glide
 * sets the drawable, and ImageRequestListener kind 1 only reports the result. Any other kind
 * submits a bitmap load, and ImageRequestListener kind 0 scales that bitmap and sets it on the
 * icon view. Each listener kind has to match its request type, because the listener casts the
 * resource by kind.
 */
package app.decoration4

import mobi.elmerio.selvolix.R
import app.util6.Analytics2
import app.core.AppHelpers
import decoration.style.DecorationStyleContent
import app.decoration3.LoadState
import app.dispatch.LoadCallbackDispatcher
import app.privario.EditorViewHolder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import kotlin.jvm.internal.Lambda
import app.clothes2.ClothesSelectionState
import app.databinding.PagerBinding

// Kind 0 shows the selected avatar: its image model is the avatar image source Analytics2 builds.
private fun EditorViewHolder.currentImage() = getSelectedAvatarInfo()
private fun Analytics2.Companion.buildImageModel(avatar: ClothesSelectionState) = createSubscriptionListener(avatar)
// layout_home_decoration's avatar and photo views, by the binding's alphabetical field order
// (see DecorationBindingNames): the image views between error_view and icon_view, and between
// iv_close and load_fail.
private val PagerBinding.avatarView get() = forwardIcon
private val PagerBinding.photoView get() = iconThree

class WallpaperStateAction(
    private val owner: FaceScreenState,
    private val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val vm = owner.viewModel
                // Kind 0 ignores arg and has no item, so it sets mainLoadState directly instead of
                // calling onLoadStart.
                vm.mainLoadState.value = LoadState.LOADING
                val item = EditorViewHolder.getInstance().currentImage()
                val imageUrl = Analytics2.buildImageModel(item)
                Glide.with(owner.binding.avatarView).load(imageUrl).listener(LoadCallbackDispatcher<android.graphics.drawable.Drawable>(owner, 6)).into(owner.binding.avatarView)
            }
            1 -> {
                val item = arg as DecorationStyleContent
                val id = item.id
                // -1 means nothing to load, so the view is just cleared
                if (id == -1) {
                    owner.binding.photoView.setImageBitmap(null)
                    val vm = owner.viewModel
                    vm.onLoadSuccess(item)
                } else {
                    val vm = owner.viewModel
                    // The start is reported before the request is made, so the listener's success
                    // or failure comes after it.
                    vm.onLoadStart(item)
                    val itemPhoto = AppHelpers.buildIconUrl(item.id, item.icon)
                    Glide.with(owner.binding.photoView).load(itemPhoto).priority(Priority.IMMEDIATE).apply(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).listener(ImageRequestListener(owner, item, 1) as RequestListener<android.graphics.drawable.Drawable>).into(owner.binding.photoView)
                }
            }
            else -> {
                val item = arg as DecorationStyleContent
                // Item id 1 uses a bundled drawable in place of a URL built from its id and icon.
                val itemIcon = if (item.id == 1) R.drawable.wallpaper_temple else AppHelpers.buildIconUrl(item.id, item.icon)
                val vm = owner.viewModel
                vm.onLoadStart(item)
                // submit() keeps Glide off the icon view, so that view shows only the scaled
                // bitmap the listener sets.
                Glide.with(owner.binding.iconView).asBitmap().load(itemIcon).priority(Priority.IMMEDIATE).apply(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).listener(ImageRequestListener(owner, item, 0) as RequestListener<android.graphics.Bitmap>).submit()
            }
        }
    }
}
