/*
 * Serves as one multi-role object: the tag set by each constructor decides which callbacks and
 * helpers apply, and the untyped fields host, binding and coinView hold that role's objects. Roles
 * include the coin title bars and main guide screens, image type, orientation and decode reads
 * over a byte buffer or a rewindable file descriptor, drawable-to-bytes transcoding, a grouping
 * accumulator, download and export callbacks, the profile result, reward-video requests and the
 * recommended-outfit purchase. Each method casts the fields to its role's types, so a call on an
 * instance built for another tag throws ClassCastException. View roles need createView to run
 * before the bind and set calls.
 */
package app.coin.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import androidx.room.RoomDatabase

import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.microsoft.appcenter.analytics.Analytics

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer

import mobi.elmerio.selvolix.clothesrecommend.RecommendGroupActivity
import mobi.elmerio.selvolix.coin.fragment.CommonTitleBarFragment
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

import org.json.JSONException
import org.json.JSONObject

import app.issue.IssueBridge as AbTest
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue as OpacityValue
import com.google.android.material.resources.MaterialAttributes as AttributeResolver
import com.google.android.material.resources.MaterialResources as ColorResolver
import app.avatar4.PortraitLoader as AvatarLoader
import app.avatar4.AvatarListener as BitmapCallback
import app.avatar4.Event
import app.avatar4.EventObserver
import app.config.FailureRunnable
import app.avatar4.ScreenUtils
import com.bumptech.glide.load.resource.bitmap.BitmapResource as BitmapHolder
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream as BufferedImageStream
import bitmapload.ImageSourceReader
import calendar.DayItemStyle
import callback.ResultCallback
import app.clothes.ClothesItem as CartItem
import app.ui.util.ViewUtils as ClickUtils
import app.clothes.data.ClothesCategoryIndex as ClothesCatalog
import app.clothes.data.ClothesCategory as ClothesGroup
import com.bumptech.glide.load.Options as DecodeOptions
import com.bumptech.glide.load.ImageHeaderParser as HeaderParser
import app.coin2.GetMoreCoinsFragment as CoinInsufficientFragment
import app.avatar8.ClothesViewModel as CoinViewModel
import config.ConfigProvider
import dao.EntityAdapter
import data.ClearStatement
import data.DownloadJob
import app.databinding.BaseEditorBinding
import app.databinding.GuidanceBaseBinding
import app.databinding.ToolbarBaseBinding as LayoutCompactTitleBarBinding
import app.databinding.PhotoEditBinding3
import app.databinding.CoinItemBaseBinding as LayoutMainTitleBarBinding
import app.databinding.ToggleVisibilityBinding as LayoutProTitleBarBinding
import app.viewmodel.EditorViewModel as RewardViewModel
import app.exitdialog.ActivityFactoryLambda as DiamondFactoryProducer
import app.exitdialog.AvatarViewModel as DiamondShopViewModel
import app.exitdialog.ActivityFactoryLambda as ShopFactoryProducer
import mobi.elmerio.selvolix.avatar.view.DownloadListener
import editor.ExportRequest
import editor.ExportTask
import engine.PostRunnable
import com.bumptech.glide.load.engine.Resource as ResourceHolder
import executor.TaskExecutor
import export.ExportListener
import export.ExportResult
import app.feature.FeatureCellInfo as FeatureItem
import java.util.function.BiConsumer as BiAction
import java.util.function.Function as Mapper
import com.bumptech.glide.load.resource.gif.GifDrawable as AnimatedDrawable
import guide.CompactGuideDialogClickListener
import guide.CompactGuideStepClickListener
import guide.GuideDialogClickListener
import guide.GuideStepClickListener
import guide.RequestCallback
import guide.GuideDelegate as GuidePageDelegate
import app.avatar.util.AbTestFlags as AbTestState
import com.bumptech.glide.load.ImageHeaderParserUtils as HeaderParserUtils
import app.mainpage.GuidanceFragment as MainGuideFragment
import com.bumptech.glide.util.ByteBufferUtil
import com.bumptech.glide.util.Preconditions as Checks
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation as PathAnimation
import app.photoedit.ClickActionListener as ConsumeClickListener
import com.airbnb.lottie.model.content.Mask as LayerMask
import material.MaterialViewModel
import app.coin.ClothesColorModel as TitleBarParams
import com.microsoft.appcenter.utils.storage.SharedPreferencesManager as PrefStore
import app.clothes2.ClothesSelectionState as PrintItem
import producers.ActivityValueProducer
import profile.ProfileManager
import profile.SaveProfileTask
import providers.ActivityProvider
import app.rewardvideo.RewardVideoInfo as PurchaseProduct
import app.rewardvideo.RewardVideoClickHandler as PurchaseStateHandler
import app.rewardvideo.RewardVideoViewModel as PurchaseViewModel
import readiness.ReadyChecker
import recent.RecentItems
import app.avatar8.OutfitPicker as CatalogCache
import recommend.CoinFactoryProducer
import recommend.GroupFactoryProducer
import app.avatar8.SelectionState as PurchaseSummary
import app.avatar8.RecommendViewModel
import com.google.android.material.R.styleable as StyleableArrays
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool as BitmapCache
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as ByteArrayPool
import tagging.TagRegistry
import tasks.ErrorRunnable
import threading.ExecutorHolder
import titlebar.CompactTitleBarClickListener
import titlebar.MainTitleBarClickListener
import titlebar.ProTitleBarClickListener
import titlebar.TitleBarDelegate
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder as ResourceConverter
import app.coin.price.PurchaseStore as CoinBalance
import app.coin.price.CoinViewModel as UserAssets
import userinfo.UserInfoLoader
import app.ads.TaskStateViewModel as UserInfoViewModel
import app.io.FileUtils
import app.ads.util.MainThreadUtils as ThreadUtils

/**
 * onViewCreated reads this to choose between showing the initial-coin dialog and jumping straight
 * to guide step 1.
 */
private fun UserAssets.hasClaimedInitialCoins() = hasClaimedInitCoins()

/** Saves an avatar's rendered portrait as PNG at its portrait path (the one PortraitLoader shows). */
private fun FileUtils.Companion.saveBitmap(bitmap: Bitmap, file: File, quality: Int) =
    app.avatar.render.AvatarUtils.saveBitmapPng(bitmap, file, quality)
/**
 * The path comes from the avatar's name and creation time; onBitmapReady writes the rendered
 * portrait to exactly this path, so the two must agree for the portrait to be found later.
 */
private fun FileUtils.Companion.getPreviewPath(item: PrintItem) =
    app.avatar.render.AvatarUtils.getPatoImagePath(item.avatarName, item.createdAt, false)

// The recommendation purchase (SelectionState) under the names the purchase flow reads: the
// ticked coins, whether all paid items are ticked, every item, the paid ones and the ticked ones.
private val PurchaseSummary.price get() = totalCount
private val PurchaseSummary.isAllSelected get() = allSelected
private val PurchaseSummary.items get() = changedItemList
private val PurchaseSummary.excludedItems get() = totalPurchaseList
private val PurchaseSummary.includedItems get() = selectedPurchaseSet
/**
 * applyPurchasedItems routes each cart item by the category string, then looks it up by type (the
 * group) and id (the unit within it).
 */
private fun CartItem.getCategory() = category
private fun CartItem.getType() = type
private fun CartItem.getItemId() = idString

// The loaded catalogs the purchased items are looked up in.
private val CatalogCache.featureCatalog get() = featureRepository
/**
 * The clothes rules are passed as the rules argument of addClothes and addDecoration, next to the
 * clothes catalog.
 */
private val CatalogCache.styleCatalog get() = clothesRules
private fun app.clothes.ClothesListResult.getGroup(type: String) = findGroup(type)
private fun app.feature.FeatureGroup.getItem(id: Int) = getCell(id)
/**
 * Gives null both when the catalog has no name map yet and when no category has that name, so
 * callers treat both cases alike.
 */
private fun ClothesCatalog.getGroup(type: String): ClothesGroup? = categoriesByName?.get(type)
private fun ClothesGroup.getItem(id: String) = findUnit(id)

// Granting a bought item records it as purchased and charges its price (the coin model's apply
// calls), so its price reads as free from then on; a clothes set records every unit of the set.
private fun UserAssets.addFeature(feature: FeatureItem) = applyFeature(feature)
private fun UserAssets.addDecoration(item: CartItem, catalog: ClothesCatalog?, rules: app.clothes.data.ClothesIndex?) {
    // As applyItem charges an item that is not a clothes unit (it needs no catalog for that).
    val price = getPrice(item)
    // Only a priced item is recorded and charged; a free one is left unrecorded, but the balance
    // is refreshed on both paths.
    if (!app.coin.price.PriceUtils.isFree(price)) {
        CoinBalance.markPurchased(item.type, item.idString)
        app.coin.price.PriceUtils.chargeCoins(price)
    }
    refreshCoins()
}
private fun UserAssets.addClothes(info: ClothesUIUnitInfo, catalog: ClothesCatalog?, rules: app.clothes.data.ClothesIndex?) {
    // When either the catalog or the rules are not loaded, nothing is recorded or charged for this
    // unit and the call returns quietly.
    if (catalog != null && rules != null) applyClothes(info, catalog, rules)
}

/** Shows the current avatar in a guide step's image. */
private fun AvatarLoader.loadAvatar(imageView: android.widget.ImageView) = loadAvatarInto(imageView)

/**
 * One implementation shared by several callbacks and delegates; [tag] selects which of them
 * this instance acts as, and [host], [binding] and [coinView] hold that role's state.
 */
class CoinPresenter(@JvmField val tag: Int) : DownloadListener, encoding.EncoderConfig, RequestCallback, ImageSourceReader,
    TitleBarDelegate, ExportListener, ResourceConverter<Drawable, ByteArray>, BitmapCallback,
    BiAction<Any?, Any?>, GuidePageDelegate {

    // The role's primary object, depending on the constructor: a title-bar or guide fragment, an
    // activity, a database, a file path, a byte array pool, an export request, a list of path
    // animations or a calendar day style.
    @JvmField
    var host: Any? = null

    /** The host under the name the recommendation screen's click listener reads. */
    val activity: Any? get() = host

    // The role's secondary object: the inflated binding for view tags (filled in by createView), a
    // view model lazy for the activity roles, the header parser list, the export path, or the list
    // of opacity animations.
    @JvmField
    var binding: Any? = null

    // For title bars the coin text view set by createView, for guide screens the current step's
    // label, otherwise a second view model lazy, a descriptor rewinder, an export task, the mask
    // list or a tag registry.
    @JvmField
    var coinView: Any? = null

    /**
     * Kind 20 (a render request): layerGroups holds the unit layers (AvatarUnitState) to draw, also
     * read as layers and parts; binding holds the clothes list and extra the base path of the part
     * files.
     */
    @JvmField
    var layerGroups: Any? = null
    // Both aliases share the backing field, so assigning layers or parts replaces whatever
    // layerGroups held.
    var layers: Any?
        get() = layerGroups
        set(value) { layerGroups = value }
    var parts: Any?
        get() = layerGroups
        set(value) { layerGroups = value }
    @JvmField
    var extra: Any? = null

    // Stores the three objects as given; whatever they must be is set by the tag the caller
    // passes.
    constructor(tag: Int, host: Any?, binding: Any?, coinView: Any?) : this(tag) {
        this.host = host
        this.binding = binding
        this.coinView = coinView
    }

    // Tag 2 keeps the zoomable image, the shape container and the whiteboard of one photo-edit
    // layout.
    constructor(editCore: PhotoEditBinding3) : this(2) {
        host = editCore.zoomImageView
        binding = editCore.shapeContainer
        coinView = editCore.whiteBoard
    }

    // binding and coinView stay null until createView inflates the layout, which the tag chooses:
    // 10, 11 or any other value for the default bar.
    constructor(titleBarFragment: CommonTitleBarFragment, tag: Int) : this(tag) {
        host = titleBarFragment
    }

    // Tag 24: both lazies create their view models on first read of value, so building the
    // presenter touches no view model store; getRecommendViewModel reads the first lazy,
    // getSharedViewModel the second.
    constructor(activity: RecommendGroupActivity) : this(24) {
        host = activity
        binding = ViewModelLazy(
            RecommendViewModel::class,
            ActivityValueProducer(activity, 23),
            GroupFactoryProducer(activity),
            ActivityValueProducer(activity, 24)
        )
        coinView = ViewModelLazy(
            CoinViewModel::class,
            ActivityValueProducer(activity, 25),
            CoinFactoryProducer(activity),
            ActivityValueProducer(activity, 26)
        )
    }

    // Tag 21: for each mask one path animation goes into host and one opacity animation into
    // binding, so index i of both lists matches masks[i]; the lists are presized to the mask
    // count.
    constructor(masks: List<LayerMask>) : this(21) {
        coinView = masks
        host = ArrayList<Any?>(masks.size)
        binding = ArrayList<Any?>(masks.size)
        for (i1 in 0 until masks.size) {
            val path = masks[i1].maskPath
            (host as ArrayList<Any?>).add(PathAnimation(path.keyframes as List<com.airbnb.lottie.value.Keyframe<com.airbnb.lottie.model.content.ShapeData>>))
            val opacity: OpacityValue = masks[i1].opacity
            (binding as ArrayList<Any?>).add(opacity.createAnimation())
        }
    }

    // Tag 3: each producer runs once, here, so the values are fixed at construction.
    // getUserInfoViewModel and getPurchaseViewModel cast binding and coinView to Lazy, and
    // observeViewModel casts host to LifecycleOwner, so the producers must yield those types.
    constructor(
        ownerProducer: () -> Any?,
        userInfoProducer: () -> Any?,
        purchaseProducer: () -> Any?
    ) : this(3) {
        host = ownerProducer()
        binding = userInfoProducer()
        coinView = purchaseProducer()
    }

    // Tag 19: getRewardViewModel reads the first lazy and exitViewModel the second; neither view
    // model exists until its value is first read.
    constructor(activity: FragmentActivity) : this(19) {
        host = activity
        binding = ViewModelLazy(
            RewardViewModel::class,
            ActivityProvider(activity, 15),
            DiamondFactoryProducer(activity),
            ActivityProvider(activity, 16)
        )
        coinView = ViewModelLazy(
            DiamondShopViewModel::class,
            ActivityProvider(activity, 17),
            ShopFactoryProducer(activity),
            ActivityProvider(activity, 18)
        )
    }

    // The tag must be 5 or 6: createView inflates the guide layout matching it, and onViewCreated
    // treats 5 as the full guide and every other tag as the compact one.
    constructor(guideFragment: MainGuideFragment, tag: Int) : this(tag) {
        host = guideFragment
    }

    // Tag 0 keeps the database together with an entity adapter and a clear statement built on it.
    constructor(database: RoomDatabase) : this(0) {
        host = database
        binding = EntityAdapter(database, 5)
        coinView = ClearStatement(database, 2)
    }

    // Tag 17 reads the material calendar's style attributes; of the day styles created, only those
    // at indices 1, 8 and 9 are kept, in coinView, host and binding.
    constructor(context: Context) : this(17) {
        val array = context.obtainStyledAttributes(
            AttributeResolver.resolveOrThrow(
                context, 2130969362,
                com.google.android.material.datepicker.MaterialCalendar::class.java.canonicalName
            ),
            StyleableArrays.MaterialCalendar
        )
        DayItemStyle.create(context, array.getResourceId(3, 0))
        coinView = DayItemStyle.create(context, array.getResourceId(1, 0))
        DayItemStyle.create(context, array.getResourceId(2, 0))
        DayItemStyle.create(context, array.getResourceId(4, 0))
        // The non-null assertion on the color list throws when index 6 of the styled array holds
        // no color.
        val colors = ColorResolver.getColorStateList(context, array, 6)
        host = DayItemStyle.create(context, array.getResourceId(8, 0))
        DayItemStyle.create(context, array.getResourceId(7, 0))
        binding = DayItemStyle.create(context, array.getResourceId(9, 0))
        Paint().setColor(colors!!.defaultColor)
        // Recycled last, after every read, because a TypedArray must not be read once recycled.
        array.recycle()
    }

    // Tag 7: shouldShowTip reads host as this path string, and the tag registry is given this
    // presenter.
    constructor(path: String) : this(7) {
        HashMap<Any?, Any?>()
        host = path
        binding = null
        coinView = TagRegistry(this)
    }

    // Tag 9 mirrors the layout the file-descriptor branches of getImageType, getImageOrientation
    // and decodeBitmap read: pool in host, parsers in binding, rewinder in coinView.
    constructor(descriptor: ParcelFileDescriptor, parsers: ArrayList<HeaderParser>, pool: ByteArrayPool) : this(9) {
        Checks.checkNotNull(pool, "Argument must not be null")
        host = pool
        Checks.checkNotNull(parsers, "Argument must not be null")
        binding = parsers
        coinView = ParcelFileDescriptorRewinder(descriptor)
    }

    // Tag 13: the task's handler receives the result runnables posted by the export callbacks
    // below.
    constructor(task: ExportTask, request: ExportRequest, path: String) : this(13) {
        coinView = task
        host = request
        binding = path
    }

    private fun onResumeStub() {
    }

    private fun onDetachStub() {
    }

    private fun onStageEntered(stage: Int) {
    }

    private fun onStageLeft(stage: Int) {
    }

    private fun onStageReset(stage: Int) {
    }

    // Posted instead of run here, so the success work runs on the handler's thread rather than on
    // whatever thread reported the export.
    override fun onExportSuccess(result: ExportResult) {
        (coinView as ExportTask).handler.post(PostRunnable(this, 7))
    }

    override fun onExportProgress(d1: Double) {
    }

    // The exception travels inside the runnable, so failure handling also runs on the handler's
    // thread.
    override fun onExportFailed(e1: Exception) {
        (coinView as ExportTask).handler.post(ErrorRunnable(7, this, e1))
    }

    override fun onStateChanged(state: Int) {
    }

    override fun onRelease() {
    }

    // host is the temp file's path; a failed or canceled transfer leaves no partial file, and
    // delete just returns false when none exists.
    override fun onDownloadFailed(e1: Throwable) {
        File(host as String).delete()
    }

    override fun onDownloadCanceled() {
        File(host as String).delete()
    }

    // renameTo moves the temp file to the target path in binding; it returns false on failure, and
    // the delete below then removes the temp copy, while the share state is updated either way.
    override fun onDownloadComplete() {
        val tempPath = host as String
        File(tempPath).renameTo(File(binding as String))
        File(tempPath).delete()
        // Kind 4 (ExportLambda): coinView is the sticker page, whose share view model is told the video is ready.
        val viewModel = (coinView as app.sticker.ui.StickerPageController).binding as app.sticker.ShareViewModel
        // shareReady is set before the event is emitted, so an observer reacting to the event
        // already reads true; loading is cleared last.
        viewModel.shareReady = true
        viewModel.shareEvent.setValue(Event(Unit))
        viewModel.loading.setValue(false)
    }

    // The sticker video export's listener (kind 4): the transcoder's callbacks end like a temp-file download.
    override fun onTranscodeCompleted(successCode: Int) = onDownloadComplete()
    override fun onTranscodeCanceled() = onDownloadCanceled()
    override fun onTranscodeFailed(exception: Throwable) = onDownloadFailed(exception)

    // A rendered bitmap is saved as PNG at quality 100 and only then is binding's runnable run, on
    // the calling thread, so the file exists when it runs.
    override fun onBitmapReady(bitmap: Bitmap?) {
        if (bitmap != null) {
            FileUtils.saveBitmap(bitmap, File(FileUtils.getPreviewPath(host as PrintItem)), 100)
            (binding as Runnable).run()
        } else {
            // With no bitmap, the failure is reported through the callback in coinView on the main
            // thread; a null callback means nothing is reported.
            val callback = coinView as BitmapCallback?
            if (callback != null) {
                ThreadUtils.runOnMainThread(FailureRunnable(callback, 1))
            }
        }
    }

    override fun onError(i1: Int, s: String) {
        // The code and message are carried with coinView's callback in a runnable posted to the
        // main thread, so the callback never runs on the request's thread.
        ThreadUtils.postOnMainThread(com.google.firebase.messaging.z_2(coinView as ResultCallback, i1, s))
    }

    // Gender counts as male only for data.gender equal to "male": {"data":{"gender":"male"}} gives
    // true, {"data":{}} gives false through optString's empty default, and {"gender":"male"} or
    // text that isn't JSON throws JSONException here, which yields false.
    override fun onSuccess(s: String) {
        var isMale: Boolean
        try {
            isMale = JSONObject(s).getJSONObject("data").optString("gender") == "male"
        } catch (e1: JSONException) {
            e1.printStackTrace()
            isMale = false
        }
        // Removes the file named like binding's file from the activity's private files directory;
        // only the name is used, not the full path.
        val name = (binding as File).name
        (host as Activity).deleteFile(name)
        val manager = ProfileManager.getInstance()
        // Saving runs on the profile manager's IO executor, so this method returns before the
        // profile is stored; the callback receives the raw response.
        val callback = ResultCallback(this, s)
        ((manager.executors as ExecutorHolder).ioExecutor as TaskExecutor)
            .execute(SaveProfileTask(manager, isMale, s, callback))
    }

    // A request goes through only when none is pending (no pair yet, or its first value false) and
    // at least 1000 ms separate now from the view model's last request time. Example: last request
    // at 10000 and now 10600 gives 600, so it is ignored; at 11200 it passes, marks the request
    // pending and emits the product.
    fun onRequestDone(product: PurchaseProduct) {
        val viewModel = getPurchaseViewModel()
        val state = viewModel.rewardCompletedSource
        val current = state.value as Pair<*, *>?
        if ((if (current != null) !(current.first as Boolean) else true)
            && Math.abs(System.currentTimeMillis() - viewModel.lastRequestTime) >= 1000L
        ) {
            state.setValue(Pair(true, product))
            viewModel.rewardVideoInfoSource.setValue(Event(product))
        }
    }

    // Clears the pending mark so the next onRequestDone passes the first half of its check; the
    // time check still applies.
    fun resetPendingFlag() {
        getPurchaseViewModel().rewardCompletedSource.setValue(Pair(false, null))
    }

    /** A reward-video offer tapped: it is requested like any other (onRequestDone). */
    fun handleReward(product: PurchaseProduct) = onRequestDone(product)

    /** Before another purchase starts, a pending reward request is let go. */
    fun refresh() = resetPendingFlag()

    // Valid only after createView has stored the coin text view; with coinView still null this
    // throws UninitializedPropertyAccessException, and with any other object a ClassCastException.
    override fun setCoins(i1: Int) {
        val textView: AppCompatTextView =
            coinView as AppCompatTextView? ?: throw UninitializedPropertyAccessException("coinTv")
        textView.text = i1.toString()
    }

    // Reading value creates the view model on first use; binding must hold a Lazy, as with tag 3.
    fun getUserInfoViewModel(): UserInfoViewModel {
        return (binding as Lazy<UserInfoViewModel>).value
    }

    // Both event observers and the resume observer are tied to host's lifecycle; each call adds
    // another set, so calling it twice would handle every event and resume twice.
    fun observeViewModel() {
        val productState = getPurchaseViewModel().rewardVideoInfo
        val observer = EventObserver(PurchaseStateHandler(this, 0))
        val owner = host as LifecycleOwner
        productState.observe(owner, observer)
        getPurchaseViewModel().rewardRetry.observe(owner, EventObserver(PurchaseStateHandler(this, 1)))
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                resetPendingFlag()
                // Back from a video that earned its reward (ToggleCallback set the task state): the
                // reward of the task the video was for (stored by ActionLambda 7) is handed on once.
                val state = getUserInfoViewModel()
                if (state.isClicked && state.task.isNotEmpty()) {
                    getPurchaseViewModel().rewardErrorSource.setValue(Event(PurchaseProduct(state.task)))
                }
                // The flags and task are cleared on every resume whether or not a reward was
                // handed on, so a later resume cannot hand the same reward on again.
                state.isClicked = false
                state.isPlayed = false
                state.task = ""
            }
        })
    }

    // Tag 19: the first lazy built by the activity constructor.
    fun getRewardViewModel(): RewardViewModel {
        return (binding as ViewModelLazy<RewardViewModel>).value
    }

    /** Tag 19: the exit dialog's view model (the second lazy of the activity constructor). */
    val exitViewModel: Lazy<DiamondShopViewModel> get() = coinView as Lazy<DiamondShopViewModel>

    // Tag 3 and other reward roles: coinView must hold a Lazy of the purchase view model, created
    // on first read.
    fun getPurchaseViewModel(): PurchaseViewModel {
        return (coinView as Lazy<PurchaseViewModel>).value
    }

    // Builds the key "enabled_" + service name + "/" + the part of host before the first '-'; host
    // "abc-42" gives the suffix "abc", and a host with no '-' is used whole. A missing key counts
    // as true.
    fun shouldShowTip(): Boolean {
        val prefix = "enabled_" + Analytics.getInstance().serviceName + "/"
        val key = prefix + (host as String).split("-")[0]
        return PrefStore.getBoolean(key, true)
    }

    // Tag 24: the first lazy of the recommendation constructor.
    fun getRecommendViewModel(): RecommendViewModel {
        return (binding as ViewModelLazy<RecommendViewModel>).value
    }

    /** Tag 24: the cart state shared with the cart sheet (the second lazy of the constructor). */
    fun getSharedViewModel(): CoinViewModel = (coinView as ViewModelLazy<CoinViewModel>).value

    // The same shared cart view model, under the property name other readers use.
    val viewModel: CoinViewModel get() = getSharedViewModel()

    /**
     * Tag 24: prices the recommended items as one cart. Every item (the background, the decoration,
     * the accessories and the eye makeup) joins the cart lists, the priced ones ticked so the total
     * counts them; the cart becomes the stored selection the sheet copies.
     */
    fun recommendForPrice(items: List<CartItem>) {
        val state = PurchaseSummary()
        for (item in items) {
            state.addItem(item)
        }
        // Totals are computed once, after every item has been added, so they cover the whole list.
        state.updateSummary()
        // The same state object is stored as the selection before it is emitted, so an observer
        // reading selection sees the object it was sent.
        getSharedViewModel().selection = state
        getSharedViewModel().selectionState.setValue(state)
    }

    // Each step shows its own panel and hides the one step i-1 showed (step 0 hides nothing), so
    // steps must advance one at a time or an earlier panel stays visible. The host cast fails fast
    // when host is not a MainGuideFragment.
    fun bindGuidanceStep(i: Int) {
        val mainEntranceFragment = host as MainGuideFragment
        when (i) {
            0 -> {
                MainGuideFragment.logHomeGuideShow()
                (binding as BaseEditorBinding).secondPanel.root.visibility = View.VISIBLE
                // coinView now points at this step's label; the click listener set at the end is
                // attached to it.
                coinView = (binding as BaseEditorBinding).secondPanel.label
            }
            1 -> {
                MainGuideFragment.logProfileGuideShow()
                (binding as BaseEditorBinding).secondPanel.root.visibility = View.INVISIBLE
                (binding as BaseEditorBinding).headerPanel.root.visibility = View.VISIBLE
                // The profile step shows the current avatar in the header panel's image.
                AvatarLoader.loadAvatar((binding as BaseEditorBinding).headerPanel.image)
                coinView = (binding as BaseEditorBinding).headerPanel.label
            }
            2 -> {
                MainGuideFragment.logCreateGuideShow()
                (binding as BaseEditorBinding).headerPanel.root.visibility = View.INVISIBLE
                (binding as BaseEditorBinding).firstPanel.root.visibility = View.VISIBLE
                coinView = (binding as BaseEditorBinding).firstPanel.labelText
            }
            3 -> {
                app.dispatch3.AnalyticsLogger.logEvent("App_Guidance_PhotoAndSticker_Show")
                (binding as BaseEditorBinding).firstPanel.root.visibility = View.INVISIBLE
                (binding as BaseEditorBinding).footerPanel.root.visibility = View.VISIBLE
                coinView = (binding as BaseEditorBinding).footerPanel.subtitleView
            }
            4 -> {
                (binding as BaseEditorBinding).footerPanel.root.visibility = View.INVISIBLE
                (binding as BaseEditorBinding).colorPanel.root.visibility = View.VISIBLE
                coinView = (binding as BaseEditorBinding).colorPanel.label
            }
        }
        // The root gets listener kind 0 for step i and the label kind 1; for an index outside 0 to
        // 4 coinView keeps whatever label it held before, and a null coinView gets no listener.
        ClickUtils.setSafeClickListener((binding as BaseEditorBinding).root, GuideStepClickListener(i, this, 0))
        (coinView as AppCompatTextView?)?.let { ClickUtils.setSafeClickListener(it, GuideStepClickListener(i, this, 1)) }
    }

    // Casts binding by the same tag createView used, so this must run after createView; params is
    // not read.
    override fun bindParams(params: TitleBarParams) {
        when (tag) {
            10 -> {
                val binding = binding as LayoutProTitleBarBinding
                ClickUtils.setSafeClickListener(binding.ivCommonFreeTrial, ProTitleBarClickListener(this, 0))

                ClickUtils.setSafeClickListener(binding.layoutCoin.root, ProTitleBarClickListener(this, 1))
            }
            11 -> {
                val binding = binding as LayoutCompactTitleBarBinding
                ClickUtils.setSafeClickListener(binding.layoutCoin.root, CompactTitleBarClickListener(this, 0))
                ClickUtils.setSafeClickListener(binding.layoutVip.root, CompactTitleBarClickListener(this, 1))
            }
            else -> {
                val binding = binding as LayoutMainTitleBarBinding
                ClickUtils.setSafeClickListener(binding.freeTrialBg, MainTitleBarClickListener(this, 0))
                ClickUtils.setSafeClickListener(binding.layoutCoin.root, MainTitleBarClickListener(this, 1))
            }
        }
    }

    // Same one-step-at-a-time sequence as bindGuidanceStep for the compact layout; an index
    // outside 0 to 4 changes no panel but still re-attaches listeners.
    fun bindGuidanceStepCompact(i: Int) {
        val mainEntranceFragment = host as MainGuideFragment
        when (i) {
            0 -> {
                MainGuideFragment.logHomeGuideShow()
                (binding as GuidanceBaseBinding).profileInclude.root.visibility = View.VISIBLE
                coinView = (binding as GuidanceBaseBinding).profileInclude.titleText
            }
            1 -> {
                MainGuideFragment.logProfileGuideShow()
                (binding as GuidanceBaseBinding).profileInclude.root.visibility = View.INVISIBLE
                (binding as GuidanceBaseBinding).editInclude.root.visibility = View.VISIBLE
                AvatarLoader.loadAvatar((binding as GuidanceBaseBinding).editInclude.roundImage)
                coinView = (binding as GuidanceBaseBinding).editInclude.textOne
            }
            2 -> {
                MainGuideFragment.logCreateGuideShow()
                (binding as GuidanceBaseBinding).editInclude.root.visibility = View.INVISIBLE
                (binding as GuidanceBaseBinding).coinInclude.root.visibility = View.VISIBLE
                coinView = (binding as GuidanceBaseBinding).coinInclude.labelText
            }
            3 -> {
                app.dispatch3.AnalyticsLogger.logEvent("App_Guidance_PhotoAndSticker_Show")
                (binding as GuidanceBaseBinding).coinInclude.root.visibility = View.INVISIBLE
                (binding as GuidanceBaseBinding).photoInclude.root.visibility = View.VISIBLE
                coinView = (binding as GuidanceBaseBinding).photoInclude.dividerLabel
            }
            4 -> {
                (binding as GuidanceBaseBinding).photoInclude.root.visibility = View.INVISIBLE
                (binding as GuidanceBaseBinding).missionInclude.root.visibility = View.VISIBLE
                coinView = (binding as GuidanceBaseBinding).missionInclude.titleText
            }
            else -> {
            }
        }
        ClickUtils.setSafeClickListener(
            (binding as GuidanceBaseBinding).root,
            CompactGuideStepClickListener(i, this, 0)
        )
        (coinView as AppCompatTextView?)?.let {
            ClickUtils.setSafeClickListener(it, CompactGuideStepClickListener(i, this, 1))
        }
    }

    // The tag picks the binding class to cast to, matching what createView inflated.
    override fun setHideVip(z: ObservableBoolean) {
        when (tag) {
            10 -> {
                applyHideVip(z)
            }
            11 -> {
                applyHideVipCompact(z)
            }
            else -> {
                val binding = binding as LayoutMainTitleBarBinding
                binding.setIsHideVip(z)
            }
        }
    }

    // The same tag dispatch as setHideVip; any tag other than 10 or 11 expects the main title bar
    // binding.
    override fun setHideCoins(ob: ObservableBoolean) {
        when (tag) {
            10 -> applyHideCoins(ob)
            11 -> applyHideCoinsCompact(ob)
            else -> {
                val binding = binding as LayoutMainTitleBarBinding
                binding.setIsHideCoins(ob)
            }
        }
    }

    private fun applyHideCoins(isHideCoins: ObservableBoolean) {
        val binding = binding as LayoutProTitleBarBinding
        binding.setIsHideCoins(isHideCoins)
    }

    private fun applyHideVip(isHideVip: ObservableBoolean) {
        val binding = binding as LayoutProTitleBarBinding
        binding.setIsHideVip(isHideVip)
    }

    private fun applyHideVipCompact(isHideVip: ObservableBoolean) {
        val binding = binding as LayoutCompactTitleBarBinding
        binding.setIsHideVip(isHideVip)
    }

    private fun applyHideCoinsCompact(isHideCoins: ObservableBoolean) {
        val binding = binding as LayoutCompactTitleBarBinding
        binding.setIsHideCoins(isHideCoins)
    }

    // The delegate's setup entry point; all work happens in onViewCreated.
    override fun setupViews() = onViewCreated()

    // Tag 5 uses the full guide binding and every other tag the compact one. The guideline starts
    // at the status bar height so the guide content sits below the bar.
    fun onViewCreated() {
        when (tag) {
            5 -> {
                val guidelineStart = ScreenUtils.getStatusBarHeight()
                (binding as BaseEditorBinding).guideline.setGuidelineBegin(guidelineStart)
                // A user who already claimed the initial coins skips the coin dialog and starts at
                // step 1, so step 0's panel is never shown.
                if (UserAssets.getInstance().hasClaimedInitialCoins()) {
                    bindGuidanceStep(1)
                } else {
                    val mainEntranceFragment: Fragment = host as MainGuideFragment

                    MainGuideFragment.logCoinDialogShow()
                    val dialog = (binding as BaseEditorBinding).toolPanel
                    dialog.root.visibility = View.VISIBLE
                    // The dialog text is a string resource formatted with the current coin
                    // balance.
                    val text = mainEntranceFragment.getString(2131886984, CoinBalance.get())
                    dialog.subtitleText.text = text
                    ClickUtils.setSafeClickListener(dialog.iconView, GuideDialogClickListener(this, 0))
                    ClickUtils.setSafeClickListener(dialog.titleText, GuideDialogClickListener(this, 1))
                    (binding as BaseEditorBinding).toolPanel.animationView.run {
                        // The animation loops forever between frames 32 and 125.
                        repeatCount = LottieDrawable.INFINITE
                        setMinFrame(32)
                        setMaxFrame(125)
                        playAnimation()
                    }
                    (binding as BaseEditorBinding).root.setOnClickListener(ConsumeClickListener(1))
                }
            }
            else -> {
                // Same flow as tag 5, on the compact layout's panels and listener classes.
                val guidelineStart = ScreenUtils.getStatusBarHeight()
                (binding as GuidanceBaseBinding).guideline.setGuidelineBegin(guidelineStart)
                if (UserAssets.getInstance().hasClaimedInitialCoins()) {
                    bindGuidanceStepCompact(1)
                } else {
                    val mainEntranceFragment: Fragment = host as MainGuideFragment

                    MainGuideFragment.logCoinDialogShow()
                    val dialog = (binding as GuidanceBaseBinding).voteInclude
                    dialog.root.visibility = View.VISIBLE
                    val text = mainEntranceFragment.getString(2131886984, CoinBalance.get())
                    dialog.subtitleText.text = text
                    ClickUtils.setSafeClickListener(
                        dialog.iconView,
                        CompactGuideDialogClickListener(this, 0)
                    )
                    ClickUtils.setSafeClickListener(
                        dialog.titleText,
                        CompactGuideDialogClickListener(this, 1)
                    )
                    (binding as GuidanceBaseBinding).voteInclude.animationView.run {
                        repeatCount = LottieDrawable.INFINITE
                        setMinFrame(32)
                        setMaxFrame(125)
                        playAnimation()
                    }
                    (binding as GuidanceBaseBinding).root.setOnClickListener(ConsumeClickListener(1))
                }
            }
        }
    }

    // Tag 8 decodes from the byte buffer and every other tag from the file descriptor. Both rewind
    // first, because the header and orientation reads leave the position elsewhere.
    override fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        return when (tag) {
            8 -> {
                // position is called through Buffer so the call links to Buffer.position(int) on
                // every runtime, including those where ByteBuffer lacks its own override.
                val buffer = ((host as ByteBuffer) as Buffer).position(0) as ByteBuffer
                BitmapFactory.decodeStream(ByteBufferUtil.toStream(buffer), null, options)
            }
            else -> {
                BitmapFactory.decodeFileDescriptor(
                    (coinView as ParcelFileDescriptorRewinder).rewindAndGet().fileDescriptor, null, options
                )
            }
        }
    }

    // Tag 8 hands the rewound buffer to the parser helper; otherwise each parser in order reads a
    // fresh buffered stream over the rewound descriptor, and the first result other than UNKNOWN
    // wins. An empty list gives UNKNOWN.
    @Throws(IOException::class)
    override fun getImageType(): ImageHeaderParser.ImageType {
        when (tag) {
            8 -> {
                val buffer = ((host as ByteBuffer) as Buffer).position(0) as ByteBuffer
                return HeaderParserUtils.getType(binding as List<HeaderParser>, buffer)
            }
            else -> {
                val rewinder = coinView as ParcelFileDescriptorRewinder
                val pool = host as ByteArrayPool
                val parsers = binding as List<HeaderParser>
                val size = parsers.size
                var index = 0
                while (true) {
                    if (index >= size) {
                        return ImageHeaderParser.ImageType.UNKNOWN
                    }
                    val parser = parsers[index]
                    var stream: BufferedImageStream? = null
                    val type = try {
                        stream = BufferedImageStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), pool)
                        parser.getType(stream)
                    } finally {
                        // Close errors are ignored, and the descriptor is rewound even when a
                        // parser throws, so the next parser and the later decode start at the
                        // beginning; the parser's exception still propagates.
                        try {
                            stream?.close()
                        } catch (ignored: IOException) {
                        }
                        rewinder.rewindAndGet()
                    }
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type
                    }
                    index++
                }
            }
        }
    }

    // -1 means no parser found an orientation. Parsers are tried in order and the first value
    // other than -1 is returned: with parsers [A, B], A giving -1 and B giving 90, the result is
    // 90.
    @Throws(IOException::class)
    override fun getImageOrientation(): Int {
        when (tag) {
            8 -> {
                val buffer = ((host as ByteBuffer) as Buffer).position(0) as ByteBuffer?
                if (buffer != null) {
                    val parsers = binding as List<HeaderParser>
                    val size = parsers.size
                    for (i1 in 0 until size) {
                        // In tag 8 the byte pool is read from coinView, whereas the
                        // file-descriptor branch reads it from host.
                        val rotation = parsers[i1].getOrientation(buffer, coinView as ByteArrayPool)
                        if (rotation != -1) {
                            return rotation
                        }
                    }
                    return -1
                }
                return -1
            }
            else -> {
                val rewinder = coinView as ParcelFileDescriptorRewinder
                val pool = host as ByteArrayPool
                val parsers = binding as ArrayList<HeaderParser>
                val size = parsers.size
                for (i1 in 0 until size) {
                    val parser = parsers[i1]
                    var stream: BufferedImageStream? = null
                    val rotation = try {
                        stream = BufferedImageStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), pool)
                        parser.getOrientation(stream, pool)
                    } finally {
                        try {
                            stream?.close()
                        } catch (ignored: IOException) {
                        }
                        // Rewound in finally for the same reason as in getImageType: each parser,
                        // and the decode after them, must start at offset 0.
                        rewinder.rewindAndGet()
                    }
                    if (rotation == -1) {
                        continue
                    }
                    return rotation
                }
                return -1
            }
        }
    }

    // Inflates without attaching to the container; the caller adds the returned root. The binding
    // is stored so the later set and bind calls can cast it.
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        when (tag) {
            // The tag picks the layout: 5 and 6 are the guide screens, and 10, 11 and the default
            // are title bars. setHideVip, setHideCoins and bindParams cast binding by the same
            // tags, so they must agree.
            5 -> {
                val binding = DataBindingUtil.inflate<BaseEditorBinding>(inflater, 2131558747, container, false, null)
                this.binding = binding
                return binding.root
            }

            6 -> {
                val binding =
                    DataBindingUtil.inflate<GuidanceBaseBinding>(inflater, 2131558751, container, false, null)
                this.binding = binding
                return binding.root
            }

            10 -> {
                val binding =
                    DataBindingUtil.inflate<LayoutProTitleBarBinding>(inflater, 2131558763, container, false, null)
                // For title-bar tags, coinView is set to the coin text view here, so
                // setCoins works only after this has run.
                this.binding = binding
                coinView = binding.layoutCoin.tvCommonCoin
                return binding.root
            }

            11 -> {
                val binding =
                    DataBindingUtil.inflate<LayoutCompactTitleBarBinding>(inflater, 2131558682, container, false, null)
                this.binding = binding
                coinView = binding.layoutCoin.tvCommonCoin
                return binding.root
            }

            else -> {
                val binding =
                    DataBindingUtil.inflate<LayoutMainTitleBarBinding>(inflater, 2131558764, container, false, null)
                this.binding = binding
                coinView = binding.layoutCoin.tvCommonCoin
                return binding.root
            }
        }
    }

    // A bitmap drawable is wrapped as a bitmap resource over host's pool and converted by
    // binding's bitmap converter; a GIF goes to coinView's converter unchanged; any other drawable
    // gives null.
    override fun transcode(resource: ResourceHolder<Drawable>, options: DecodeOptions): ResourceHolder<ByteArray>? {
        val drawable = resource.get()
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            val bitmapResource = BitmapHolder.obtain(bitmap, host as BitmapCache)
            // Glide's obtain returns null for a null bitmap, so the non-null assertion throws in
            // that case.
            return (binding as ResourceConverter<Bitmap, ByteArray>).transcode(bitmapResource!!, options)
        }
        if (drawable is AnimatedDrawable) {
            return (coinView as ResourceConverter<AnimatedDrawable, ByteArray>)
                .transcode(resource as ResourceHolder<AnimatedDrawable>, options)
        }
        return null
    }

    // Works as a grouping accumulator: coinView maps the element u to its key, host creates the
    // collection for a new key (applied to the key), and binding maps u to the value added.
    // Example: a key of string length and u = "abc" give key 3; with no entry for 3 a new
    // collection is stored, then binding's value of "abc" joins it. A key mapped to null is
    // treated as absent.
    override fun accept(t: Any?, u: Any?) {
        val map = t as MutableMap<Any?, MutableCollection<Any?>?>
        val key = (coinView as Mapper<Any?, Any?>).apply(u)
        var collection = map[key]
        if (collection == null) {
            collection = (host as Mapper<Any?, Any?>).apply(key) as MutableCollection<Any?>
            map[key] = collection
        }
        collection.add((binding as Mapper<Any?, Any?>).apply(u))
    }

    companion object {

        // Starts loading user info when it is not ready yet and no load is running or done.
        @JvmStatic
        fun isUserInfoReady(): Boolean {
            // Returns the readiness seen at the start of the call; a load started here does not
            // change the result, and none is started while one is running, after one finished, or
            // when loading is disabled.
            val config = ConfigProvider.getCurrent()
            val ready = ReadyChecker.isReady(config.userKey)
            if (!ready && UserInfoLoader.enabled && !UserInfoLoader.loading && !UserInfoLoader.loaded) {
                UserInfoLoader.load()
            }
            return ready
        }

        /**
         * Runs in two phases. A non-VIP whose total exceeds the balance gets the coin-shortfall
         * fragment and the purchase stops there: price 120 with 100 coins shows it, while price
         * 100 with 100 coins proceeds, as the comparison is strict.
         */
        @JvmStatic
        fun handlePurchase(presenter: CoinPresenter, summary: PurchaseSummary, purchased: Boolean) {
            val isVip = UserAssets.getInstance().isVip()
            val activity = presenter.host as RecommendGroupActivity
            if (!isVip) {
                val price = summary.price
                if (price > CoinBalance.get()) {
                    val supportFragmentManager = activity.supportFragmentManager
                    // Committing after the state is saved would throw IllegalStateException, so
                    // the dialog is skipped and the method returns without purchasing.
                    if (supportFragmentManager.isStateSaved) {
                        return
                    }
                    val coinPrice = summary.price
                    val bundle = Bundle()
                    bundle.putInt("coin_key", coinPrice)
                    bundle.putString("origin_key", "RecommendClothes")
                    val fragment: Fragment = CoinInsufficientFragment()
                    fragment.arguments = bundle
                    val transaction = supportFragmentManager.beginTransaction()
                    // Container id 0 adds the fragment without placing it in any view container;
                    // the tag lets it be found by name.
                    transaction.add(0, fragment, "CoinInsufficientFragment")
                    transaction.commit()
                    // The test group property is set only on the first logged event while the test
                    // is enabled; groupLogged keeps every later event from setting it again.
                    if (!AbTestState.groupLogged && AbTest.enabled) {
                        AbTestState.groupLogged = true
                        AbTest.setProperty("issue-84rt004m5", "testgroup", "defaultGroup")
                    }
                    AbTest.logEvent("issue-84rt004m5", "coininsufficient_alert_show", null)
                    return
                }
            }
            // A non-VIP purchase not yet done resumes a stored pending purchase once: it is
            // cleared from the cart model before being re-emitted, so the same pending purchase
            // cannot be resumed twice.
            if (!UserAssets.getInstance().isVip() && !purchased) {
                val coinViewModelLazy = presenter.coinView as ViewModelLazy<CoinViewModel>
                val pending = coinViewModelLazy.value.pendingPurchase
                if (pending != null) {
                    coinViewModelLazy.value.pendingPurchase = null
                    presenter.getRecommendViewModel().resumePurchaseEvent.setValue(Event(pending))
                }
            } else {
                // Success is logged apart for a fully and a partly ticked cart, and then the items
                // are granted.
                if (summary.isAllSelected) {
                    if (!AbTestState.groupLogged && AbTest.enabled) {
                        AbTestState.groupLogged = true
                        AbTest.setProperty("issue-84rt004m5", "testgroup", "defaultGroup")
                    }
                    AbTest.logEvent("issue-84rt004m5", "shoppingcart_all_purchasesuccess", null)
                } else {
                    if (!AbTestState.groupLogged && AbTest.enabled) {
                        AbTestState.groupLogged = true
                        AbTest.setProperty("issue-84rt004m5", "testgroup", "defaultGroup")
                    }
                    AbTest.logEvent("issue-84rt004m5", "shoppingcart_notall_purchasesuccess", null)
                }
                applyPurchasedItems(summary)
                presenter.getRecommendViewModel().purchaseFinishedEvent.setValue(Event(Unit))
                // Ends the screen with result -1, the value of Activity.RESULT_OK.
                activity.setResult(-1)
                activity.finish()
            }
        }

        // The names the cart callbacks (CartStateLambda) use.
        @JvmStatic
        fun handleClaimResult(presenter: CoinPresenter, summary: PurchaseSummary, purchased: Boolean) =
            handlePurchase(presenter, summary, purchased)

        /**
         * The reward path grants the items exactly like a finished purchase, including the
         * all-selected refund and the buy sound.
         */
        @JvmStatic
        fun grantRewards(summary: PurchaseSummary) = applyPurchasedItems(summary)

        /**
         * First filters the cart, then grants each kept item by category, then refunds coins when
         * everything was ticked. An item whose catalog, group or unit is not loaded is skipped
         * without notice, and categories other than feature, clothes and decoration are ignored.
         */
        @JvmStatic
        fun applyPurchasedItems(summary: PurchaseSummary) {
            val items = summary.items as Iterable<*>
            val list = ArrayList<Any?>()
            for (item in items) {
                val cartItem = item as CartItem
                // Items that were taken out of the cart and not put back are skipped.
                if (summary.excludedItems.contains(cartItem) && !summary.includedItems.contains(cartItem)) {
                    continue
                }
                list.add(item)
            }
            for (cartItem in list as ArrayList<CartItem>) {
                val isFeature = "feature" == cartItem.getCategory()
                var feature: FeatureItem? = null
                var info: ClothesUIUnitInfo? = null
                if (isFeature) {
                    val catalog = CatalogCache.featureCatalog
                    if (catalog != null) {
                        val group = catalog.getGroup(cartItem.getType())
                        if (group != null) {
                            // Feature ids are parsed as integers, so an id that isn't numeric
                            // throws NumberFormatException and stops the loop partway, leaving
                            // earlier items granted.
                            feature = group.getItem(Integer.parseInt(cartItem.getItemId()))
                        }
                    }
                    if (feature != null) {
                        UserAssets.getInstance().addFeature(feature)
                        // Recording in the recent list follows the grant, and only when the
                        // feature was found.
                        RecentItems.addFeature(feature)
                    }
                    continue
                }
                if ("clothes" == cartItem.getCategory()) {
                    val catalog: ClothesCatalog? = CatalogCache.clothesCatalog
                    if (catalog != null) {
                        val group: ClothesGroup? = catalog.getGroup(cartItem.getType())
                        if (group != null) {
                            // Clothes units are looked up by their string id, with no parsing.
                            info = group.getItem(cartItem.getItemId())
                        }
                    }
                    if (info != null) {
                        UserAssets.getInstance().addClothes(info, CatalogCache.clothesCatalog, CatalogCache.styleCatalog)
                        RecentItems.addClothes(info)
                    }
                    continue
                }
                if ("decoration" == cartItem.getCategory()) {
                    // Decorations need no catalog lookup; the cart item itself is priced, recorded
                    // and charged.
                    UserAssets.getInstance().addDecoration(cartItem, CatalogCache.clothesCatalog, CatalogCache.styleCatalog)
                }
            }
            if (summary.isAllSelected) {
                val assets = UserAssets.getInstance()
                val price = summary.price
                // Returns the total minus 80% of it rounded toward zero: price 100 returns 20
                // coins, price 7 returns 7 - 5 = 2, so the refund rounds up.
                assets.addCoins(price - (price * 0.8).toInt())
            }
            // The buy sound plays after every grant, whether or not coins were refunded.
            app.mainpage.AppSound.play(app.mainpage.SoundEffects.SOUND_BUY)
        }
    }
}
