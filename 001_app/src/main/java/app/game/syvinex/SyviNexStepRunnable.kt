/*
 * Performs one UI step of a game screen on the given activity, picked by the integer action fixed
 * when the instance is built, so each instance repeats the same step every time it runs. Some
 * actions only call back into the activity to show a result, restart or initialise the game.
 * Others show, size and start animated views, load GIFs through Glide, hide views, or attach click
 * handlers that carry their own codes. Heights are scaled from the screen width so images keep
 * their proportions across devices. Because it changes views, run must execute on the main thread.
 */
package app.game.syvinex

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.avatar.render.AvatarUtils
import app.photoedit.ClickActionListener
import app.dispatch.LoadCallbackDispatcher
import app.selrodex.GlideRequestManager
import app.ui.util.ViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import mobi.elmerio.selvolix.game.RenriMexActivity
import mobi.elmerio.selvolix.game.*

// Runs one step of the dress-up game flow, picked by [action].
class SyviNexStepRunnable(val activity: RenriMexActivity, val action: Int) : Runnable {
    override fun run() {
        // Actions 1 and 3 do the same thing. Any value outside 0 to 11, negative ones included,
        // falls to the else branch that builds the footer's third step.
        when (action) {
            0 -> {
                activity.showMatchResult(true)
            }
            1 -> {
                activity.restartGame(true)
            }
            2 -> {
                activity.initGame(false)
            }
            3 -> {
                activity.restartGame(true)
            }
            4 -> {
                activity.binding.animationOne.visibility = View.VISIBLE
                activity.binding.animationOne.layoutParams = activity.binding.animationOne.layoutParams.apply {
                    // The cast smart-casts the params inside apply and throws ClassCastException
                    // if the view's params are not ConstraintLayout params.
                    this as ConstraintLayout.LayoutParams
                    // Multiplying before dividing keeps integer precision: at 1080 px wide this
                    // gives 422 * 1080 / 360 = 1266 px, and at 720 px it gives 844. Assigning the
                    // params back makes the view lay out again.
                    this.height = 422 * AvatarUtils.getScreenWidth() / 360
                }
                activity.binding.animationOne.playAnimation()
            }
            5 -> {
                activity.binding.animationTwo.visibility = View.VISIBLE
                activity.binding.animationTwo.playAnimation()
            }
            6 -> {
                activity.binding.helpImage.visibility = View.VISIBLE
                activity.binding.helpImage.layoutParams = activity.binding.helpImage.layoutParams.apply {
                    this as ConstraintLayout.LayoutParams
                    // Here too the width is multiplied before dividing. At 1080 px this gives
                    // 269 * 1080 / 360 = 807, and at 1000 px it gives 747. The margin is the real
                    // screen height minus that value.
                    this.bottomMargin = AvatarUtils.getScreenRealHeight() - 269 * AvatarUtils.getScreenWidth() / 360
                    // At 1080 px wide this is 346 * 1080 / 360 = 1038 px.
                    this.height = 346 * AvatarUtils.getScreenWidth() / 360
                }
                // FIT_END keeps the image's aspect ratio and aligns it to the bottom end of its
                // box.
                activity.binding.helpImage.scaleType = ImageView.ScaleType.FIT_END
                activity.binding.helpImage.playAnimation()
            }
            7 -> {
                activity.binding.redoImage.visibility = View.VISIBLE
                activity.binding.redoImage.layoutParams = activity.binding.redoImage.layoutParams.apply {
                    // This one scales from a 720 base: at 1080 px, 1667 * 1080 / 720 = 2500.5,
                    // which integer division truncates to 2500. No cast is needed because height
                    // exists on every LayoutParams.
                    this.height = 1667 * AvatarUtils.getScreenWidth() / 720
                }
                // The GIF is decoded at immediate priority and fitted to the view. The listener,
                // built with the activity and code 10, receives Glide's ready or failure callback
                // for this load.
                val request = (Glide.with(activity) as GlideRequestManager).asGif().load(2131231619).fitCenter()
                    .priority(Priority.IMMEDIATE).listener(
                        LoadCallbackDispatcher(activity, 10)
                    )
                request.into(activity.binding.redoImage)
            }
            8 -> {
                // Alpha is set to 1 before the view is shown because changing visibility does not
                // reset alpha, so a faded view would stay invisible.
                activity.binding.animationFour.alpha = 1f
                activity.binding.animationFour.visibility = View.VISIBLE
                // At 1080 px wide this is 292 * 1080 / 360 = 876 px. The params are changed in
                // place and then set back so the view requests a new layout.
                val imageHeight = 292 * AvatarUtils.getScreenWidth() / 360
                val lp = activity.binding.animationFour.layoutParams
                lp.height = imageHeight
                activity.binding.animationFour.layoutParams = lp
                activity.binding.animationFour.playAnimation()
            }
            9 -> {
                val view_start = activity.binding.viewGameWin
                // The reward's tap area shows once its tap is armed (the next level hides it again).
                view_start.visibility = View.VISIBLE
                // A tap on this area goes to SyviNexClickHandler with code 9.
                ViewUtils.setClickHandler(
                    view_start,
                    SyviNexClickHandler(
                        activity,
                        9
                    )
                )
            }
            10 -> {
                // The same flag also decides, in the else branch, which footer guide image and
                // hint appear.
                val viewEditResume = if (activity.isAlternateGuide) {
                    activity.binding.labelTwo
                } else {
                    activity.binding.labelOne
                }
                viewEditResume.visibility = View.GONE
            }
            11 -> {
                // Clearing the image first removes the GIF drawable from the view, rather than
                // only hiding it.
                activity.binding.redoImage.setImageBitmap(null)
                activity.binding.redoImage.visibility = View.GONE
            }

            else -> {
                // Step 2 is hidden before step 3 is shown, so only one footer step is visible.
                activity.binding.includedFooter.viewStep2.visibility = View.GONE
                activity.binding.includedFooter.viewStep3.visibility = View.VISIBLE
                // Each of the four areas gets its own ClickActionListener with the same code 7, so
                // they all react alike.
                activity.binding.includedFooter.clickAreaOne.setOnClickListener(
                    ClickActionListener(
                        7
                    )
                )
                activity.binding.includedFooter.clickAreaTwo.setOnClickListener(
                    ClickActionListener(
                        7
                    )
                )
                activity.binding.includedFooter.clickAreaThree.setOnClickListener(
                    ClickActionListener(
                        7
                    )
                )
                activity.binding.includedFooter.clickAreaFour.setOnClickListener(
                    ClickActionListener(
                        7
                    )
                )

                // Only the alternate guide loads a GIF here. The other guide only makes views
                // already in the layout visible.
                if (activity.isAlternateGuide) {
                    activity.binding.includedFooter.alternateGuideImage.visibility = View.VISIBLE
                    activity.binding.includedFooter.alternateGuideHint.visibility = View.VISIBLE
                    (Glide.with(activity) as GlideRequestManager).asGif().load(2131231556).fitCenter()
                        .priority(Priority.IMMEDIATE)
                        .into(activity.binding.includedFooter.alternateGuideImage)
                } else {
                    activity.binding.includedFooter.guideImage.visibility = View.VISIBLE
                    activity.binding.includedFooter.guideHint.visibility = View.VISIBLE
                }

                val done = activity.binding.includedFooter.viewStep3
                // Once the footer is set up, tapping step 3 itself goes to SyviNexClickHandler
                // with code 11.
                ViewUtils.setClickHandler(
                    done,
                    SyviNexClickHandler(
                        activity,
                        11
                    )
                )
            }
        }
    }
}

// The result pose image plays the animated drawable it holds.
private fun ImageView.playAnimation() { (drawable as? android.graphics.drawable.Animatable)?.start() }

// The victory page's tap area (the panel the next level hides again).
private val app.databinding.FullScreenBinding.viewGameWin get() = panelNine
