/*
 * Kind 0 scrolls the fragment to the item named by the string. Other kinds push the string into
 * the page signal once coins were requested, and otherwise keep it as lastPageKey.
 */
package app.photoeditor.background

class PhotoHomeQueryHandler(private val fragment: PhotoToolsFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val s = value as String
                fragment.scrollToItem(s)
            }
            else -> {
                val s = value as String
                val viewModel = fragment.photoViewModel.value
                if (viewModel.coinsRequested) {
                    viewModel.pageSignal.setValue(s)
                } else {
                    viewModel.lastPageKey = s
                }
            }
        }
    }
}
