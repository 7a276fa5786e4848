package text

/** Substring test under the name the callers use (kotlin.text contains). */
object StringMatcher {
    fun contains(text: CharSequence?, other: CharSequence, ignoreCase: Boolean): Boolean =
        text != null && text.contains(other, ignoreCase)
}
