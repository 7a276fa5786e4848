/*
 * Runs one of several UI actions picked by taskId, casting the stored target and argument to the
 * types that branch expects. Branch 0 handles a clothes try-on in the avatar editor: it records
 * task-center progress for the tapped item, then refreshes the suit selection. The other branches
 * forward clicks to listeners, dismiss a dialog, render an avatar, open the festival page from a
 * banner, or handle back clicks. Only branch 3 returns a value; every other branch returns null.
 * Each cast is unchecked, so a taskId paired with the wrong target or argument throws
 * ClassCastException.
 */
package app.clothes.ui2

import app.dispatch3.AnalyticsLogger

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.ImageView
import dialog.DialogCallback
import dialog.DialogState
import app.avatar3.ImageOptions
import app.issue.IssueBridge
import app.resource.meta.ItemListener
import app.coin.ui.CoinPresenter
import app.avatar.render.AvatarRenderer
import app.dispatch5.PhotoEditShareUIInfo
import app.addtext.StickerEntry
import app.tasks.TaskCenterManager
import app.utils.TextFilterUtils
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity
import mobi.elmerio.selvolix.camera.CameraActivity
import mobi.elmerio.selvolix.festival.FestivalActivity
import mobi.elmerio.selvolix.photoeditor.addbackground.photosystem.SelectBackgroundActivity
import mobi.elmerio.selvolix.photoeditor.core.base.PrivaRioItem
import mobi.elmerio.selvolix.photoeditor.privario.list.NativeAdViewHolder as PrivaRioBanner

/**
 * taskId, target and argument are fixed at construction, so each invoke reruns the same branch
 * with the same objects.
 */
class CreateAvatarActionDispatcher(
    private val taskId: Int,
    private val target: Any?,
    private val argument: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        when (taskId) {
            0 -> {
                // prepareClothesChange runs before clothesConfig is read, and the !! throws if the
                // activity still has no config.
                val activity = target as CreateAvatarActivity
                activity.prepareClothesChange()
                val manager = TaskCenterManager
                val clothesState = activity.clothesConfig!!
                val affectInfo = clothesState.preferences
                val unitInfo = argument as ClothesUIUnitInfo
                val uiInfo = clothesState.cache
                // This flag is set on every try-on, whichever counting path below runs.
                TextFilterUtils.functionLogged = true
                // The flag defaults to false, so when the issue config does not supply it the
                // tops/pants fallback below runs.
                if (IssueBridge.getBooleanFromIssue("issue-84rt00244", "enable_function", false)) {
                    // TryClothes goes up once per tap, however many pieces a suit expands into.
                    manager.incrementTask("TryClothes")
                    if (unitInfo.groupType == "suit") {
                        val items = mutableListOf<ClothesUIUnitInfo>()
                        // itemsByType, keyed by the suit's unitID, maps a category name to a unit
                        // ID. Pairs whose unit is missing from the cache are skipped, so a suit
                        // map {tops: t1, pants: p2} with p2 not cached passes only t1 to
                        // handleClothesTask.
                        val category = affectInfo.itemsByType[unitInfo.unitID] as Map<String, String>?
                        if (category != null && category.isNotEmpty()) {
                            for ((key, value) in category) {
                                uiInfo.findCategory(key).findUnit(value)?.let {
                                    items.add(it)
                                }
                            }
                        }
                        items.forEach { TaskCenterManager.handleClothesTask(it) }
                    } else {
                        manager.handleClothesTask(unitInfo)
                    }
                } else {
                    // With the flag off, only tops and pants count: a suit counts as tops or pants
                    // only when its map holds those categories, and other types count nothing. Both
                    // names are the one try-on row, so a suit of tops and pants counts one try.
                    when (unitInfo.groupType) {
                        "suit" -> {
                            val category = affectInfo.itemsByType[unitInfo.unitID] as Map<String, String>?
                            if (category != null) {
                                if (category.containsKey("tops")) {
                                    manager.incrementTask("TopsTask")
                                } else if (category.containsKey("pants")) {
                                    manager.incrementTask("PantsTask")
                                }
                            }
                        }
                        "tops" -> manager.incrementTask("TopsTask")
                        "pants" -> manager.incrementTask("PantsTask")
                    }
                }
                // Runs on both counting paths, after the counting is done.
                activity.refreshSuitSelection(true)
                return null
            }
            1 -> {
                (target as ItemListener).onItemClick(argument as PhotoEditShareUIInfo)
                return null
            }
            2 -> {
                // The dismissed state is set before the dialog closes and before the optional
                // callback runs, so both see it already set.
                DialogState.setDismissed(true)
                (target as AlertDialog).dismiss()
                (argument as DialogCallback?)?.onDialogDismissed()
                return null
            }
            // Branch 3 is the only one that returns a value, the rendered result at scale 1.0f.
            3 -> return AvatarRenderer.renderAvatar(target as CoinPresenter, argument as ImageOptions, 1.0f)
            4 -> {
                (target as SelectBackgroundActivity).onBackClick(argument as View)
                return null
            }
            5 -> {
                val banner = target as PrivaRioBanner
                // Clearing the flag means the first-click event is logged at most once for each
                // banner holder.
                if (banner.isFirstShow) {
                    banner.isFirstShow = false
                    AnalyticsLogger.logEvent("op_photo_home_page_banner_first_click_on_first_show")
                }
                val imageView = argument as ImageView
                // The clicked view's context starts the festival page, tagged with the "banner"
                // source.
                val context = imageView.context
                val intent = Intent(context, FestivalActivity::class.java)
                intent.putExtra("FestivalFrom", "banner")
                context.startActivity(intent)
                return null
            }
            6 -> {
                (target as ItemListener).onItemClick(argument as PrivaRioItem)
                return null
            }
            7 -> {
                (target as ItemListener).onItemClick(argument as String)
                return null
            }
            8 -> {
                (target as ItemListener).onItemClick(argument as StickerEntry)
                return null
            }
            else -> {
                (target as CameraActivity).onBackClick(argument as View)
                return null
            }
        }
    }
}

/** The banner holder's first-show flag (set when this session showed the banner first). */
private var PrivaRioBanner.isFirstShow: Boolean
    get() = bannerJustShown
    set(value) { bannerJustShown = value }
