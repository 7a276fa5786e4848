/*
 * A callback that takes one untyped value and acts on a GetMoreCoinsFragment, with kind choosing
 * the branch. Kind 0 reads the value as a loading flag and swaps the watch-video content for a
 * spinning icon. Any other kind reads it as a ClothesUIUnitInfo and posts a DispatchRunnable of
 * kind 1 for it.
 */
package app.coin2

import android.view.View
import app.dispatch4.DispatchRunnable
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import app.avatar4.RotationAnimation

class CoinAnimationAction(val dialog: GetMoreCoinsFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val fragment = dialog
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if kind 0 is paired with a value that is not
                // a Boolean.
                value as Boolean
                val loading = value

                val binding = fragment.binding
                if (loading) {
                    binding.watchVideoLayout.watchVideoContent.visibility = View.GONE
                    binding.watchVideoLayout.loadingLayout.visibility = View.VISIBLE
                    // A fresh rotation is attached each time loading starts, and the other branch
                    // sets null so the hidden icon stops spinning.
                    binding.watchVideoLayout.loadingIcon.setAnimation(RotationAnimation.create())
                } else {
                    binding.watchVideoLayout.watchVideoContent.visibility = View.VISIBLE
                    binding.watchVideoLayout.loadingLayout.visibility = View.GONE
                    binding.watchVideoLayout.loadingIcon.setAnimation(null)
                }
            }
            else -> {
                value as ClothesUIUnitInfo
                val item = value

                // The runnable runs on the fragment's handler 500 ms later, after this callback
                // has returned.
                fragment.handler.postDelayed(
                    DispatchRunnable(
                        1,
                        fragment,
                        item
                    ),
                    500L
                )
            }
        }
    }
}
