/*
 * Binds view-model values to RenriMexActivity's screen, with kind choosing which value an instance
 * handles. Kinds 0 and 1 load image URLs through Glide into closeImage and saveImage. Kind 2 lays
 * out the category list and title for a level, kind 4 fills that list, and kind 5 shows the
 * clothes of the chosen category. Kind 3 and any other kind launch view-model coroutines. Each
 * coroutine branch calls showLoading only when the view-model values it needs are present, and
 * launches in viewModelScope, so the work is cancelled when the view model is cleared.
 */
package app.game.syvinex

import android.graphics.Bitmap
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.clothes.ui4.ClothesGroupAdapter
import app.clothes.ui4.ClothesAdapter
import app.avatar.render.AvatarUtils
import app.clothes4.ClothesUtils
import app.photoedit.ClickActionListener
import app.selrodex.GlideRequestManager
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import app.game.level.ClothesInfo
import app.game.level.GameLevelInfo
import kotlinx.coroutines.launch
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.game.RenriMexActivity
import app.task2.ActionRunnable
// The observer's names for the level start task, the clothes click task, the preset clothes task
// and the level title's click (the hint dialog).
import app.game.syvinex.GameSetupCoroutine
import app.game.syvinex.LoadSelectedClothesCoroutine
import app.game.syvinex.ClothesMapCoroutine
import app.game.syvinex.SyviNexClickHandler
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.ui.util.ViewUtils
import mobi.elmerio.selvolix.game.newGameLevelTitleView

/**
 * Each instance observes one value. Kind is fixed at construction, and every branch casts value to
 * the type it expects, so a mismatched kind throws on the first change.
 */
class SyviNexObserver(
    private val activity: RenriMexActivity,
    private val kind: Int,

    ) : Observer<Any?> {

    /**
     * These are shared by the kind 0 and 1 image loads: immediate priority, ARGB_8888 decoding,
     * and disk caching of the decoded resource.
     */
    private val priority = Priority.IMMEDIATE
    private val decodeFormat = DecodeFormat.PREFER_ARGB_8888
    private val strategy = DiskCacheStrategy.RESOURCE

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null value throws here, because the cast is to a non-null String.
                val value1: String = value as String
                // X applies the disk strategy and W turns off Glide's load animation, so the image
                // appears without a cross-fade.
                this@SyviNexObserver.activity.binding.closeImage.run {
                    (Glide.with(this@SyviNexObserver.activity) as GlideRequestManager).load(value1).priority(this@SyviNexObserver.priority).apply(
                        RequestOptions().format(this@SyviNexObserver.decodeFormat)
                    ).X(this@SyviNexObserver.strategy).W().into( this)
                }
            }
            1 -> {
                val value1: String = value as String
                // A blank URL, whether empty or spaces only, clears the image instead of loading
                // one.
                if (value1.isBlank()) {
                    this@SyviNexObserver.activity.binding.saveImage.setImageBitmap(null as Bitmap?)
                } else {
                    this@SyviNexObserver.activity.binding.saveImage.run {
                        (Glide.with(this@SyviNexObserver.activity) as GlideRequestManager).load(value1).priority(this@SyviNexObserver.priority).apply(
                            RequestOptions().format(this@SyviNexObserver.decodeFormat)
                        ).X(this@SyviNexObserver.strategy).W().into( this)
                    }

                }
            }
            2 -> {
                // level info
                val value1: GameLevelInfo = value as GameLevelInfo
                val selectionState = this@SyviNexObserver.activity.viewModel.selectionState.value
                // Level setup starts only once a selection state exists. The list layout below is
                // applied either way.
                if (selectionState != null) {
                    this@SyviNexObserver.activity.showLoading()
                    this@SyviNexObserver.activity.viewModel.viewModelScope.launch(
                        block = GameSetupCoroutine(this@SyviNexObserver.activity, value1, selectionState)
                    )
                }

                var listViewHeight = AvatarUtils.getScreenHeight()
                val listViewHeight2 = listViewHeight - this@SyviNexObserver.activity.getListHeight(value1.isFemale)
                // Integer math places the list 122/194 of the way into the space left beside it.
                // For example, screen 1940 and list 1000 give 940 * 122 / 194 = 591 px.
                // Multiplying before dividing means only one truncation occurs.
                listViewHeight = listViewHeight2 * 122 / 194

                val layoutParams =
                    this@SyviNexObserver.activity.binding.listView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = listViewHeight
                // The new style narrows the list to 70 dp and pads it for its background. The old
                // style keeps whatever width the layout set.
                if (this@SyviNexObserver.activity.useNewLevelStyle) {
                    layoutParams.width = AvatarUtils.dpToPx(70)
                    this@SyviNexObserver.activity.binding.listView.setBackgroundResource(R.drawable.listview_bg_1)
                    this@SyviNexObserver.activity.binding.listView.setPadding(
                        AvatarUtils.dpToPx(3), AvatarUtils.dpToPx(11),
                        AvatarUtils.dpToPx(3), AvatarUtils.dpToPx(17)
                    )
                }

                layoutParams.marginStart = this@SyviNexObserver.activity.getListMarginStart()
                val listViewHeight4 = this@SyviNexObserver.activity.getListHeight(value1.isFemale)
                layoutParams.height = listViewHeight4

                // Reassigning the params object makes the view request a new layout with the
                // changed margins and size.
                this@SyviNexObserver.activity.binding.listView.layoutParams = layoutParams
                if (this@SyviNexObserver.activity.useNewLevelStyle) {
                    this@SyviNexObserver.activity.binding.newGameLevelTitleView.visibility = View.VISIBLE
                    this@SyviNexObserver.activity.binding.iconTwo.visibility = View.VISIBLE
                    // textFour and strokeTitle both receive the level title.
                    this@SyviNexObserver.activity.binding.textFour.text = value1.title
                    this@SyviNexObserver.activity.binding.strokeTitle.text = value1.title
                    this@SyviNexObserver.activity.binding.newGameLevelTitleView.run {
                        ViewUtils.setClickAction(
                            this,
                            SyviNexClickHandler(this@SyviNexObserver.activity, 6)
                        )
                    }
                } else {
                    // The old style shows the title in textTwo instead, with its own click
                    // listener.
                    val listenerClick = ClickActionListener(7)
                    this@SyviNexObserver.activity.binding.textTwo.setOnClickListener(listenerClick)

                    this@SyviNexObserver.activity.binding.textTwo.visibility = View.VISIBLE
                    this@SyviNexObserver.activity.binding.textTwo.text = value1.title

                }
            }
            3 -> {
                val clothesInfo: ClothesInfo = value as ClothesInfo
                val clothesStyle = this@SyviNexObserver.activity.viewModel.clothesStyle.value
                val selectionState = this@SyviNexObserver.activity.viewModel.selectionState.value
                val category = this@SyviNexObserver.activity.viewModel.getClothesConfig()
                // A selection state and a clothes config are both required. clothesStyle may be
                // null and is passed as is. hasChanges is read at launch time and passed
                // separately from the state.
                if (selectionState != null && category != null) {
                    this@SyviNexObserver.activity.showLoading()
                    this@SyviNexObserver.activity.viewModel.viewModelScope.launch(
                        block = LoadSelectedClothesCoroutine(
                            this@SyviNexObserver.activity,
                            selectionState.hasChanges,
                            category,
                            clothesStyle,
                            selectionState,
                            clothesInfo
                        )
                    )
                }
            }
            4 -> {
                // category keys
                val value = value as Map<String, *>
                // The list keeps the order of ClothesUtils' list and drops entries that are not
                // map keys, so map keys missing from that list are never shown. Each change
                // replaces the adapter with a new one.
                val adapter = ClothesGroupAdapter(ArrayList(ClothesUtils.getClothesListLazy().filter { it in value.keys }), this@SyviNexObserver.activity.viewModel)
                this@SyviNexObserver.activity.binding.listView.setAdapter(adapter)
                // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
                val layoutManager = LinearLayoutManager(this@SyviNexObserver.activity, 1, false)
                this@SyviNexObserver.activity.binding.listView.setLayoutManager(layoutManager)
                this@SyviNexObserver.activity.binding.listView.setHasFixedSize(true)
            }
            5 -> {
                // clothes of current category
                val value = value as String?
                if (value == null || value.length == 0) {
                    // A null or empty category only hides the clothes panel.
                    this@SyviNexObserver.activity.hideClothesPanel()
                } else {
                    this@SyviNexObserver.activity.binding.panelFour.visibility = View.VISIBLE
                    val currentDataMap = this@SyviNexObserver.activity.viewModel.clothesMap.value
                    val clothesKeyList = currentDataMap?.get(value)
                    // A missing map or category yields an empty list. The list is copied, so the
                    // adapter never holds the map's own list.
                    val list = if (currentDataMap != null && clothesKeyList != null) ArrayList(clothesKeyList) else ArrayList<ClothesInfo>()
                    // The first category shown builds the grid through setupClothesList. Later
                    // ones refill the existing adapter in place, but only when it is a
                    // ClothesAdapter.
                    if (this@SyviNexObserver.activity.binding.gridView.adapter == null) {
                        this@SyviNexObserver.activity.setupClothesList(list)
                    } else {
                        val adapterTmp = this@SyviNexObserver.activity.binding.gridView.adapter
                        if (adapterTmp is ClothesAdapter) {
                            val items = adapterTmp.items
                            items.clear()
                            items.addAll(list)
                            adapterTmp.notifyDataSetChanged()

                            val adapterTmp1 = this@SyviNexObserver.activity.binding.gridView.adapter
                            if (adapterTmp1 is ClothesAdapter) {
                                // A selection outside 0 until itemCount, such as -1, skips
                                // scrolling.
                                val selectPosition = adapterTmp1.getSelectedPosition()
                                val listSize = adapterTmp1.itemCount
                                if (selectPosition >= 0 && selectPosition < listSize) {
                                    val layoutManager = this@SyviNexObserver.activity.binding.gridView.layoutManager as LinearLayoutManager
                                    // Visible positions are read right after notifyDataSetChanged,
                                    // before the next layout pass. A selection above the view
                                    // targets two before it, clamped at 0: selected 10 gives 8,
                                    // and selected 1 gives 0. A selection below the view targets
                                    // two after it, clamped at the last index: with size 20,
                                    // selected 19 gives 19.
                                    val scrollPosition = if (selectPosition < layoutManager.findFirstCompletelyVisibleItemPosition()) {
                                        val pTmp: Int = selectPosition - 2
                                        0.coerceAtLeast(pTmp)
                                    } else if (selectPosition > layoutManager.findLastCompletelyVisibleItemPosition()) {
                                        val pTmp: Int = selectPosition + 2
                                        pTmp.coerceAtMost(listSize - 1)
                                    } else {
                                        selectPosition
                                    }

                                    // The scroll is posted to the main handler 200 ms later, after
                                    // the refilled grid has had time to lay out. ActionRunnable
                                    // receives the layout manager, the target and 7.
                                    this@SyviNexObserver.activity.mainHandler.postDelayed(ActionRunnable(
                                        layoutManager,
                                        scrollPosition,
                                        7
                                    ), 200L)
                                }
                            }
                        }
                    }

                    // The panel is shown on both the setup and refill paths once the category is
                    // non-empty.
                    this@SyviNexObserver.activity.showClothesPanel()
                }
            }
            else -> {
                // Any kind below 0 or above 5 lands here. The observed value is ignored and
                // clothesUpdateMap is read instead, and the launch happens only when that map is
                // non-empty and both the selection state and config exist.
                val newSelectState = this@SyviNexObserver.activity.viewModel.selectionState.value
                val newClothesMap = this@SyviNexObserver.activity.viewModel.clothesUpdateMap.value
                val category = this@SyviNexObserver.activity.viewModel.getClothesConfig()
                if (newSelectState != null && newClothesMap != null && !newClothesMap.isEmpty() && category != null) {
                    this@SyviNexObserver.activity.showLoading()
                    this@SyviNexObserver.activity.viewModel.viewModelScope.launch(
                        block = ClothesMapCoroutine(this@SyviNexObserver.activity, newSelectState, newClothesMap, category)
                    )
                }
            }
        }



    }

}

// Glide's DiskCacheStrategy constants under their shrunk names (ALL, NONE, DATA, RESOURCE, AUTOMATIC
// in declaration order), and the request options this observer calls by shrunk names.
private object E {
    object p_2 {
        val d: DiskCacheStrategy = DiskCacheStrategy.RESOURCE
    }
}
/**
 * Sets the request's disk cache strategy. The image loads above use it with RESOURCE.
 */
private fun <T> RequestBuilder<T>.X(strategy: DiskCacheStrategy) = diskCacheStrategy(strategy)
/**
 * Disables the request's transition animation.
 */
private fun <T> RequestBuilder<T>.W() = dontAnimate()
