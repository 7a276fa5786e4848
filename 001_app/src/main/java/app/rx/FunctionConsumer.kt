package app.rx

import io.reactivex.functions.Consumer

/** An Rx consumer that hands each value to a plain callback (the video unlock poll's ticks). */
class FunctionConsumer(private val callback: (Any?) -> Any?, @Suppress("unused") private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        callback(value)
    }
}
