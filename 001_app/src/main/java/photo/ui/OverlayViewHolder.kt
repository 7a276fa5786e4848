/*
 * View holder for a photo cell whose binding carries a rotating image and a second overlay image,
 * shown while a load runs and removed by hideOverlay.
 */
package photo.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTripleBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import app.avatar4.ScreenUtils

/**
 * Photo item with a loading overlay.
 */
class OverlayViewHolder(@JvmField val binding: ImageTripleBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val DEFAULT_ID = 0
    }

    val transform: RequestOptions = RequestOptions()
        .transform(CenterCrop(), RoundedCorners(ScreenUtils.dp(8))) as RequestOptions

    /** Hide overlay + stop rotation animation. */
    fun hideOverlay() {
        binding.imageOne.visibility = View.GONE
        binding.imageTwo.visibility = View.GONE
        // Clears the rotation that startAnimation set, so it does not keep running on the hidden
        // view.
        binding.imageOne.setAnimation(null)
    }
}
