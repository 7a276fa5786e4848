package reactive

/** Combines two values into one (RxJava's BiFunction). */
typealias Combiner = io.reactivex.functions.BiFunction<Any?, Any?, Any?>
