/*
 * File helpers over java.io.File: copy a file or create a directory, move by rename with a
 * copy-and-delete fallback, delete recursively, and read UTF-8 text or lines. move relies on
 * copyFile and turns its IOExceptions into false. Streams and readers are closed through use, even
 * when reading throws.
 */
package app.io

import app.adbanner.EventHandler
import app.core.ActivityUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

abstract class FileUtils {
    companion object {
        @Throws(IOException::class)
        fun copyFile(source: File, target: File) {
            // The order matters: the source must exist, and an existing target is deleted first. A
            // target that cannot be deleted, such as a non-empty directory, raises
            // FileAlreadyExistsException. For a directory source, only the target directory itself
            // is created.
            if (!source.exists()) {
                throw NoSuchFileException(source, null, "The source file doesn't exist.")
            }

            if (target.exists() && !target.delete()) {
                throw FileAlreadyExistsException(source, target, "Tried to overwrite the destination, but failed to delete it.")
            }

            if (!source.isDirectory) {
                // Parent directories are created first so that FileOutputStream can open the
                // target.
                target.parentFile?.mkdirs()

                FileInputStream(source).use { inStream ->
                    FileOutputStream(target).use { outStream ->
                        ActivityUtils.copyStream(inStream, outStream, 8192);
                    }
                }
            } else if (!target.mkdirs()) {
                throw FileSystemException(source, target, "Failed to create target directory.")
            }
        }

        @Throws(FileNotFoundException::class)
        fun readLines(file: File): ArrayList<String> {
            val charset = Charsets.UTF_8
            val result = ArrayList<String>()
            // Each line is passed to consumer, which was built with result; result is returned
            // only after the reader is closed.
            val consumer = EventHandler(result, 27)
            file.inputStream().bufferedReader(charset).use { reader ->
                reader.lineSequence().constrainOnce().forEach { consumer.invoke(it) }
            }
            return result
        }

        /** Deletes a file, or a folder with everything in it. */
        @JvmStatic
        fun delete(file: File): Boolean = file.deleteRecursively()

        /** Moves source to target (renaming, else copying and deleting the source). */
        @JvmStatic
        fun move(source: File, target: File): Boolean {
            // Parents are made first because renameTo fails when the target's folder is missing.
            // If the copy succeeds but deleting the source fails, the result is false and both
            // files remain.
            target.parentFile?.mkdirs()
            if (source.renameTo(target)) return true
            return try {
                copyFile(source, target)
                source.delete()
            } catch (e: IOException) {
                false
            }
        }

        /** Deletes the file at path; a missing file is no error. */
        @JvmStatic
        fun deleteFile(path: String): Boolean = File(path).delete()

        /**
         * Reads the whole file into memory as UTF-8; a missing file throws FileNotFoundException
         * from inputStream.
         */
        fun readText(file: File): String {
            val charset = Charsets.UTF_8
            return file.inputStream().reader(charset).use { it.readText() }
        }
    }
}
