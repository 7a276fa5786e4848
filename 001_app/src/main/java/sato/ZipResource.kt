/*
 * Describes one zip bundle, identified by unit type and index. Its key type_index names the
 * unpacked folder under the sticker directory, and the same key plus .zip names the local archive,
 * the remote file and the temp file. Equality and hashing use that key, so resources for the same
 * type and index are one download whatever their fileInZip. fileInZip only affects isCached.
 */
package sato

import android.text.TextUtils
import com.applovin.impl.S1_2
import app.core.DialogHelper
import app.utils.TextFilterUtils
import java.io.File
import java.io.IOException

class ZipResource(val unitType: String, val index: Int, val fileInZip: String) : ClothesKey {

    /**
     * Without a fileInZip, the bundle counts as cached once its unpacked folder exists.
     */
    override fun isCached(): Boolean {
        val fileToCheck = this.fileInZip
        return if (!fileToCheck.isNotEmpty()) {
            File(getFolder()).exists()
        } else {
            val fileName = File(fileToCheck).name
            // Only the file name is used for the bundled-asset lookup, so any directories in
            // fileInZip are ignored.
            val assetPath = "resource/sato/$fileName"
            try {
                TextFilterUtils.application!!.assets.open(assetPath).use { }
                true
            } catch (e: IOException) {
                // When the asset is absent, the answer is whatever S1_2.w returns for the full
                // fileInZip path.
                S1_2.w(fileToCheck)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ZipResource) return TextUtils.equals(getKey(), other.getKey())
        return super.equals(other)
    }

    fun getKey(): String {
        val builder = StringBuilder()
        builder.append(unitType).append("_").append(index)
        return builder.toString()
    }

    override fun getFolder(): String {
        val builder = StringBuilder()
        builder.append(DialogHelper.getStickerDirPath())
        return builder.append(File.separator).append(getKey()).toString()
    }

    override fun getLocalPath(): String {
        val builder = StringBuilder()
        builder.append(DialogHelper.getStickerDirPath())
        return builder.append(File.separator).append(getZipName()).toString()
    }

    override fun getRemoteUrl(): String = System.getProperty("selvolix.cdn.url", "https://cdn.example") + "/res/sato/" + getZipName()

    fun getZipName(): String {
        val builder = StringBuilder()
        builder.append(getKey()).append(".zip")
        return builder.toString()
    }

    /**
     * Shares the .satoTemp directory with svg temp files; the .zip suffix keeps the names apart
     * from the encrypted svg names.
     */
    override fun getTempPath(): String {
        val appHelper = TextFilterUtils.application
        return StringBuilder().append(appHelper!!.filesDir).append(File.separator).append(".satoTemp")
            .append(File.separator).append(getZipName()).toString()
    }

    override fun hashCode() = getKey().hashCode()

    override fun isZip() = true

    override fun isZipped() = true
}
