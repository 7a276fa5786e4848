/*
 * Saves one avatar scene and records it in the local database. export makes a new folder named by
 * a random UUID under the ".dito" directory. It calls the bitmap providers only at export time,
 * and writes each non-null bitmap as a PNG. When an avatar is given, it writes the avatar as JSON.
 * Last, it inserts a database row built from the same UUID, so the row names the folder holding
 * the files.
 */
package zalbetec

import android.graphics.Bitmap
import app.avatar.render.AvatarUtils
import app.util4.DataUtils
import com.google.gson.Gson
import com.google.gson.JsonIOException
import app.util6.Analytics2
import mobi.elmerio.selvolix.zalbetec.repo.localdb.ZalbeTecDb
import mobi.elmerio.selvolix.zalbetec.repo.localdb.ZalbeTecDbInfo
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.UUID

class ZalbeTecExporter(
    private val background: Function0<Bitmap?>,
    private val foreground: Function0<Bitmap?>?,
    private val avatar: ZalbeTecAvatar?
) {

    suspend fun export() {
        val uuid = UUID.randomUUID().toString()
        val diyDir = File(
            AvatarUtils.getSelvolixDir() + File.separator +
                    ".dito" + File.separator
        )
        val zalbeTecDirectory = File(diyDir, uuid)
        zalbeTecDirectory.mkdirs()
        val background = this.background.invoke()
        // A provider returning null just leaves that PNG out; the foreground provider itself may
        // also be absent.
        background?.let {
            AvatarUtils.saveBitmapPng(background, File(zalbeTecDirectory, "background.png"), 100)
        }
        val foreground = this.foreground?.invoke()
        foreground?.let {
            AvatarUtils.saveBitmapPng(foreground, File(zalbeTecDirectory, "foreground.png"), 100)
        }
        avatar?.let {
            // If the JSON file cannot be opened or closed, the IOException is swallowed, and the
            // database row is still inserted without the JSON file.
            try {
                FileWriter(File(zalbeTecDirectory, "zalbeTec.json")).use { writer ->
                    val gson =
                        Gson()
                    val jsonElement = with(Analytics2) { avatar.toJson() }
                    try {
                        gson.toJson(jsonElement, gson.newJsonWriter(writer))
                    } catch (e: IOException) {
                        throw JsonIOException(e)
                    }
                }
            } catch (e: IOException) {
                // write failures are ignored
            }
        }
        val zalbeTecInfo =
            ZalbeTecDbInfo(
                uuid
            )
        // The insert runs after all files are written, so it happens only once the folder's
        // contents are in place.
        ZalbeTecDb.getInstance().zalbeTecDao().insert(zalbeTecInfo)
    }

}
