package mapping

/**
 * Maps one value to another, as the timestamp operator's mapper (RxJava's Function, whose
 * non-null signature the merged callbacks do not match).
 */
interface Mapper {
    fun apply(value: Any?): Any?
}
