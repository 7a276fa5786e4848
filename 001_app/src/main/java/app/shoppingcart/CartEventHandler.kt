/*
 * Routes shopping-cart actions in the avatar editor by an event code fixed at construction. The
 * actions are: log close-button clicks per editing tab, record a purchase, open the
 * insufficient-balance dialog, post a removal request, refresh the controller, or forward the
 * cart's current data as a purchase request. Several codes cast the argument to ShoppingCartUIData
 * or Boolean, so each instance must be invoked with the payload its code expects. Every branch
 * returns Unit.
 */
package app.shoppingcart

import app.ads.nativead.AdLoader
import app.util5.ResourceCheckUtils

// The cart's purchase type for analytics: diamonds when the selection costs diamonds, else coins.
private fun ResourceCheckUtils.Companion.getTypeName(data: ShoppingCartUIData) = if (data.selectDiamonds > 0) "Diamond" else "Coin"
// The selection still needs a background chosen (the cart's require-select-background error).
private fun ResourceCheckUtils.Companion.requiresConfirm(data: ShoppingCartUIData) = data.isRequireSelectBackgroundError

/**
 * One class serves many callbacks as a function object; eventType picks the branch once and never
 * changes.
 */
class CartEventHandler(
    val controller: AvatarCreateController,
    val eventType: Int
) : (Any?) -> Any? {
    /**
     * Any code above 6 falls to the else branch; a payload of the wrong type throws
     * ClassCastException at its cast.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.eventType) {
            0 -> {
                val data = p1 as ShoppingCartUIData
                val editVm = controller.getEditViewModel()
                val typeName = ResourceCheckUtils.getTypeName(data)
                val events = editVm.purchaseEvents
                if (events != null) {
                    val params = hashMapOf("Type" to typeName)
                    when (events.currentTab.ordinal) {
                        0, 1 -> params.size
                        2 -> params.size
                    }
                }
            }
            1 -> {
                val events = controller.getEditViewModel().purchaseEvents
                if (events != null) {
                    // Tab ordinals 0 and 1 log the avatar-edit event and 2 the cloth-edit event;
                    // other tabs log nothing, and nothing is logged while purchaseEvents is null.
                    when (events.currentTab.ordinal) {
                        0, 1 -> {
                            AdLoader.logEvent("App_AvatarEdit_ShoppingCart_CloseButton_Clicked")
                        }
                        2 -> {
                            AdLoader.logEvent("App_ClothEdit_ShoppingCart_CloseButton_Clicked")
                        }
                    }
                }
            }
            2 -> {
                val selected = p1 as Boolean
                val events = controller.getEditViewModel().purchaseEvents
                if (events != null) {
                    val params = HashMap<String, String>()
                    params["State"] = if (selected) "Select" else "Unselect"
                    when (events.currentTab.ordinal) {
                        0, 1 -> params.size
                        2 -> params.size
                    }
                }
            }
            3 -> {
                val data = p1 as ShoppingCartUIData
                val editVm = controller.getEditViewModel()
                val isRequireError = ResourceCheckUtils.requiresConfirm(data)
                val purchaseId = ResourceCheckUtils.getTypeName(data)
                // The purchase is tracked under the cart's type name: selectDiamonds 3 gives
                // Diamond, selectDiamonds 0 gives Coin even when coins are selected.
                editVm.trackPurchase(purchaseId, data.selectCount, data.lastVipUnitId, isRequireError)
                // Tracking runs before the dialog opens, which here gets shouldPurchase true.
                controller.showInsufficientDialog(data, true)
            }
            4 -> {
                val data = p1 as ShoppingCartUIData
                val editVm = controller.getEditViewModel()
                val isRequireError = ResourceCheckUtils.requiresConfirm(data)
                val purchaseId = ResourceCheckUtils.getTypeName(data)
                // Tracks exactly as code 3, but then posts a removal event instead of opening the
                // dialog.
                editVm.trackPurchase(purchaseId, data.selectCount, data.lastVipUnitId, isRequireError)
                val tabVm = controller.getEditViewModel()
                val tabType = tabVm.selectedCountSource.value
                // Source values 0 and 1 map to hair; any other value, null included, maps to
                // clothes.
                val tabName = when (tabType) {
                    1, 0 -> "hair"
                    else -> "clothes"
                }
                tabVm.removeEvents.value = tabName
            }
            5 -> {
                val data = p1 as ShoppingCartUIData
                // Opens the same dialog as code 3, but with shouldPurchase false and no tracking.
                controller.showInsufficientDialog(data, false)
            }
            6 -> {
                controller.refreshState()
            }
            else -> {
                val cartVm = controller.getCartViewModel()
                val data = cartVm.uiData.value
                // While the cart has no data yet, no request is posted.
                if (data != null) {
                    cartVm.purchaseRequest.value = data
                }
            }
        }
        return Unit
    }
}

// The controller's parts under the names the handler uses.
private fun AvatarCreateController.getEditViewModel() = editViewModel
/**
 * Purchase requests go to the controller's createViewModel, not to the edit view model.
 */
private fun AvatarCreateController.getCartViewModel() = createViewModel
/**
 * Forwards to the companion's static form with this controller as the first argument.
 */
private fun AvatarCreateController.showInsufficientDialog(ui: ShoppingCartUIData, shouldPurchase: Boolean) =
    AvatarCreateController.showInsufficientDialog(this, ui, shouldPurchase)
