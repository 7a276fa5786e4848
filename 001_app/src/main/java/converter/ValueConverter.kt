package converter

/** Converts one stored value to another type (a proto enum from its number, for one). */
interface ValueConverter {
    fun convert(o: Any?): Any?
}
