/*
 * Shows the cart's clothes with icon, selection mark, full price and a discounted price, and
 * forwards row taps to the cart view model. A bind with the updateSelectedState payload only flips
 * the selection mark, while every other bind redraws the whole row, so the icon is not reloaded
 * when just the selection changes.
 */
package app.clothes.ui4

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.avatar.render.AvatarUtils
import app.clothes.ui.ShoppingCartViewHolder
import app.coin.price.CoinViewModel
import app.gamelevel.ShoppingCartViewModel
import app.selrodex.GlideRequestManager
import app.ui.util.ViewUtils
import app.util4.DataUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.game.data.GameShoppingCartClothesItem

class ShoppingCartAdapter(
    private val dataList: List<GameShoppingCartClothesItem>, private val viewModel: app.gamelevel.ShoppingCartViewModel,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = View.inflate(parent.context, R.layout.layout_game_dress_up2_shopping_cart_item, null)
        return ShoppingCartViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val shoppingCartViewHolder = holder as ShoppingCartViewHolder
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>,
    ) {
        val shoppingCartViewHolder = holder as ShoppingCartViewHolder
        if (payloads.contains("updateSelectedState")) {
            val selectedIcon = shoppingCartViewHolder.selectedIcon
            selectedIcon.visibility = if (dataList[position].isSelected) View.VISIBLE else View.GONE
        } else {
            // Full bind: loads the icon from its avatar URL with a placeholder and keeps the
            // decoded resource in Glide's disk cache.
            val clothesItem = dataList[position]
            (Glide.with(shoppingCartViewHolder.itemView) as GlideRequestManager).loadString(
                AvatarUtils.getPatoUrl(
                    clothesItem.icon
                )
            ).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.img_place_hold).into(shoppingCartViewHolder.itemImage)
            shoppingCartViewHolder.selectedIcon.visibility =
                if (clothesItem.isSelected) View.VISIBLE else View.GONE
            // Prices come from the shared CoinViewModel instance, not from the row itself.
            val clothesPrice = CoinViewModel.getInstance().getClothesPrice(clothesItem)
            val coin = clothesPrice.coins
            // The discount is 80% of the coin price, e.g. 25 coins show 20 beside it.
            val discountPrice: Int = DataUtils.roundFloatToInt(coin * 0.8f)
            val priceView = shoppingCartViewHolder.priceText
            priceView.text = coin.toString()
            val discountView = shoppingCartViewHolder.discountText
            discountView.text = discountPrice.toString()
            // Unlike the clothes and category rows, this click listener is not throttled;
            // toggleSelection receives the position captured at bind time.
            ViewUtils.setClickListener(
                shoppingCartViewHolder.itemView,
                { viewModel.toggleSelection(position) })
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /** The cart rows and the cart's view model, for the shared item click handler (ItemClickLambda 6). */
    val cartItemList: List<GameShoppingCartClothesItem> get() = dataList
    val cartViewModel: app.gamelevel.ShoppingCartViewModel get() = viewModel
}
