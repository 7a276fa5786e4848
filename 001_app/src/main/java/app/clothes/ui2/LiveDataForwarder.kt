/*
 * Forwards values from an observed source into a MediatorLiveData, with caseId choosing the rule:
 * keep non-null bundles, set a flag from comparing a pair, signal true on any emission, or prepend
 * a default item to a list.
 */
package app.clothes.ui2

import androidx.lifecycle.MediatorLiveData
import task.ui.ClothesEvent
import app.avatar5.DefaultItem
import app.livedata.ServiceBundle

// caseId picks how the observed value is forwarded to the target
class LiveDataForwarder(private val target: MediatorLiveData<Any?>, private val caseId: Int) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (caseId) {
            0 -> {
                // Null bundles are dropped, so the target keeps its last bundle.
                val bundle = input as ServiceBundle?
                if (bundle != null) {
                    target.value = bundle
                }
                return
            }
            1 -> {
                val current = input as Pair<*, *>
                // The flag is set when the first number reaches the second: (5, 3) gives true, (2,
                // 3) false. It is assigned only on change, so observers are not re-notified with
                // the same value.
                val locked = (current.first as Number).toInt() >= (current.second as Number).toInt()
                if (target.value != locked) {
                    target.value = locked
                }
                return
            }
            2 -> {
                // The value is ignored; every emission, null included, sets the target to true.
                input as Boolean?
                target.value = true
                return
            }
            3 -> {
                input as ClothesEvent?
                target.value = true
                return
            }
            else -> {
                val items = input as List<Any?>
                val merged = ArrayList<Any?>()
                // DefaultItem always sits at index 0, and an empty input yields a one-element
                // list.
                merged.add(DefaultItem)
                merged.addAll(items)
                target.value = merged
                return
            }
        }
    }
}
