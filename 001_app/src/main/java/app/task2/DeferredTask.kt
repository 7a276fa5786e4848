/*
 * A Runnable carrying a target, an extra payload and an integer, and dispatching on mType. Type 0
 * sets a bitmap as the wallpaper and posts the outcome to EventBus as an ActionRunnable. Types 1
 * to 3 forward to a profile diagnostics callback, an ad placer and an ad callback. Every other
 * type updates the game map: it adjusts the star views, schedules GameMapRunnable steps and
 * refreshes the level tiles. The two constructors fill the same four fields and differ only in
 * argument order.
 */
package app.task2

import android.app.Activity
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.profileinstaller.DeviceProfileWriter
import app.dispatch.TaskRunnable
import app.avatar.render.EventBus
import app.avatar4.ScreenUtils
import app.core.IssueUtils
import app.core.ShopUtils
import app.popup.AdCallback
import app.reward.GameMapRunnable
import app.util.AppHelpers
import app.prefs.PreferenceUtils
import app.util.WallpaperCompat
import app.ui.animation.AnimationHelper
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import mobi.elmerio.selvolix.game.map.RenriMexMapActivity
import mobi.elmerio.selvolix.game.map.*
import mobi.elmerio.selvolix.game.map.view.MapLevelView
import java.io.IOException
import java.io.Serializable

class DeferredTask : Runnable {

    /**
     * target is the object each branch casts. extra is that branch's payload, such as a Bitmap, a
     * Serializable, a Collection, a String or a Pair.
     */
    val target: Any?
    val extra: Any?
    val intArg: Int
    val mType: Int

    constructor(intArg: Int, target: Any?, extra: Any?, type: Int) {
        mType = type
        this.target = target
        this.intArg = intArg
        this.extra = extra
    }

    /**
     * Takes the Activity first; the fields end up the same as with the other constructor.
     */
    constructor(activity: Activity, extra: Any?, intArg: Int, type: Int) {
        mType = type
        target = activity
        this.extra = extra
        this.intArg = intArg
    }

    override fun run() {
        when (mType) {
            0 -> {
                val activity = target as Activity
                val mainBitmap = extra as Bitmap
                val wallpaperManager = WallpaperManager.getInstance(activity)
                try {
                    // From API 24 on, intArg is passed with the bitmap to WallpaperCompat, and its
                    // return value becomes the tag. Below that, intArg is ignored and the tag is
                    // fixed at 1, which ActionRunnable treats as success.
                    val tag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        WallpaperCompat.setWithFlags(wallpaperManager, mainBitmap, intArg)
                    } else {
                        wallpaperManager.setBitmap(mainBitmap)
                        1
                    }
                    // Posting hands the result to ActionRunnable type 0, which shows the tip and
                    // closes the dialog.
                    EventBus.post(ActionRunnable(tag, activity,0))
                } catch (e: IOException) {
                    // Only IOException is caught here, and on that failure a TaskRunnable of kind
                    // 11 is posted instead of an ActionRunnable.
                    val failTask =
                        TaskRunnable(activity, 11)
                    EventBus.post(failTask)
                }
            }
            // Uses the reflection helpers at the end of this file to deliver intArg and extra to
            // the writer's diagnostics callback.
            1 -> ((target as DeviceProfileWriter).b).a(intArg, extra as Serializable?)
            2 -> MaxAdPlacer.b(target as MaxAdPlacer, intArg, extra as Collection<*>?)
            3 -> {
                val adCallback = target as AdCallback
                val shouldShow = adCallback.shouldShow()
                // onFailure runs only when shouldShow returns false, and then receives intArg and
                // extra.
                if (!shouldShow) {
                    adCallback.onFailure(intArg, extra as String?, true)
                }
            }
            else -> {
                // Every remaining type drives the game map. extra is a Pair whose first value is
                // the level number, and intArg is 1, 2 or 3.
                val activity = target as RenriMexMapActivity
                // The first value of the Pair must be a Number, so Pair(4, x) gives level 4. A
                // different payload throws ClassCastException.
                val level = ((extra as Pair<*, *>).first as Number).toInt()
                activity.binding.mapGuideView.visibility = View.GONE
                // intArg 1 shows only the center star. intArg 2 makes the center star INVISIBLE,
                // so it keeps its space. It then tilts the left star and the settings button by 8
                // and -8 degrees, with 46dp side and 27dp top margins. intArg 3 leaves the layout
                // unchanged. The layout params are assigned back so the views lay out again.
                if (intArg == 1) {
                    activity.binding.ivCenterStar.visibility = View.VISIBLE
                    activity.binding.ivLeftStar.visibility = View.GONE
                    activity.binding.settingsButton.visibility = View.GONE
                } else if (intArg == 2) {
                    activity.binding.ivCenterStar.visibility = View.INVISIBLE
                    activity.binding.ivLeftStar.rotation = 8f
                    val layoutParams = activity.binding.ivLeftStar.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.marginEnd = ScreenUtils.dpToPx(46)
                    layoutParams.topMargin = ScreenUtils.dpToPx(27)
                    activity.binding.ivLeftStar.layoutParams = layoutParams
                    activity.binding.settingsButton.rotation = -8f
                    val lp2 = activity.binding.settingsButton.layoutParams as ConstraintLayout.LayoutParams
                    lp2.marginStart = ScreenUtils.dpToPx(46)
                    lp2.topMargin = ScreenUtils.dpToPx(27)
                    activity.binding.settingsButton.layoutParams = lp2
                }

                // intArg 2 bounces the left star and posts step 1 after 150 ms. intArg 1 bounces
                // only the center star. intArg 3 bounces the left star and posts steps 2 and 3 at
                // 150 and 300 ms, and the growing delays keep the steps in order.
                if (intArg == 2) {
                    val handler = activity.handler
                    val leftStar = activity.binding.ivLeftStar
                    AnimationHelper.animateBounce(leftStar)
                    handler.postDelayed(
                        GameMapRunnable(
                            activity,
                            1
                        ), 150
                    )
                } else if (intArg == 1) {
                    val centerStar = activity.binding.ivCenterStar
                    AnimationHelper.animateBounce(centerStar)
                } else if (intArg == 3) {
                    val handler = activity.handler
                    val leftStar = activity.binding.ivLeftStar
                    AnimationHelper.animateBounce(leftStar)
                    handler.postDelayed(
                        GameMapRunnable(
                            activity,
                            2
                        ), 150
                    )
                    handler.postDelayed(
                        GameMapRunnable(
                            activity,
                            3
                        ), 300
                    )
                }
                // Tiles are found by the tag "level_<n>", and a tile that is not found is skipped
                // by the safe call.
                val prevView = activity.binding.contentFrame.findViewWithTag<MapLevelView>("level_$level")
                prevView?.updateLevel(level, intArg, true)
                ShopUtils.gameEnabled = true
                // The same remote flag is read twice. When it is true, the key game_map_level goes
                // with mode 1, and when it is false, game_level goes with mode 0, so the key and
                // the mode stay paired.
                val initialSharedPreferencesName =
                    if (IssueUtils.getBooleanFromIssue(
                            "issue-84rt00ds7",
                            "enable_gamemap",
                            false
                        )
                    ) "game_map_level" else "game_level"
                ShopUtils.gameEnabled = true
                val enableMode = if (IssueUtils.getBooleanFromIssue(
                        "issue-84rt00ds7",
                        "enable_gamemap",
                        false
                    )
                ) 1 else 0
                // Reads the stored level from the dress_up_game_sp preferences under the chosen
                // key.
                val next: Int = PreferenceUtils.getInt(
                    enableMode,
                    "dress_up_game_sp",
                    initialSharedPreferencesName
                )
                // Animate the tile of the next level when the stored level follows this one.
                if (next == level + 1) {
                    // For example, with level 4 and a stored value of 5, tile level_5 is refreshed
                    // with state 0 and its portrait is shown using the size mapped to 5. With any
                    // other stored value nothing more happens.
                    val nextView = activity.binding.contentFrame.findViewWithTag<MapLevelView>("level_$next")
                    nextView?.updateLevel(next, 0, true)
                    val sizeTable =
                        AppHelpers.createTileSizeMap()
                    val size = sizeTable[next]
                    activity.showPortrait(size, next)
                }
            }
        }
    }

}

// Kind 1 is DeviceProfileWriter's posted result: its diagnostics callback (the private
// mDiagnostics, read by reflection: no public getter) receives the result code and data.
private val DeviceProfileWriter.b: androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback
    get() = DeviceProfileWriter::class.java.getDeclaredField("mDiagnostics").apply { isAccessible = true }.get(this)
        as androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback
/**
 * Passes the code and the data to onResultReceived. Together with the reflective getter above, it
 * gives type 1 its callback.
 */
private fun androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback.a(code: Int, data: Any?) = onResultReceived(code, data)
