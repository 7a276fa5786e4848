package json

/**
 * How each character below 0x80 is written inside a JSON string: null for a character written as
 * is, else its escape (control characters as \u00XX, and the quote and backslash escaped).
 */
object JsonEscapes {
    @JvmField
    val replacementChars: Array<String?> = arrayOfNulls<String>(128).also {
        for (i in 0..0x1f) {
            it[i] = String.format("\\u%04x", i)
        }
        it['"'.code] = "\\\""
        it['\\'.code] = "\\\\"
        it['\t'.code] = "\\t"
        it['\b'.code] = "\\b"
        it['\n'.code] = "\\n"
        it['\r'.code] = "\\r"
        it[0x0c] = "\\f"
    }
}
