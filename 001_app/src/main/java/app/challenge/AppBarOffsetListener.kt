/*
 * Fades app-bar content as an AppBarLayout collapses, for one of two owners chosen by variant: 0
 * casts owner to ChallengeTopicActivity, and any other value casts it to ProfileFragment.
 * AppBarLayout reports verticalOffset as zero when fully expanded and negative while collapsing,
 * so only its absolute value is compared with totalScrollRange. Each call sets every alpha
 * outright from the current offset, so no state carries over between calls.
 */
package app.challenge

import com.google.android.material.appbar.AppBarLayout
import app.avatar4.ScreenUtils
import app.photo.preview.ProfileFragment
import mobi.elmerio.selvolix.pk.challenge.ChallengeTopicActivity

class AppBarOffsetListener(
    private val owner: Any,
    private val variant: Int
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when (variant) {
            0 -> {
                val challengeTopicActivity = owner as ChallengeTopicActivity
                // The first 205 dp of scrolling leave the header fully shown; fading only starts
                // past this band.
                val dpToPx = ScreenUtils.dpToPx(205)
                if (Math.abs(verticalOffset) <= dpToPx) {
                    challengeTopicActivity.flContainer.alpha = 1.0f
                    challengeTopicActivity.clRoot.alpha = 0.0f
                    challengeTopicActivity.iv_back_white.alpha = 1.0f
                    ScreenUtils.applyStatusBarLight(challengeTopicActivity)
                } else if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                    ScreenUtils.applyStatusBarDark(challengeTopicActivity)
                    challengeTopicActivity.flContainer.alpha = 0.0f
                    challengeTopicActivity.clRoot.alpha = 1.0f
                    challengeTopicActivity.iv_back_white.alpha = 0.0f
                } else {
                    // The status bar turns dark within the last dpToPx pixels before full
                    // collapse, and earlier in the band it is left as it was.
                    if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange - dpToPx) {
                        ScreenUtils.applyStatusBarDark(challengeTopicActivity)
                    }
                    // This gives the linear fade fraction past the fixed band. For example, with
                    // dpToPx = 600 and a range of 1000, an offset of -800 gives (800 - 600) / 400
                    // = 0.5, so both views sit at half alpha.
                    val abs =
                        (Math.abs(verticalOffset).toFloat() - dpToPx) / (appBarLayout.totalScrollRange - dpToPx)
                    val f = 1 - abs
                    challengeTopicActivity.flContainer.alpha = f
                    challengeTopicActivity.clRoot.alpha = abs
                    challengeTopicActivity.iv_back_white.alpha = f
                }
            }
            else -> {
                val f3: Float
                val f4: Float
                val profileFragment = owner as ProfileFragment
                if (verticalOffset == 0) {
                    profileFragment.binding.rootLayout.alpha = 1.0f
                    profileFragment.binding.titleFive.alpha = 1.0f
                    profileFragment.binding.titleFour.alpha = 0.0f
                } else if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                    profileFragment.binding.rootLayout.alpha = 0.0f
                    profileFragment.binding.titleFive.alpha = 0.0f
                    profileFragment.binding.titleFour.alpha = 1.0f
                } else {
                    // t runs from 0 to 1 over the scroll range. The two fades are offset by 0.45
                    // and floored at zero, so rootLayout and titleFive show 0.55 - t and titleFour
                    // shows t - 0.45. At t = 0.2 this gives 0.35 and 0; at t = 0.5 it gives 0.05
                    // and 0.05.
                    val totalScrollRange =
                        Math.abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
                    if (1 - totalScrollRange - 0.45f > 0.0f) {
                        f3 = 1 - totalScrollRange - 0.45f
                    } else {
                        f3 = 0.0f
                    }
                    if (totalScrollRange - 0.45f > 0.0f) {
                        f4 = totalScrollRange - 0.45f
                    } else {
                        f4 = 0.0f
                    }
                    profileFragment.binding.rootLayout.alpha = f3
                    profileFragment.binding.titleFive.alpha = f3
                    profileFragment.binding.titleFour.alpha = f4
                }
            }
        }
    }
}
