/*
 * One controller class serves many screens and helpers. A viewType fixed at construction selects
 * the mode, and each constructor fills the three untyped slots, owner, binding and extra, with
 * what that mode needs. The modes cover title bars, guide overlays, the sticker share and save
 * popup, image header reading and decoding over a rewindable stream, a config download callback,
 * an undo/redo history, link parsing, a one-shot result latch and object encoding. Each method
 * casts the slots to the types its own mode stored, so it works only on an instance built by the
 * matching constructor. View methods such as setupViews, bindParams, setHideCoins and setCoins
 * need createView to have filled binding and extra first.
 */
package app.sticker.ui

import achievement.AchievementManager
import events.EventBus as Analytics
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.di.BaseApplication as App
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as ByteArrayPool
import app.gamelevel.SyviNexViewModel as AvatarEditViewModel
import app.avatar4.PortraitLoader as ProfileImageLoader
import app.ui.util.ViewUtils
import app.clothes2.AvatarInfo
import avatarload.UnitDownloadListener
import sato.ResourceLoader as UnitDownloads
import app.livedata.ServiceBundle as AvatarRenderInfo
import avatarloader.AvatarLoadTask as AvatarRenderTask
import avatarloader.AvatarUiTask as RenderStateRunnable
import titlebar.TitleBarFirstLastHandler as ClickAction
import clicks.ClickUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.ImageHeaderParser
import app.game.level.ClothesInfo as ComponentItem
import configdownload.DownloadConfig
import app.config.FailureRunnable as DownloadErrorRunnable
import app.config.ResponseErrorRunnable as DownloadResultRunnable
import app.config.ConfigDownloadTask as DownloadSuccessRunnable
import app.photoedit.ActionDispatcher as ConfigUpdateListener
import app.db.adapter.ExtraDbInfoInsertAdapter
import app.databinding.ToggleVisibilityBinding2 as FragmentCoinOnlyTitleBarBinding
import app.databinding.CoinsPopItemBinding as FragmentCoinTitleBarBinding
import app.databinding.MainGuidanceBinding as FragmentGuideBinding
import app.databinding.IncludedPanelsBindingBase as FragmentHomeGuideBinding
import app.databinding.CoinEntryBindingImpl2 as FragmentSimpleTitleBarBinding
import app.databinding.OptionItemBindingImpl as FragmentTitleBarBinding
import app.databinding.CardProgressBinding
import app.avatar.render.EventBus as Dispatcher
import app.viewmodel.EditorViewModel
import app.photoedit.ClickActionListener as EmptyClickListener
import com.google.firebase.encoders.EncodingException
import com.google.firebase.encoders.ObjectEncoder
import encoding.StreamEncoderContext
import engine.ChangeNotifier
import engine.JobCallback
import engine.JobSource
import com.bumptech.glide.RequestManager as GlideRequests
import com.bumptech.glide.util.Preconditions as Arguments
import java.io.InputStream as SourceInputStream
import guide.GuideDelegate
import guide.GuideStepClickAction
import app.ui.actions.GuideInvoker
import app.ui.actions.HintHideAction
import guide.HomeGuideStepClickAction
import app.mainpage.GuidanceFragment as HomeGuideFragment
import home.HomeViewModel
import home.HomeViewModelFactoryProducer
import home.ShopViewModelFactoryProducer
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream as BufferedImageStream
import imagedecode.ImageStreamReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import java.util.Stack
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import layerparams.LayerParams
import listeners.AvatarViewCallback
import listeners.UndoRedoListener
import mobi.elmerio.selvolix.avatar.view.AvatarView
import mobi.elmerio.selvolix.coin.fragment.CommonTitleBarFragment
import mobi.elmerio.selvolix.sticker.list.StickerShareCallback
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo
import mobi.elmerio.libmoji.db.AvatarDB
import mobi.elmerio.libmoji.db.ExtraDbInfo
import observers.ObserverAdapter
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import params.QueryParams
import app.gltexture.ObjectPool
import purchase.PurchaseLog
import purchase.PurchaseState
import purchase.PurchaseStates
import purchase.StickerStore
import app.dispatch2.ComponentHost as RemoteConfigFetcher
import rendersize.RenderSize
import runnables.PostedTask
import app.sticker.ui.ResultListenersTask as ResultTask
import saveobserver.SaveProgressObserver
import sharedelegate.StickerShareDelegate
import app.share.ShareTarget as SharePlatform
import shop.ShopViewModel
import stickerdownload.StickerDownloader
import stickerimage.StickerImageKeys
import stickerload.StickerDownloadCallback
import sticker.export.StickerImageListener as StickerLoadListener
import app.sticker.SaveType
import app.sticker.ShareViewModel as StickerSaveViewModel
import stickerstate.StickerShareState
import stickervm.EditorViewModelFactoryProducer
import app.diy.sticker.ZalbeTecViewModel as StickerViewModel
import stickervm.StickerViewModelFactoryProducer
import app.avatar.mapping.StringUtils as StringConcat
import support.CacheFileKey
import support.FilePaths
import app.ads.util.MainThreadUtils
import app.coin.ClothesColorModel as TitleBarParams
import titlebar.TitleBarAllActionsHandler as CoinTitleBarClickAction
import titlebar.TitleBarFirstLastHandler as SimpleTitleBarClickAction
import titlebar.TitleBarFullActionsHandler as TitleBarClickAction
import titlebar.TitleBarDelegate
import utils.AvatarLayouts
import utils.Helpers
import utils.Streams
import valuecache.ValueCache
import viewmodels.ActivityViewModelProducer

/** The dress-up game's selection under the name the edit history reads. */
private val AvatarEditViewModel.selectedItems get() = selectedClothes

/** The config host (ComponentHost) under the names the download callback reads: busy flag, handler, local file. */
private var RemoteConfigFetcher.isFetching: Boolean
    get() = connected
    set(value) { connected = value }
/**
 * onFailure and onResponse cast this to a Handler and post every download outcome through it, so
 * results run on that handler's thread rather than on the HTTP callback thread.
 */
private val RemoteConfigFetcher.handler get() = callback
/**
 * onResponse casts this to a String and first writes the body to this path plus ".tmp". It never
 * writes to the path itself; it hands the temp path to the success runnable.
 */
private val RemoteConfigFetcher.localPath get() = binding

// The guide layouts' views under the names the guide steps use: type 6 is the function-entry group's
// fragment_guidance_function_entry, type 7 the tab group's fragment_guidance_tab (their bindings' field names
// don't follow their includes). Steps as the default guide's: mission, profile, gallery, explore, vote.
private val FragmentHomeGuideBinding.guidelineTop get() = guideline
/**
 * setupViews shows this group as the coin-claim dialog when the initial coins are still unclaimed.
 * Its binding must carry the AnimatedItemBinding fields mapped below, because setupViews reads
 * tvGuideCoinTitle, the close icon, the claim view and the animation from it.
 */
private val FragmentHomeGuideBinding.layoutGuideCoin get() = exploreLayout
/**
 * Steps 0 to 4 each reveal one of these groups and hide only the group of the previous step.
 * Showing them out of order can therefore leave two groups visible.
 */
private val FragmentHomeGuideBinding.layoutGuideStep0 get() = editShareLayout
private val FragmentHomeGuideBinding.layoutGuideStep1 get() = profileLayout
private val FragmentHomeGuideBinding.layoutGuideStep2 get() = coinInitLayout
private val FragmentHomeGuideBinding.layoutGuideStep3 get() = missionLayout
private val FragmentHomeGuideBinding.layoutGuideStep4 get() = voteLayout
/**
 * These are the same step and coin names for the type 7 guide binding, which showGuideStep and the
 * non-6 branch of setupViews read in the same way as the type 6 names above.
 */
private val FragmentGuideBinding.guidelineTop get() = guidanceLayout
private val FragmentGuideBinding.layoutGuideCoin get() = editShareTabInclude
private val FragmentGuideBinding.layoutGuideStep0 get() = missionTabInclude
private val FragmentGuideBinding.layoutGuideStep1 get() = profileTabInclude
private val FragmentGuideBinding.layoutGuideStep2 get() = coinInitInclude
private val FragmentGuideBinding.layoutGuideStep3 get() = exploreTabInclude
private val FragmentGuideBinding.layoutGuideStep4 get() = voteTabInclude
/**
 * This is the next button of each step layout. The show-step methods store it in extra and cast it
 * to AppCompatTextView, so each mapped view has to be one.
 */
private val app.databinding.SingleTextBinding.tvNext get() = textView
private val app.databinding.CoinsVideoBaseBinding.tvNext get() = labelText
/**
 * Step 1 passes this view to ProfileImageLoader.loadAvatarInto, so each step-1 layout needs an
 * image here as well as a next button.
 */
private val app.databinding.CoinsVideoBaseBinding.ivHomeProfile get() = coverImage
private val app.databinding.CardOverlayBinding.tvNext get() = labelView
private val app.databinding.ActionBarBinding.tvNext get() = label
private val app.databinding.ViewsBaseBinding.tvNext get() = labelText
private val app.databinding.SingleTextBinding2.tvNext get() = caption
private val app.databinding.AvatarItemBindingBase.tvNext get() = titleLabel
private val app.databinding.AvatarItemBindingBase.ivHomeProfile get() = avatarImage
private val app.databinding.BaseSelectionItemBinding.tvNext get() = titleText
private val app.databinding.TextActionBindingBase.tvNext get() = text
/**
 * setupViews fills the coin dialog from these views. The title gets the formatted initial coin
 * text, the icon and the claim view each get a throttled click with indices 0 and 1, and the
 * animation loops between frames 32 and 125.
 */
internal val app.databinding.AnimatedItemBinding.tvGuideCoinTitle get() = subtitleText
internal val app.databinding.AnimatedItemBinding.ivGuidanceDialogClose get() = iconView
internal val app.databinding.AnimatedItemBinding.btnGuidanceCoinInitClaim get() = titleText
internal val app.databinding.AnimatedItemBinding.lottieGuideCoin get() = animationView

// The four title bars' generated bindings under the names the bar types use: 10 fragment_title_bar_app_style,
// 11 fragment_black_coin_title_bar, 12 fragment_title_bar_game_style, 13 fragment_white_main_title_bar.
// A hide flag or params set here rebinds the bar now and again whenever the flag changes.
private fun androidx.databinding.ViewDataBinding.follow(flag: androidx.databinding.Observable?) {
    // follow never removes this callback. Every later change on the flag calls invalidateAll,
    // which rebinds all of the binding's expressions, not only the one that reads the flag.
    flag?.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) = invalidateAll()
    })
    // This first call applies the flag's current value at once, instead of waiting for the first
    // change.
    invalidateAll()
}
/**
 * The flag goes into the generated binding's variable field, and follow then schedules a rebind. A
 * second call adds a further callback without removing the first one.
 */
private fun FragmentTitleBarBinding.setIsHideCoins(value: ObservableBoolean) { mIsReady = value; follow(value) }
private fun FragmentTitleBarBinding.setIsHideVip(value: ObservableBoolean) { mIsDownloading = value; follow(value) }
/**
 * Params are not observed here, so a change inside the params object shows only after something
 * else rebinds the bar.
 */
private fun FragmentTitleBarBinding.setParams(value: TitleBarParams) { includedBinding = value; invalidateAll() }
private val FragmentTitleBarBinding.ivBack get() = startIcon
private val FragmentTitleBarBinding.ivCommonFreeTrial get() = endIcon
private val FragmentTitleBarBinding.layoutCommonCoin get() = panelBinding
private fun FragmentCoinTitleBarBinding.setIsHideCoins(value: ObservableBoolean) { isEmpty = value; follow(value) }
private fun FragmentCoinTitleBarBinding.setIsHideVip(value: ObservableBoolean) { isLoading = value; follow(value) }
private fun FragmentCoinTitleBarBinding.setParams(value: TitleBarParams) { model = value; invalidateAll() }
private val FragmentCoinTitleBarBinding.ivBack get() = icon
private val FragmentCoinTitleBarBinding.layoutCommonFreeTrial get() = avatarView
private val FragmentCoinTitleBarBinding.layoutCommonCoin get() = toolbar
/**
 * The panel's root layout looks up this label by resource id on each read. createView reads it
 * once and keeps the view in extra, which setCoins then writes to.
 */
private val app.databinding.ViewBindingCoinPanel.tvCommonCoin get() = rootLayout.findViewById<AppCompatTextView>(2131362064)
private fun FragmentSimpleTitleBarBinding.setIsHideCoins(value: ObservableBoolean) { isVisibleState = value; follow(value) }
private fun FragmentSimpleTitleBarBinding.setParams(value: TitleBarParams) { includedState = value; invalidateAll() }
private val FragmentSimpleTitleBarBinding.ivBack get() = iconView
private val FragmentSimpleTitleBarBinding.layoutCommonCoin get() = includedCoinEntry
private val app.databinding.TextOnlyBinding.tvCommonCoin get() = titleText
private fun FragmentCoinOnlyTitleBarBinding.setIsHideCoins(value: ObservableBoolean) { toggleState = value; follow(value) }
private val FragmentCoinOnlyTitleBarBinding.layoutCommonCoin get() = includedBinding
/** The params' colour (an ARGB int) under the name the game-style bar paints its root with. */
private val TitleBarParams.backgroundColor get() = colorRes

// The whole-avatar load task (AvatarLoadTask, mode 0) under the names the unit-download branch (15)
// reads: its service bundle holds the art-style config the units are checked and laid out with.
private val AvatarRenderTask.renderInfo get() = data as AvatarRenderInfo
/**
 * requiredUnits and config both read the same field, so the completeness check and the LayerParams
 * in onUnitsDownloaded share one config object.
 */
private val AvatarRenderInfo.requiredUnits get() = clock
private val AvatarRenderInfo.config get() = clock
@Suppress("UNCHECKED_CAST")
private fun UnitDownloads.isComplete(units: List<*>, config: app.model2.ConfigHolder) =
    allLoaded(units as List<sato.UnitInfo>, config)
/**
 * This can be null. onUnitsDownloaded posts render-state updates only when a listener is set and
 * otherwise renders without notifying anyone.
 */
private val AvatarView.renderListener get() = listener
private val AvatarView.Companion.AVATAR_SCALE get() = DEFAULT_SCALE
private val AvatarView.Companion.AVATAR_WIDTH get() = DEFAULT_WIDTH
private val AvatarView.Companion.AVATAR_HEIGHT get() = DEFAULT_HEIGHT

/**
 * Shared implementation of several delegates; [viewType] selects the behaviour
 * and decides what [owner], [binding] and [extra] hold.
 */
@Suppress("UNCHECKED_CAST")
class StickerPageController : StickerShareDelegate, GuideDelegate, ImageStreamReader, TitleBarDelegate,
    UnitDownloadListener, Callback, sato.Callback2 {

    /**
     * The mode is fixed for the instance's life. createView, setupViews, bindParams, setHideCoins
     * and setHideVip switch on it to pick a binding class. Elsewhere it only records which
     * constructor ran.
     */
    val viewType: Int

    /**
     * This is the main collaborator. Depending on the mode it holds a view, fragment, database,
     * load task, latch, map, rewinder, activity or config host. Methods cast it without checking,
     * so calling a method from another mode throws ClassCastException.
     */
    var owner: Any? = null

    /**
     * For view modes this holds the inflated binding that createView keeps. Otherwise it holds
     * sticker info, a view model or lazy, the undo stack, a byte-array pool, a map, a failure
     * callback or the latched result.
     */
    var binding: Any? = null

    /**
     * This is the secondary slot. Title bars keep the coin TextView here, guides keep the current
     * step's next button, the share flow keeps its StickerShareState, and other modes keep the
     * redo stack, parser list, lazy or encoder.
     */
    var extra: Any? = null

    /**
     * This constructor is general-purpose: the caller supplies the mode and all three slots
     * directly, and nothing is checked against viewType.
     */
    constructor(viewType: Int, owner: Any?, binding: Any?, extra: Any?) {
        this.viewType = viewType
        this.owner = owner
        this.binding = binding
        this.extra = extra
    }

    /**
     * This is the type 10 hide-coins binding. The cast fails for any other bar type.
     */
    private fun bindHideCoins(isHideCoins: ObservableBoolean) {
        (binding as FragmentTitleBarBinding).setIsHideCoins(isHideCoins)
    }

    /**
     * Only type 11 uses this, and setHideCoins calls it for that bar type.
     */
    private fun bindHideCoinsTablet(isHideCoins: ObservableBoolean) {
        (binding as FragmentCoinTitleBarBinding).setIsHideCoins(isHideCoins)
    }

    /**
     * Only type 12 uses this, and setHideCoins calls it for that bar type.
     */
    private fun bindHideCoinsLarge(isHideCoins: ObservableBoolean) {
        (binding as FragmentSimpleTitleBarBinding).setIsHideCoins(isHideCoins)
    }

    /**
     * This is type 11's VIP flag. setHideVip binds a VIP flag only for bars 10 and 11.
     */
    private fun bindHideVip(isHideVip: ObservableBoolean) {
        (binding as FragmentCoinTitleBarBinding).setIsHideVip(isHideVip)
    }

    /**
     * This is type 11's setup. It binds the params, then wires three throttled click targets,
     * back, free trial and coin. Each target gets this controller and its own index, 0, 1 or 2.
     */
    private fun bindBackClicks(params: TitleBarParams) {
        (binding as FragmentCoinTitleBarBinding).setParams(params)
        ClickUtils.setThrottledClick((binding as FragmentCoinTitleBarBinding).ivBack, CoinTitleBarClickAction(this, 0))
        ClickUtils.setThrottledClick(
            (binding as FragmentCoinTitleBarBinding).layoutCommonFreeTrial.root,
            CoinTitleBarClickAction(this, 1)
        )
        ClickUtils.setThrottledClick(
            (binding as FragmentCoinTitleBarBinding).layoutCommonCoin.root,
            CoinTitleBarClickAction(this, 2)
        )
    }

    /**
     * This is type 12's setup. It also paints the root in the params' colour, and it wires only
     * back and coin, with indices 0 and 1.
     */
    private fun bindBackClicksLarge(params: TitleBarParams) {
        (binding as FragmentSimpleTitleBarBinding).setParams(params)
        (binding as FragmentSimpleTitleBarBinding).root.setBackgroundColor(params.backgroundColor)
        ClickUtils.setThrottledClick((binding as FragmentSimpleTitleBarBinding).ivBack, SimpleTitleBarClickAction(this, 0))
        ClickUtils.setThrottledClick(
            (binding as FragmentSimpleTitleBarBinding).layoutCommonCoin.root,
            SimpleTitleBarClickAction(this, 1)
        )
    }

    private fun onTitleBarStateChanged(state: Int) {}

    private fun onCoinTitleBarStateChanged(state: Int) {}

    private fun onSimpleTitleBarStateChanged(state: Int) {}

    private fun onCoinOnlyTitleBarStateChanged(state: Int) {}

    /**
     * This runs for type 3 and type 5 instances, whose extra is the StickerShareState built in
     * their constructors.
     */
    fun updateStickerImage() {
        val state = extra as StickerShareState
        // staticOnly means that neither a static image nor an animation is available.
        val staticOnly = !Helpers.isStaticImageReady(state) && !Helpers.hasAnimation(state)
        val staticReady = Helpers.isStaticImageReady(state)
        val animationPending = Helpers.hasAnimation(state) && !Helpers.isAnimationDownloaded(state)
        // The three conditions together reach loadAnimatedSticker only when no static image is
        // ready, an animation exists and it is already downloaded. For example, with no static
        // image, an animation present and not yet downloaded, animationPending is true and the
        // static key is loaded instead.
        if (!staticOnly && !staticReady && !animationPending) {
            loadAnimatedSticker()
        } else {
            val imageView = owner as ImageView
            // Glide.with on the view ties the request to the lifecycle of the view's host, so the
            // request is dropped when that host goes away.
            val requests = Glide.with(imageView) as GlideRequests
            val avatarInfo = state.avatarInfo as AvatarInfo
            // Listener index 1 marks the static load, while loadPreviewImage passes 0 for the
            // animated preview. The same StickerImageListener class receives both.
            requests.load(StickerImageKeys.staticImage(state.stickerInfo as StickerItemInfo, avatarInfo))
                .priority(Priority.HIGH)
                .listener(StickerLoadListener(this, 1))
                .into(imageView)
        }
    }

    /**
     * This loads the animated resource into the owner ImageView. It returns early when the view's
     * activity is destroyed, because Glide refuses to start a load for a destroyed activity.
     */
    fun loadPreviewImage() {
        val imageView = owner as ImageView
        // The image's current drawable becomes the placeholder, so the previous image stays
        // visible until the animation is ready.
        if (ViewUtils.isDestroyed(ViewUtils.findActivity(imageView.context))) {
            return
        }
        (Glide.with(imageView) as GlideRequests).load(Helpers.animationResource(extra as StickerShareState))
            .placeholder(ViewUtils.currentDrawable(imageView))
            .priority(Priority.IMMEDIATE)
            .listener(StickerLoadListener(this, 0))
            .into(imageView)
    }

    /**
     * The key/value pair goes into the query params in extra, and the thumb goes into the optional
     * ValueCache in binding. The owner is then told about the change.
     */
    fun putCacheEntry(key: String,value:String,thumb: Any?){
        ((extra as QueryParams).values as HashMap<String, String>).put(key, value)
        // With no cache, only the params map changes. With a cache, a null thumb makes
        // ConcurrentHashMap.put throw NullPointerException.
        val cache = binding as ValueCache?
        if (cache != null) {
            (cache.cacheMap as ConcurrentHashMap<String, Any?>).put(key, thumb)
        }
        (owner as ChangeNotifier).notifyChanged()
    }
    /**
     * This is the type 24 undo path. Each new edit snapshots the current selection onto the undo
     * stack and clears redo, because a redo history no longer applies after a fresh edit.
     */
    fun updateStackState(onUpdate: UndoRedoListener){
        val undoStack = binding as Stack<EditSnapshot>
        // Each call adds one snapshot, and the stack grows without limit.
        undoStack.push(createSnapshot())
        val redoStack = extra as Stack<EditSnapshot>
        redoStack.clear()
        // Right after a push and a clear, this always reports undo as available and redo as
        // unavailable, as true and false.
        onUpdate.invoke(!undoStack.isEmpty(), !redoStack.isEmpty())
    }

    /**
     * This is a type 0 read. It fetches the single row of the extra table whose data_key is "uuid"
     * and returns null when no such row exists.
     */
    fun loadExtraInfo(): ExtraDbInfo? {
        val statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM extra WHERE data_key =? LIMIT 1",
            1
        )
        // Room query arguments are 1-based, so index 1 fills the only placeholder.
        statement.bindString(1, "uuid");
        (owner as RoomDatabase).assertNotSuspendingTransaction()
        var extraDbInfo: ExtraDbInfo? = null
        // The query runs on the calling thread. The assertion just before it lets Room reject the
        // call while a suspending transaction is active on that thread.
        val cursor2: Cursor = (owner as RoomDatabase).query(statement)
        try{
            val cursor: Cursor = cursor2
            // Columns are found by name, not by position. A missing column throws
            // IllegalArgumentException before any row is read.
            val _cursorIndexOfKey: Int = androidx.room.util.getColumnIndexOrThrow(cursor, "data_key")
            val _cursorIndexOfValue: Int = androidx.room.util.getColumnIndexOrThrow(cursor, "data_value")
            val _cursorIndexOfId: Int = androidx.room.util.getColumnIndexOrThrow(cursor, "_id")

            // LIMIT 1 together with moveToFirst means that at most the first matching row is used.
            if (cursor.moveToFirst()){
                val _tmpKey: String? = if (cursor.isNull(_cursorIndexOfKey)) null else cursor.getString(
                    _cursorIndexOfKey
                )
                val _tmpValue: String? =
                    if (cursor.isNull(_cursorIndexOfValue)) null else cursor.getString(
                        _cursorIndexOfValue
                    )
                extraDbInfo = ExtraDbInfo( _tmpKey, _tmpValue)
                val _tmpId: Int?
                if (cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = cursor.getInt(_cursorIndexOfId)
                }
                // The id is set after construction, and it stays null if the column is NULL.
                extraDbInfo.id=_tmpId
            }
        }finally {
            // The cursor is closed and the statement returned to Room's pool on every path,
            // including a thrown exception.
            cursor2.close()
            statement.release()
        }

        return extraDbInfo;
    }

    /**
     * This advances the type 6 home guide. Each step logs or reports its own show event, reveals
     * its group, hides the one before it with INVISIBLE so that the layout space is kept, and
     * stores that group's next button in extra.
     */
    fun showHomeGuideStep(step: Int) {
        val guideBinding = binding as FragmentHomeGuideBinding
        // For a step outside 0 to 4, no view changes and extra keeps its last button. The click
        // wiring below still runs with that step number.
        when (step) {
            0 -> {
                HomeGuideFragment.onMissionShown()
                guideBinding.layoutGuideStep0.root.visibility = View.VISIBLE
                extra = guideBinding.layoutGuideStep0.tvNext
            }
            1 -> {
                HomeGuideFragment.onEditAndShareShown()
                // Step 1 hides step 0 even when setupViews jumped straight to it, in which case
                // step 0 was never shown and hiding it has no visible effect.
                guideBinding.layoutGuideStep0.root.visibility = View.INVISIBLE
                guideBinding.layoutGuideStep1.root.visibility = View.VISIBLE
                ProfileImageLoader.loadAvatarInto(guideBinding.layoutGuideStep1.ivHomeProfile)
                extra = guideBinding.layoutGuideStep1.tvNext
            }
            2 -> {
                HomeGuideFragment.onGalleryShown()
                guideBinding.layoutGuideStep1.root.visibility = View.INVISIBLE
                guideBinding.layoutGuideStep2.root.visibility = View.VISIBLE
                extra = guideBinding.layoutGuideStep2.tvNext
            }
            3 -> {
                app.dispatch3.AnalyticsLogger.logEvent("App_Guidance_PhotoAndSticker_Show")
                guideBinding.layoutGuideStep2.root.visibility = View.INVISIBLE
                guideBinding.layoutGuideStep3.root.visibility = View.VISIBLE
                extra = guideBinding.layoutGuideStep3.tvNext
            }
            4 -> {
                guideBinding.layoutGuideStep3.root.visibility = View.INVISIBLE
                guideBinding.layoutGuideStep4.root.visibility = View.VISIBLE
                extra = guideBinding.layoutGuideStep4.tvNext
            }
        }
        // The root and the next button both get a HomeGuideStepClickAction carrying the step.
        // Index 0 marks a tap on the backdrop and 1 a tap on the button.
        ClickUtils.setThrottledClick(guideBinding.root, HomeGuideStepClickAction(step, this, 0))
        // extra is read back here, so the button wired is the one the branch above just stored.
        val nextButton = extra as AppCompatTextView?
        if (nextButton != null) {
            ClickUtils.setThrottledClick(nextButton, HomeGuideStepClickAction(step, this, 1))
        }
    }

    /**
     * This has the same step sequence as showHomeGuideStep but runs on the type 7 guide binding
     * and wires GuideStepClickAction in place of HomeGuideStepClickAction.
     */
    fun showGuideStep(step: Int) {
        val guideBinding = binding as FragmentGuideBinding
        // As in the home guide, only steps 0 to 4 change views, and any other value re-wires the
        // previous button.
        when (step) {
            0 -> {
                HomeGuideFragment.onMissionShown()
                guideBinding.layoutGuideStep0.root.visibility = View.VISIBLE
                extra = guideBinding.layoutGuideStep0.tvNext
            }
            1 -> {
                HomeGuideFragment.onEditAndShareShown()
                guideBinding.layoutGuideStep0.root.visibility = View.INVISIBLE
                guideBinding.layoutGuideStep1.root.visibility = View.VISIBLE
                ProfileImageLoader.loadAvatarInto(guideBinding.layoutGuideStep1.ivHomeProfile)
                extra = guideBinding.layoutGuideStep1.tvNext
            }
            2 -> {
                HomeGuideFragment.onGalleryShown()
                guideBinding.layoutGuideStep1.root.visibility = View.INVISIBLE
                guideBinding.layoutGuideStep2.root.visibility = View.VISIBLE
                extra = guideBinding.layoutGuideStep2.tvNext
            }
            3 -> {
                app.dispatch3.AnalyticsLogger.logEvent("App_Guidance_PhotoAndSticker_Show")
                guideBinding.layoutGuideStep2.root.visibility = View.INVISIBLE
                guideBinding.layoutGuideStep3.root.visibility = View.VISIBLE
                extra = guideBinding.layoutGuideStep3.tvNext
            }
            4 -> {
                guideBinding.layoutGuideStep3.root.visibility = View.INVISIBLE
                guideBinding.layoutGuideStep4.root.visibility = View.VISIBLE
                extra = guideBinding.layoutGuideStep4.tvNext
            }
        }
        // Index 0 is the backdrop tap and 1 the next button, both carrying the current step.
        ClickUtils.setThrottledClick(guideBinding.root, GuideStepClickAction(step, this, 0))
        val nextButton = extra as AppCompatTextView?
        if (nextButton != null) {
            ClickUtils.setThrottledClick(nextButton, GuideStepClickAction(step, this, 1))
        }
    }

    /**
     * This does nothing for a sticker without animation. A downloaded animation is shown at once
     * through loadPreviewImage, and otherwise a download starts.
     */
    fun loadAnimatedSticker() {
        val state = extra as StickerShareState
        if (!Helpers.hasAnimation(state)) {
            return
        }
        if (Helpers.isAnimationDownloaded(state)) {
            loadPreviewImage()
        } else {
            (binding as StickerSaveViewModel).isDownloading.setValue(true)
            // The download is marked as running on the view model just above, before the download
            // starts, and StickerDownloadCallback receives this controller for the rest of the
            // flow.
            val resource = Helpers.animationResource(state)
            // The page tag is "StickerShareDisplay" followed by the avatar uuid. initSticker sets
            // the same tag as StickerDownloader.currentPage.
            val page = StringConcat.concat("StickerShareDisplay", (state.avatarInfo as AvatarInfo).uuid)
            val callback = StickerDownloadCallback(this)
            // The callback is keyed by the resource and the page tag, and the download itself is
            // then started by resource alone.
            StickerDownloader.addCallback(resource, page, callback)
            StickerDownloader.download(resource)
        }
    }

    /**
     * Inflates the layout chosen by viewType and keeps the binding; title bar types also store the
     * coin TextView in extra for setCoins.
     */
    override fun createView(inflater: LayoutInflater, group: ViewGroup?): View {
        // The when expression's value is the inflated root view. Each branch stores its binding in
        // the field before returning, so later calls can cast binding to the matching class.
        return when (viewType) {
            6 -> {
                // Types 6 and 7 inflate their guide layouts through DataBindingUtil with the given
                // layout ids, not attached to the parent. They store no coin label.
                val guideBinding = DataBindingUtil.inflate<FragmentHomeGuideBinding>(inflater, 2131558749, group, false, null)
                this.binding = guideBinding
                guideBinding.root
            }
            7 -> {
                val guideBinding = DataBindingUtil.inflate<FragmentGuideBinding>(inflater, 2131558753, group, false, null)
                this.binding = guideBinding
                guideBinding.root
            }
            // Bar 10 and the fallback use the bindings' own inflate and then find the coin label
            // by id inside the included coin panel.
            10 -> {
                val titleBinding = FragmentTitleBarBinding.inflate(inflater, group, false)
                this.binding = titleBinding
                // setCoins later casts extra to TextView, so this lookup has to find the label.
                extra = titleBinding.layoutCommonCoin.root.findViewById<TextView>(2131363725)
                (binding as FragmentTitleBarBinding).root
            }
            // Bars 11 and 12 reach the coin label through the tvCommonCoin extensions on their
            // panel bindings.
            11 -> {
                val titleBinding =
                    DataBindingUtil.inflate<FragmentCoinTitleBarBinding>(inflater, 2131558681, group, false, null)
                this.binding = titleBinding
                extra = titleBinding.layoutCommonCoin.tvCommonCoin
                (binding as FragmentCoinTitleBarBinding).root
            }
            12 -> {
                val titleBinding =
                    DataBindingUtil.inflate<FragmentSimpleTitleBarBinding>(inflater, 2131558830, group, false, null)
                this.binding = titleBinding
                extra = titleBinding.layoutCommonCoin.tvCommonCoin
                (binding as FragmentSimpleTitleBarBinding).root
            }
            else -> {
                // Any viewType other than 6, 7, 10, 11 and 12 ends here and inflates the coin-only
                // bar.
                val titleBinding = FragmentCoinOnlyTitleBarBinding.inflate(inflater, group, false)
                this.binding = titleBinding
                extra = titleBinding.layoutCommonCoin.root.findViewById<TextView>(2131363725)
                (binding as FragmentCoinOnlyTitleBarBinding).root
            }
        }
    }

    /** Kind 15 as ResourceLoader's batch callback (AvatarLoadTask): the download result. */
    override fun notifyResult(result: Int) = onUnitsDownloaded(result)

    /**
     * This is type 15's callback. owner is the load task, binding the layer list to draw and extra
     * the unit download list that is checked when a download failed.
     */
    override fun onUnitsDownloaded(result: Int) {
        val task = owner as AvatarRenderTask
        val uiImageLayerInfoList = binding as List<*>
        val unitDownloadInfoList = extra as List<*>
        // The view is held weakly. If it has been collected, the result is dropped and nothing is
        // drawn.
        val view = (task.viewRef as WeakReference<*>).get() as AvatarView?
        if (view != null) {
            val renderInfo = task.renderInfo as AvatarRenderInfo
            // A nonzero result still renders when all units turn out to be loaded. Only a nonzero
            // result with missing units posts state 0 and stops. A result of 0 skips the check and
            // renders.
            if (result != 0) {
                if (!UnitDownloads.isComplete(unitDownloadInfoList, renderInfo.requiredUnits)) {
                    val listener = view.renderListener
                    if (listener != null) {
                        MainThreadUtils.runOnMainThread(RenderStateRunnable(listener, 0))
                    }
                    return
                }
            }
            // Render state 2 is posted before the layout is built, and the listener is read again
            // here because the early branch may not have run.
            val listener = view.renderListener
            if (listener != null) {
                MainThreadUtils.runOnMainThread(RenderStateRunnable(listener, 2))
            }
            // The layer params take the task's layer list and the art-style config. The render
            // size comes from the avatar view's default scale, width and height.
            val layerParams = LayerParams(20)
            layerParams.layers = uiImageLayerInfoList
            layerParams.config = renderInfo.config
            val renderSize = RenderSize()
            renderSize.set(AvatarView.AVATAR_SCALE, AvatarView.AVATAR_WIDTH, AvatarView.AVATAR_HEIGHT)
            val context = view.context
            val layout = AvatarLayouts.create(context, layerParams, renderSize)
            // Layout creation happens on the calling thread, and the finished layout is handed to
            // the view and the task's callback on the main thread.
            MainThreadUtils.runOnMainThread(PostedTask(view, layout, task.callback as AvatarViewCallback))
        }
    }

    /**
     * This asks the shared StickerStore for the purchase state of the sticker held in binding. It
     * applies to the share modes, whose binding is StickerItemInfo.
     */
    fun getStickerState(): PurchaseState {
        return StickerStore.getInstance().getPurchaseState((binding as StickerItemInfo))
    }

    /**
     * Only bars 10 and 11 carry a VIP flag.
     */
    override fun setHideVip(isHideVip: ObservableBoolean) {
        when (viewType) {
            10 -> (binding as FragmentTitleBarBinding).setIsHideVip(isHideVip)
            11 -> bindHideVip(isHideVip)
            // Bars 12 and the others only cast binding here and bind nothing. The cast throws
            // ClassCastException if binding holds another class.
            12 -> binding as FragmentSimpleTitleBarBinding
            else -> binding as FragmentCoinOnlyTitleBarBinding
        }
    }

    /**
     * The binding and owner parameters shadow the fields, so the type 3 fields are read through
     * this (owner as AvatarInfo, binding as StickerItemInfo).
     */
    override fun initSticker(
        binding: CardProgressBinding,
        owner: LifecycleOwner,
        viewModel: StickerSaveViewModel,
        callback: StickerShareCallback
    ) {
        val icon = binding.badge
        val avatarInfo = this.owner as AvatarInfo
        // A separate type 5 controller is built around the badge view, and it picks and starts the
        // static or animated load for this avatar and sticker.
        StickerPageController(icon, viewModel, avatarInfo, this.binding as StickerItemInfo).updateStickerImage()
        val data = viewModel.downloadState
        // downloadState is observed for the given owner's lifecycle, so updates stop once that
        // owner is destroyed.
        val observer = SaveProgressObserver(binding, 1)
        data.observe(owner, ObserverAdapter(7, observer))
        // This is the same page tag that loadAnimatedSticker registers its download callback
        // under.
        StickerDownloader.currentPage = StringConcat.concat("StickerShareDisplay", avatarInfo.uuid)
        // When the host lifecycle is destroyed, this reports it to the caller's callback. The
        // observer removes nothing else.
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                callback.onHostDestroyed()
            }
        })
    }

    /**
     * This logs a share click with the sticker file, the platform and the price tier from
     * getPriceTier.
     */
    override fun onShareClicked(platform: SharePlatform) {
        val priceTier = getPriceTier()
        val file = (binding as StickerItemInfo).file
        // The platform label comes from the enum's position. Positions 1 to 6 map to fixed names,
        // and position 0 or any later value logs an empty method. For example, ordinal 3 logs
        // "Facebook".
        val method = when (platform.ordinal) {
            1 -> "Instgram"
            2 -> "Snapchat"
            3 -> "Facebook"
            4 -> "Whatsapp"
            5 -> "Messenger"
            6 -> "More"
            else -> ""
        }
        app.dispatch3.AnalyticsLogger.logEvent(
            "App_StickerPage_SaveAlert_Share_Clicked", "Content", file, "Method", method, "Category", priceTier
        )
    }

    /**
     * A purchase is recorded and marked only when the state isn't already purchased. A repeated
     * success call skips both but still saves the store and posts the event again.
     */
    override fun onPurchaseSuccess() {
        val store = StickerStore.getInstance()
        val info = binding as StickerItemInfo
        val file = info.file
        val purchaseState = store.getPurchaseState(info)
        // The purchase check and the mark both act on the state object the store returned, and the
        // save below then persists the store.
        if (!PurchaseStates.isPurchased(purchaseState)) {
            PurchaseLog.record("sticker", file)
            PurchaseStates.markPurchased(purchaseState)
        }
        // The store is saved on every call, whether or not anything changed.
        store.save()
        if (info.category == "HappyNewYear") {
            AchievementManager.unlock("BuyNewYearSticker")
        }
        // The bundle carries the sticker file name under the key the event consumer reads.
        val bundle = Bundle()
        bundle.putString("simple_sticker_file_name", info.file)
        Analytics.post(bundle, "sticker_purchase_success")
    }

    override fun onStateChanged(state: Int) {
    }

    /**
     * Each bar type binds its params and wires its own click targets. The throttled handlers
     * receive this controller together with an index.
     */
    override fun bindParams(params: TitleBarParams) {
        // Type 10 wires back, free trial and coin as indices 0, 1 and 2. The coin-only bar binds
        // no params and wires just its coin panel, with index 9 on the same handler class that
        // type 12 uses.
        when (viewType) {
            10 -> {
                (binding as FragmentTitleBarBinding).setParams(params)
                ClickUtils.setThrottledClick((binding as FragmentTitleBarBinding).ivBack, TitleBarClickAction(this, 0))
                ClickUtils.setThrottledClick(
                    (binding as FragmentTitleBarBinding).ivCommonFreeTrial,
                    TitleBarClickAction(this, 1)
                )
                ClickUtils.setThrottledClick(
                    (binding as FragmentTitleBarBinding).layoutCommonCoin.root,
                    TitleBarClickAction(this, 2)
                )
            }
            11 -> bindBackClicks(params)
            12 -> bindBackClicksLarge(params)
            else -> ClickUtils.setThrottledClick(
                (binding as FragmentCoinOnlyTitleBarBinding).layoutCommonCoin.root,
                ClickAction(this, 9)
            )
        }
    }

    /**
     * This is type 9, a header reader over a rewindable stream. owner is the rewinder that the
     * constructor built, binding the byte-array pool and extra the parser list.
     */
    override fun getImageOrientation(): Int {
        val streamReader = (owner as com.bumptech.glide.load.data.InputStreamRewinder).rewindAndGet() as BufferedImageStream
        // The stream is rewound before each use, so every reader starts from the first header byte
        // no matter what the previous reader consumed.
        streamReader.reset()
        return Helpers.getOrientation(extra as ArrayList<ImageHeaderParser>, streamReader, binding as ByteArrayPool)
    }

    override fun isStaticImageReady(): Boolean {
        return Helpers.isStaticImageReady(extra as StickerShareState)
    }

    /**
     * This decodes the whole image with the caller's options. BitmapFactory returns null when the
     * data can't be decoded or when the options only ask for bounds.
     */
    override fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        val streamReader = (owner as com.bumptech.glide.load.data.InputStreamRewinder).rewindAndGet() as BufferedImageStream
        streamReader.reset()
        // The stream comes from rewindAndGet, so decoding starts from the first byte even after
        // the header readers have consumed some of it.
        return BitmapFactory.decodeStream(streamReader, null, options)
    }

    /**
     * This logs the popup display with the price tier as the origin.
     */
    override fun onSaveAlertShown() {
        app.dispatch3.AnalyticsLogger.logEvent("App_StickerPage_SaveAlert_Show", "Origin", getPriceTier())
    }

    /**
     * extra must be the coin TextView that createView stored. Calling this before createView fails
     * on the cast. The value is written as a plain decimal with no formatting.
     */
    override fun setCoins(value:Int){
        (extra as TextView).text = "$value"
    }

    /**
     * Type 6 uses the home guide binding, and every other type uses the type 7 guide binding. Both
     * branches run the same sequence with their own click actions.
     */
    override fun setupViews() {
        when (viewType) {
            6 -> {
                // The top guideline is moved down by the status bar height so that the overlay
                // content starts below the status bar.
                val statusBarHeight = ViewUtils.getStatusBarHeight()
                (binding as FragmentHomeGuideBinding).guidelineTop.setGuidelineBegin(statusBarHeight)
                // When the initial coins are already claimed, the guide starts at step 1 and step
                // 0 is never shown.
                if (StickerStore.getInstance().hasClaimedInitCoins()) {
                    showHomeGuideStep(1)
                } else {
                    // In the unclaimed case, owner must be the HomeGuideFragment, because its
                    // getString formats the dialog title.
                    val fragment = owner as HomeGuideFragment
                    HomeGuideFragment.onRewardAlertShown()
                    val dialog = (binding as FragmentHomeGuideBinding).layoutGuideCoin
                    dialog.root.visibility = View.VISIBLE
                    StickerStore.getInstance()
                    // The formatted string takes the initial coin amount from PurchaseLog as its
                    // single argument.
                    val text = fragment.getString(2131886984, PurchaseLog.getInitCoinAmount())
                    dialog.tvGuideCoinTitle.text = text
                    ClickUtils.setThrottledClick(dialog.ivGuidanceDialogClose, GuideInvoker(this, 0))
                    ClickUtils.setThrottledClick(dialog.btnGuidanceCoinInitClaim, GuideInvoker(this, 1))
                    val lottie = (binding as FragmentHomeGuideBinding).layoutGuideCoin.lottieGuideCoin
                    // A repeat count of -1 is Lottie's infinite repeat, so the animation loops
                    // between frames 32 and 125 until something stops it.
                    lottie.repeatCount = -1
                    lottie.setMinFrame(32)
                    lottie.setMaxFrame(125)
                    lottie.playAnimation()
                    // Swallows clicks on the background while the coin dialog is shown
                    (binding as FragmentHomeGuideBinding).root.setOnClickListener(EmptyClickListener(1))
                }
            }
            else -> {
                val statusBarHeight = ViewUtils.getStatusBarHeight()
                (binding as FragmentGuideBinding).guidelineTop.setGuidelineBegin(statusBarHeight)
                // The type 7 guide follows the same claim check and starts at step 1 through
                // showGuideStep.
                if (StickerStore.getInstance().hasClaimedInitCoins()) {
                    showGuideStep(1)
                } else {
                    val fragment = owner as HomeGuideFragment
                    HomeGuideFragment.onRewardAlertShown()
                    val dialog = (binding as FragmentGuideBinding).layoutGuideCoin
                    dialog.root.visibility = View.VISIBLE
                    StickerStore.getInstance()
                    val text = fragment.getString(2131886984, PurchaseLog.getInitCoinAmount())
                    dialog.tvGuideCoinTitle.text = text
                    // Close and claim use HintHideAction here, with the same indices 0 and 1 that
                    // the home branch passes to GuideInvoker.
                    ClickUtils.setThrottledClick(dialog.ivGuidanceDialogClose, HintHideAction(this, 0))
                    ClickUtils.setThrottledClick(dialog.btnGuidanceCoinInitClaim, HintHideAction(this, 1))
                    val lottie = (binding as FragmentGuideBinding).layoutGuideCoin.lottieGuideCoin
                    lottie.repeatCount = -1
                    lottie.setMinFrame(32)
                    lottie.setMaxFrame(125)
                    lottie.playAnimation()
                    // Swallows clicks on the background while the coin dialog is shown
                    (binding as FragmentGuideBinding).root.setOnClickListener(EmptyClickListener(1))
                }
            }
        }
    }

    /**
     * OkHttp calls this on its own thread. The busy flag is cleared here, and the failure is
     * posted as task 11 with the call and the exception to the host's handler.
     */
    override fun onFailure(call: Call, e: IOException) {
        val fetcher = owner as RemoteConfigFetcher
        // Clearing the flag before posting lets a new fetch start at once, even before the failure
        // task has run.
        fetcher.isFetching = false
        (fetcher.handler as Handler).post(PostedTask(11, this, call, e, false))
    }

    /**
     * Each save type maps to a path: ordinal 0 is the share file path for this sticker and avatar,
     * 1 the cached static image and 2 the cached GIF.
     */
    override fun getSaveFilePath(saveType: SaveType): String {
        val path: String
        when (saveType.ordinal) {
            0 -> {
                path = (binding as StickerItemInfo).getShareFilePath(owner as AvatarInfo)
            }
            1 -> {
                val state = extra as StickerShareState
                val fileName = FilePaths.getFileNameWithOutSuffix((state.stickerInfo as StickerItemInfo).file)
                val avatarInfo = state.avatarInfo as AvatarInfo
                val uuid = avatarInfo.uuid
                // The cache key combines the file name without its suffix, the avatar uuid and its
                // update time, so a changed avatar maps to a new cache file.
                val cacheKey = CacheFileKey(fileName, uuid, avatarInfo.updateTime)
                cacheKey.isAnimated = false
                // Marking the key as not animated and setting this variant selects the static
                // entry.
                cacheKey.variant = "-1"
                path = FilePaths.getCacheFilePath(cacheKey)
            }
            2 -> {
                path = Helpers.gifCachePath(extra as StickerShareState)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return path
    }

    /**
     * This freezes the buffered stream's mark limit so that it stops enlarging its buffer after
     * header parsing. The stream's monitor is held during the change.
     */
    override fun stopGrowingBuffers() {
        val streamReader = (owner as com.bumptech.glide.load.data.InputStreamRewinder).rewindAndGet() as BufferedImageStream
        synchronized(streamReader) {
            streamReader.fixMarkLimit()
        }
    }

    /**
     * This logs the save click with the origin tier and the sticker file, then logs success at
     * once without waiting for the save to finish.
     */
    override fun onSaveClicked(saveType: SaveType) {
        val isPng = saveType == SaveType.PNG
        app.dispatch3.AnalyticsLogger.logEvent(
            "App_StickerPage_SaveAlert_Save_Clicked", "Origin", getPriceTier(), "Content",
            (binding as StickerItemInfo).file
        )
        // PNG is logged as "Static" and every other save type as "Gif".
        app.dispatch3.AnalyticsLogger.logEvent("App_StickerPage_SaveAlert_Save_Success", "Type", if (isPng) "Static" else "Gif")
    }

    /**
     * Every bar type takes a hide-coins flag, and any type other than 10, 11 and 12 is treated as
     * the coin-only bar.
     */
    override fun setHideCoins(isHideCoins: ObservableBoolean) {
        when (viewType) {
            10 -> bindHideCoins(isHideCoins)
            11 -> bindHideCoinsTablet(isHideCoins)
            12 -> bindHideCoinsLarge(isHideCoins)
            else -> (binding as FragmentCoinOnlyTitleBarBinding).setIsHideCoins(isHideCoins)
        }
    }

    /**
     * This detects the image type the same way getImageOrientation does, from the start of the
     * rewound stream, with the parser list and the pool.
     */
    override fun getImageType(): ImageHeaderParser.ImageType {
        val streamReader = (owner as com.bumptech.glide.load.data.InputStreamRewinder).rewindAndGet() as BufferedImageStream
        streamReader.reset()
        val arrayPool = binding as ByteArrayPool
        return Helpers.getType(extra as List<ImageHeaderParser>, streamReader, arrayPool)
    }

    /**
     * This is type 18, a one-shot result. The latch in owner starts at count 1, so only the first
     * call stores its value, and later calls see a zero count and return.
     */
    @Synchronized
    fun setResult(result: Boolean?) {
        // The loop exists only to retry after an interrupt. Each real outcome returns on the first
        // pass.
        while (true) {
            // A zero wait only checks the count. It returns true once the latch has reached zero,
            // and it throws InterruptedException, clearing the flag, if the thread was
            // interrupted.
            val finished = try {
                (owner as CountDownLatch).await(0L, TimeUnit.MILLISECONDS)
            } catch (e: InterruptedException) {
                continue
            }
            // For example, the first call setResult(true) stores true and releases waiters, and a
            // second setResult(false) sees the latch open and changes nothing.
            if (!finished) {
                binding = result
                (owner as CountDownLatch).countDown()
                // Result listeners are dispatched only when extra holds a collection. Without one,
                // the result is stored and released with no task posted.
                if (extra as Collection<*>? != null) {
                    Dispatcher.execute(ResultTask(this, result))
                }
            }
            // This return is reached on both paths, so the method never loops after a completed
            // check.
            return
        }
    }

    /**
     * Encoders are looked up by the value's exact runtime class, so a subclass doesn't match an
     * encoder registered for its superclass.
     */
    @Throws(IOException::class)
    fun encode(value: Any?, stream: ByteArrayOutputStream) {
        val encoders = owner as Map<Class<*>, Any?>
        // The context receives the encoder map from owner, the map from binding and the fallback
        // encoder from extra, and writes into the given stream.
        val context = StreamEncoderContext(stream, encoders, binding as Map<Class<*>, Any?>, extra as ObjectEncoder<Any>)
        // A null value writes nothing and throws nothing.
        if (value != null) {
            // A class with no registered encoder throws EncodingException before any byte is
            // written.
            val encoder = encoders[value.javaClass] as ObjectEncoder<Any>?
                ?: throw EncodingException("No encoder for ${value.javaClass}")
            encoder.encode(value, context)
        }
    }

    /**
     * This is type 19. ViewModelLazy creates the view model on first access through the given
     * store and factory producers and returns the same instance after that.
     */
    fun getHomeViewModel() : HomeViewModel {
        return (binding as ViewModelLazy<HomeViewModel>).value
    }

    /**
     * This is type 20, with the same lazy lookup as getHomeViewModel.
     */
    fun getStickerViewModel() : StickerViewModel {
        return (binding as ViewModelLazy<StickerViewModel>).value
    }

    /**
     * The snapshot copies the current selection into a new map, so later changes to the live map
     * don't alter it. The items themselves are shared, not copied.
     */
    fun createSnapshot(): EditSnapshot {
        val snapshot = LinkedHashMap<String, ComponentItem>()
        val viewModel = owner as AvatarEditViewModel
        // When no selection is set, the result is an empty snapshot.
        val current = viewModel.selectedItems.value as Map<String, ComponentItem>?
        if (current != null) {
            // LinkedHashMap keeps the order the entries had in the source map.
            for ((key, value) in current) {
                snapshot[key] = value
            }
        }
        return EditSnapshot(snapshot, viewModel)
    }

    /**
     * This returns the label that analytics events use for the sticker in binding.
     */
    fun getPriceTier(): String{
        val priceInfo = (binding as StickerItemInfo).priceInfo
        return when  {
            // A positive coin price wins over VIP. For example, a price of 50 with VIP set gives
            // "coin", a price of 0 with VIP gives "vip", and neither gives "free". A price of 0 or
            // below is not counted as coin.
            priceInfo.coinPrice > 0 -> {"coin"}
            priceInfo.isVip -> {"vip"}
            else -> {"free"}}
    }

    /**
     * Only the mode is set, and owner, binding and extra stay null.
     */
    constructor(viewType: Int, flag: Boolean) {
        this.viewType = viewType
    }

    /**
     * This is type 23, the config download callback, running on OkHttp's thread. Each exit path
     * clears the host's busy flag and posts one outcome to the host's handler.
     */
    override fun onResponse(call: Call, response: Response) {
        val code = response.code
        val fetcher = owner as RemoteConfigFetcher
        // A 304 response is closed without reading the body and posted as result 0, so nothing on
        // disk changes.
        if (code == 304) {
            response.close()
            fetcher.isFetching = false
            val runnable = DownloadResultRunnable(this, call, 0)
            (fetcher.handler as Handler).post(runnable)
            return
        }
        val body = response.body
        // A missing body is posted as result 1.
        if (body == null) {
            fetcher.isFetching = false
            val runnable = DownloadResultRunnable(this, call, 1)
            (fetcher.handler as Handler).post(runnable)
            return
        }
        val localPath = fetcher.localPath as String
        val handler = fetcher.handler as Handler
        // The body goes to a temp file next to the target path, and only the success runnable
        // receives that temp path.
        val tmpPath = StringConcat.concat(StringBuilder(), localPath, ".tmp")
        val copied = Ref.BooleanRef()
        try {
            val inStream = body.byteStream()
            // Both streams are closed by use even when copying throws. A failure here is posted as
            // error 0.
            inStream.use {
                FileOutputStream(tmpPath).use { outStream ->
                    inStream.copyTo(outStream, 8192)
                }
            }
            // copied is set only after a complete copy and is passed to the success runnable.
            copied.element = true
        } catch (e: Exception) {
            e.printStackTrace()
            fetcher.isFetching = false
            handler.post(DownloadErrorRunnable(this, call, e, 0))
            return
        }
        // The file is parsed as a JSON object only to check it. Unparsable content is posted as
        // error 1, and the temp file is not used further here.
        try {
            val json = FileInputStream(File(tmpPath)).use { Streams.readText(it) }
            // org.json throws JSONException for text that isn't a single JSON object, and the
            // catch below turns that into error 1.
            org.json.JSONObject(json)
        } catch (e: Exception) {
            e.printStackTrace()
            fetcher.isFetching = false
            handler.post(DownloadErrorRunnable(this, call, e, 1))
            return
        }
        // The checked file is read again, and its text goes to the success runnable together with
        // the call and the response.
        val content = FileInputStream(File(tmpPath)).use { Streams.readText(it) }
        handler.post(DownloadSuccessRunnable(this, copied, tmpPath, content, call, response))
        // On success, the flag is cleared after posting, unlike the failure paths, which clear it
        // before posting.
        fetcher.isFetching = false
    }

    /**
     * This is type 17, which parses a link. extra gets the path before the query with the scheme
     * prefix removed. Each query pair goes into both the owner map and the Bundle in binding.
     */
    constructor(text: String)  {
        this.viewType = 17
        this.owner = HashMap<String,String>()
        var path = text
        // Only one trailing slash is stripped, and it is stripped before the query is found, so it
        // is removed from the end of the query as well.
        if (path.endsWith("/")){
            path = path.substring(0,path.length-1)
        }
        var queryStart = path.length
        val queryEnd = path.length
        // The split happens at the first '?'. Without one, the whole string is the path and no
        // parameters are read.
        if (path.contains("?")){
            queryStart = path.indexOf('?')
        }
        // For example, a link with path page and query "?id=7&t=a%20b&x" gives extra "page" and
        // parameters id=7 and t="a b", and x is dropped.
        val uri = path.substring(0,queryStart)
        this.binding = Bundle()
        // The prefix is removed wherever it occurs in the path, not only at its start.
        this.extra = uri.replace("selvolix://","")


        if (path.contains("?")){
            val queryString = path.substring(queryStart+1,queryEnd)
            // Pairs are split on '&', and an empty query yields one empty part, which the size
            // check then skips.
            val splits = queryString.split("&".toRegex())
            for (s in splits) {
                val splits2 = s.split("=".toRegex())
                // A part must split into exactly two pieces, so "x" and "a=b=c" are skipped. "a="
                // gives key a with an empty value.
                if (splits2.size != 2) continue
                try {
                    val st = s.split("=".toRegex())
                    // URLDecoder turns '+' into a space and decodes %XX escapes. A malformed
                    // escape throws IllegalArgumentException, and that pair is skipped silently.
                    val key = java.net.URLDecoder.decode(st[0], "UTF-8")
                    val value = java.net.URLDecoder.decode(st[1], "UTF-8")
                    (owner as HashMap<String, String>)[key] = value
                    (binding as Bundle).putString(key, value)
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                } catch (ignore: java.lang.IllegalArgumentException) {
                }

            }
        }
        if (!TextUtils.isEmpty(null)){
            (binding as Bundle).putString("Source", null)
        }
    }

    constructor(boolean: Boolean) {
        this.viewType = 4
    }

    /**
     * This is type 24: binding becomes the undo stack and extra the redo stack, both empty.
     * updateStackState and createSnapshot read the owner view model.
     */
    constructor(viewModel: AvatarEditViewModel) {
        this.viewType = 24
        this.owner = viewModel
        this.binding = Stack<EditSnapshot>()
        this.extra = Stack<EditSnapshot>()
    }

    /**
     * This is type 20: binding lazily yields the sticker view model and extra the editor view
     * model, each scoped to this activity.
     */
    constructor(activity: AppCompatActivity) {
        this.viewType = 20
        this.owner = activity
        val stickerFactory = StickerViewModelFactoryProducer(activity)
        // The producer indices select what each ActivityViewModelProducer returns for the store
        // and creation-extras slots of ViewModelLazy.
        this.binding = ViewModelLazy(
            StickerViewModel::class,
            ActivityViewModelProducer(activity, 25),
            stickerFactory,
            ActivityViewModelProducer(activity, 26)
        )
        val editorFactory = EditorViewModelFactoryProducer(activity)
        this.extra = ViewModelLazy(
            EditorViewModel::class,
            ActivityViewModelProducer(activity, 27),
            editorFactory,
            ActivityViewModelProducer(activity, 28)
        )
    }

    /**
     * Only the owner is set. createView later fills binding with the title bar binding and extra
     * with the coin label.
     */
    constructor(titleBarFragment: CommonTitleBarFragment, viewType: Int) {
        this.viewType = viewType
        this.owner = titleBarFragment
    }

    /**
     * Only the owner is set. createView fills binding for guide types 6 and 7, and the show-step
     * methods use extra for the current next button.
     */
    constructor(guideFragment: HomeGuideFragment, viewType: Int) {
        this.viewType = viewType
        this.owner = guideFragment
    }

    /**
     * This is type 19: the home view model is in binding and the shop view model in extra, both
     * created lazily and scoped to the activity.
     */
    constructor(activity: FragmentActivity) {
        this.viewType = 19
        this.owner = activity
        val homeFactory = HomeViewModelFactoryProducer(activity)
        this.binding = ViewModelLazy(
            HomeViewModel::class,
            ActivityViewModelProducer(activity, 11),
            homeFactory,
            ActivityViewModelProducer(activity, 12)
        )
        val shopFactory = ShopViewModelFactoryProducer(activity)
        this.extra = ViewModelLazy(
            ShopViewModel::class,
            ActivityViewModelProducer(activity, 13),
            shopFactory,
            ActivityViewModelProducer(activity, 14)
        )
    }

    /**
     * This is type 3, the share popup: owner is the avatar, binding the sticker and extra their
     * shared state, which the canSave, isStatic and path methods read.
     */
    constructor(status: StickerItemInfo,  service: AvatarInfo){
        this.viewType = 3
        this.owner = service
        this.binding = status
        this.extra = StickerShareState(service, status)
    }

    /**
     * This is type 0: owner is the database that loadExtraInfo queries, and binding and extra hold
     * insert adapters built on the same database.
     */
    constructor(db: AvatarDB) {
        this.viewType = 0
        this.owner = db
        this.binding = ExtraDbInfoInsertAdapter(db)
        this.extra = AvatarEntityAdapter(db, 1)
    }

    /**
     * This is type 5: the controller that initSticker builds to load the sticker image into the
     * badge. binding is the save view model that loadAnimatedSticker flags while downloading.
     */
    constructor(imageView: ImageView, viewModel: StickerSaveViewModel, avatarInfo: AvatarInfo, stickerItemInfo: StickerItemInfo) {
        this.viewType = 5
        this.owner = imageView
        this.binding = viewModel
        this.extra = StickerShareState(avatarInfo, stickerItemInfo)
    }

    /**
     * This is type 23: owner is the config host whose busy flag, handler and local path the HTTP
     * callbacks use.
     */
    constructor(fetcher: RemoteConfigFetcher, listener: ConfigUpdateListener) {
        this.viewType = 23
        val config = DownloadConfig
        this.owner = fetcher
        // binding is the failure callback (FailureRunnable, ResponseErrorRunnable), extra the success one (ConfigDownloadTask).
        this.binding = app.config.IgnoreFailureCallback
        this.extra = listener
    }

    /**
     * Type 18 gets a latch with count 1 for setResult. Every other value loads three string
     * resources into the slots instead.
     */
    constructor(viewType: Int) {
        this.viewType = viewType
        when (viewType) {
            18 -> owner = CountDownLatch(1)
            else -> {
                // The strings are read from the application context's resources, so the app
                // context must be set up before this runs.
                owner = App.context.resources.getString(2131886385)
                binding = App.context.resources.getString(2131886384)
                extra = App.context.resources.getString(2131886383)
            }
        }
    }

    /**
     * This is type 9. Both the pool and the parsers are checked for null before being stored, and
     * a null argument throws at this point.
     */
    constructor(source: SourceInputStream, parsers: ArrayList<ImageHeaderParser>, arrayPool: ByteArrayPool) {
        this.viewType = 9
        Arguments.checkNotNull(arrayPool, "Argument must not be null")
        this.binding = arrayPool
        Arguments.checkNotNull(parsers, "Argument must not be null")
        this.extra = parsers
        // The rewinder wraps the source in a pooled buffered stream marked at its start, which
        // lets the header readers and the decoder each rewind to byte 0.
        this.owner = com.bumptech.glide.load.data.InputStreamRewinder(source, arrayPool)
    }

    /**
     * This is type 2: the job source, pool and callback are only stored, and none of the methods
     * here reads them.
     */
    constructor(jobSource: JobSource, pool: ObjectPool, callback: JobCallback) {
        this.viewType = 2
        this.extra = jobSource
        this.binding = pool
        this.owner = callback
    }

    // StickerShareDelegate under the share popup's names (the sticker share type, 3).
    override val canSave: Boolean get() = isStaticImageReady()

    /**
     * The coin price and the VIP flag are taken from the sticker's price info. The other two
     * constructor arguments are fixed at 0 and false.
     */
    override fun getSaveOptions(): app.coin.price.PriceInfo {
        val priceInfo = (binding as StickerItemInfo).priceInfo
        return app.coin.price.PriceInfo(priceInfo.coinPrice, 0, priceInfo.isVip, false)
    }

    /**
     * owner is required, and a null owner throws on the !!. The destroy callback passed along does
     * nothing.
     */
    override fun bindImage(binding: CardProgressBinding, owner: LifecycleOwner?, viewModel: StickerSaveViewModel) =
        initSticker(binding, owner!!, viewModel, object : StickerShareCallback { override fun onHostDestroyed() {} })

    /**
     * A sticker counts as static whenever it has no animation, whether or not its static image is
     * ready.
     */
    override fun isStatic(): Boolean = !Helpers.hasAnimation(extra as StickerShareState)

    override fun getFilePath(saveType: SaveType): String = getSaveFilePath(saveType)

    override fun onSaveStarted(saveType: SaveType) = onSaveClicked(saveType)

    override fun redeem() = onPurchaseSuccess()

    override fun onShareShown() = onSaveAlertShown()

    override fun selectShareTarget(target: SharePlatform) = onShareClicked(target)

}
