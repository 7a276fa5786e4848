package app.clothes

import app.clothes.style.ClothesStyleItem
import app.clothes.ui2.ClothesViewModel
import app.ui.recyclerfx.ClothesStyleListener

/**
 * The clothes page's cell listener (ItemListFragment, kind 6): a click on a cell not yet worn
 * selects its unit (unless the page is locked); a shown cell marks its group as shown, which
 * ends the page's loading state.
 */
class ClothesItemCallback(val viewModel: ClothesViewModel, val kind: Int) : ClothesStyleListener {
    override fun onItemClick(item: Any?) {
        val style = item as ClothesStyleItem
        if (!viewModel.locked && !style.state.isSelected) {
            viewModel.selectUnit(style.content.unitInfo)
        }
    }

    override fun onItemShown(item: Any?) {
        val style = item as ClothesStyleItem
        val shown = viewModel.groupViewed(style.content.unitInfo.groupType)
        if (shown.value != true) {
            shown.value = true
        }
    }
}
