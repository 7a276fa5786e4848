package mapping

/** Maps one value to another (RxJava's Function), as the timestamp operator's mapper. */
typealias Mapper = io.reactivex.functions.Function<Any?, Any?>
