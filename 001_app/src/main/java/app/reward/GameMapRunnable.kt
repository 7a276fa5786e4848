/*
 * Runs map screen work chosen by mode: refreshing the levels, animating a star view, or showing
 * the map guide for any mode above 3. The guide branch reads a stored flag, positions the portrait
 * at a level's coordinates, and loads the animated guide. It also gives three guide views a
 * GameMapAction that finishes the guide.
 */
package app.reward

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.animation.AnimationHelper
import app.avatar4.PortraitLoader
import app.photoedit.ClickActionListener
import app.selrodex.GlideRequestManager
import app.prefs.PreferenceUtils
import app.util.AppHelpers
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.game.map.RenriMexMapActivity
import mobi.elmerio.selvolix.game.map.*
import app.ui.util.ViewUtils

class GameMapRunnable(private val activity: RenriMexMapActivity, private val mode: Int) : Runnable {

    override fun run() {
        val activity = activity
        when (mode) {
            0 -> {
                activity.refreshLevels(null)
            }
            1 -> {
                // Modes 1 and 3 both animate the right star; mode 2 animates the centre one.
                AnimationHelper.animateStar(activity.getBinding().ivRightStar)
            }
            2 -> {
                AnimationHelper.animateStar(activity.getBinding().ivCenterStar)
            }
            3 -> {
                AnimationHelper.animateStar(activity.getBinding().ivRightStar)
            }
            else -> {
                val noGuide = PreferenceUtils.getBoolean(
                        "dress_up_game_sp",
                        "is_map_guide_shown",
                        false
                )
                // When the stored flag is true, only mapGuideView is shown and none of the guide
                // overlay is set up.
                if (noGuide) {
                    activity.getBinding().mapGuideView.setVisibility(View.VISIBLE)
                } else {
                    activity.isGuideShowing = true
                    activity.getBinding().layoutMapGuide.root.setVisibility(View.VISIBLE)
                    val layoutParams = activity.getBinding().layoutMapGuide.ivPortraitBg.layoutParams as ConstraintLayout.LayoutParams
                    val levelPosition = AppHelpers.createTileSizeMap().get(1)
                    // The pair from getLevelCoordinate supplies marginStart (first) and
                    // bottomMargin (second) for the portrait background.
                    val coordinate = activity.getLevelCoordinate(levelPosition)
                    layoutParams.marginStart = coordinate.first
                    layoutParams.bottomMargin = coordinate.second
                    // Reassigning layoutParams makes the view request a new layout; changing the
                    // margins on the object alone would not.
                    activity.getBinding().layoutMapGuide.ivPortraitBg.layoutParams = layoutParams

                    // The portrait loads first, then Glide plays game_guide as a GIF at IMMEDIATE
                    // priority, fitted into ivGuide.
                    PortraitLoader.loadPortrait(activity.getBinding().layoutMapGuide.ivPortrait)
                    (Glide.with(activity) as GlideRequestManager)
                        .asGif()
                        .load(R.drawable.game_guide)
                        .fitCenter()
                        .priority(Priority.IMMEDIATE)
                        .into(activity.getBinding().layoutMapGuide.ivGuide)

                    activity.getBinding().layoutMapGuide.root.setOnClickListener(ClickActionListener(9))

                    // The guide image, the portrait background and the level marker each get a
                    // GameMapAction with modes 1 to 3, and all of these finish the guide.
                    ViewUtils.info(activity.getBinding().layoutMapGuide.ivGuide, GameMapAction(activity, 1))

                    ViewUtils.info(activity.getBinding().layoutMapGuide.ivPortraitBg, GameMapAction(activity, 2))

                    ViewUtils.info(activity.getBinding().layoutMapGuide.ivGuideLevel, GameMapAction(activity, 3))
                }
            }
        }
    }
}
