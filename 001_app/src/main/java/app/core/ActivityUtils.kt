/*
 * Collects top-level helpers for stream copying, image header sniffing, avatar sticker cache
 * paths, margin and fade animations, the subscription prompt decision and duration packing, and
 * the ActivityUtils object that exposes most of them as static methods. Each sticker path helper
 * builds an ExportParams from the StickerItemInfo file name and the ClothesSelectionState UUID and
 * createdAt. The helpers differ only in the flags they set before AvatarUtils.buildImagePath, so
 * request builders and cache checks agree on one path per flag set. The image type and orientation
 * readers share a mark/reset pattern, and convertDurationToNanos and packLong share a low-bit unit
 * tag.
 */
package app.core

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.fragment.app.FragmentActivity
import app.avatar.mapping.StringUtils
import app.avatar.render.AvatarUtils
import app.avatar.render.ExportParams
import app.avatar.util.AbTestFlags
import com.bumptech.glide.request.RequestOptions
import app.clothes2.ClothesSelectionState
import app.common.IntPair
import app.coin.price.CoinViewModel
import app.config.ConfigLoader
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import kotlin.jvm.functions.Function2
import app.selrodex.GlideRequestBuilder
import app.selrodex.GlideRequestManager
import app.avatar3.ImageOptions
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import app.privario.EditorViewHolder
import app.prefs.PreferenceUtils
import app.avatar4.ScreenUtils
import app.sticker.source.FileImageSource
import app.ui.animation.ViewAnimationListener
import app.ui.animation.ViewAnimationUpdater
import app.util4.DataUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

/**
 * Copies until read returns a negative count and returns the number of bytes written. A 20000-byte
 * stream gives 20000 however the reads split it. The output is neither flushed nor closed here.
 */
public fun copyStream(stream: InputStream, output: OutputStream, bufferSize: Int): Long {
    val buffer = ByteArray(bufferSize)
    var bytesRead = stream.read(buffer)
    var total = 0L
    while (bytesRead >= 0) {
        output.write(buffer, 0, bytesRead)
        total += bytesRead
        bytesRead = stream.read(buffer)
    }
    return total
}

/**
 * The low bit tags the unit: convertDurationToNanos gives millisecond values this odd form and
 * nanosecond values a plain left shift, which is even. For example, 5 becomes 11. The top bit of
 * value is lost.
 */
public fun packLong(value: Long): Long {
    // shifts the value left and sets the lowest bit
    return (value shl 1) + 1L
}

/**
 * Turns the saved decoration choice in the "decoration_sp" preferences into a background file
 * path. A default prop name counts as no prop and is passed on as an empty string.
 */
public fun getDecorationCachePath(): String {
    val decorationOptSaved = TestSolutionUtils.isInDecorationOptTest() && PreferenceUtils.getBoolean("DecorationOpt", "isDecorationOptSaved", false)
    val emptyPath = ""
    // Wall, floor and two corner props are combined only when the decoration-opt test is active
    // and a save was flagged. Otherwise a single background plus one decoration is used.
    if (decorationOptSaved) {
        var decorationUrl = PreferenceUtils.getString("decoration_sp", "wallUrl", "wall_home.webp")
        var decorationUrl2 = PreferenceUtils.getString("decoration_sp", "floorUrl", "floor_home.webp")
        var decorationPropTopRight = PreferenceUtils.getString("decoration_sp", "topRightUrl", "selvolix_default_common_0.png")
        var decorationPropBottomLeft = PreferenceUtils.getString("decoration_sp", "bottomLeftUrl", "selvolix_default_common_0.png")
        val topRightPath = if (decorationPropTopRight.equals("selvolix_default_common_0.png")) "" else decorationPropTopRight
        val bottomLeftPath = if (!decorationPropBottomLeft.equals("selvolix_default_common_0.png")) decorationPropBottomLeft else emptyPath
        return AvatarUtils.buildBackgroundFilePath(decorationUrl, decorationUrl2, topRightPath, bottomLeftPath)
    }
    var decoration = PreferenceUtils.getString("decoration_sp", "decorationUrl", "selvolix_default_common_0.png")
    val decorationPath = if (!"selvolix_default_common_0.png".equals(decoration)) decoration else emptyPath
    return AvatarUtils.getBackgroundPath(PreferenceUtils.getString("decoration_sp", "backgroundUrl", "selvolix_background_default.webp"), decorationPath)
}

/**
 * Builds a 600x600 content-cropped render request for the sticker. Its path uses the same
 * non-default, variant "-1" parameters as getStickerCachePath, so isStickerCached and
 * hasPrimaryImage test the file this request names. Wrong pair types throw ClassCastException.
 */
internal fun IntPair.createStickerRequest(): FileImageSource {
    val first = this.first as ClothesSelectionState
    val second = this.second as StickerItemInfo
    val editorRequest = EditorViewHolder(first, second.getFile(), second.getRemoteEmojiUrl())
    val imageOptions = ImageOptions()
    imageOptions.cropToContent = true
    imageOptions.width = 600
    imageOptions.height = 600
    var exportParams = ExportParams(AvatarUtils.getFileNameWithoutSuffix(second.getFile()), first.getUUID(), first.createdAt)
    exportParams.setDefault(false)
    exportParams.setVariant("-1")
    return FileImageSource(editorRequest, imageOptions, AvatarUtils.buildImagePath(exportParams))
}

public fun IntPair.getStickerCachePath(): String {
    val stickerItemInfo = this.second as StickerItemInfo
    val clothesSelectionState = this.first as ClothesSelectionState
    val exportParams = ExportParams(AvatarUtils.getFileNameWithoutSuffix(stickerItemInfo.getFile()), clothesSelectionState.getUUID(), clothesSelectionState.createdAt)
    exportParams.setDefault(false)
    exportParams.setVariant("-1")
    return AvatarUtils.buildImagePath(exportParams)
}

/**
 * Uses the same key as getStickerCachePath, but flagged animated and without the default and
 * variant settings, so it names a separate file.
 */
public fun IntPair.getStickerAnimCachePath(): String {
    val stickerItemInfo = this.second as StickerItemInfo
    val clothesSelectionState = this.first as ClothesSelectionState
    val exportParams = ExportParams(AvatarUtils.getFileNameWithoutSuffix(stickerItemInfo.getFile()), clothesSelectionState.getUUID(), clothesSelectionState.createdAt)
    exportParams.setAnimated(true)
    return AvatarUtils.buildImagePath(exportParams)
}

/**
 * Returns the first orientation any parser reports other than -1. A null stream, or a stream that
 * no parser recognises, gives -1.
 */
public fun getExifOrientation(parsers: ArrayList<ImageHeaderParser>, ins: InputStream?, byteArrayPool: ArrayPool): Int {
    if (ins == null) {
        return -1
    }
    var inputStream: InputStream = ins
    // A stream without mark support is wrapped in Glide's buffered stream, whose buffer is taken
    // from byteArrayPool.
    if (!ins.markSupported()) {
        inputStream = RecyclableBufferedInputStream(ins, byteArrayPool)
    }
    // Each parser may read up to 5242880 bytes past this mark. The reset in finally rewinds even
    // when a parser throws, so each following parser starts at the first byte.
    inputStream.mark(5242880)
    val size = parsers.size
    var orientation = -1
    var i1 = 0
    while (i1 < size) {
        val parser = parsers[i1]
        val orientation2: Int
        try {
            orientation2 = parser.getOrientation(inputStream, byteArrayPool)
        } finally {
            inputStream.reset()
        }
        if (orientation2 != -1) {
            orientation = orientation2
            break
        }
        i1++
    }
    return orientation
}

/**
 * Uses an ExportParams with no flags set; this is the path that isStickerFileCached and
 * hasSecondaryImage test.
 */
public fun IntPair.getStickerFilePath(): String {
    val stickerItemInfo = this.second as StickerItemInfo
    val clothesSelectionState = this.first as ClothesSelectionState
    return AvatarUtils.buildImagePath(ExportParams(AvatarUtils.getFileNameWithoutSuffix(stickerItemInfo.getFile()), clothesSelectionState.getUUID(), clothesSelectionState.createdAt))
}

/**
 * Builds a path in a "share" folder under the avatar's "st_<createdAt>" directory, creating the
 * folder if it is missing. It then replaces ".gif" with ".mp4" anywhere in the string. A cached
 * "x.gif" gives ".../share/x.mp4", and an empty cache path gives "".
 */
public fun IntPair.getShareImagePath(): String {
    val clothesSelectionState = this.first as ClothesSelectionState
    val stickerCachePath = this.getStickerCachePath()
    var sb = if (TextUtils.isEmpty(stickerCachePath)) {
        ""
    } else {
        var shareDir = AvatarUtils.getOrCreateDir(clothesSelectionState.getUUID(), "st_" + clothesSelectionState.createdAt) + "share" + File.separator
        var file = File(shareDir)
        if (!file.exists()) {
            file.mkdirs()
        }
        val sb2 = StringUtils.newBuilder(shareDir)
        sb2.append(AvatarUtils.getFileNameFromPath(stickerCachePath))
        sb2.toString()
    }
    return sb.replace(".gif", ".mp4")
}

/**
 * Uses the same mark/reset scheme as getExifOrientation, and the first parser that returns a type
 * other than UNKNOWN wins. A null stream or no match gives UNKNOWN. An exception from a parser
 * still propagates after the reset.
 */
public fun getImageType(headerParsers: List<ImageHeaderParser>, ins: InputStream?, byteArrayPool: ArrayPool): ImageType {
    if (ins == null) {
        return ImageType.UNKNOWN
    }
    var inputStream: InputStream = ins
    if (!ins.markSupported()) {
        inputStream = RecyclableBufferedInputStream(ins, byteArrayPool)
    }
    inputStream.mark(5242880)
    val size = headerParsers.size
    var i1 = 0
    while (i1 < size) {
        val parser = headerParsers[i1]
        val type: ImageType
        try {
            type = parser.getType(inputStream)
        } finally {
            inputStream.reset()
        }
        if (type != ImageType.UNKNOWN) {
            return type
        }
        i1++
    }
    return ImageType.UNKNOWN
}

/**
 * Asks the parsers in list order and returns the first known type. A null buffer or no match gives
 * UNKNOWN.
 */
public fun getImageTypeFromBuffer(headerParsers: List<ImageHeaderParser>, byteBuffer: ByteBuffer?): ImageType {
    if (byteBuffer == null) {
        return ImageType.UNKNOWN
    }
    var type = ImageType.UNKNOWN
    var size = headerParsers.size
    var i1 = 0
    while (i1 < size) {
        type = headerParsers[i1].getType(byteBuffer)
        if (type != ImageType.UNKNOWN) {
            return type
        }
        i1++
    }
    return ImageType.UNKNOWN
}

/**
 * Moves the margin from startMargin to endMargin over 220 ms while fading the view to fully
 * transparent in 100 ms after a 20 ms delay. The view is therefore invisible well before the
 * margin settles. The layout params must be MarginLayoutParams, or the cast throws.
 */
public fun animateMarginWithFade(view: View, startMargin: Int, endMargin: Int) {
    val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    val valueAnimatorOfInt = ValueAnimator.ofInt(startMargin, endMargin)
    valueAnimatorOfInt.setDuration(220L)
    // A cubic curve with control points (0,0) and (0.58,1): it starts steeper than linear and
    // eases into the end value.
    valueAnimatorOfInt.setInterpolator(PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f))
    valueAnimatorOfInt.addUpdateListener(ViewAnimationUpdater(marginLayoutParams, view, 1))
    val animatorX = ObjectAnimator.ofFloat(view, "alpha", *floatArrayOf(1.0f, 0.0f))
    animatorX.setDuration(100L)
    animatorX.setStartDelay(20L)
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(valueAnimatorOfInt, animatorX)
    animatorSet.start()
}

/**
 * Each of the three cached checks only tests whether a file exists at the matching path; none of
 * them creates it.
 */
public fun IntPair.isStickerCached(): Boolean {
    return File(this.getStickerCachePath()).exists()
}

public fun IntPair.isStickerAnimCached(): Boolean {
    return File(this.getStickerAnimCachePath()).exists()
}

public fun IntPair.isStickerFileCached(): Boolean {
    return File(this.getStickerFilePath()).exists()
}

/**
 * Loads the file as an ARGB_8888 bitmap sized to the screen. get() waits for Glide, which refuses
 * to wait on the main thread, so call this from a background thread. Any failure, including that
 * refusal or an interrupt, yields null.
 */
public fun loadBitmap(activity: FragmentActivity, importFilePath: String): Bitmap? {
    var submit: Bitmap?
    try {
        submit = ((Glide.with(activity) as GlideRequestManager).asBitmapRequest().load(importFilePath) as GlideRequestBuilder<*>).withNoTransition().withSignature(Priority.IMMEDIATE).applyRequestOptions(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)).submit(ScreenUtils.screenWidth(), ScreenUtils.screenHeight()).get() as Bitmap?
    } catch (exception: Exception) {
        exception.getStackTrace()
        submit = null
    }
    return submit
}

/**
 * Reads the whole stream into memory, starting with a buffer of max(8192, available()) bytes that
 * grows as needed. The stream is not closed.
 */
public fun readBytes(ins: InputStream): ByteArray {
    val byteArrayOutputStream = ByteArrayOutputStream(Math.max(8192, ins.available()))
    copyStream(ins, byteArrayOutputStream, 8192)
    return byteArrayOutputStream.toByteArray()
}

/**
 * Nulls indices from startIndex up to endIndex, end excluded. For example, (2, 5) clears 2, 3 and
 * 4, and startIndex >= endIndex clears nothing.
 */
public fun clearArray(startIndex: Int, endIndex: Int, array: Array<Any?>) {
    for (index in startIndex..endIndex - 1) {
        array[index] = null
    }
}

/**
 * The checks run in order and the first one that decides wins. VIP users, users who closed the
 * offer two or more times and launches from a notification never see it. With no active editor
 * session and no splash subscribe slide shown yet, it returns true before the A/B flag and the
 * remote config are read.
 */
public fun shouldShowSubscription(activity: Activity): Boolean {
    if (CoinViewModel.getInstance().isVipActive) {
        return false
    }
    if (PreferenceUtils.getInt(0, "subscription_sp", "closeSubscriptionFromSessionStartCount") >= 2) {
        return false
    }
    if (activity.getIntent().getBooleanExtra("IS_NOTIFICATION", false)) {
        return false
    }
    if (!EditorViewHolder.getInstance().hasActiveSession() && !PreferenceUtils.getBoolean("Splash", "isSplashSlideSubscribeShown", false)) {
        return true
    }
    if (AbTestFlags.isDisabled()) {
        return false
    }
    // Remote config must enable ShowOnSessionStart. SessionStartInterval falls back to 2 when it
    // is not a number.
    val map = ConfigLoader.config.getMap("Subscription").getMap("Chance")
    if (!map.getBoolean("ShowOnSessionStart")) {
        return false
    }
    var sessionStartInterval = 2
    val string = map.getString("SessionStartInterval")
    try {
        sessionStartInterval = Integer.parseInt(string)
    } catch (e: Exception) {
        // keeps the default interval
    }
    var contains = false
    if (!TextUtils.isEmpty("sessionStartCountAfterShowSubscription") && !TextUtils.isEmpty("subscription_sp")) {
        val store = PreferenceUtils.getStore("subscription_sp")
        if (store != null) {
            contains = store.mmkv.contains("sessionStartCountAfterShowSubscription")
        }
    }
    // The offer shows when the counter was never written or has reached the interval. With an
    // interval of 3, counts 0 to 2 give false and 3 gives true.
    return !contains || PreferenceUtils.getInt(0, "subscription_sp", "sessionStartCountAfterShowSubscription") >= sessionStartInterval
}

/**
 * Works like animateMarginWithFade without the fade: a 220 ms margin animation starting after 60
 * ms, with ViewAnimationListener attached. It passes 0 where the faded version passes 1.
 */
public fun animateMargin(view: View, startMargin: Int, endMargin: Int) {
    val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    val valueAnimatorOfInt = ValueAnimator.ofInt(startMargin, endMargin)
    valueAnimatorOfInt.setDuration(220L)
    valueAnimatorOfInt.setInterpolator(PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f))
    valueAnimatorOfInt.setStartDelay(60L)
    valueAnimatorOfInt.addUpdateListener(ViewAnimationUpdater(marginLayoutParams, view, 0))
    valueAnimatorOfInt.addListener(ViewAnimationListener(view, 0))
    valueAnimatorOfInt.start()
}

/**
 * Starts block as a new coroutine, with receiver as its receiver and completion as its
 * continuation. intercepted() routes the start through the interceptor in completion's context.
 * The body may therefore run later on another thread, and its result arrives through completion
 * rather than as a return value.
 */
public fun runCoroutineBlocking(block: Function2<Any?, Continuation<Any?>, Any?>, receiver: Continuation<Any?>, completion: Continuation<Any?>) {
    try {
        (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion).intercepted().resumeWith(Result.success(Unit))
    } catch (throwable: Throwable) {
        // reports the failure to the completion before rethrowing
        completion.resumeWith(Result.failure(throwable))
        throw throwable
    }
}

/**
 * Returns the duration in nanoseconds shifted left once when it fits within the nanosecond bound
 * below. Otherwise it converts the value to milliseconds, passes it through
 * AbTestFlags.clampDuration and packs it with packLong. For 10 SECONDS the bound is 4611686018 s,
 * so 10 fits and 10,000,000,000 ns shifted gives 20,000,000,000.
 */
public fun convertDurationToNanos(value: Long, sourceUnit: DurationUnit): Long {
    val targetUnit = DurationUnit.NANOSECONDS.toTimeUnit()
    val timeUnit = sourceUnit.toTimeUnit()
    // The nanosecond limit is converted into the source unit, so any value inside the range
    // converts to nanoseconds without saturating.
    val maxInSourceUnit = timeUnit.convert(4611686018426999999L, targetUnit)
    // values that fit are kept in nanoseconds, others fall back to milliseconds
    if ((-maxInSourceUnit..maxInSourceUnit).contains(value)) {
        return targetUnit.convert(value, timeUnit) shl 1
    }
    return packLong(AbTestFlags.clampDuration(DurationUnit.MILLISECONDS.toTimeUnit().convert(value, timeUnit)))
}

/**
 * The helpers above as callers name them, for calls written as ActivityUtils.name(...). The pair
 * holds the avatar's ClothesSelectionState and the StickerItemInfo, as an IntPair or a Pair.
 */
object ActivityUtils {
    /**
     * Each member forwards to the top-level function of the same name or to the matching IntPair
     * extension; the behaviour lives there.
     */
    @JvmStatic
    fun copyStream(stream: InputStream, output: OutputStream, bufferSize: Int): Long = app.core.copyStream(stream, output, bufferSize)

    @JvmStatic
    fun getDecorationCachePath(): String = app.core.getDecorationCachePath()

    @JvmStatic
    fun getImageType(headerParsers: List<ImageHeaderParser>, ins: InputStream?, byteArrayPool: ArrayPool): ImageType =
        app.core.getImageType(headerParsers, ins, byteArrayPool)

    @JvmStatic
    fun getImageTypeFromBuffer(headerParsers: List<ImageHeaderParser>, byteBuffer: ByteBuffer?): ImageType =
        app.core.getImageTypeFromBuffer(headerParsers, byteBuffer)

    @JvmStatic
    fun loadBitmap(activity: FragmentActivity, importFilePath: String): Bitmap? = app.core.loadBitmap(activity, importFilePath)

    @JvmStatic
    fun shouldShowSubscription(activity: Activity): Boolean = app.core.shouldShowSubscription(activity)

    @JvmStatic
    internal fun toImageSource(pair: IntPair): FileImageSource = pair.createStickerRequest()

    @JvmStatic
    fun getStickerCachePath(pair: IntPair): String = pair.getStickerCachePath()

    @JvmStatic
    fun getShareImagePath(pair: IntPair): String = pair.getShareImagePath()

    @JvmStatic
    fun isStickerCached(pair: IntPair): Boolean = pair.isStickerCached()

    @JvmStatic
    fun isStickerFileCached(pair: IntPair): Boolean = pair.isStickerFileCached()

    /** The sticker is rendered and can be exported. */
    @JvmStatic
    fun isExportable(pair: IntPair): Boolean = pair.isStickerCached()

    /** The rendered sticker, tried first. */
    @JvmStatic
    fun hasPrimaryImage(pair: IntPair): Boolean = pair.isStickerCached()

    /**
     * This is the path hasPrimaryImage tests and the output path of toImageSource.
     */
    @JvmStatic
    fun getPrimaryImagePath(pair: IntPair): String = pair.getStickerCachePath()

    /** The sticker's own file, tried second. */
    @JvmStatic
    fun hasSecondaryImage(pair: IntPair): Boolean = pair.isStickerFileCached()

    @JvmStatic
    fun getSecondaryImagePath(pair: IntPair): String = pair.getStickerFilePath()

    /**
     * True once finish() has been called or the activity has been destroyed; isInactive returns
     * the same result.
     */
    @JvmStatic
    fun isFinishingOrDestroyed(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed

    @JvmStatic
    fun isInactive(activity: Activity): Boolean = isFinishingOrDestroyed(activity)

    /**
     * The Pair overloads rebuild an IntPair from the pair's two values, so the same casts apply.
     * first must be a ClothesSelectionState and second a StickerItemInfo.
     */
    @JvmStatic
    internal fun toImageSource(pair: Pair<*, *>): FileImageSource = toImageSource(IntPair(pair.first, pair.second))

    @JvmStatic
    fun isExportable(pair: Pair<*, *>): Boolean = isExportable(IntPair(pair.first, pair.second))

    @JvmStatic
    fun hasPrimaryImage(pair: Pair<*, *>): Boolean = hasPrimaryImage(IntPair(pair.first, pair.second))

    @JvmStatic
    fun getPrimaryImagePath(pair: Pair<*, *>): String = getPrimaryImagePath(IntPair(pair.first, pair.second))

    @JvmStatic
    fun hasSecondaryImage(pair: Pair<*, *>): Boolean = hasSecondaryImage(IntPair(pair.first, pair.second))

    @JvmStatic
    fun getSecondaryImagePath(pair: Pair<*, *>): String = getSecondaryImagePath(IntPair(pair.first, pair.second))
}
