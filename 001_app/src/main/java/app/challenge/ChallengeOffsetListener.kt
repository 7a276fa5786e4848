/*
 * Cross-fades a collapsing app bar's expanded header and its collapsed title as it scrolls, and
 * writes the fully expanded or fully collapsed state into the activity's challenge view model.
 * AppBarLayout reports 0 when fully expanded and more negative offsets as it collapses, so the
 * code works with the absolute value.
 */
package app.challenge

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import mobi.elmerio.selvolix.pk.challenge.ChallengeActivity

class ChallengeOffsetListener(
    private val expandedLayout: ConstraintLayout,
    private val collapsedTitle: AppCompatTextView,
    private val activity: ChallengeActivity
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(layout: AppBarLayout, i: Int) {
        when {
            i == 0 -> {
                expandedLayout.alpha = 1F
                collapsedTitle.alpha = 0F
                activity.challengeViewModel.appBarCollapsed.value = false
            }
            // Uses >= so that an offset exactly equal to the scroll range counts as collapsed.
            abs(i) >= layout.totalScrollRange -> {
                expandedLayout.alpha = 0F
                collapsedTitle.alpha = 1F
                activity.challengeViewModel.appBarCollapsed.value = true
            }
            else -> {
                // Both fades lose 0.25, so between the ends only one view may show: with range 400
                // and offset -100, f is 0.25, the header is at 0.5 and the title at 0; at offset
                // -320, f is 0.8, the header is clamped to 0 and the title is at 0.55.
                // appBarCollapsed is not written here and keeps its last value.
                val f: Float = abs(i).toFloat() / layout.totalScrollRange
                val expandAlpha: Float = 1 - f - 0.25F
                val collapseAlpha: Float = f - 0.25F
                expandedLayout.alpha = if (expandAlpha > 0) expandAlpha else 0F
                collapsedTitle.alpha = if (collapseAlpha > 0) collapseAlpha else 0F
            }
        }
    }
}
