package app.util

/** The position of a state: an enum's ordinal, or an int state as it is. */
object EnumOrdinals {
    fun ordinal(value: Any?): Int = when (value) {
        is Enum<*> -> value.ordinal
        is Int -> value
        else -> -1
    }

    /** The ordinals of an enum of count entries (0 to count - 1), as its values() array is sized and walked. */
    @JvmStatic
    fun valuesOf(count: Int): IntArray = IntArray(count) { it }
}
