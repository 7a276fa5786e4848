/*
 * Static helpers called from Java and Kotlin. Loosely typed config values (maps, lists, strings,
 * numbers) are coerced by asMap, asList, toInt, toFloat and toBoolean, then turned into typed
 * objects through a TypeAdapterRegistry adapter or a mapper, with null results dropped. unzip
 * extracts every entry flat into a timestamped sibling directory. applyDirectory then moves or
 * merges that directory into the target, and the sibling is deleted once it exists. blendColor
 * decodes ARGB channels with toLinear, interpolates them, and re-encodes them with toSrgb. The
 * remaining helpers unwrap coroutine results, save bitmaps and round numbers.
 */
package app.util4

import android.graphics.Bitmap
import android.text.TextUtils

import androidx.collection.SparseArrayCompat

import app.clothes2.UnitSelection

import app.config.ConfigLoader

import app.sticker2.JsonMap

import clothes.parse.ClothesInfoParser

import app.avatar.mapping.ModelCreator as RegistryAdapter

import app.feature.FeatureCellInfo

import task.TaskGroup as ConfigItem

import mapping.ItemMapper
import mapping.RegistryConverter
import mapping.ValueMapper

import registry.TypeAdapterRegistry

import app.common.Failure

import app.avatar.render.AvatarUtils

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import java.util.zip.ZipException
import java.util.zip.ZipFile

import kotlin.math.pow

import mobi.elmerio.libmoji.data.RawPriceInfo

object DataUtils {
    /** The clothes category index of the avatar's gender, loaded on the calling thread. */
    @JvmStatic
    fun loadCategoryIndex(avatarInfo: app.clothes2.ClothesSelectionState): app.clothes.data.ClothesCategoryIndex =
        app.avatar4.AvatarGroupLoader(avatarInfo).load()


    @JvmField
    var enabled: Boolean = false

    /**
     * Only a Failure is rethrown, as its wrapped exception. Any other value, null included,
     * returns normally.
     */
    @JvmStatic
    fun throwIfFailure(value: Any?) {
        if (value is Failure) {
            throw value.exception
        }
    }

    /**
     * kotlin.ResultKt.throwOnFailure for the Java coroutine bodies: a resumed value that is a failed
     * Result's payload is rethrown. Result.success only wraps the raw value, so getOrThrow sees it.
     */
    @JvmStatic
    fun throwFailure(value: Any?) {
        Result.success(value).getOrThrow()
    }

    /** Writes the bitmap to file (SaveBitmapJob): as PNG when png is set (the picture has transparency), else JPEG. */
    @JvmStatic
    fun saveBitmap(bitmap: android.graphics.Bitmap?, file: java.io.File, png: Boolean): Boolean =
        bitmaps.DefaultSets.saveBitmap(bitmap, png, file.path)

    /**
     * The returned Failure is what throwIfFailure recognises and rethrows.
     */
    @JvmStatic
    fun failureOf(exception: Throwable): Failure {
        return Failure(exception)
    }

    /**
     * 先把压缩包解到临时目录，再把内容合并到目标目录；无论成功与否都会删除临时目录
     */
    @JvmStatic
    @Throws(ZipException::class)
    fun unzip(zipFile: File, targetDir: File) {
        // The temp path is the target path with the current millis appended, so "/data/skin"
        // becomes "/data/skin12345". It is a sibling of the target, not a child of it.
        val tempDir = File(targetDir.absolutePath + System.currentTimeMillis())
        // A leftover directory with the same name is removed first. If that fails, nothing has
        // been extracted or moved yet.
        if (tempDir.exists() && !AvatarUtils.deleteFile(tempDir)) {
            throw ZipException("Clean exist temp dir failed: ${tempDir.absolutePath}")
        }
        if (!tempDir.mkdirs()) {
            throw ZipException("Create temp dir failed: ${tempDir.absolutePath}")
        }
        var zip: ZipFile? = null
        try {
            // Extraction finishes completely before applyDirectory runs, so the target is touched
            // only after every entry has been written.
            zip = ZipFile(zipFile)
            extractEntries(zip, tempDir)
            applyDirectory(tempDir, targetDir)
        } catch (e: IOException) {
            // Only IOException is converted, keeping its message. Other throwables propagate
            // unchanged, and the finally block runs in both cases.
            throw ZipException(e.message)
        } finally {
            // Close errors are swallowed so that the temp directory is still deleted.
            if (zip != null) {
                try {
                    zip.close()
                } catch (ignored: IOException) {
                }
            }
            AvatarUtils.deleteFile(tempDir)
        }
    }

    /**
     * 将 bitmap 以最高质量写入文件，写入失败时忽略
     */
    @JvmStatic
    fun Bitmap.saveToFile(file: File, isPng: Boolean) {
        // Quality 100 is passed for both formats. The Boolean result of compress is not checked,
        // and only IOException is swallowed.
        try {
            val format = if (isPng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
            BufferedOutputStream(FileOutputStream(file), 8192).use {
                compress(format, 100, it)
            }
        } catch (ignored: IOException) {
        }
    }

    /**
     * 目标不存在时直接重命名；目标无法列出内容时先删除再重命名；否则逐项合并
     */
    @JvmStatic
    @Throws(IOException::class)
    fun applyDirectory(srcDir: File, dstDir: File) {
        var applied: Boolean
        if (!dstDir.exists()) {
            applied = srcDir.renameTo(dstDir)
        } else if (dstDir.listFiles() == null) {
            applied = dstDir.delete()
            if (applied) {
                applied = srcDir.renameTo(dstDir)
            }
        } else {
            // This branch always reports success, because copyDirectoryContents does not check its
            // renameTo results.
            copyDirectoryContents(srcDir, dstDir)
            applied = true
        }
        if (!applied) {
            throw ZipException("Apply ${srcDir.absolutePath}'s content to ${dstDir.absolutePath} failed")
        }
    }

    /**
     * 关闭流，关闭失败时返回 false
     */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?): Boolean {
        // A null closeable counts as a successful close.
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: IOException) {
                return false
            }
        }
        return true
    }

    /**
     * 把压缩包中的条目平铺解压到 dir（去掉条目路径中的目录部分），跳过解析后落在 dir 之外的条目
     */
    @JvmStatic
    @Throws(IOException::class)
    fun extractEntries(zip: ZipFile, dir: File) {
        val entries = zip.entries()
        while (entries.hasMoreElements()) {
            val entry = entries.nextElement()
            var name = entry.name
            if (name.contains("/")) {
                // The directory part of the name is removed, so "a/b/c.png" becomes "c.png".
                // Same-named files in different folders overwrite each other, and the last one
                // wins. A folder entry "a/b/" becomes "", which resolves to dir itself.
                name = name.substring(name.lastIndexOf("/") + 1)
            }
            val file = File(dir, name)
            val canonicalPath = file.canonicalPath
            val dirCanonicalPath = dir.canonicalPath
            // Names that resolve outside dir after canonicalisation, such as "..", are skipped
            // silently rather than failing the archive.
            if (!canonicalPath.startsWith(dirCanonicalPath)) {
                continue
            }
            val parentFile = file.parentFile ?: throw ZipException("Create dir parentFile failed")
            if (!parentFile.exists() && !parentFile.mkdirs()) {
                throw ZipException("Create dir failed: ${parentFile.absolutePath}")
            }
            if (!entry.isDirectory) {
                var input: BufferedInputStream? = null
                var output: BufferedOutputStream? = null
                try {
                    input = BufferedInputStream(zip.getInputStream(entry), 1024)
                    output = BufferedOutputStream(FileOutputStream(file), 1024)
                    val buffer = ByteArray(1024)
                    while (true) {
                        // Copies in 1024-byte chunks until read returns a non-positive count.
                        val read = input.read(buffer)
                        if (read <= 0) {
                            break
                        }
                        output.write(buffer, 0, read)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    if (closeQuietly(input)) {
                        closeQuietly(output)
                    }
                    // The IOException is printed and replaced by a ZipException that names the
                    // output file.
                    throw ZipException("Generate file entry failed: ${file.absolutePath}")
                } catch (e: Throwable) {
                    if (closeQuietly(input)) {
                        closeQuietly(output)
                    }
                    throw e
                }
                // A failed close also fails the whole extraction, because the buffered output is
                // flushed on close.
                if (closeQuietly(input) && closeQuietly(output)) {
                    continue
                }
                throw ZipException("Generate file entry failed: ${file.absolutePath}")
            }
            // Only directory entries reach this point. They create the directory, or find it
            // already present, as with "" resolving to dir.
            if (!file.isDirectory && !file.mkdirs()) {
                throw ZipException("Create dir failed: ${file.absolutePath}")
            }
        }
    }

    @JvmStatic
    fun parseConfigItems(key: String, map: Map<*, *>): ArrayList<Any> {
        // With a single key, getPath is just map[key]. A new registry is built on each call, with
        // only the ConfigItem adapter registered.
        val data = getPath(map, key)
        return data.parseList(ConfigItem::class.java, TypeAdapterRegistry().apply {
            register(ConfigItem::class.java, RegistryAdapter(this, 15))
        }, null)

    }

    @JvmStatic
    fun getPath(map: Any?, vararg keys: String): Any? {
        var current: Any? = map
        for (key in keys) {
            current = (current as? Map<*, *>)?.get(key)
        }
        return current
    }


    @JvmStatic
    fun findApkContentPush(): JsonMap? {
        // Reads Push → LocalPush from the loaded config. A missing config or a non-map value falls
        // back to JsonMap(null).
        val localConfigLoader = ConfigLoader.config
        val json = if (localConfigLoader == null) {
            JsonMap(null)
        } else {
            val localPushConfig = localConfigLoader.getMap("Push")["LocalPush"]
            if (localPushConfig is Map<*, *>) {
                JsonMap(localPushConfig)
            } else {
                JsonMap(null)
            }
        }
        val orderArray = json.getArray("Order")
        // The first Order entry whose Type is "ApkContentPush" wins. If there is none, the result
        // is null.
        for (i in 0 until orderArray.size()) {
            val orderItem = orderArray[i]
            if ("ApkContentPush" == orderItem.getString("Type")) {
                return orderItem
            }
        }
        return null
    }

    // 返回推送内容缓存文件的绝对路径，目录不存在时先创建
    @JvmStatic
    fun getPushContentPath():String{
        // The mkdirs result is ignored. Only the directory is created, never the file itself.
        var path = File(AvatarUtils.getAppDataDir(), "PushContent")
        if (!path.exists()) {
            path.mkdirs()
        }
        // The file name comes from hashing a fixed key, so every call yields the same path.
        path = File(path, AvatarUtils.getHashedFileName("yato/APKNotificationContent.yaml"))
        return path.absolutePath
    }


    /**
     * 把源目录的内容合并到目标目录
     * 目标不存在时直接移动；目标是文件时先删除再移动；目标是目录时递归合并
     * @param srcDir 源目录
     * @param dstDir 目标目录
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyDirectoryContents(srcDir: File, dstDir: File) {
        // A source that cannot be listed or is empty leaves dstDir unchanged.
        val files = srcDir.listFiles() ?: return
        if (files.isEmpty()) return
        files.asSequence().map { srcFile ->
            val dstFile = File(dstDir, srcFile.name)
            srcFile to dstFile
        }.forEach { (srcFile, dstFile) ->
            if (dstFile.exists()) {
                if (dstFile.isDirectory) {
                    copyDirectoryContents(srcFile, dstFile)
                } else {
                    // An existing destination file is deleted and replaced by a move. Neither the
                    // delete result nor the rename result is checked.
                    AvatarUtils.deleteFile(dstFile)
                    srcFile.renameTo(File(dstDir, srcFile.name))
                }
            } else {
                srcFile.renameTo(File(dstDir, srcFile.name))
            }
        }
    }


    @JvmStatic
    fun toLinear(c: Float): Float {
        // This is the sRGB-to-linear curve for a channel in 0..1. 0.04 maps to 0.04 / 12.92 ≈
        // 0.0031, and 0.5 maps to (0.555 / 1.055)^2.4 ≈ 0.214.
        return if (c <= 0.04045f) c / 12.92f
        else ((c + 0.055f) / 1.055f).toDouble().pow(2.4f.toDouble()).toFloat()
    }

    @JvmStatic
    fun toSrgb(c: Float): Float {
        // This is the inverse of toLinear, and the exponent is about 1/2.4. 0.214 maps back to
        // about 0.5.
        return if (c <= 0.0031308f) c * 12.92f
        else (c.toDouble().pow(0.4166666567325592) * 1.055f - 0.055f).toFloat()
    }

    @JvmStatic
    fun Any?.toFloat(): Float {
        if (this is Float) return this
        if (this is Double) return this.toFloat()
        if (this is Int) return this.toFloat()
        if (this is Long) return this.toFloat()
        if (this !is String) return 0f

        val value = this as String
        return try {
            java.lang.Float.parseFloat(value.trim())
        } catch (ignored: NumberFormatException) {
            0f
        }
    }

    @JvmStatic
    fun Any?.toInt(): Int {
        if (this is Int) return this
        if (this is Double) return this.toInt()


        if (this !is String) return 0
        val value = this as String
        return try {
            Integer.parseInt(value.trim())
        } catch (ignored: NumberFormatException) {
            0
        }
    }

    @JvmStatic
    fun Any?.toBoolean(defaultValue: Boolean): Boolean {
        if (this is Boolean) return this as Boolean
        if (this is Int) return (this as Int) > 0
        if (this !is String) return defaultValue
        val value = this as String
        val lower = value.trim().lowercase()
        return when (lower) {
            "true", "yes" -> true
            "false", "no" -> false
            else -> try {
                Integer.valueOf(lower) > 0
            } catch (ignored: NumberFormatException) {
                defaultValue
            }
        }
    }

    @JvmStatic
    fun Any?.toSparseArray(mapper: ValueMapper): SparseArrayCompat<Any> {
        val src = asMap()
        val dst = SparseArrayCompat<Any>()
        for ((key1, value1) in src) {
            val key = key1.toInt()
            mapper.combine(key, value1)?.let {
                dst.put(key, it)
            }
        }
        return dst
    }

    @JvmStatic
    fun Any?.mapList(mapper: ItemMapper): ArrayList<Any> {
        val src = asList()
        val dst = ArrayList<Any>()
        for (item in src) {
            mapper.transform(item)?.let {
                dst.add(it)
            }
        }
        return dst
    }

    @JvmStatic
    fun Any?.asList(): List<*> {
        return if (this is List<*>) {
            (this as List<*>?)!!
        } else {
            ArrayList<Any>()
        }
    }

    /**
     * 用注册表中 clazz 对应的适配器逐项转换列表数据，丢弃转换结果为 null 的项
     * @param clazz 要查找适配器的类型
     * @param registry 适配器注册表
     * @param parser 非空时把它的路径写入每一项
     * @return 转换后的列表
     */
    @JvmStatic
    fun Any?.parseList(
        clazz: Class<*>, registry: TypeAdapterRegistry,
        parser: ClothesInfoParser?
    ): ArrayList<Any> {
        val src = this.asList()
        val dst = ArrayList<Any>()
        for (item in src) {
            // Throws if clazz has no adapter registered, because the cast is to a non-null
            // RegistryConverter.
            val featureCell = (registry.adapters[clazz] as RegistryConverter).map(item) ?: continue
            if (parser != null) {
                (featureCell as FeatureCellInfo).let {
                    it.unitType = parser.path
                }
            }
            dst.add(featureCell)
        }
        return dst
    }

    /**
     * 安全转换为 Map
     * @return 转换后的 Map（原非 Map 则返回空 Map）
     */
    @JvmStatic
    fun Any?.asMap(): Map<Any?, Any?> {
        // Unchecked cast: a map comes back as the same instance, so writes through it reach the
        // original.
        return if (this is Map<*, *>) {
            (this as Map<Any?, Any?>)
        } else {
            HashMap<Any?, Any?>()
        }
    }

    /**
     * 用 UnitSelection 的适配器解析 Map 数据，跳过空键和转换结果为 null 的项
     * @param registry 适配器注册表
     * @return 以字符串为键的解析结果
     */
    @JvmStatic
    fun Any?.parseMap(registry: TypeAdapterRegistry): HashMap<String, Any> {
        val src = asMap()
        val dst = hashMapOf<String, Any>()
        for ((keyObj, value) in src) {
            // Non-string keys become "" and are skipped with the empty keys.
            val key: String = keyObj.asString()
            if (TextUtils.isEmpty(key)) continue

            // The registry must hold a UnitSelection adapter, or this cast throws on the first
            // usable entry.
            val data = (registry.adapters[UnitSelection::class.java] as RegistryConverter).transform(key, value)
            if (data != null) {
                dst[key] = data
            }
        }
        return dst
    }

    @JvmStatic
    fun parsePriceInfo(map: Map<*, *>): RawPriceInfo {
        // Missing keys give false or 0. Keys are case-sensitive ("diamondplanB"), and the
        // constructor takes price, plan B, plan A, testprice, then isVip.
        val isVip = map["isVip"].toBoolean(false)
        val price = map["price"].toInt()
        val diamondPlanB = map["diamondplanB"].toInt()
        val diamondPlanA = map["diamondplanA"].toInt()
        val testPrice = map["testprice"].toInt()
        return RawPriceInfo(price, diamondPlanB, diamondPlanA, testPrice, isVip)
    }

    /** The value when it is a string, else null. */
    @JvmStatic
    fun parseString(value: Any?): String? = value as? String

    // The converters above as plain calls, for Kotlin callers that write DataUtils.toInt(value).
    @JvmName("toIntOf") fun toInt(value: Any?): Int = value.toInt()
    /** toStringKeyMap under the name the Java parsers call. */
    @JvmStatic fun parseStringMap(value: Any?, mapper: ValueMapper): HashMap<String, Any> = value.toStringKeyMap(mapper)
    @JvmName("toFloatOf") fun toFloat(value: Any?): Float = value.toFloat()
    @JvmName("toBooleanOf") fun toBoolean(value: Any?, defaultValue: Boolean): Boolean = value.toBoolean(defaultValue)
    @JvmName("asListOf") fun asList(value: Any?): List<*> = value.asList()
    @JvmName("asMapOf") fun asMap(value: Any?): Map<Any?, Any?> = value.asMap()
    /**
     * This overload does no adapter parsing. It is just asList.
     */
    @JvmName("parseListOf") fun parseList(value: Any?): List<*> = value.asList()
    @Suppress("UNCHECKED_CAST")
    @JvmName("parseListOf") fun <T> parseList(value: Any?, clazz: Class<T>, registry: TypeAdapterRegistry, parser: ClothesInfoParser?): ArrayList<T> =
        value.parseList(clazz, registry, parser) as ArrayList<T>

    @JvmStatic
    fun Any?.asString(): String {
        return if (this is String) this else ""
    }

    /**
     * 用 mapper 转换 Map 数据，跳过空键和转换结果为 null 的项
     */
    @JvmStatic
    fun Any?.toStringKeyMap(mapper: ValueMapper): HashMap<String, Any> {
        val src = asMap()
        val dst = hashMapOf<String, Any>()
        for ((keyObj, value) in src) {
            val key: String = keyObj.asString()
            if (TextUtils.isEmpty(key)) continue

            val data = mapper.combine(key, value)
            if (data != null) {
                dst[key] = data
            }
        }
        return dst
    }

    // 在线性色彩空间中按 fraction 在两种 ARGB 颜色之间插值
    @JvmStatic
    fun blendColor(fraction: Float, colorA: Int, colorB: Int): Int {
        // Equal colours return early, which avoids the float round trip.
        if (colorA == colorB) return colorA

        val alphaA = ((colorA shr 24) and 0xFF) / 255f
        val rLinearA = toLinear(((colorA shr 16) and 0xFF) / 255f)
        val gLinearA = toLinear(((colorA shr 8) and 0xFF) / 255f)
        val bLinearA = toLinear((colorA and 0xFF) / 255f)

        val rLinearB = toLinear(((colorB shr 16) and 0xFF) / 255f)
        val gLinearB = toLinear(((colorB shr 8) and 0xFF) / 255f)
        val bLinearB = toLinear((colorB and 0xFF) / 255f)
        val alphaB = ((colorB shr 24) and 0xFF) / 255f

        // Alpha is interpolated on its raw 0..1 value, and RGB in linear light. Blending
        // 0xFF000000 with 0xFFFFFFFF at 0.5 gives linear 0.5, then toSrgb ≈ 0.735, then ×255 ≈
        // 187.5, which rounds to 188. The result is 0xFFBCBCBC, not 0xFF808080.
        val alpha = alphaA + fraction * (alphaB - alphaA)
        val rLinear = rLinearA + fraction * (rLinearB - rLinearA)
        val gLinear = gLinearA + fraction * (gLinearB - gLinearA)
        val bLinear = bLinearA + fraction * (bLinearB - bLinearA)

        val rSrgb = toSrgb(rLinear) * 255f
        val gSrgb = toSrgb(gLinear) * 255f
        val bSrgb = toSrgb(bLinear) * 255f
        val alphaInt = Math.round(alpha * 255f) shl 24
        val rInt = Math.round(rSrgb) shl 16
        val gInt = Math.round(gSrgb) shl 8
        val bInt = Math.round(bSrgb)
        return alphaInt or rInt or gInt or bInt
    }

    @JvmStatic
    fun roundToInt(value: Double): Int {
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        return if (value > Int.MAX_VALUE) Int.MAX_VALUE
        else if (value < Int.MIN_VALUE) Int.MIN_VALUE
        else Math.round(value).toInt()
    }

    @JvmStatic
    fun roundToInt(value: Float): Int {
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        return Math.round(value)
    }

    @JvmStatic
    fun roundFloatToInt(value: Float): Int = roundToInt(value)

}
