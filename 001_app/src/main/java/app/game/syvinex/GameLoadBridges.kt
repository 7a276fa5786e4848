package app.game.syvinex

import android.os.Handler
import android.os.Looper
import app.avatar.assets.UiDelegateHolder
import app.avatar.render.AvatarUtils
import app.avatar2.AvatarFormat
import app.avatar3.ImageOptions
import app.clothes.ClothesListResult
import app.coin.ui.CoinPresenter
import app.core.AnalyticsState
import app.model2.ConfigHolder
import app.privario.EditorViewHolder
import app.renrimex.ShoppingCartFragment
import app.ui.util.ViewUtils
import kotlinx.coroutines.CoroutineScope
import mobi.elmerio.selvolix.game.RenriMexActivity
import mobi.elmerio.selvolix.game.viewStep2

/*
 * The game screen's load steps (GameSetupCoroutine, RenriMexActivity.loadGameResources), written
 * from their callers over the editor singleton's config loaders.
 */

/** The art style config: the channel config maps merged into one ConfigHolder (the editor root's ClothesCache of mode 0). */
internal class ArtStyleLoadCoroutine(@Suppress("UNUSED_PARAMETER") arity: Int) {
    fun run(): ConfigHolder = load() as ConfigHolder

    companion object {
        // With no channel config file registered the merge has nothing to fold: an empty holder.
        fun load(): ConfigHolder? =
            (EditorViewHolder.getInstance().root as UiDelegateHolder).currentTab.loadAll() as ConfigHolder? ?: ConfigHolder()
    }
}

/** The avatar template config (AvatarFormat), as the editor root keeps it. */
internal class AvatarFormatLoadCoroutine(@Suppress("UNUSED_PARAMETER") arity: Int) {
    fun run(): AvatarFormat = (EditorViewHolder.getInstance().root as UiDelegateHolder).binding.getValue() as AvatarFormat
}

/** The face feature config of one gender (its styles by unit type), the avatar layers are drawn with. */
internal class ClothesListLoadCoroutine(private val isBoy: Boolean) {
    fun run(): ClothesListResult? = load(isBoy)

    companion object {
        fun load(isBoy: Boolean): ClothesListResult? =
            EditorViewHolder.getInstance().getResources(isBoy).features.getValue() as ClothesListResult?
    }
}

/**
 * Draws the avatar again after a clothes change: the layers of the (changed) selection on its
 * gender template, with the feature config the resources were made ready with, into panelThree.
 */
internal class ShowPreviewCoroutine(private val activity: RenriMexActivity) {
    fun run() {
        val selection = activity.viewModel.selectionState.value
        if (selection != null) {
            val format = (EditorViewHolder.getInstance().root as UiDelegateHolder).binding.getValue()
            val layers = AvatarUtils.buildTemplateList(selection, format, null)
            val layoutState = CoinPresenter(20)
            layoutState.host = layers
            layoutState.binding = activity.viewModel.readyUnits.value?.second ?: ClothesListLoadCoroutine.load(selection.isBoy)
            val options = ImageOptions()
            options.configure(activity.scale, activity.canvasWidth, activity.canvasHeight)
            val layerView = AnalyticsState.createLayerView(activity, layoutState, options)
            if (layerView != null) {
                if (activity.binding.panelThree.childCount > 0) {
                    activity.binding.panelThree.removeAllViews()
                }
                activity.binding.panelThree.addView(layerView)
            }
        }
        activity.hideLoading()
    }
}

/** The game screen's main-thread handler of the activity. */
class GameEventHandler(val activity: RenriMexActivity) : Handler(Looper.getMainLooper())

/** The discount badge of the victory page: opens the shopping cart of the outfit's paid clothes. */
class DiscountClickAction(private val kind: Int, private val activity: RenriMexActivity, private val restored: Boolean) : () -> Unit {
    override fun invoke() {
        ShoppingCartFragment().show(activity.supportFragmentManager, "ShoppingCartFragment")
    }
}


/**
 * The end of a clothes click whose item or profile is missing: nothing is put on, so the loading
 * the click showed is taken down again.
 */
internal class WorkRemovedDialogFragment(private val activity: RenriMexActivity) {
    operator fun invoke() = activity.hideLoading()
}

/** Guide step 2, once its view is laid out: the clothes list is handed the step's clothes. */
internal class ClothesFragment(
    private val activity: RenriMexActivity,
    private val list: ArrayList<app.game.level.ClothesInfo>
) : () -> Unit {
    override fun invoke() {
        activity.setClothesList(list)
        // Step 2 waits for the user's tap, which puts on the pointed clothes and moves to step 3.
        ViewUtils.setClickHandler(activity.binding.includedFooter.viewStep2, ClothesSelectionUpdateAction(activity, list))
    }
}
