package utils

/** The hex digits, in order (Glide's Util table). */
object HexTable {
    @JvmField
    val CHARS: CharArray = "0123456789abcdef".toCharArray()
}
