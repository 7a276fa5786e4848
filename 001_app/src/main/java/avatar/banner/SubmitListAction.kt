/*
 * Casts whatever arrives to a List and submits it to the adapter; a non-list throws
 * ClassCastException.
 */
package avatar.banner

import androidx.recyclerview.widget.ListAdapter

class SubmitListAction(val adapter: ListAdapter<Any, *>) : (Any?) -> Unit {
    override fun invoke(items: Any?) {
        adapter.submitList(items as List<Any>)
    }
}
