/*
 * Glide CustomTarget that puts a loaded bitmap into one of six owners chosen by caseIndex. owner
 * must match the type cast for that case, or a ClassCastException is thrown when the image
 * arrives. Case 0 sets the topic background as loaded, and case 1 sets an item's cover and hides
 * its loading view. Cases 2 to 4 and the rest first crop a circle with the parameters 0, 90 and
 * 510. The crop may return null; cases 4 and 5 then leave their view unchanged, while 2 and 3 pass
 * the result on. onLoadCleared does nothing, so a cleared request leaves the last bitmap in place.
 */
package app.challenge

import mobi.elmerio.selvolix.R
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.ads.AdManager
import app.avatar.render.AvatarUtils
import app.databinding.LottieBaseBinding
import app.databinding.ProgressCardBinding3
import app.databinding.FragmentNewGameScoreResultBinding
import app.dailybonus.ItemViewHolder
import app.renrimex.ScoreResultDialogFragment
import app.guide.ChallengeFragment
import app.guide.VoteAnimFragment
import app.reward.ScoreResultDialog
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import mobi.elmerio.selvolix.pk.challenge.ChallengeTopicActivity
import app.guide.menuIcon

class ImageRequestListener(
    private val owner: Any,
    private val caseIndex: Int
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        when (caseIndex) {
            0 -> {
                val resourceBitmap = resource as Bitmap

                val owner2 = owner as ChallengeTopicActivity
                val binding = owner2.iv_topic_bg

                binding.setImageBitmap(resourceBitmap)
            }
            1 -> {
                val resourceBitmap = resource as Bitmap

                val owner2 = owner as ItemViewHolder

                // The views are looked up on the holder's itemView at each delivery, so they must
                // exist in its layout.
                val binding = owner2.itemView.findViewById<AppCompatImageView>(R.id.iv_cover)
                binding.setImageBitmap(resourceBitmap)
                owner2.itemView.findViewById<AppCompatImageView>(R.id.loading).visibility = View.GONE
                return
            }
            2 -> {
                val resourceBitmap = resource as Bitmap
                // processBitmap is the private extension declared after the class.
                val croppedBitmap = AdManager.processBitmap(resourceBitmap)

                val owner2 = owner as ChallengeFragment
                // The crop is stored on the fragment first, and the view is then set from that
                // stored field.
                owner2.bitmap = croppedBitmap
                val binding = owner2.getBinding() as ProgressCardBinding3
                val bitmap = owner2.bitmap

                binding.imageTwo.setImageBitmap(bitmap)
                return
            }
            3 -> {
                val resourceBitmap = resource as Bitmap

                val owner2 = owner as VoteAnimFragment
                val binding = owner2.getBinding() as LottieBaseBinding
                binding.menuIcon.setImageBitmap(AdManager.processBitmap(resourceBitmap))
                return
            }
            4 -> {
                val resourceBitmap = resource as Bitmap

                // The scale cancels out: 90 * 600 / 600 = 90 and 510 * 600 / 600 = 510, which are
                // the same arguments processBitmap uses.
                val scale = 600f
                val croppedBitmap =
                    AvatarUtils.cropCircle(resourceBitmap, 0.0f, 90.0f * scale / scale, 510.0f * scale / scale)
                if (croppedBitmap == null) {
                    return
                }
                val owner2 = owner as ScoreResultDialogFragment
                // A null leftIcon ends the call without setting anything.
                val binding = owner2.leftIcon ?: return

                binding.setImageBitmap(croppedBitmap)
                return
            }
            else -> {
                val resourceBitmap = resource as Bitmap

                val scale = 600f
                val croppedBitmap =
                    AvatarUtils.cropCircle(resourceBitmap, 0.0f, 90.0f * scale / scale, 510.0f * scale / scale)
                val localObject = croppedBitmap
                if (localObject == null) {
                    return
                }
                val owner2 = owner as ScoreResultDialog
                val binding = owner2.getBinding() as FragmentNewGameScoreResultBinding
                binding.primaryIcon.setImageBitmap(localObject)
                return
            }
        }
    }

    // Nothing to release when the load is cleared
    override fun onLoadCleared(placeholder: Drawable?) {}
}

/** The round crop the score screens make of a portrait (kinds 4 and 5 inline it). */
private fun AdManager.processBitmap(bitmap: Bitmap): Bitmap? = AvatarUtils.cropCircle(bitmap, 0.0f, 90.0f, 510.0f)

// The fragments' bindings under the getter name used here.
private fun app.ui2.BaseBindingFragment<*>.getBinding(): Any = binding
