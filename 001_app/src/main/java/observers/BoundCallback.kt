package observers

import androidx.recyclerview.widget.RecyclerView

/**
 * A callback bound to an adapter and its view model; [kind] selects what it does.
 * Kind 13: told the suit list was shown or hidden, the adapter redraws once shown so the worn
 * suit is marked.
 */
class BoundCallback(val kind: Int, val adapter: Any?, val viewModel: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            else -> {
                if (value == true) {
                    (adapter as RecyclerView.Adapter<*>).notifyDataSetChanged()
                }
            }
        }
        return Unit
    }
}
