package proto

/** A proto enum read from its wire number; numbers with no constant read as UNRECOGNIZED. */
enum class ProtoEnumValue(val number: Int) {
    UNRECOGNIZED(-1);

    companion object {
        @JvmStatic
        fun forNumber(value: Int): ProtoEnumValue? = values().firstOrNull { it != UNRECOGNIZED && it.number == value }
    }
}
