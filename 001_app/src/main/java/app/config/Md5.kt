package app.config

import java.io.InputStream
import java.security.MessageDigest

/**
 * The MD5 of everything left in the stream, as 32 lowercase hex digits: the form in which the
 * config file's hash is stored under CONFIG_FILE_MD5 and compared with the expected one.
 */
fun InputStream.md5sum(): String {
    val digest = MessageDigest.getInstance("MD5")
    val buffer = ByteArray(8192)
    while (true) {
        val read = read(buffer)
        if (read == -1) break
        digest.update(buffer, 0, read)
    }
    return digest.digest().joinToString("") { "%02x".format(it) }
}
