package app.coin

import io.reactivex.rxjava3.functions.Consumer

/** Hands each emitted value to a function (the gallery's one-second reward-ad poll). */
class LambdaAdapter(private val function: (Any?) -> Unit, private val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        function(t)
    }
}
