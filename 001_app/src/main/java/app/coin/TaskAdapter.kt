package app.coin

import io.reactivex.functions.Consumer

/** An Rx consumer that hands each value to [action] (DailyRewardAction's wait-for-video ticks, kind 1). */
class TaskAdapter(private val action: (Any?) -> Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        action(value)
    }
}
