/*
 * Loads decoration images for the wallpaper screen as submit()ted bitmaps into image views the
 * caller chooses, and tracks each item's load in a BackgroundViewModel. binding and viewModel are
 * lateinit and must be assigned before WallImageObserver or either loader uses them. Each load
 * calls onLoadStart first. ViewImageRequestListener then sets the scaled bitmap on the view on the
 * main thread and reports success or failure.
 */
package app.decoration4

import mobi.elmerio.selvolix.R
import app.core.AppHelpers
import app.core.AppUtils
import app.databinding.BaseCoinAnimBinding
import decoration.style.DecorationStyleContent
import app.decoration3.BackgroundViewModel
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import android.content.res.Resources
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority

class WallpaperView {
    lateinit var activity: AppCompatActivity
    lateinit var binding: BaseCoinAnimBinding
    lateinit var viewModel: BackgroundViewModel

    companion object {
        /**
         * Holds the system display density, wrapped by AppUtils.createSynchronizedLazy.
         */
        val scale = AppUtils.createSynchronizedLazy { Resources.getSystem().displayMetrics.density }
    }

    fun loadHomeImage(view: ImageView, asset: DecorationStyleContent) {
        // The default home images come from bundled drawables
        val itemPhoto = when (asset.icon) {
            "wall_home.webp" -> R.drawable.wallpaper_rect
            "floor_home.webp" -> R.drawable.wallpaper_default
            else -> AppHelpers.buildIconUrl(asset.id, asset.icon)
        }
        viewModel.onLoadStart(asset)
        // Kind 1 sets the bitmap but does not move the view.
        Glide.with(view).asBitmap().load(itemPhoto).priority(Priority.IMMEDIATE).apply(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).listener(ViewImageRequestListener(this, asset, view, 1) as RequestListener<android.graphics.Bitmap>).submit()
    }

    fun loadPhoto(view: ImageView, asset: DecorationStyleContent) {
        // An id of -1 clears the view and counts as a successful load, without any request.
        if (asset.id == -1) {
            view.setImageBitmap(null)
            viewModel.onLoadSuccess(asset)
            return
        }
        val itemPhoto = AppHelpers.buildIconUrl(asset.id, asset.icon)
        viewModel.onLoadStart(asset)
        // Kind 0 also translates the view by the item's scaled left and top offsets.
        Glide.with(view).asBitmap().load(itemPhoto).priority(Priority.IMMEDIATE).apply(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).listener(ViewImageRequestListener(this, asset, view, 0) as RequestListener<android.graphics.Bitmap>).submit()
    }

}
