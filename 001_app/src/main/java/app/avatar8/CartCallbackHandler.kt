package app.avatar8

import app.avatar8.AvatarFormatConfig as ConfigFactory
import app.avatar.assets.UiDelegateHolder as MainTabController
import android.content.Context
import app.privario.AvatarLoadListener
import app.privario.EditorViewHolder
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import app.clothes2.AvatarInfo
import app.clothes2.ClothesCallback
import app.coin.price.CoinViewModel
import app.coin.price.PriceInfo
import app.coin.price.PriceUtils

/**
 * first and second change meaning with the interface in use. They are a picker and loader for
 * saves, a string and version source for i, or a CoinViewModel and running PriceInfo for price
 * checks.
 */
class CartCallbackHandler(
    private val first: Any,
    private val second: Any,
) : AvatarLoadListener, h1.d, ClothesCallback {
    /** The outfit picker's feature icon load (OutfitPicker.loadItemImage): the avatar is loaded, so its format is next. */
    override fun onLoaded(selection: AvatarInfo?) {
        selection?.let { onClothesSaved(it) }
    }

    override fun onClothesSaved(avatar: AvatarInfo) {
        val outfitPicker: OutfitPicker = first as OutfitPicker
        val loader = second as () -> Unit
        val tabController =
            EditorViewHolder.getInstance().root as MainTabController
        (tabController.photoTabTip as ConfigFactory).load(
            AvatarResultCallback(
                avatar,
                outfitPicker,
                loader as ClothesIconLoader
            )
        )
    }

    override fun i(container: h1.s_2): Any {
        val context: Context = container.a(Context::class.java) as Context
        val version = (second as n5.e).c(context)
        return y1.a_2(first as String, version)
    }

    override fun checkPrice(unit: ClothesUIUnitInfo): Boolean {
        val clothesPrice =
            (first as CoinViewModel).getClothesPrice(unit)
        // Adds this unit's price into the PriceInfo passed as second.
        PriceUtils.mergePrice(second as PriceInfo, clothesPrice)
        return false
    }
}

/** The default avatar template config (avatartemplate_default.yaml) the saved avatar is laid out with. */
typealias AvatarFormatConfig = app.config.loader.ConfigFactory<app.avatar2.AvatarFormat>

/** The holder's template config, by the name the save callback reads it. */
private val MainTabController.photoTabTip get() = binding

// Firebase's component container and version extractor under the shrunk names the factory branch uses.
private fun <T> com.google.firebase.components.ComponentContainer.a(type: Class<T>): T? = get(type)
private fun n5.e.c(context: Context): String = extract(context)
