/*
 * Wraps one target object behind many callback interfaces and does each callback's work on that
 * target, with the int kind picking the branch wherever one interface serves several kinds of
 * target. Almost every method casts target to the one type it needs and calls into it. A method
 * called with a different target type therefore throws ClassCastException. The target can change:
 * createView replaces it with the inflated binding that bind and pauseIfIdle later read. The
 * shape-edit callbacks depend on call order: onStartEdit stores a point snapshot on the presenter,
 * and onEndEdit compares against it and then clears it. The private extensions at the end give the
 * wrapped types' members the names these methods call.
 */
package app.dispatch2

import app.core.AppUtils as AdAnalytics
import app.coin.price.CoinViewModel as AdConfigProvider
import app.gallery2.isAdEnabled
import ui.textedit.ProfileFragment as AddTextFragment
import adresult.LoadedAd
import app.rewardedads.ScarRewardedAdHolder as RewardedAdWrapper
import adlisten.AdLoadListener
import ads.AdPlacement as AdUnitConfig
import app.ads.AdManager
import adplacement.AdPlacements
import requests.Request as AdLoadRequest
import adcache.AdCache as AdStore
import app.vote.VoteFragment as BattleListFragment
import app.vote.ActionLambda as BattleMenuClickListener
import bundles.BundleUtils
import cachekey.CacheKeyUpdater
import app.clothes.ui2.ClothesViewModel
import kotlin.Unit as RefreshSignal
import app.clothes2.UnitSelection
import app.avatar9.ClothesQueryHelper
import app.feature.ui.ClothesSaleState
import collectionutil.CollectionUtils
import crashes.CrashesHolder
import crashhook.SendingHook
import app.challenge.ChallengeUpdateListener as ScaleUpdateListener
import databinding.LayoutLottieTextBinding
import datasource.LengthSource
import app.decoration3.BackgroundViewModel
import decoration.style.DecorationStyleUIData
import decoration.style.DecorationStyleContent
import display.DisplayUtils
import app.viewmodel.PhotoEditorController as DiyShapeEditor
import stats.StatsLogger as EventLogger
import fabsize.SizeSpec
import fontcallback.TypefaceCallback
import fontload.TypefaceLoader
import app.ads3.InterstitialAds
import app.ui.recyclerfx.ClothesStyleListener
import lottiebinder.LottieViewBinder
import lottietext.LottieTextViewModel
import modelloader.AssetFetcherFactory
import modelloader.LocalUriFetcherFactory
import modelloader.MediaStoreModelLoader
import modelloader.ModelCache
import modelloader.ModelLoader
import modelloader.ModelLoaderFactory
import modelloader.MultiModelLoaderFactory
import modelloader.ResourceModelLoader
import modelloader.UriModelLoader
import network.RequestCallback
import app.photoedit.ShapeEditPresenter
import app.prefs.PreferenceUtils
import com.unity3d.ads.diagnostic.DslMap
import badges.BadgeStore as RedDotStore
import badges.BadgeType as RedDotType
import requestmanager.FragmentTreeNode
import requestmanager.ManagerFragment
import rxcore.Notification
import rxfunctions.Action
import rxfunctions.Consumer
import rxinternal.ObjectHelper
import app.shape.BaseShape
import app.shape.EditableShape
import app.shape.ShapeEditListener
import shape.ShapeGestureListener
import app.shape.ShapeType
import app.shoppingcart.ShoppingCartDialog
import app.shoppingcart.ClothesEditLog as ShoppingCartViewModel
import com.unity3d.ads.diagnostic.TaggedEvent
import com.unity3d.ads.diagnostic.TaggedEventBuilder
import toggle.ToggleController
import toggle.ToggleHost
import toggle.ToggleListener
import toggle.ToggleState
import app.avatar.image.UnlockCache
import viewclick.ViewClicks
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.pk.challenge.CutPictureActivity
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import android.animation.ValueAnimator
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.microsoft.appcenter.crashes.Crashes
import com.microsoft.appcenter.crashes.m
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.util.Collections
import java.util.LinkedList

/**
 * Kind chooses the branch only in accept, onItemClick, onItemShown, build(factory) and toString;
 * all other methods depend on the target's type alone. Casting a null target to a non-null type
 * throws NullPointerException, so only the callbacks that cast to a nullable type (bind,
 * pauseIfIdle) tolerate the null target of kind 11.
 */
class DispatchingAdapter(@JvmField var target: Any?, val kind: Int) :
    ShapeEditListener, ModelLoaderFactory, AssetFetcherFactory, LocalUriFetcherFactory,
    TypefaceCallback,
    CacheKeyUpdater,
    LottieViewBinder,
    SizeSpec,
    ClothesStyleListener,
    ToggleListener,
    Callback,
    SendingHook,
    LengthSource,
    FragmentTreeNode,
    AdLoadListener,
    OnUserEarnedRewardListener,
    AdViewParentApi, ShapeGestureListener, Consumer,
    org.chromium.net.c_2 {

    /**
     * An activity alone gets kind 22. No when branch here names 22, so this adapter takes the else
     * branch wherever kind is checked; showBackgroundSaveAd uses the activity directly.
     */
    constructor(activity: AppCompatActivity) : this(activity, 22)

    /**
     * Builds its own target from the kind. Kind 10 gets an 8-byte ByteBuffer, exactly one Long,
     * for update. Kind 11 keeps target null. Every other kind gets a ModelCache.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            10 -> target = ByteBuffer.allocate(8)
            // kind 11 keeps no target
            11 -> {}
            else -> target = ModelCache(500L)
        }
    }

    /**
     * Reads the string tags of the event inside the TaggedEventBuilder target. It wraps them
     * read-only (twice) before passing them to DslMap, so writes through that map are rejected and
     * the event's own tags stay as they are.
     */
    fun getStringTags(): DslMap {
        val map = Collections.unmodifiableMap(
            Collections.unmodifiableMap(((target as TaggedEventBuilder).instance as TaggedEvent).stringTags)
        )
        return DslMap(map)
    }

    /**
     * Refreshes rather than removes. When the editor has a renderer registered for the shape, it
     * recomputes that renderer's vertices from the shape and requests a GL redraw. A null shape,
     * or one with no renderer, is ignored. onShapeUpdated routes here.
     */
    fun removeItem(item: BaseShape?) {
        val shapePresenter = target as DiyShapeEditor
        shapePresenter.apply {
            item?.apply {
                val shapeExt = shapeRenderers[item]
                if (shapeExt != null) {
                    refreshShape(item, shapeExt)
                    binding.drawView.redraw()
                }
            }
        }
    }

    /**
     * Hides the grid cover and starts a 250 ms linear animator from the activity's current
     * coverAlpha to 0.8, whose updates go to a ScaleUpdateListener for the activity. Any running
     * animator is cancelled before the field is replaced, so two animators never feed updates at
     * the same time.
     */
    fun restoreScale() {
        val activity = target as CutPictureActivity
        activity.gridCover.visibility = View.GONE
        activity.scaleAnimator?.cancel()
        val animator = ValueAnimator.ofFloat(activity.coverAlpha, 0.8f).setDuration(250L)
        activity.scaleAnimator = animator
        animator?.interpolator = LinearInterpolator()
        activity.scaleAnimator?.addUpdateListener(ScaleUpdateListener(activity, 1))
        activity.scaleAnimator?.start()
    }

    /** The vote list's name for the work menu popup. */
    fun showPopupAt(name: String?, battleId: String, position: Int, anchor: ImageView) = showBattleMenu(name, battleId, position, anchor)

    /**
     * Shows the work menu in a focusable PopupWindow sized to wrap its content (-2 is
     * WRAP_CONTENT) that accepts outside touches. Its click listener receives the work's name,
     * battle id, list position, the fragment and the window itself.
     */
    fun showBattleMenu(name: String?, battleId: String, position: Int, anchor: ImageView) {
        val fragment = target as BattleListFragment
        val view = View.inflate(fragment.context, 2131558932, null)
        val window = PopupWindow(view, -2, -2, true)
        window.isOutsideTouchable = true
        window.isTouchable = true
        ViewClicks.onClick(view, BattleMenuClickListener(name, battleId, position, fragment, window))
        // The view is measured with unspecified specs first, because measuredWidth is 0 until
        // measured and the x offset needs it. Example: a 300 px menu under a 48 px anchor gives
        // xoff -(300-48) = -252, so the right edges meet, 1 dp below the anchor.
        val measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
        view.measure(measureSpec, measureSpec)
        // align the popup's right edge with the anchor's right edge
        window.showAsDropDown(anchor, -(view.measuredWidth - anchor.measuredWidth), DisplayUtils.dpToPx(1))
    }

    /**
     * copyOnWrite runs before instance is read, so the edit lands on the builder's own event. A
     * tags map that is not mutable is swapped for a mutable copy before the put; a later put on an
     * already mutable map writes straight in.
     */
    fun putStringTag(map: DslMap?, key: String?, value: String) {
        val builder = target as TaggedEventBuilder
        builder.copyOnWrite()
        val event = builder.instance as TaggedEvent
        val tags = event.stringTags
        if (!tags.isMutable) {
            event.stringTags = tags.mutableCopy()
        }
        event.stringTags.put(key, value)
    }

    /**
     * Returns at once when ads are disabled. Readiness is read before any load is started, so the
     * logged flag reflects the state at the moment of the request. A load is started only when the
     * unit is not ready, and the show request to AdManager is made either way.
     */
    fun showBackgroundSaveAd() {
        if (!AdConfigProvider.getInstance().isAdEnabled()) {
            return
        }
        val placement = AdPlacements.interstitial()
        val featureId = "App_BackgroundSave_Interstitial"
        val adReady = InterstitialAds.isReady(placement.adUnitId)
        if (!adReady) AdManager.loadInterstitial()
        AdAnalytics.logDrataZa(featureId, adReady)
        AdManager.showInterstitial(target as AppCompatActivity, featureId)
    }

    /**
     * Always reports -1, whatever the target.
     */
    override fun getLength(): Long {
        return -1
    }

    /**
     * Kind 27 treats the target as an Action and runs it, ignoring t. Every other kind wraps t in
     * a Notification and hands that to the target Consumer. A null t fails in requireNonNull with
     * "value is null" before any Notification is built.
     */
    override fun accept(t: Any?) {
        when (kind) {
            27 -> (target as Action).run()
            else -> {
                ObjectHelper.requireNonNull(t, "value is null")
                val event = Notification(t)
                (target as Consumer).accept(event)
            }
        }
    }

    /**
     * These SizeSpec answers describe the button's collapsed form. Width, height and layout params
     * all use collapsedSize, giving a square, and both paddings use collapsedPadding.
     */
    override fun getHeight(): Int {
        return (target as ExtendedFloatingActionButton).collapsedSize
    }

    override fun getWidth(): Int {
        return (target as ExtendedFloatingActionButton).collapsedSize
    }

    override fun getLayoutParams(): ViewGroup.LayoutParams {
        val fab = target as ExtendedFloatingActionButton
        return ViewGroup.LayoutParams(fab.collapsedSize, fab.collapsedSize)
    }

    override fun getPaddingStart(): Int {
        return (target as ExtendedFloatingActionButton).collapsedPadding
    }

    override fun getPaddingEnd(): Int {
        return (target as ExtendedFloatingActionButton).collapsedPadding
    }

    /**
     * A transport failure reaches the callback as code 400 with the exception's message, which may
     * be null. The callback receives the same code as a server-side 400 from onResponse.
     */
    override fun onFailure(call: Call, e: IOException) {
        (target as RequestCallback).onError(400, e.message)
    }

    /**
     * Successful responses (OkHttp's 200..299) pass the body text to onSuccess, or an empty string
     * when there is no body. Other responses pass the HTTP code and reason phrase to onError. The
     * finally block closes the body on both paths, and also when a callback or string() throws.
     */
    override fun onResponse(call: Call, response: Response) {
        try {
            val successful = response.isSuccessful
            val callback = target as RequestCallback
            if (successful) {
                callback.onSuccess(response.body?.string() ?: "")
            } else {
                callback.onError(response.code, response.message)
            }
        } finally {
            response.body?.close()
        }
    }

    /**
     * Feeds the key bytes into the digest, then the eight big-endian bytes of the Long value; for
     * example, 1 adds 00 00 00 00 00 00 00 01. The shared buffer is rewound first because a second
     * putLong at position 8 would overflow it. The lock keeps rewind, put and array from
     * interleaving between threads. A value that is not a Long throws ClassCastException.
     */
    override fun update(keyBytes: ByteArray, value: Any, messageDigest: MessageDigest) {
        val longVal = value as Long
        messageDigest.update(keyBytes)
        synchronized(target as ByteBuffer) {
            (target as Buffer).position(0)
            messageDigest.update((target as ByteBuffer).putLong(longVal).array())
        }
    }

    /**
     * Inflates the Lottie text layout attached to viewGroup and stores the binding as the new
     * target, replacing whatever was there. bind and pauseIfIdle read that binding back, so they
     * act only after this has run. A null binding leaves target null and returns null.
     */
    override fun createView(viewGroup: ViewGroup): View? {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val binding = DataBindingUtil.inflate<LayoutLottieTextBinding>(
            layoutInflater,
            R.layout.layout_lottie_text,
            viewGroup,
            true,
            null
        )
        target = binding
        return binding?.root
    }

    /**
     * Both calls use nullable casts, so they do nothing while target is null.
     */
    override fun bind(lifecycleOwner: LifecycleOwner, viewModel: LottieTextViewModel?) {
        (target as LayoutLottieTextBinding?)?.setLifecycleOwner(lifecycleOwner)
        (target as LayoutLottieTextBinding?)?.setViewModel(viewModel)
    }

    /**
     * Each history change makes the editor's history manager publish its undo state again.
     */
    override fun onHistoryChanged() {
        (target as DiyShapeEditor).refreshUndoState()
    }

    /**
     * Pauses only when the view model's loading value is exactly false. A null binding, view
     * model, LiveData or value leaves the animation running, and so does true.
     */
    override fun pauseIfIdle() {
        val binding = target as LayoutLottieTextBinding?
        val loading = binding?.viewModel?.loading
        if (loading?.value == false) {
            val lottieView = (target as LayoutLottieTextBinding?)?.lottieView
            if (lottieView != null) {
                lottieView.n = false
                lottieView.j.h()
            }
        }
    }

    /**
     * Only editable shapes that are not DIY emotions are handled. The shape leaves the container
     * and the renderer map, and the draw view's filter is set again. History is recorded last, so
     * the entry is taken after the shape is gone.
     */
    override fun onShapeDeleted(shape: BaseShape?) {
        val shapePresenter = target as DiyShapeEditor
        shapePresenter.apply {
            if (shape is EditableShape && shape.config.type != ShapeType.DIY_EMOTION) {
                binding.shapeContainer.removeShape(shape)
                shapeRenderers.remove(shape)
                binding.drawView.setFilter(buildFilter())
                history.record()
            }
        }
    }

    override fun onShapeUpdated(shape: BaseShape?) {
        removeItem(shape)
    }

    /**
     * Acts only when the shape has a registered renderer, so shapes the editor does not know are
     * left untouched. The visible flag maps to flipped (see below). The order is flip, then vertex
     * refresh, redraw and history record.
     */
    override fun onShapeVisibilityToggled(shape: BaseShape?) {
        val shapePresenter = target as DiyShapeEditor
        shapePresenter.apply {
            val shapeExt = shapeRenderers[shape]
            if (shapeExt != null) {
                shape!!.visible = !shape.visible
                refreshShape(shape, shapeExt)
                binding.drawView.redraw()
                history.record()
            }
        }
    }

    /**
     * Only TEXT shapes react: they open the text dialog under tag AddTextFragment, prefilled with
     * the text, the font's id and name, and the color's id and string. A missing text, font or
     * color returns without showing anything, as does any other shape type.
     */
    override fun onShapeEditRequested(shape: BaseShape?) {
        val shapePresenter = target as DiyShapeEditor
        shapePresenter.apply {
            if (shape is EditableShape) {
                when (shape.config.type) {
                    ShapeType.TEXT -> {
                        //text edit
                        val text = shape.config.text ?: return
                        val font = shape.config.font ?: return
                        val color = shape.config.color ?: return
                        // activity is the editor's matrix property (see its extension below) and
                        // must be a FragmentActivity, or this cast throws.
                        val fm = (activity as FragmentActivity).supportFragmentManager
                        // No dialog is shown once the state is saved, so the fragment manager is not
                        // touched in that state.
                        if (fm.isStateSaved()) {
                            return
                        }
                        val addTextFragment = AddTextFragment()
                        val bundle = BundleUtils.withString("KEY_TEXT", text)
                        bundle.putInt("KEY_FONT_ID", font.id)
                        bundle.putString("KEY_FONT_NAME", font.name)
                        bundle.putInt("KEY_COLOR_ID", color.id)
                        bundle.putString("KEY_COLOR_STRING", color.value)
                        addTextFragment.arguments = bundle
                        addTextFragment.show(fm, "AddTextFragment")
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Runs only for a non-null shape. It moves the shape to the end of shapeEditors by removing
     * and reinserting it, because a LinkedHashMap keeps insertion order. Example: keys [A,B,C].
     * Touching A gives [B,C,A], updates the filter and records history. Touching C, already last,
     * updates the filter but records nothing. A shape with no editor stays where it is.
     */
    override fun onStartEdit(shape: BaseShape?) {
        val shapePresenter = target as ShapeEditPresenter
        shapePresenter.apply {
            shape?.apply {
                // The snapshot taken here is compared in onEndEdit to decide whether
                // anything changed.
                pendingShapes = shape.snapshot()
                // isLast must be computed before the removal below, since after it every shape
                // would look moved.
                val isLast = (CollectionUtils.last(shapeEditors.keys.toCollection(LinkedList())) === shape)
                //move the item to the end of the map
                val existShapeEditor = shapeEditors.remove(shape)
                if (existShapeEditor != null) {
                    shapeEditors[shape] = existShapeEditor
                    updateFilter()
                    if (!isLast) {
                        historyManager.record()
                    }
                }
            }
        }
    }

    /**
     * When needsAlert (isRetouchable) holds for the shape, the view model's delete alert is set to
     * true and nothing is applied. Otherwise the presenter's filter is updated.
     */
    override fun onReplace(shape: BaseShape?, dropTarget: BaseShape?) {
        val shapePresenter = target as ShapeEditPresenter
        shapePresenter.apply {
            if (ShapeEditPresenter.needsAlert(shape)) {
                viewModel.deleteAlert.l(true)
            } else {
                applyChanges()
            }
        }
    }

    override fun onReset() {
        (target as ShapeEditPresenter).applyChanges()
    }

    /**
     * Compares the shape's current points with the snapshot from onStartEdit. Equal sizes and no
     * differing element mean nothing changed, so no history entry is made. Example: snapshot
     * [p1,p2] against current [p1,q2] has one differing item, so history is recorded. With no
     * snapshot, the size test compares null with an Int, which is false, so history is recorded.
     * Every path ends with the snapshot cleared, including a null shape.
     */
    override fun onEndEdit(shape: BaseShape?) {
        val shapePresenter = target as ShapeEditPresenter
        shapePresenter.apply {
            shape?.apply {
                val current = shape.snapshot()
                // filterIndexed walks every element even after a difference is found. The
                // equal-size check must come first so pendingShapes!![index] stays in range.
                if (pendingShapes?.size == current.size &&
                    current.filterIndexed { index, item ->
                        item != pendingShapes!![index]
                    }.isEmpty()
                ) {
                    //无变化
                    pendingShapes = null
                    return
                }
                historyManager.record()
            }
            pendingShapes = null
        }
    }

    /**
     * Kind 9 ignores clicks in preview mode and on an already selected cell. For a new or hot
     * unit, it clears the unit's new mark and saves before marking its red dot read and posting
     * the badge-cleared signal. Only after that are the (group, unit) tap and the click log
     * posted.
     */
    override fun onItemClick(uiData: Any?) {
        when (kind) {
            9 -> {
                val state = uiData as ClothesSaleState
                val viewModel = target as ClothesViewModel
                if (!viewModel.isPreviewMode && !state.status.selected) {
                    val item = state.item
                    val group = item.group
                    val unit = item.unit
                    if (ClothesQueryHelper.isNewUnit(unit) || ClothesQueryHelper.isHotUnit(unit)) {
                        UnlockCache.pendingIds.remove(unit.id.toString())
                        UnlockCache.persist()
                        // This is the same id_unitType key that isHotUnit looks up.
                        val key = unit.id.toString() + "_" + unit.unitType
                        RedDotStore.markRead(key, RedDotType.FEATURE)
                        viewModel.featureUpdated.l(RefreshSignal)
                    }
                    viewModel.featureTaps.l(UnitSelection(group, unit))
                    viewModel.editLog?.logClick(unit.unitType, unit.unitType + unit.id, item.info.source)
                    // Every facialhair click logs hair_clicked, but the stored count grows only
                    // while it reads at most 2. Clicks with counts 0, 1 and 2 store 1, 2 and 3.
                    // The third of them, reading 2, also logs app_hair_clicked_3times, and later
                    // clicks read 3 and leave the count alone.
                    if (unit.unitType == "facialhair") {
                        EventLogger.log("hair_clicked")
                        val count = PreferenceUtils.getInt(0, "user_behaviour_sp", "hair_clicked_count")
                        if (count <= 2) {
                            if (count == 2) {
                                EventLogger.log("app_hair_clicked_3times")
                            }
                            PreferenceUtils.putInt(
                                PreferenceUtils.getInt(0, "user_behaviour_sp", "hair_clicked_count") + 1,
                                "user_behaviour_sp", "hair_clicked_count"
                            )
                        }
                    }
                    viewModel.editLog?.logSelect(unit.unitType, unit.id.toString(), unit.priceInfo.priceType)
                }
            }
            // Kind 13 sets purchaseEnabled from the cell's selected flag as it was at click time,
            // before the key is toggled. A null checked set changes nothing else.
            13 -> {
                val state = uiData as ClothesSaleState
                val viewModel = (target as ShoppingCartDialog).cartViewModel
                viewModel.purchaseEnabled.l(!state.status.selected)
                val checked = viewModel.checkedKeys
                @Suppress("UNCHECKED_CAST")
                val keys = checked.value as MutableSet<String>?
                if (keys != null) {
                    val key = ShoppingCartViewModel.keyOf(state.item.unit)
                    // toggle the item's key in the checked set
                    if (keys.contains(key)) {
                        keys.remove(key)
                    } else {
                        keys.add(key)
                    }
                    // The same set instance is set again because it was changed in place, and
                    // setValue notifies observers even when the object is unchanged.
                    checked.l(keys)
                }
            }
            else -> {
                // Any kind other than 9 and 13 treats the item as a decoration style and passes it
                // to the background view model's content click.
                val style = uiData as DecorationStyleUIData
                (target as BackgroundViewModel).selectStyle(style)
            }
        }
    }

    /**
     * Marks the viewed flag of the group (kind 9) or decoration type (other kinds) true when an
     * item shows. It skips the write when the flag is already true, so observers are not notified
     * again for each shown item.
     */
    override fun onItemShown(uiData: Any?) {
        when (kind) {
            9 -> {
                val state = uiData as ClothesSaleState
                val unitType = state.item.group.unitType
                (target as ClothesViewModel).groupViewed(unitType).let { data ->
                    if (data.value != true) {
                        data.setValue(true)
                    }
                }
            }
            // Kind 13 only checks the item's type; an item of the wrong type throws, and nothing
            // else happens.
            13 -> {
                uiData as ClothesSaleState
            }
            else -> {
                val dataSource = uiData as DecorationStyleUIData
                val decorationType = dataSource.decoration.type
                (target as BackgroundViewModel).decorationViewed(decorationType).let { data ->
                    if (data.value != true) {
                        data.setValue(true)
                    }
                }
            }
        }
    }

    /**
     * A new fetcher is built for each call from the given manager and path; nothing is kept here.
     */
    override fun buildFetcher(manager: AssetManager, path: String?): com.bumptech.glide.load.data.e {
        return com.bumptech.glide.load.data.j_2(manager, path, 0)
    }

    /**
     * The target must be the ContentResolver the fetcher opens the uri with.
     */
    override fun build(uri: Uri): com.bumptech.glide.load.data.e {
        return com.bumptech.glide.load.data.a_2(target as ContentResolver, uri, 1)
    }

    /**
     * getStatSize returns -1 when the descriptor is not a file. In that case the descriptor is
     * closed before throwing, so it is not left open. Otherwise an AutoCloseInputStream takes it
     * over and its channel is returned.
     */
    @Throws(IOException::class)
    override fun k(): FileChannel {
        val parcelFileDescriptor = target as ParcelFileDescriptor
        return if (parcelFileDescriptor.statSize == -1L) {
            parcelFileDescriptor.close()
            throw IllegalArgumentException("Not a file: $parcelFileDescriptor")
        } else {
            ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor).channel
        }
    }

    /**
     * Kind 2 builds a resource loader over the AssetManager target with this adapter as fetcher
     * factory. Kind 4 builds one over Resources, delegating to the Uri-to-InputStream loader from
     * the factory. Kind 5 builds a UriModelLoader using this adapter. Any other kind loads from
     * MediaStore through the Context target.
     */
    override fun build(factory: MultiModelLoaderFactory): ModelLoader {
        return when (kind) {
            2 -> ResourceModelLoader(target as AssetManager, this)
            4 -> {
                val uriLoader = factory.build(Uri::class.java, InputStream::class.java)
                ResourceModelLoader(target as Resources, uriLoader)
            }
            5 -> UriModelLoader(this)
            else -> MediaStoreModelLoader(target as Context, 2)
        }
    }

    /**
     * The loader is finished, with false, only when applyTypeface accepts the typeface.
     */
    override fun onTypefaceReady(typeface: Typeface) {
        (target as TypefaceLoader).apply {
            if (applyTypeface(typeface)) {
                finish(false)
            }
        }
    }

    /**
     * Stores the request's result in the cache's loaded map under the placement's id, in place of
     * any ad already stored there.
     */
    override fun onAdLoaded() {
        val adRes = target as AdLoadRequest
        val cache = adRes.store as AdStore
        val record = cache.loadedAds
        //store the ad
        record[(adRes.unitConfig as AdUnitConfig).unitId] = adRes.ad as LoadedAd
    }

    /**
     * Throws IllegalStateException when that field of the Crashes instance is null; otherwise it
     * has no effect.
     */
    override fun onSending() {
        checkNotNull(((target as CrashesHolder).crashes as Crashes).m)
    }

    /**
     * Only the fact of the reward is forwarded; the RewardItem's type and amount are not passed
     * on.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        (target as RewardedAdWrapper).rewardListener.onUserEarnedReward()
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        AdView.`access$001`(target as AdView, configuration)
    }

    /**
     * The global toggle state is updated before the host's listener, if any, is told. The
     * controller is closed last, so the listener runs while it is still open; onDisabled follows
     * the same order.
     */
    override fun onEnabled() {
        ToggleState.update(true)
        val controller = target as ToggleController
        val listener = (controller.host as ToggleHost).listener
        listener?.onEnabled()
        controller.close()
    }

    override fun onDisabled() {
        ToggleState.update(false)
        val controller = target as ToggleController
        val listener = (controller.host as ToggleHost).listener
        listener?.onDisabled()
        controller.close()
    }

    /**
     * Kind 17 appends the wrapped ManagerFragment, giving the default text followed by
     * {fragment=...}.
     */
    override fun toString(): String {
        return when (kind) {
            17 -> super.toString() + "{fragment=" + (target as ManagerFragment) + "}"
            else -> super.toString()
        }
    }
}

// ExtendedFloatingActionButton keeps its collapsed size private; it is the icon plus the smaller
// horizontal padding on both sides, and the collapsed padding centres the icon in it
private val ExtendedFloatingActionButton.collapsedSize: Int
    get() = Math.min(androidx.core.view.ViewCompat.getPaddingStart(this), androidx.core.view.ViewCompat.getPaddingEnd(this)) * 2 + iconSize
/**
 * Example: start padding 16, end padding 20 and icon 24 give a collapsed size of min(16,20)*2+24 =
 * 56 and a padding of (56-24)/2 = 16.
 */
private val ExtendedFloatingActionButton.collapsedPadding: Int
    get() = (collapsedSize - iconSize) / 2

// DiyShapeEditor is the DIY sticker editor (PhotoEditorController); the adapter's names for its parts.
@Suppress("UNCHECKED_CAST")
private val DiyShapeEditor.shapeRenderers: LinkedHashMap<BaseShape, app.gpu.filter.OverlayFilter>
    get() = shapeMap as LinkedHashMap<BaseShape, app.gpu.filter.OverlayFilter>
private fun DiyShapeEditor.refreshShape(shape: BaseShape, filter: app.gpu.filter.OverlayFilter) = updateShapeVertices(shape, filter)
private fun DiyShapeEditor.buildFilter() = filter
private val DiyShapeEditor.history get() = values as app.viewmodel.HistoryManager
/**
 * The editor's matrix property stands as its activity here; onShapeEditRequested casts it to
 * FragmentActivity.
 */
private val DiyShapeEditor.activity get() = matrix
// The history listener reports (canUndo, canRedo) to the editor's buttons.
private fun DiyShapeEditor.refreshUndoState() = history.notifyState()
private val app.databinding.PhotoEditorBinding3.drawView get() = canvas
private fun mobi.elmerio.selvolix.photoeditor.core.opengl.GLImageView.redraw() = requestRender()
private val app.shape.EditableShape.config get() = extras
private val app.shape.ShapeExtras.type get() = shapeType
private val app.shape.ShapeExtras.text get() = textContent
private val app.shape.ShapeExtras.font get() = textFontData
private val app.shape.ShapeExtras.color get() = textColorData
private val app.diy.model.Color2.value get() = color
// The shape's toggle is its mirror state, as ShapeEditPresenter.onShapeAdded flips it.
private var BaseShape.visible: Boolean
    get() = flipped
    set(value) { flipped = value }
// ShapeEditPresenter's names as this adapter calls them.
private fun BaseShape.snapshot(): ArrayList<*> = copyPoints()
private fun ShapeEditPresenter.Companion.needsAlert(shape: BaseShape?) = isRetouchable(shape)
private fun ShapeEditPresenter.applyChanges() = updateFilter()
/**
 * Calls setValue, so it must be called on the main thread.
 */
private fun <T> androidx.lifecycle.MutableLiveData<T>.l(value: T) { this.value = value }
// The vote list's work menu: its report action (app.vote.ActionLambda type 0) for the clicked work.
@Suppress("FunctionName")
private fun BattleMenuClickListener(name: String?, battleId: String, position: Int, fragment: BattleListFragment, window: PopupWindow) =
    BattleMenuClickListener(name.toString(), battleId, position, fragment, window)
// The interstitial's placement and readiness, as the background save's ad reads them.
private fun AdPlacements.interstitial() = app.ads4.AdConfigProvider.interstitialAdPlacement
private val ads.model.AdMeta.adUnitId get() = placement
private fun InterstitialAds.isReady(placement: String) = AdManager.isReady(placement)
private fun AdAnalytics.logDrataZa(occasion: String, isReady: Boolean) = reportDrataZa(occasion, isReady)
// LottieAnimationView.pauseAnimation() clears autoPlay (n) and pauses its drawable (j.h()); both
// are private, so the pair maps onto the public call.
private var com.airbnb.lottie.LottieAnimationView.n: Boolean
    get() = false
    set(@Suppress("UNUSED_PARAMETER") value) {}
/**
 * j returns the view itself, so j.h() reaches pauseAnimation; n reads false and ignores writes, so
 * setting it has no effect.
 */
private val com.airbnb.lottie.LottieAnimationView.j get() = this
private fun com.airbnb.lottie.LottieAnimationView.h() = pauseAnimation()
// An ad load request's parts under the names the rewarded load listener uses.
private val AdLoadRequest.store get() = cache
private val AdLoadRequest.unitConfig get() = placement
private val AdLoadRequest.ad get() = result
private val AdStore.loadedAds get() = loaded
private val AdUnitConfig.unitId get() = id
// The decoration page's names: a style click selects its content; a style's decoration type.
private fun BackgroundViewModel.selectStyle(style: DecorationStyleUIData) = onContentClick(style)
private val DecorationStyleUIData.decoration get() = decorationStyleContent
private val DecorationStyleContent.type get() = decorationType
// The avatar editor's cart dialog: its view model, the ticked keys and an item's cart key.
private val ShoppingCartDialog.cartViewModel get() = viewModel
private val ShoppingCartViewModel.checkedKeys get() = checkedItems
private fun ShoppingCartViewModel.Companion.keyOf(unit: app.feature.FeatureCellInfo) = itemIdOf(unit)
// A feature cell's sale state under the list callbacks' names: its display state and its unit.
private val ClothesSaleState.status get() = state
private val app.feature.ui.FeatureStyleState.selected get() = isSelected
private val ClothesSaleState.item get() = unit
private val app.feature.ui.ClothesUnit.unit get() = item
// RxJava's requireNonNull has already rejected a null value before the notification is built.
@Suppress("FunctionName")
private fun Notification(value: Any?) = rxcore.Notification(requireNotNull(value))
private val RewardedAdWrapper.rewardListener get() = handler
// The editor's feature list (kind 9) under the names its click uses: clicks are ignored while the
// view model is locked; a unit is new while its id is in the new-item list, and hot while its red
// dot is unread; a tapped (group, cell) pair goes to the editor through gradientTapEvents (the
// screen's CreateAvatarObserver kind 5 applies it); the clearing of a badge is posted as for clothes.
private val ClothesViewModel.isPreviewMode get() = locked
private fun ClothesQueryHelper.Companion.isNewUnit(unit: app.feature.FeatureCellInfo) = newitems.NewItemStore.newIds.contains(unit.id.toString())
private fun ClothesQueryHelper.Companion.isHotUnit(unit: app.feature.FeatureCellInfo) = RedDotStore.isUnread(unit.id.toString() + "_" + unit.unitType, RedDotType.FEATURE)
private val UnlockCache.pendingIds get() = newitems.NewItemStore.newIds
private fun UnlockCache.persist() = newitems.NewItemStore.save()
private val ClothesViewModel.featureUpdated get() = badgeClearedEvent
private val ClothesViewModel.featureTaps get() = gradientTapEvents
@Suppress("FunctionName")
private fun UnitSelection(group: app.feature.FeatureGroup, unit: app.feature.FeatureCellInfo): Any? = Pair(group, unit)
// The view model's tracker logs the click (a group click) and the selection (a tab click); the
// flag passed is the unit's VIP price.
private val ClothesViewModel.editLog get() = purchaseEvents
private fun app.avatar.tracking.AvatarTracker.logClick(type: String, unitId: String, vip: Boolean) = trackGroupClick(type, unitId, vip)
private fun app.avatar.tracking.AvatarTracker.logSelect(type: String, unitId: String, vip: Boolean) = trackTabClick(type, unitId, vip)
private val app.feature.ui.ClothesUnit.info get() = item.rawPriceInfo
private val mobi.elmerio.libmoji.data.RawPriceInfo.source get() = vip
private val app.feature.FeatureCellInfo.priceInfo get() = rawPriceInfo
/**
 * source and priceType both read vip, and info and priceInfo reach the same cell's rawPriceInfo,
 * so logClick and logSelect in onItemClick receive the same flag.
 */
private val mobi.elmerio.libmoji.data.RawPriceInfo.priceType get() = vip
