/*
 * Shows the photo editor's face sticker panel and logs which stickers appear on screen.
 * FaceStickerViewModel supplies the sticker lists and events, and StickerPanelAdapter draws the
 * rows. onCreate first reads and then sets a preference flag, so the first visit to this page is
 * known. It then wires the coin bar when coins are enabled, selects the face named by the intent's
 * UUID, and submits each list the view model emits. Position events redraw single rows, refresh
 * events resubmit the current items, and the loading view follows the clothes trigger.
 */
package mobi.elmerio.selvolix.photoeditor.addavatoon

import app.collect.MapUtils
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import app.adbanner.BannerAdHelper
import app.avatar4.ScreenUtils
import app.coin.price.CoinViewModel
import app.databinding.BaseAdapterLoadingBinding
import app.loading.LoadingController
import app.prefs.PreferenceUtils
import app.resource.meta.SpacingDecoration
import app.ui.util.setThrottledClickListener
import app.ui2.ComponentActivity2
import app.utils.TextFilterUtils
import selvolix.select.ActivityActionInvoker
import selvolix.select.FaceListScrollListener
import selvolix.select.FaceStickerObserver
import selvolix.select.FaceStickerViewModel
import selvolix.select.LoadCallbackObserver
import selvolix.select.StickerPanelAdapter
import selvolix.select.ViewModelFactoryProvider

/** The coin bar's click runs the invoker, whatever it returns. */
private fun android.view.View.setThrottledClickListener(action: () -> Any?) = setThrottledClickListener { action() }

/** A missing UUID selects nothing. */
private fun FaceStickerViewModel.selectFace(createdAt: Long, uuid: String?) {
    // Only a non-null UUID is passed on. An intent without a "UUID" extra leaves the view model's
    // selection as it was.
    if (uuid != null) selectFace(createdAt, uuid)
}

/** The trigger's value is the changed position; other values are skipped. */
private fun app.ui2.EventLiveData.observe(owner: androidx.lifecycle.LifecycleOwner, onChanged: (Int) -> Unit) =
    observe(owner, androidx.lifecycle.Observer<Any?> { (it as? Int)?.let(onChanged) })

/** The loading trigger carries no value of its own: its observer is told each change. */
private fun app.ui2.EventLiveData.observe(owner: androidx.lifecycle.LifecycleOwner, observer: androidx.lifecycle.Observer<Unit>) =
    observe(owner, androidx.lifecycle.Observer<Any?> { observer.onChanged(Unit) })

/** A panel row's content on this screen is a sticker entry, named by its sticker file. */
private val Any.id: String get() = (this as app.element.StickerEntry).getId()

class SelectFaceSelvolixActivity : ComponentActivity2() {
    lateinit var binding: BaseAdapterLoadingBinding
    // The view model is created on the first read of defaultViewModel and scoped to this
    // activity's viewModelStore, so it outlives configuration changes.
    val viewModel = ViewModelLazy(
        FaceStickerViewModel::class,
        { viewModelStore },
        ViewModelFactoryProvider(this),
        { defaultViewModelCreationExtras })
    val defaultViewModel get() = viewModel.value
    // Set in onCreate before any observer can submit a list to it.
    lateinit var adapter: StickerPanelAdapter

    // True when this page was already shown once; otherwise the first-show events are logged
    var faceSelvolixShown = false

    /** Whether a sticker was clicked on this screen (its first click is logged apart). */
    var hasClickedSticker = false

    companion object {
        /**
         * Passed to selectFace as its createdAt value, as 0L.
         */
        const val defaultIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BaseAdapterLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The flag is read before it is written below. So faceSelvolixShown stays false for the
        // whole of the first visit only, and every FirstShow event logged during that visit uses
        // it.
        faceSelvolixShown = PreferenceUtils.getBoolean(
            "PhotoEdit", "isPhotoFaceSelvolixShown", false
        )
        if (!faceSelvolixShown) {
            PreferenceUtils.putBoolean(
                "PhotoEdit", "isPhotoFaceSelvolixShown", true
            )
        }
        binding.icon.setThrottledClickListener {
            finish()
        }

        // When pose coins are off, the coin bar gets no click handler and its text is never
        // updated.
        if (TextFilterUtils.shouldShowPoseCoins()) {
            binding.stateBinding.root.setThrottledClickListener(ActivityActionInvoker(this, 1))
            CoinViewModel.getInstance().getCombinedLive().observe(this, FaceStickerObserver(this, 0))
            val tvCommonCoin = binding.stateBinding.tvCommonCoin
            CoinViewModel.getInstance().rewardLive.observe(this) {
                tvCommonCoin.text = it.toString()
            }
        }

        adapter = StickerPanelAdapter(defaultViewModel)
        binding.recyclerView.adapter = adapter
        val spacingHorizontal = ScreenUtils.dp(4)
        val spacingVertical = ScreenUtils.dp(4)
        binding.recyclerView.addItemDecoration(
            SpacingDecoration(
                102,
                0,
                spacingHorizontal,
                0,
                spacingVertical
            )
        )
        // Declares that the row count does not change the RecyclerView's own size.
        binding.recyclerView.setHasFixedSize(true)
        // Runs before stickerFlow is observed, so the selection request comes first.
        defaultViewModel.selectFace(defaultIndex.toLong(), intent?.getStringExtra("UUID"))
        defaultViewModel.stickerFlow
            .observe(this) {
                adapter.submitList(it)
            }
        defaultViewModel.refreshTrigger.observe(this) {
            // A new list is built from the same items because ListAdapter ignores submitList when
            // handed the list instance it already holds. toList() forces it to run a fresh diff.
            adapter.submitList(adapter.currentList.toList())
        }
        // A sticker cell's click (StickerActionLambda kind 4) hands the face sticker back (hairTrigger's first observer,
        // which takes the event).
        defaultViewModel.hairTrigger.observe(this, androidx.lifecycle.Observer<Any?> { if (it is app.element.StickerEntry) FaceStickerObserver(this, 3).onChanged(it) })
        // This observer only acts on Int values. StickerEntry events fail the cast in the observe
        // helper and are skipped, and a row position redraws just that row.
        defaultViewModel.hairTrigger.observe(this) { state: Int ->
            adapter.notifyItemChanged(state)
        }
        // The loading view starts under this page's key and is handed to LoadCallbackObserver,
        // which observes clothesTrigger.
        LoadingController(binding.loadingView).apply {
            start("photo_edit_face_selvolix")
            defaultViewModel.clothesTrigger.observe(
                this@SelectFaceSelvolixActivity,
                LoadCallbackObserver(this, 0)
            )
        }

        //Banner
        BannerAdHelper(
            this, binding.itemBinding.root as ConstraintLayout, false,
            "App_PhotoEdit_EmojiPage_Banner", handler
        ).initAdViews()
        // The call is delayed so the list has laid out its first rows. Run at once, both visible
        // positions would be -1 and nothing would be logged.
        handler.postDelayed({
            logVisibleStickers()
        }, 100L)

        binding.recyclerView.addOnScrollListener(
            FaceListScrollListener(this)
        )
    }

    // Logs a show event for each sticker row currently visible, plus a FirstShow event on the
    // first visit. Any layout manager that is not a LinearLayoutManager makes it return without
    // logging.
    fun logVisibleStickers() {
        val recycleView = binding.recyclerView
        val manager = recycleView.layoutManager as? LinearLayoutManager
            ?: return
        val startPos = manager.findFirstVisibleItemPosition()
        val endPos = manager.findLastVisibleItemPosition()
        val list = adapter.currentList
        // The range check guards against -1 positions (no rows laid out) and against positions
        // beyond the current list. For example, visible rows 3..7 log five show events.
        for (i in startPos..endPos) {
            if (i in 0..(list.size - 1)) {
                // The file extension is removed from the sticker id, so "smile.png" is logged as
                // "smile".
                val name = list[i].content.id
                    .replace(".png", "")
                    .replace(".jpg", "")
                    .replace(".yaml", "")
                MapUtils.logEvent("photo_selvolix_sticker_page_emoji_show", "item", name)
                if (!faceSelvolixShown) {
                    MapUtils.logEvent("photo_selvolix_sticker_page_emoji_FirstShow", "item", name)
                }
            }
        }
    }

}
