/*
 * Picks the dialog image by rewardType: the two special types decode bundled drawables, and any
 * other type downloads rewardIcon with Glide, center-cropped to 600x600. get() blocks until the
 * load finishes, which Glide refuses on the main thread, so runRewardBitmapWorker calls this on
 * Dispatchers.IO.
 */
package app.photo.preview

import android.graphics.Bitmap
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import app.selrodex.GlideRequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.Glide
import mobi.elmerio.selvolix.R

internal fun RewardClaimFragment.loadRewardBitmap(): Bitmap? {
    var bitmap: Bitmap? = null
    // 1. Special rewards
    if (rewardType == "vip") {
        bitmap =
            ResourcesCompat.getDrawable(resources, R.drawable.ic_cash_reward, null)?.toBitmap()
    } else if (rewardType == "coin") {
        bitmap =
            ResourcesCompat.getDrawable(resources, R.drawable.ic_coin_reward, null)?.toBitmap()
    } else {
        // 2. Other rewards
        try {
            // Any load error leaves bitmap null, and null is returned.
            bitmap = (Glide.with(this) as GlideRequestManager).asBitmap()
                .load(System.getProperty("selvolix.cdn.url", "http://cdn.example") + "/res/pato/whiteedge/" + rewardIcon)
                .transform(CenterCrop())
                .submit(600, 600).get() as Bitmap?
        } catch (e: Exception) {

        }
    }
    return bitmap
}
