/*
 * Loads, crops and creates avatar bitmaps, and also holds avatar deletion and quota checks.
 * decodeAvatarRegion is the shared step: it cuts a large or small square, set by the
 * density-scaled constants, out of a saved avatar image, and the circle builders and
 * PortraitCaptureJob shape that result. When an image is missing, loadAvatarInto posts a
 * preparation task ahead of the display callback, and prepareAvatarBitmap fetches, prefetches,
 * checks, renders and saves on IO and Default dispatchers. The loadPortrait and load overloads
 * forward to these loaders.
 */
package app.avatar4

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.widget.ImageView
import com.applovin.impl.S1_2
import java.io.IOException
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import app.model2.ConfigHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.avatar.render.AvatarUtils
import app.avatar.render.EventBus
import app.avatar6.AvatarHelper
import app.avatar5.AvatarPurchases as AvatarLive
import app.avatar5.AvatarNames
import app.clothes2.ClothesSelectionState
import app.coin.price.CoinViewModel
import app.coin.ui.CoinPresenter
import app.core.AnalyticsState
import app.dailybonus.DailyGiftStorage
import dimens.ViewDimens
import app.avatar.render.AvatarUtils as ExperimentConfig
import app.issue.IssueBridge
import app.avatar4.ScreenUtils as HairUnitTypes
import app.privario.EditorViewHolder
import sato.ResourceLoader
import app.sticker.ui.AvatarDbMapper
import app.sticker.ui.AvatarDbProvider2
import app.sticker.ui.AvatarRepository

/**
 * 头像 Bitmap 的加载、裁剪与生成。
 */
object PortraitLoader {

    /**
     * Origin and side of the large crop in px at the display density, read once when the object is
     * first used; density 3 gives largeX 240 and largeSpan 1080.
     */
    @JvmField
    val largeX: Float = HairUnitTypes.density * 80.0f
    @JvmField
    val largeY: Float = HairUnitTypes.density * 80.0f
    @JvmField
    val largeSpan: Float = HairUnitTypes.density * 360.0f
    /**
     * The small crop starts left of and below the large one and spans 420 units against 360;
     * decodeAvatarRegion uses this set when large is false.
     */
    @JvmField
    val smallX: Float = HairUnitTypes.density * 56.0f
    @JvmField
    val smallY: Float = HairUnitTypes.density * 83.0f
    @JvmField
    val smallSpan: Float = HairUnitTypes.density * 420.0f

    /**
     * Output size and ring width in px that PortraitCaptureJob passes to cropToCircle.
     */
    @JvmField val circleSize: Int = AvatarUtils.dpToPx(80)
    @JvmField val borderWidth: Int = AvatarUtils.dpToPx(3)

    /**
     * Returns a size×size ARGB bitmap holding the AvatarHelper.toCircle result scaled to fill it
     * with a stroke ring on top; null when toCircle gives null or bitmap creation throws,
     * OutOfMemoryError included.
     */
    @JvmStatic
    fun cropToCircle(bitmap: Bitmap, size: Int, strokeWidth: Int, strokeColor: Int): Bitmap? {
        val circle = AvatarHelper.toCircle(bitmap)
        if (circle == null) return null

        try {
            val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            val radius = size.toFloat() / 2.0f
            val paint = Paint()
            paint.isAntiAlias = true
            // Both axes use the circle's width and the source rectangle is width×width, so a 180
            // px wide circle drawn into size 240 is scaled by 1.333 on each axis.
            val scale = size.toFloat() / circle.width.toFloat()
            val matrix = Matrix()
            matrix.postScale(scale, scale)
            val scaled = Bitmap.createBitmap(circle, 0, 0, circle.width, circle.width, matrix, true)
            canvas.drawBitmap(scaled, 0.0f, 0.0f, paint)
            paint.reset()
            paint.setColor(strokeColor)
            paint.setStyle(Paint.Style.STROKE)
            val stroke = strokeWidth.toFloat()
            paint.setStrokeWidth(stroke)
            paint.setAntiAlias(true)
            // The ring is centred half a stroke inside the edge so the whole stroke stays in the
            // bitmap: size 240 and stroke 9 give radius 120 and ring radius 115.5.
            canvas.drawCircle(radius, radius, radius - (stroke / 2.0f), paint)
            return output
        } catch (ignored: OutOfMemoryError) {
            return null
        } catch (ignored: Exception) {
            return null
        }
    }

    @JvmStatic
    fun deleteAvatar(uuid: String) {
        EditorViewHolder.getInstance()
        val repository = AvatarRepository.getInstance()
        repository.deleteAvatar(uuid)
        repository.getCountLiveData().postValue(AvatarDbProvider2.countAvatars())
        AvatarUtils.deleteDirContents(AvatarUtils.getSubDir(uuid))
        AvatarLive.removePurchase(uuid)
        AvatarNames.removeName(uuid)
    }

    @JvmStatic
    fun loadCircleBitmap(avatarInfo: ClothesSelectionState, size: Int, strokeWidth: Int): Bitmap? {
        val strokeColor = Color.parseColor("#ffffff")
        val imagePath = AvatarUtils.getPatoImagePath(avatarInfo.avatarName, avatarInfo.createdAt, false)

        if (!TextUtils.isEmpty(imagePath) && S1_2.w(imagePath)) {
            val decoded = decodeAvatarRegion(imagePath, true) ?: return null
            return cropToCircle(decoded, size, strokeWidth, strokeColor)
        }
        return null
    }

    @JvmStatic
    fun createFilledCircleAvatar(avatarInfo: ClothesSelectionState, size: Int, fillColor: Int): Bitmap? {
        val imagePath: String = AvatarUtils.getPatoImagePath(avatarInfo.avatarName, avatarInfo.createdAt, false)
        if (!TextUtils.isEmpty(imagePath) && S1_2.w(imagePath)) {
            val decoded = decodeAvatarRegion(imagePath, true) ?: return null
            val circle = AvatarHelper.toCircle(decoded) ?: return null
            try {
                val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(output)
                val sizeF = size.toFloat()
                val radius = sizeF / 2
                val paint = Paint()
                paint.isAntiAlias = true
                paint.setColor(fillColor)
                paint.setStyle(Paint.Style.FILL)
                paint.setAntiAlias(true)
                canvas.drawCircle(radius, radius, radius, paint)
                paint.reset()
                paint.setAntiAlias(true)
                val scale = sizeF / circle.getWidth()
                val matrix = Matrix()
                matrix.postScale(scale, scale)
                val scaled = Bitmap.createBitmap(circle, 0, 0, circle.getWidth(), circle.getWidth(), matrix, true)
                canvas.drawBitmap(scaled, 0.0f, 0.0f, paint)
                return output
            } catch (ignored: OutOfMemoryError) {
                return null
            } catch (ignored: Exception) {
                return null
            }
        } else {
            return null
        }
    }

    /**
     * Crops a square region of the avatar canvas, at the picture's scale, and halves it while
     * decoding; the large region of a 720 px wide picture is 360 px and decodes to 180×180.
     */
    @JvmStatic
    fun decodeAvatarRegion(path: String, large: Boolean): Bitmap? {
        if (!S1_2.w(path)) return null
        val left = (if (large) largeX else smallX).toInt()
        val top = (if (large) largeY else smallY).toInt()
        val span = if (large) largeSpan.toInt() else smallSpan.toInt()

        val rect = Rect(left, top, span + left, span + top)
        val options = BitmapFactory.Options()
        // inSampleSize 2 halves both sides and RGB_565 uses two bytes per pixel without alpha, so
        // the result needs an eighth of the memory of a full ARGB_8888 region.
        options.inSampleSize = 2
        options.inPreferredConfig = Bitmap.Config.RGB_565

        try {
            val decoder = BitmapRegionDecoder.newInstance(path, true)
            try {
                // The region is given on the avatar canvas (ViewDimens.width wide at the display density):
                // it is taken at the picture's own scale, so a picture of any size gives the same part.
                val fit = decoder.width / (ViewDimens.width * HairUnitTypes.density)
                // Left and top are truncated and right and bottom rounded up, so the scaled
                // rectangle keeps any partial pixel at its far edges.
                rect.set((rect.left * fit).toInt(), (rect.top * fit).toInt(), ceil(rect.right * fit).toInt(), ceil(rect.bottom * fit).toInt())
                return decoder.decodeRegion(rect, options)
            } finally {
                // The decoder is recycled even when decodeRegion throws; only an IOException is
                // turned into null.
                decoder.recycle()
            }
        } catch (ignored: IOException) {
            return null
        }
    }

    @JvmStatic
    fun getPortraitTempPath(): String {
        // Every call gives the same file inside the getSelvolixDir directory, so each saved
        // portrait replaces the last.
        val dir = AvatarUtils.getSelvolixDir()
        return dir + "/portrait_tmp.webp"
    }

    @JvmStatic
    fun isAvatarQuotaReached(): Boolean {
        val vipActive = CoinViewModel.getInstance().isVipActive
        if (vipActive) {
            return false
        } else {
            val avatarCount = AvatarRepository.getInstance().getAvatarCount()
            return avatarCount >= DailyGiftStorage.getDailyGiftLimit()
        }
    }

    @JvmStatic
    fun hasAvatarSlot(): Boolean {
        val vipActive = CoinViewModel.getInstance().isVipActive

        if (vipActive) return false

        val avatarCount = AvatarRepository.getInstance().getAvatarCount()
        val limit = DailyGiftStorage.getDailyGiftLimit()
        val extraSlots: Int

        // Returns false for VIP users, otherwise true once the count reaches the limit plus extra
        // slots; extra slots apply only in TestGroup7 or the new flow group, as 8 minus the free
        // count.
        if (!ExperimentConfig.getTestGroup().equals("TestGroup7") && !ExperimentConfig.isInNewFlowGroup()) {
            extraSlots = 0
        } else {
            var freeCount: Int = 4

            // With IssueBridge enabled, remoteConfigFetched is set and the free count is the
            // remote value, default 4.0, truncated to Int; a value of 6 gives 2 extra slots, so
            // limit 3 turns true at 5 avatars.
            if (IssueBridge.enabled) {
                ExperimentConfig.remoteConfigFetched = true
                freeCount = AnalyticsState.getDoubleFromIssue("issue-84rt02f3m", "quantity_freeavatar", 4.0).toInt()
            }
            extraSlots = 8 - freeCount
        }
        return avatarCount >= limit + extraSlots
    }

    /**
     * 加载当前选中头像到 ImageView
     * @param imageView 目标 ImageView
     */
    fun loadSelectedAvatar(imageView: ImageView) {
        val avatarInfo = EditorViewHolder.getInstance().getSelectedAvatarInfo()
        loadAvatarInto(avatarInfo, imageView, true, null)
    }

    /**
     * 加载指定 UUID 的头像到 ImageView
     * @param avatarUuid 头像 UUID
     * @param imageView 目标 ImageView
     * @param largeRegion 传给加载回调的标志
     */
    fun loadAvatarByUuid(avatarUuid: String?, imageView: ImageView, largeRegion: Boolean) {
        // Returns without touching the ImageView when the repository has no entity for the UUID.
        val entity = AvatarRepository.getAvatar(avatarUuid)
        if (entity == null) return

        loadAvatarInto(AvatarDbMapper.avatarDataFromEntity(entity), imageView, largeRegion, null)
    }

    /**
     * 准备资源并渲染头像 Bitmap，成功后保存。
     * @return 渲染结果，资源未就绪或渲染失败时返回 null。
     */
    suspend fun prepareAvatarBitmap(avatarInfo: ClothesSelectionState): Bitmap? {
        val width = ViewDimens.width
        val height = ViewDimens.height
        val scale = ViewDimens.scale

        val templateData = withContext(Dispatchers.IO, ReleaseCoroutine(2, null) as suspend CoroutineScope.() -> Any?)
        val artStyleInfo = withContext(Dispatchers.IO, FetchHandleCoroutine(2, null) as suspend CoroutineScope.() -> Any?) as ConfigHolder
        val templates = AvatarUtils.buildTemplateList(avatarInfo, templateData, artStyleInfo)

        // If any missing unit is still not loaded after the prefetch, the method gives up with
        // null before downloading or rendering.
        val missing = ResourceLoader.collectMissing(templates)
        withContext(Dispatchers.IO) { ArtStyleSaveJob(missing, artStyleInfo).run() }
        if (!ResourceLoader.allLoaded(missing, artStyleInfo)) {
            return null
        }

        // Rendering runs on Default with the templates and the downloaded clothes result; a null
        // bitmap returns null unsaved, otherwise it is saved on IO before being returned.
        val downloaded = withContext(Dispatchers.IO, DownloadCoroutine(avatarInfo, null) as suspend CoroutineScope.() -> Any?)
        val bitmap = withContext(Dispatchers.Default,
            RenderBitmapCoroutine(templates, downloaded as app.clothes.ClothesListResult, width, height, scale, null) as suspend CoroutineScope.() -> Any?
        ) as Bitmap? ?: return null
        withContext(Dispatchers.IO, BitmapToFileSaver(bitmap, avatarInfo, null) as suspend CoroutineScope.() -> Any?)
        return bitmap
    }

    // The loaders above under the names other callers give them.
    @JvmStatic
    fun loadPortrait(imageView: ImageView) = loadSelectedAvatar(imageView)

    @JvmStatic
    fun loadPortrait(avatarUuid: String?, imageView: ImageView, largeRegion: Boolean) = loadAvatarByUuid(avatarUuid, imageView, largeRegion)

    @JvmStatic
    fun loadPortrait(avatarInfo: ClothesSelectionState, size: Int, fillColor: Int): Bitmap? = createFilledCircleAvatar(avatarInfo, size, fillColor)

    @JvmStatic
    fun load(imageView: ImageView) = loadSelectedAvatar(imageView)

    /** loadSelectedAvatar under the name the guide's profile step calls. */
    @JvmStatic
    fun loadAvatarInto(imageView: ImageView) = loadSelectedAvatar(imageView)

    @JvmStatic
    fun load(avatarUuid: String?, imageView: ImageView, largeRegion: Boolean) = loadAvatarByUuid(avatarUuid, imageView, largeRegion)

    @JvmStatic
    fun loadAvatarInto(avatarInfo: ClothesSelectionState, imageView: ImageView, largeRegion: Boolean, listener: AvatarListener?) {
        val imagePath = AvatarUtils.getPatoImagePath(avatarInfo.avatarName, avatarInfo.createdAt, false)
        val callback = CallbackRunnable(imagePath, largeRegion, listener, imageView)

        if (!TextUtils.isEmpty(imagePath) && S1_2.w(imagePath)) {
            // 文件已存在，直接执行回调
            EventBus.post(callback)
        } else {
            // 文件缺失，先准备资源，完成后再执行回调
            val onPrepared = CoinPresenter(15, avatarInfo, callback, listener)

            // 获取目标尺寸
            val width = ViewDimens.width
            val height = ViewDimens.height
            val scale = ViewDimens.scale

            val prepareTask = AvatarRunnable(avatarInfo, onPrepared, width, height, scale, 0)

            EventBus.post(prepareTask)
        }
    }
}
