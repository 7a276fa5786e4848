package reward

import android.graphics.Bitmap
import app.photo.preview.RewardClaimFragment
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope

/**
 * The image of the reward a claim dialog shows in its animation's "rewardItem" slot: the
 * reward's icon, loaded as a bitmap (no icon gives none, and the animation keeps its own frame).
 */
@Suppress("UNUSED_PARAMETER")
fun RewardBitmapLoader(fragment: RewardClaimFragment, unused: Any?): suspend CoroutineScope.() -> Bitmap? = {
    val icon = fragment.rewardIcon
    val context = fragment.context
    if (icon.isEmpty() || context == null) null
    else Glide.with(context).asBitmap().load(icon).submit().get()
}
