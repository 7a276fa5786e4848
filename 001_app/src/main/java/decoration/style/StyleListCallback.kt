/*
 * Feeds each list it receives, whether as a LiveData observer or a plain function, to the
 * adapter's submitList, whatever slotId is.
 */
package decoration.style

class StyleListCallback(val adapter: DecorationStyleAdapter, val slotId: Int = 0) : (Any?) -> Unit, androidx.lifecycle.Observer<Any?> {

    override fun onChanged(value: Any?) = invoke(value)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val list = value as List<DecorationStyleUIData>?
        when (slotId) {
            else -> adapter.submitList(list)
        }
    }
}
