package l3

/** Maps one value to another (a collector's key or value mapper). */
typealias Transform = java.util.function.Function<Any?, Any?>
