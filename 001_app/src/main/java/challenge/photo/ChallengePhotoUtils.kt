/*
 * Keeps the challenge photo helpers in one object: folders under the avatar directory, naming and
 * copying of photo and watermark pairs, a countdown label, lookups in cached pose and clothes
 * lists, and writing bitmaps to disk. The folder getters chain, so reading workDir or tempDir
 * first creates challengeDir and then the subfolder if they are missing. savePhotoPair,
 * getWatermarkPath and listPoseFiles all build on workDir this way. A caller must assign the pose
 * list in items before findPreviewUrl can find anything. The two extension properties at the end
 * read the avatar gender from a selection state that must not be null.
 */
package challenge.photo

import android.graphics.Bitmap
import android.text.TextUtils
import app.avatar.render.AvatarUtils
import app.avatar4.CalendarUtil as DateFormats
import app.di.BaseApplication
import app.dispatch5.PhotoShareItem
import app.privario.EditorViewHolder
import app.prefs.PreferenceUtils
import app.utils.TextFilterUtils
import app.avatar.mapping.StringUtils
import sorting.ItemComparator
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeRewardClothesItemData
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import app.resource.meta.BackgroundImageItem
import app.clothes2.ClothesSelectionState
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.Locale

object ChallengePhotoUtils {
    /** The object itself, as Java callers name it (ChallengePhotoUtils.instance). */
    @JvmField val instance: ChallengePhotoUtils = this
    var items: List<photo.model.BackgroundItem>? = null
    /**
     * Scales a base of 500 by the reward multiplier and truncates toward zero, so a multiplier of
     * 1.5 gives 750. It is computed once, when the object is first used.
     */
    val thumbnailSize = (TextFilterUtils.getRewardMultiplier() * 500).toInt()
    val THUMBNAIL_SIZE: Int get() = thumbnailSize
    /**
     * Read once from the vote_sp preferences when the object initialises, defaulting to false, so
     * later preference changes are seen only if this is reassigned.
     */
    var log24CountEnabled: Boolean = PreferenceUtils.getBoolean("vote_sp", "log24count", false)
    /**
     * Builds a new path on every read, and reading tempDir here also creates the challenge and
     * temp folders when they are absent.
     */
    val photoCutTempFile: File
        get() = File(tempDir + File.separator + "photoCut_temp.webp")
    /**
     * On each access it checks for the folder and, if it is missing, creates it with its parents
     * before returning the path.
     */
    val challengeDir: String
        get() {
            val absolutePath = AvatarUtils.getSelvolixDir() + File.separator + "challenge"
            if (!File(absolutePath).exists()) {
                File(absolutePath).mkdirs()
            }
            return absolutePath
        }
    val tempDir: String
        get() {
            val absolutePath = challengeDir + File.separator + "temp"
            if (!File(absolutePath).exists()) {
                File(absolutePath).mkdirs()
            }
            return absolutePath
        }
    val challengeEditTempFile: File
        get() = File(tempDir + File.separator + "challenge_edit_temp.jpg")
    val workDir: String
        get() {
            val absolutePath = challengeDir + File.separator + "work"
            if (!File(absolutePath).exists()) {
                File(absolutePath).mkdirs()
            }
            return absolutePath
        }

    /**
     * Keeps only the part after the last separator, so /a/b/x.png maps to workDir/wm_x.png. This
     * is the same watermark name that savePhotoPair writes beside its source copy.
     */
    fun getWatermarkPath(filePath: String): String {
        val fileName = filePath.substringAfterLast(File.separator) // 获取文件名
        return workDir + File.separator + "wm_" + fileName
    }

    /**
     * Scene 1 builds a countdown from the time left until expireTime, in epoch milliseconds.
     * Scenes 2 to 4 and any other value map to fixed string resources.
     */
    fun countdownText(scene: Int, expireTime: Long): String {
        val context = BaseApplication.context
        return if (scene == 1) {
            val calendar = DateFormats.calendar
            val endTime: Long = expireTime


            // 计算结束时间和当前时间的差值（单位：毫秒）
            val timeDifference: Long = Date(endTime).getTime() - Date().getTime()

            // 将差值转换为时间单位
            val second = 1000L // 1秒= 1000毫秒
            val minute: Long = second * 60 // 1分钟= 60秒
            val hour: Long = minute * 60 // 1小时= 60分钟
            val day: Long = hour * 24 // 1天= 24小时


            // 根据差值小于1天、小于1小时、大于1小时的情况判断显示格式
            var formattedTime = "0min"
            // Only the largest nonzero unit is shown: 1 day 5 h gives 1d, 3 h 20 min gives 3hrs,
            // and 45 min gives 45mins. An expiry now or in the past, or less than a minute away,
            // shows 0min.
            if (timeDifference > 0) {
                val daysRemaining = timeDifference / day
                val hoursRemaining = (timeDifference % day) / hour
                val minutesRemaining = ((timeDifference % day) % hour) / minute
                // The minute text is set first and then replaced below whenever a day or hour
                // count is nonzero.
                formattedTime =
                    if (minutesRemaining > 1) minutesRemaining.toString() + "mins" else minutesRemaining.toString() + "min"
                if (daysRemaining > 0) {
                    formattedTime = daysRemaining.toString() + "d"
                } else if (hoursRemaining > 0) {
                    formattedTime =
                        if (hoursRemaining > 1) hoursRemaining.toString() + "hrs" else hoursRemaining.toString() + "hr"
                }
            }
            context.getString(R.string.VT_countdown, formattedTime)
        } else if (scene == 2) {
            context.getString(R.string.updtzt_end)
        } else if (scene == 3) {
            context.getString(R.string.VT_ended)
        } else if (scene == 4) {
            context.getString(R.string.coming_soon)
        } else {
            context.getString(R.string.startup_to_go)
        }
    }

    /**
     * Copies both images into workDir under one shared millisecond timestamp t so the pair can be
     * matched by name. With isValid true the files are valid_t.png and wm_valid_t.png, and the
     * source copy's path is returned.
     */
    @JvmStatic
    fun savePhotoPair(photoPath: String, photoWithWaterMarkPath: String, isValid: Boolean): String {
        val createTime = System.currentTimeMillis()
        val prefix = if (isValid) "valid_" else ""
        val finalSourcePath = workDir + File.separator + prefix + createTime + ".png"
        AvatarUtils.copyFileIfAbsent(photoPath, finalSourcePath)
        AvatarUtils.copyFileIfAbsent(
            photoWithWaterMarkPath,
            workDir + File.separator + "wm_" + prefix + createTime + ".png"
        )
        return finalSourcePath
    }

    /**
     * A null list, or no item whose id equals poseId, gives an empty string.
     */
    fun findPreviewUrl(poseId: String?): String {
        items?.let { items ->
            for (poseItem in items) {
                if (poseItem.id == poseId) {
                    return poseItem.previewUrl
                }
            }
        }
        return ""
    }

    /**
     * clothesMap is keyed by clothes type, and its value is cast to a list of ClothesUIUnitInfo.
     * The first entry with a matching id wins. A missing map, key or match returns null, and a
     * value that is not a list throws ClassCastException.
     */
    fun findClothesInfo(clothesId: String, clothesType: String, clothesMap: Map<*, *>?): ClothesUIUnitInfo? {
        val clothesInfoList =
            clothesMap?.get(clothesType) as List<ClothesUIUnitInfo>?
        clothesInfoList?.let {
            for (clothesInfo in clothesInfoList) {
                if (clothesId == clothesInfo.id) {
                    return clothesInfo
                }
            }
        }
        return null
    }

    @JvmStatic
    fun hasPhotoShares(photoShareItem: PhotoShareItem): Boolean {
        return photoShareItem.shareCount > 0
    }

    /**
     * 奖励的性别与当前形象一致时可领取；性别值为 0 时总是可领取。
     */
    fun isRewardClaimable(itemData: ChallengeRewardClothesItemData): Boolean {
        if (itemData.gender == 0) {
            return true
        }
        // Any gender value other than 0 or 1 counts as not male, so it matches only a non-male
        // avatar.
        val expectedIsMale: Boolean = itemData.gender == 1
        // Throws if there is no current avatar, because isMale asserts non-null.
        return EditorViewHolder.getInstance().getCurrentAvatarInfo().isMale == expectedIsMale
    }

    fun isTopicType(type: String?): Boolean {
        return "topic" == type || "push_topic" == type
    }

    fun toPreviewKey(clothesId: String?): String {
        // Null and empty ids both give an empty key, while abc gives abc_preview.
        return if (clothesId == null || clothesId.isEmpty()) "" else clothesId + "_preview"
    }

    fun toPaddedUpperCase(title: String?): String {
        // Pads two spaces on each side in the default locale, so ab becomes "  AB  " and null or
        // empty becomes just two spaces.
        return if (!TextUtils.isEmpty(title)) {
            "  " + title!!.uppercase(Locale.getDefault()) + "  "
        } else {
            "  "
        }
    }

    /**
     * Collects the files in workDir whose names start with pose_ (case-sensitive), sorts them with
     * ItemComparator(4) and wraps each file URI. If listFiles returns null, the result is an empty
     * list.
     */
    fun listPoseFiles(): ArrayList<BackgroundImageItem> {
        val poses = ArrayList<BackgroundImageItem>()
        // This local shadows the property, so this.workDir is needed to reach the path getter.
        val workDir = File(this.workDir)
        workDir.listFiles()?.let { lstFiles ->
            val poseFiles = ArrayList<File>()
            for (f in lstFiles) {
                if (f.name.startsWith("pose_", false)) {
                    poseFiles.add(f)
                }
            }
            Collections.sort(poseFiles, ItemComparator(4))
            for (poseFile in poseFiles) {
                poses.add(BackgroundImageItem(poseFile.toURI().toString()))
            }
        }
        return poses
    }

    /**
     * Writes JPEG at quality 70. A null bitmap throws after the stream has already created the
     * file, and the error is only printed.
     */
    fun saveJpeg(bm: Bitmap?, file: File) {
        try {
            FileOutputStream(file).use { fos ->
                bm!!.compress(Bitmap.CompressFormat.JPEG, 70, fos)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes lossless PNG, for which the quality argument is ignored. Write failures are printed
     * rather than thrown, so callers get no signal of failure.
     */
    fun saveBitmap(bitmap: Bitmap, file: File) {
        try {
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same pattern as saveJpeg, but writes WEBP at quality 70.
     */
    fun saveWebp(bitmap: Bitmap, file: File) {
        try {
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.WEBP, 70, fos)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/** The avatar's gender under the name the challenge screens use (true for a boy); no avatar throws. */
val ClothesSelectionState?.isMale: Boolean get() = this!!.isBoy
/** The same gender flag under the name the challenge detail page uses. */
val ClothesSelectionState?.isEditing: Boolean get() = isMale
