/*
 * Builds the LiveData for one derived state of a ClothesViewModel, picked by type. Type 0 returns
 * the LiveData the loader currently holds, and type 4 wraps the part LiveData in a
 * MediatorLiveData whose observer passes updates to TipCallback. Every other type passes a list of
 * the view model's sources to DataHub.combineLive in viewModelScope, together with a
 * ClothesLiveDataUpdater whose kind is type minus 1 for types 1 to 3 and type minus 2 for types 5
 * to 24, while any other type uses kind 23.
 */
package app.clothes.ui2

import app.livedata.DataHub

import app.adbanner.FunctionObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.avatar9.ClothesQueryHelper
import kotlin.jvm.internal.Lambda
import app.coin.price.CoinViewModel

/**
 * invoke keeps no result of its own, so a caller that needs one shared LiveData must hold on to
 * the first result instead of invoking again.
 */
class LiveDataProvider(@JvmField val viewModel: ClothesViewModel, @JvmField val type: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // The empty extra list given as combineLive's third argument by every type except 22,
        // which passes the search text instead.
        val settings = emptyList<Any>()

        when (type) {
            // Unwraps the loader's holder: its value must already be a LiveData, since a null
            // value makes the cast throw.
            0 -> return viewModel.loader.liveData.value as LiveData<*>

            // Worked kind mapping: type 1 gives updater kind 0, type 3 kind 2, type 5 kind 3 and
            // type 24 kind 22, because type 4 takes no updater.
            1 -> return DataHub.combineLive(
                viewModel.viewModelScope, 
                listOf(viewModel.gradientColorSource), 
                settings, 
                ClothesLiveDataUpdater(viewModel, 0)
            )

            2 -> return DataHub.combineLive(
                viewModel.viewModelScope, 
                listOf<LiveData<*>>(
                    viewModel.gradientColorSource,
                    viewModel.getDressLiveData(),
                    viewModel.getSuitLiveData(),
                    viewModel.getSuitSource()
                ), 
                settings, 
                ClothesLiveDataUpdater(viewModel, 1)
            )

            3 -> return DataHub.combineLive(
                viewModel.viewModelScope, 
                listOf<LiveData<*>>(
                    viewModel.getSuitSource(),
                    viewModel.selectedCountSource,
                    viewModel.getPartLiveData()
                ), 
                settings, 
                ClothesLiveDataUpdater(viewModel, 2)
            )

            4 -> {
                // This result has a single source; part updates reach TipCallback through
                // FunctionObserver kind 6 only while the mediator itself is observed, since
                // MediatorLiveData forwards nothing while inactive.
                val mediatorLiveData = MediatorLiveData<Any?>()
                mediatorLiveData.addSource(
                    viewModel.getPartLiveData(), 
                    FunctionObserver(6, TipCallback(0, mediatorLiveData, viewModel))
                )
                return mediatorLiveData
            }

            5 -> return DataHub.combineLive(
                viewModel.viewModelScope, 
                listOf<LiveData<*>>(
                    viewModel.selectedCountSource,
                    viewModel.gradientColorSource,
                    viewModel.getVipLiveData(),
                    viewModel.getSuitTypeLiveData()
                ), 
                settings, 
                ClothesLiveDataUpdater(viewModel, 3)
            )

            6 -> return DataHub.combineLive(
                viewModel.viewModelScope, 
                listOf<LiveData<*>>(
                    viewModel.gradientColorSource,
                    viewModel.getDressLiveData(),
                    viewModel.getSuitSource()
                ), 
                settings, 
                ClothesLiveDataUpdater(viewModel, 4)
            )

            // Types 3, 7, 9 and 20 each start with the suit source followed by the selected count,
            // and differ in the sources added after them.
            7 -> return DataHub.combineLive(
                viewModel.viewModelScope, 
                listOf<LiveData<*>>(
                    viewModel.getSuitSource(),
                    viewModel.selectedCountSource
                ), 
                settings, 
                ClothesLiveDataUpdater(viewModel, 5)
            )

            // Types 6 and 8 combine the same three sources and differ only in the updater kind, 4
            // against 6.
            8 -> return DataHub.combineLive(
                viewModel.viewModelScope, 
                listOf<LiveData<*>>(
                    viewModel.gradientColorSource,
                    viewModel.getDressLiveData(),
                    viewModel.getSuitSource()
                ), 
                settings, 
                ClothesLiveDataUpdater(viewModel, 6)
            )

            9 -> return DataHub.combineLive(
                viewModel.viewModelScope, 
                listOf<LiveData<*>>(
                    viewModel.getSuitSource(),
                    viewModel.selectedCountSource,
                    viewModel.getVipLiveData(),
                    viewModel.getSuitTypeLiveData()
                ), 
                settings, 
                ClothesLiveDataUpdater(viewModel, 7)
            )

            // colorSource and artStyleSource are read once here, so the result follows the
            // LiveData they hold now and does not switch if either holder later gets a new one; a
            // null holder value makes the cast throw.
            10 -> return DataHub.combineLive(
                viewModel.viewModelScope, 
                listOf<LiveData<*>>(
                    viewModel.getPartLiveData(),
                    viewModel.colorSource.value as LiveData<*>,
                    viewModel.artStyleSource.value as LiveData<*>
                ), 
                settings, 
                ClothesLiveDataUpdater(viewModel, 8)
            )

            // Same single source as type 1, but with updater kind 9 instead of 0.
            11 -> return DataHub.combineLive(
                viewModel.viewModelScope, 
                listOf(viewModel.gradientColorSource), 
                settings, 
                ClothesLiveDataUpdater(viewModel, 9)
            )

            12 -> return DataHub.combineLive(
                viewModel.viewModelScope, 
                listOf<LiveData<*>>(
                    viewModel.getDressLiveData(),
                    viewModel.getVipLiveData()
                ), 
                settings, 
                ClothesLiveDataUpdater(viewModel, 10)
            )

            13 -> return DataHub.combineLive(
                viewModel.viewModelScope, 
                listOf<LiveData<*>>(
                    viewModel.getVipLiveData(),
                    viewModel.getSuitTypeLiveData()
                ), 
                settings, 
                ClothesLiveDataUpdater(viewModel, 11)
            )

            14 -> return DataHub.combineLive(
                viewModel.viewModelScope, 
                listOf<LiveData<*>>(
                    viewModel.getEquippedLiveData(),
                    viewModel.getOwnedLiveData()
                ), 
                settings, 
                ClothesLiveDataUpdater(viewModel, 12)
            )

            // Same sources as type 14, equipped then owned, with updater kind 13 instead of 12.
            15 -> return DataHub.combineLive(
                viewModel.viewModelScope, 
                listOf<LiveData<*>>(
                    viewModel.getEquippedLiveData(),
                    viewModel.getOwnedLiveData()
                ), 
                settings, 
                ClothesLiveDataUpdater(viewModel, 13)
            )

            16 -> return DataHub.combineLive(
                viewModel.viewModelScope, 
                listOf<LiveData<*>>(
                    viewModel.getVipAreaLiveData(),
                    viewModel.itemSource,
                    viewModel.selectedCountSource
                ), 
                settings, 
                ClothesLiveDataUpdater(viewModel, 14)
            )

            // Besides the view model's own sources, this type and type 18 listen to the shared
            // CoinViewModel instance, so coin changes made anywhere reach these results.
            17 -> return DataHub.combineLive(
                viewModel.viewModelScope, 
                listOf<LiveData<*>>(
                    viewModel.getSuitSource(),
                    viewModel.gradientColorSource,
                    viewModel.getSuitTypeLiveData(),
                    viewModel.getPriceLiveData(),
                    viewModel.getSuitLiveData(),
                    CoinViewModel.getInstance().getCombinedLive(),
                    CoinViewModel.getInstance().hasCoinsLive
                ), 
                settings, 
                ClothesLiveDataUpdater(viewModel, 15)
            )

            18 -> return DataHub.combineLive(
                viewModel.viewModelScope, 
                listOf<LiveData<*>>(
                    viewModel.getSuitSource(),
                    viewModel.gradientColorSource,
                    viewModel.getVipLiveData(),
                    viewModel.getPriceLiveData(),
                    CoinViewModel.getInstance().getCombinedLive()
                ), 
                settings, 
                ClothesLiveDataUpdater(viewModel, 16)
            )

            // comboSource is unwrapped like the holders in type 10, fixed at call time.
            19 -> return DataHub.combineLive(
                viewModel.viewModelScope, 
                listOf<LiveData<*>>(
                    viewModel.getDressLiveData(),
                    viewModel.comboSource.value as LiveData<*>
                ), 
                settings, 
                ClothesLiveDataUpdater(viewModel, 17)
            )

            20 -> return DataHub.combineLive(
                viewModel.viewModelScope, 
                listOf<LiveData<*>>(
                    viewModel.getSuitSource(),
                    viewModel.selectedCountSource,
                    viewModel.getDressLiveData()
                ), 
                settings, 
                ClothesLiveDataUpdater(viewModel, 18)
            )

            21 -> return DataHub.combineLive(
                viewModel.viewModelScope, 
                listOf<LiveData<*>>(
                    viewModel.getVipAreaLiveData(),
                    viewModel.getDressLiveData()
                ), 
                settings, 
                ClothesLiveDataUpdater(viewModel, 19)
            )

            // The only type with a non-empty third argument, the search text; its source is the
            // LiveData that partSource holds at call time.
            22 -> return DataHub.combineLive(
                viewModel.viewModelScope, 
                listOf(viewModel.partSource.value as LiveData<*>), 
                listOf(viewModel.searchText), 
                ClothesLiveDataUpdater(viewModel, 20)
            )

            // Typed as MutableLiveData because itemSource and selectedCountSource are both
            // mutable; the same two also feed type 16 after the VIP area source.
            23 -> return DataHub.combineLive(
                viewModel.viewModelScope, 
                listOf<MutableLiveData<*>>(
                    viewModel.itemSource,
                    viewModel.selectedCountSource
                ), 
                settings, 
                ClothesLiveDataUpdater(viewModel, 21)
            )

            24 -> return DataHub.combineLive(
                viewModel.viewModelScope, 
                listOf<LiveData<*>>(
                    viewModel.getSuitSource(),
                    viewModel.getVipAreaLiveData(),
                    viewModel.artStyleSource.value as LiveData<*>
                ), 
                settings, 
                ClothesLiveDataUpdater(viewModel, 22)
            )

            else -> return DataHub.combineLive(
                viewModel.viewModelScope, 
                listOf<LiveData<*>>(
                    viewModel.vipAreaSource.value as LiveData<*>,
                    viewModel.getDressLiveData()
                ), 
                settings, 
                ClothesLiveDataUpdater(viewModel, 23)
            )
        }
    }
}
