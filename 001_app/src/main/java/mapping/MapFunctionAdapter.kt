package mapping

/** A function as RxJava's map step: each value goes through [function]; [kind] names the step. */
class MapFunctionAdapter(private val function: (Any?) -> Any?, private val kind: Int) :
    io.reactivex.functions.Function<Any?, Any?> {
    override fun apply(value: Any): Any? = function(value)
}
