package imageheader

import java.io.IOException

/** Reads an image header byte by byte (Glide's DefaultImageHeaderParser.Reader). */
interface ByteReader {
    fun readUnsignedShort(): Int

    fun readShort(): Short

    fun readFully(length: Int, buffer: ByteArray): Int

    fun skip(count: Long): Long
}

/** The header ended before a value was read. */
class EndOfStreamException : IOException("Unexpectedly reached end of a file")
