package app.cart

import app.coin.price.PriceUtils
import app.livedata.ObservableValue
import app.shoppingcart.ShoppingCartUIData
import decoration.style.DecorationStyleUIData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.coin.price.PriceInfo

// The cart view model's sources under the names read here: the styles offered (messageLiveData),
// the selected layer ids (headerLiveData) and the displayed list kind 0 builds (combinedItems).
@Suppress("UNCHECKED_CAST")
private val CartViewModel.shoppingCartUIData get() = messageLiveData as MutableLiveData<List<DecorationStyleUIData>>
@Suppress("UNCHECKED_CAST")
private val CartViewModel.selectedIds get() = headerLiveData as MutableLiveData<Set<String>>
@Suppress("UNCHECKED_CAST")
private val CartViewModel.decorationsList get() = combinedItems as LiveData<List<DecorationStyleUIData>>
// A cart entry is selectable (isDiamond) while a background is chosen or none is offered.
private fun decoration.style.DecorationStyleState.copy(isDiamond: Boolean, isSelected: Boolean) =
    copy(isSelectable = isDiamond, isSelected = isSelected)
// A style is free when it costs neither coins nor diamonds and needs no VIP.
private fun PriceUtils.isFreeStyle(price: PriceInfo) = !price.isVip && price.coins <= 0 && price.diamonds <= 0

// kind 0 rebuilds the displayed style list from the source list and the selected ids;
// any other kind sums up the displayed list into the cart summary.
class CartStateObserver(val viewModel: CartViewModel, val kind: Int) : (Any?) -> Unit {


    override fun invoke(liveData: Any?) {
        when (kind) {
            0 -> {
                val liveData = liveData as ObservableValue
                // Returns without publishing until both the source list and the selected ids
                // exist.
                val allStyles = viewModel.shoppingCartUIData.value ?: return
                val selectedIds = viewModel.selectedIds.value ?: return

                // Free styles never appear in the cart, so they are never counted or selectable
                // there.
                val list = allStyles
                    .filter { !PriceUtils.isFreeStyle(it.decorationStyleState.priceInfo) }

                // true when there is no background item or the background item is already selected
                val isDiamond = list.firstOrNull {
                    // Only the first background item decides the flag for every entry.
                    it.decorationStyleContent.decorationType == "selvolixBackground"
                }?.let { CartViewModel.layerIdOf(it.decorationStyleContent) in selectedIds } ?: true

                val value = list.map { uiData ->
                    val layerId = CartViewModel.layerIdOf(uiData.decorationStyleContent)
                    val decorationStyleContent = uiData.decorationStyleContent
                    // A background item is always flagged isDiamond; others only while any
                    // background is selected or there is none.
                    uiData.copy(decorationStyleState = uiData.decorationStyleState.copy(
                        isDiamond = decorationStyleContent.decorationType == "selvolixBackground" || isDiamond,
                        isSelected = layerId in selectedIds,
                    ))
                }

                liveData.value = value
            }
            else -> {
                // Needs the displayed list from kind 0; until it exists no summary is published.
                val liveData = liveData as ObservableValue
                val value = viewModel.decorationsList.value ?: return

                var selectedImagePath: String? = null
                var selectedSize = 0
                var allSize = 0
                var diamonds = 0
                var coins = 0
                var isVip = false
                var hasUnselectedBackground = false

                // Example: three items, two selected priced 5 diamonds and 10 coins each, gives
                // selectedSize 2, allSize 3, diamonds 10, coins 20.
                for (uiData in value) {
                    allSize++
                    val state = uiData.decorationStyleState
                    val content = uiData.decorationStyleContent
                    if (state.isSelected) {
                        selectedSize++
                        val priceInfo = state.priceInfo
                        diamonds += priceInfo.diamonds
                        coins += priceInfo.coins
                        if (priceInfo.isVip) {
                            // With several selected VIP items the last one's layer id is kept.
                            selectedImagePath = CartViewModel.layerIdOf(content)
                            isVip = true
                        }
                        continue
                    }
                    // Only unselected items reach here because selected ones continue above.
                    if (content.decorationType == "selvolixBackground") {
                        hasUnselectedBackground = true
                    }
                }

                val data = ShoppingCartUIData(
                    selectedSize,
                    allSize,
                    diamonds,
                    coins,
                    isVip,
                    hasUnselectedBackground,
                    selectedImagePath
                )
                liveData.value = data
            }
        }
    }
}
