package app.config

import app.core2.Prefs
import app.di.BaseApplication
import app.dispatch2.ComponentHost
import app.sticker.ui.StickerPageController
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Response
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Moves the downloaded file at targetPath over the owner's config file and checks its MD5. On a
 * mismatch it restores the old file from a ".local.tmp" copy; an unsuccessful reply leaves the
 * config file as it is. It always finishes by calling either the success callback or the failure
 * callback.
 */
internal class ConfigDownloadTask(
    private val fileState: StickerPageController,
    private val success: Ref.BooleanRef,
    private val targetPath: String,
    private val expectedMd5: String,
    private val call: Call,
    private val response: Response
) : Runnable {
    override fun run() {
        // Only a successful reply is stored: the body of an error reply (404...) is the server's
        // message, not a config.
        if (success.element && response.isSuccessful) {
            val tempPath = ((fileState.owner as ComponentHost).binding as String) + ".local.tmp"
            val localFile = File((fileState.owner as ComponentHost).binding as String)
            val tempFile = File(tempPath)
            // Restore is attempted only when the copy finished. A half-written copy must not
            // replace the file.
            var hasLocalBackup = false
            if (localFile.exists()) {
                var input: FileInputStream? = null
                var output: FileOutputStream? = null
                val buffer = ByteArray(1024)
                try {
                    input = FileInputStream(localFile)
                    output = FileOutputStream(tempFile)
                    val bufferedInput: InputStream = BufferedInputStream(input)
                    val bufferedOutput = BufferedOutputStream(output)
                    while (true) {
                        val read = bufferedInput.read(buffer)
                        if (read == -1) break
                        bufferedOutput.write(buffer, 0, read)
                    }
                    bufferedOutput.flush()
                    hasLocalBackup = true
                } catch (e: Exception) {
                    // without a backup the old file simply can't be restored
                } finally {
                    input?.close()
                    output?.close()
                }
            }
            // The rename replaces the live file first. Its MD5 is checked only after it is in
            // place, so a bad download is briefly visible there.
            success.element = File(targetPath).renameTo(File((fileState.owner as ComponentHost).binding as String))
            if (success.element) {
                val md5 = FileInputStream(File((fileState.owner as ComponentHost).binding as String)).use { it.md5sum() }
                // The caller hands the downloaded text, whose MD5 the file in place must have.
                success.element = expectedMd5.byteInputStream().md5sum() == md5
                if (success.element) {
                    val temp = File(tempPath)
                    if (temp.exists()) {
                        temp.delete()
                    }
                    // The MD5 is saved only after a verified file is in place. It is never saved
                    // for a failed download.
                    Prefs.getPreferences(BaseApplication.getContext()).edit()
                        .putString("CONFIG_FILE_MD5", md5)
                        .apply()
                } else {
                    val file = File((fileState.owner as ComponentHost).binding as String)
                    if (file.exists()) {
                        // The bad file is deleted before the rename, because renameTo may fail
                        // when the target exists.
                        file.delete()
                    }
                    if (hasLocalBackup) {
                        File(tempPath).renameTo(File((fileState.owner as ComponentHost).binding as String))
                    } else {
                        val temp = File(tempPath)
                        if (temp.exists()) {
                            temp.delete()
                        }
                    }
                }
            }
            if (success.element) {
                (fileState.extra as (Call, Response) -> Unit).invoke(call, response)
            } else {
                (fileState.binding as (Call, Exception) -> Unit).invoke(call, RuntimeException("rename file fail "))
            }
        } else {
            (fileState.binding as (Call, Exception) -> Unit).invoke(call, RuntimeException("read data fail "))
        }
    }
}
