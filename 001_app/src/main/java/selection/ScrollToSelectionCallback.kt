package selection

import android.os.Handler
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.clothes.style.ClothesStyleItem
import app.feature.ui.ClothesSaleState

/**
 * Observes the editor's selection (ItemListFragment): after the list has taken the new state, the
 * page of [groupType] scrolls to its selected cell. Kind 1 is a clothes page (ClothesStyleItem),
 * kind 2 a feature page (ClothesSaleState).
 */
class ScrollToSelectionCallback(
    val groupType: String,
    val handler: Handler,
    val tracker: Any?,
    val recyclerView: RecyclerView,
    val adapter: ListAdapter<*, *>,
    val viewModel: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        handler.post {
            val index = adapter.currentList.indexOfFirst {
                when (kind) {
                    1 -> (it as ClothesStyleItem).state.isSelected
                    else -> (it as ClothesSaleState).state.isSelected
                }
            }
            if (index >= 0) {
                recyclerView.scrollToPosition(index)
            }
        }
        return Unit
    }
}
