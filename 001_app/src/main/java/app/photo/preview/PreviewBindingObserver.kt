/*
 * Feeds one of five ProfileFragment values into its binding, with mode choosing how the value is
 * cast and which views change. A value of the wrong type for its mode throws ClassCastException.
 * Modes 0 and 1 load a URL center-cropped into the avatar, and mode 2 copies a non-null name into
 * two titles. Mode 3 and every other mode show a list's size with a singular or plural label.
 */
package app.photo.preview

import mobi.elmerio.selvolix.R
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import app.selrodex.GlideRequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class PreviewBindingObserver(
    val owner: ProfileFragment,
    val mode: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                val url = value as String
                val requestBuilder = (Glide.with(owner) as GlideRequestManager).loadString(url).transform(CenterCrop())
                requestBuilder.into(owner.binding.avatarImage)
            }
            1 -> {
                val url = value as String
                val avatarUrl = owner.activityViewModel?.portraitUrlLive?.value
                // A stored portrait URL wins: with "p.png" set, a mode 1 value is ignored, and
                // with null or "" it is loaded.
                if (avatarUrl.isNullOrEmpty()) {
                    val requestBuilder = (Glide.with(owner) as GlideRequestManager).loadString(url).transform(CenterCrop())
                    requestBuilder.into(owner.binding.avatarImage)
                }
            }
            2 -> {
                val name = value as String?
                if (name != null) {
                    owner.binding.titleOne.text = name
                    owner.binding.titleFour.text = name
                }
            }
            3 -> {
                val ranks = value as java.util.ArrayList<*>
                // Sizes 0 and 1 take the singular label, and 2 and up take the plural.
                if (ranks.size > 1) {
                    owner.binding.titleThree.setText(owner.resources.getString(R.string.txt_ranking))
                } else {
                    owner.binding.titleThree.setText(owner.resources.getString(R.string.txt_rank))
                }
                owner.binding.titleTwo.setText(ranks.size.toString())
            }
            else -> {
                val badges = value as List<*>
                if (badges.size > 1) {
                    owner.binding.titleSeven.setText(owner.resources.getString(R.string.txt_badges))
                } else {
                    owner.binding.titleSeven.setText(owner.resources.getString(R.string.txt_badge))
                }
                owner.binding.titleSix.setText(badges.size.toString())
            }
        }
    }
}
