/*
 * Copies a local file into shared storage and reports the outcome on the main thread. On Android Q
 * and later, it inserts a pending MediaStore row under a fixed subfolder of the type's standard
 * directory, streams the file into that row, and then clears the pending flag. On older releases,
 * it copies the file into a folder on external storage and asks the media scanner to index it.
 * Both paths set saved only after the copy completes, and save then runs saveBlock on success or
 * finishBlock otherwise.
 */
package app.avatar4

import android.content.ContentValues
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.avatar.mapping.StringUtils
import app.di.BaseApplication
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaSaver(
    private val sourcePath: String,
    private val displayName: String,
    private val mediaType: MediaType2,
    private val saveBlock: () -> Unit,
    private val finishBlock: () -> Unit
) {
    /**
     * The copy itself blocks, so callers should run this off the main thread, as MediaSaveLauncher
     * does with Dispatchers.IO.
     */
    suspend fun save() {
        var saved = false
        // Scoped-storage path: VOLUME_EXTERNAL_PRIMARY, RELATIVE_PATH and IS_PENDING exist only
        // from API 29, so writes go through the ContentResolver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = BaseApplication.instance.contentResolver

            val collection = when (mediaType) {
                MediaType2.PHOTO -> MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                MediaType2.VIDEO -> MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                MediaType2.AUDIO -> MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            }

            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                val relativePath = when (mediaType) {
                    MediaType2.PHOTO -> Environment.DIRECTORY_PICTURES + "/selvolix"
                    MediaType2.VIDEO -> Environment.DIRECTORY_MOVIES + "/selvolix"
                    MediaType2.AUDIO -> Environment.DIRECTORY_MUSIC + "/selvolix"
                }
                put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
                // IS_PENDING = 1 keeps the new item hidden from other apps until the copy finishes
                // and the flag is reset below.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }

            // When insert returns null, nothing is written and saved stays false, so finishBlock
            // runs.
            val itemUri = resolver.insert(collection, contentValues)
            if (itemUri != null) {
                try {
                    // Streams the source in 8 KiB chunks into the row's file descriptor; read
                    // returns -1 at the end of the stream.
                    resolver.openFileDescriptor(itemUri, "w", null)?.use { pfd ->
                        FileInputStream(sourcePath).use { inputStream ->
                            FileOutputStream(pfd.fileDescriptor).use { outputStream ->
                                val buffer = ByteArray(8 * 1024)
                                var read: Int
                                while (inputStream.read(buffer).also { read = it } != -1) {
                                    outputStream.write(buffer, 0, read)
                                }
                            }
                        }
                    }
                    // The ContentValues are cleared and reused with only IS_PENDING = 0, so the
                    // update changes no other column and publishes the item.
                    contentValues.clear()
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    resolver.update(itemUri, contentValues, null, null)
                    saved = true
                } catch (e: Exception) {
                    // Any failure deletes the partly written row so no pending entry is left
                    // behind, and saved stays false.
                    resolver.delete(itemUri, null, null)
                }
            }
        } else {
            val sourceFile = File(sourcePath)
            // When the source file is missing, the copy is skipped and the method ends in
            // finishBlock.
            if (sourceFile.exists()) {
                var dirPath: String? = null
                // When external storage is not mounted, dirPath stays null and nothing is saved.
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    dirPath = StringUtils.concat(
                        Environment.getExternalStorageDirectory().absolutePath,
                        "/selvolix/"
                    )
                }

                if (dirPath != null) {
                    val dirFile = File(dirPath)
                    if (!dirFile.exists()) {
                        dirFile.mkdirs()
                    }
                    // The folder is checked again because mkdirs can fail; without the folder, no
                    // copy is attempted.
                    if (dirFile.exists()) {
                        val destFile = File(dirPath, displayName)
                        // An existing file with the same name is deleted first, so the new copy
                        // replaces it.
                        if (destFile.exists()) {
                            destFile.delete()
                        }
                        try {
                            FileInputStream(sourceFile).use { fileInputStream ->
                                FileOutputStream(destFile).use { fileOutputStream ->
                                    val buffer = ByteArray(8 * 1024)
                                    var read: Int
                                    while (fileInputStream.read(buffer).also { read = it } != -1) {
                                        fileOutputStream.write(buffer, 0, read)
                                    }
                                }
                            }
                            // The scan request makes the new file visible to media apps; because
                            // the callback is null, save does not wait for the scan.
                            MediaScannerConnection.scanFile(
                                BaseApplication.instance,
                                arrayOf(destFile.absolutePath),
                                null,
                                null
                            )
                            saved = true
                        } catch (e: IOException) {
                            // save fail
                        }
                    }
                }
            }
        }

        // Exactly one callback runs, on the main thread, after all storage work has finished.
        if (saved) {
            withContext(Dispatchers.Main) {
                saveBlock()
            }
        } else {
            withContext(Dispatchers.Main) {
                finishBlock()
            }
        }
    }
}
