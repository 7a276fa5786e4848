package l3

/** Adds one element to a mutable result container (a collector's accumulator). */
typealias Accumulator = java.util.function.BiConsumer<Any?, Any?>
