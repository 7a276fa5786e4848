package app.util

/** The position of a state: an enum's ordinal, or an int state as it is. */
object EnumOrdinals {
    fun ordinal(value: Any?): Int = when (value) {
        is Enum<*> -> value.ordinal
        is Int -> value
        else -> -1
    }
}
