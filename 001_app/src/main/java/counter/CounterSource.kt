/*
 * One process-wide counter held in an AtomicInteger, so reads and writes from any thread see the
 * latest set value.
 */
package counter

import java.util.concurrent.atomic.AtomicInteger

/** A shared count that count views show. */
class CounterSource private constructor() {
    private val count = AtomicInteger()

    fun currentCount(): Int = count.get()

    fun setCount(value: Int) = count.set(value)

    companion object {
        private val instance = CounterSource()

        @JvmStatic
        fun getInstance(): CounterSource = instance
    }
}
