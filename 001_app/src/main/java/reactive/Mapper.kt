package reactive

/**
 * Maps one value to another (RxJava's Function, whose non-null signature the merged callbacks do
 * not match).
 */
interface Mapper<T, R> {
    fun apply(value: T): R
}
