package app.renrimex

import androidx.lifecycle.ViewModelProvider
import app.coin.price.CoinViewModel
import app.gamelevel.SyviNexViewModel
import app.tasks.TaskCenterManager
import mobi.elmerio.selvolix.game.data.GameShoppingCartClothesItem

/**
 * Each selected item is applied through CoinViewModel and then reported to TaskCenterManager.
 * Nothing happens if the activity-scoped SyviNexViewModel has no user profile or no clothes data
 * yet.
 */
suspend fun updatePrices(fragment: ShoppingCartFragment, newData: List<GameShoppingCartClothesItem>) {
    val viewModelStoreOwner = fragment.requireActivity()
    val viewModel: SyviNexViewModel = ViewModelProvider(viewModelStoreOwner).get(SyviNexViewModel::class.java)
    val state2 = viewModel.getUserProfile() ?: return
    val stickersData = viewModel.getClothesData() ?: return
    for (item in newData) {
        CoinViewModel.getInstance().applyClothes(item, stickersData, state2)
        TaskCenterManager.instance.handleClothesUnit(item)
    }
    app.mainpage.AppSound.play(app.mainpage.SoundEffects.SOUND_BUY)
}

/**
 * updatePrices as the cart's purchase click (app.guide.ActionLambda kind 14) launches it: a
 * coroutine body over the cart and the bought items (its completion argument is not needed).
 */
class PriceUpdateCoroutine(
    private val fragment: ShoppingCartFragment,
    private val items: List<GameShoppingCartClothesItem>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = updatePrices(fragment, items)
}
