package utils

import java.io.InputStream

object Streams {
    /** The whole stream as UTF-8 text. */
    @JvmStatic
    fun readText(input: InputStream): String = input.bufferedReader(Charsets.UTF_8).readText()
}
