/*
 * Builds one value for BackgroundViewModel, chosen by index. Most indices return a
 * MediatorLiveData from DataHub.combineLive, which takes the view model's scope, a list of source
 * LiveData and an AvatarLiveDataSource carrying its own number. Indices 4, 9 and 10 return the
 * task runner's LiveData directly, 6 returns a fixed list of names, and 8 returns a
 * DecorationHistoryPiece read from the current URLs. Several cases read `.value` from view-model
 * holders and cast it to LiveData, so those holders must already hold a LiveData when invoke runs;
 * a null value makes the cast throw.
 */
package app.decoration3

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.LiveData
import app.coin.price.CoinViewModel
import app.core.TestSolutionUtils
import app.livedata.DataHub
import selvolix.decoration.DecorationHistoryPiece

/** The name BackgroundViewModel gives its lazy initializers. */
typealias ViewModelInitializer = DecorationLiveDataProvider

/** The name BackgroundViewModel gives its settings initializer. */
typealias SettingsInitializer = DefaultSettingsProvider

/**
 * The AvatarLiveDataSource number does not always match index: indices 0 to 3 pass the same
 * number, but index 5 passes 4, index 7 passes 5, index 11 passes 6, and the else branch passes 9
 * or 10.
 */
class DecorationLiveDataProvider(private val viewModel: BackgroundViewModel, private val index: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        // Every index not listed, including negative ones and 12 and above, goes to the else
        // branch, so no index returns null.
        when (index) {
            0 -> {
                return DataHub.combineLive(
                    viewModel.viewModelScope,
                    listOf(viewModel.commonState.value as LiveData<*>),
                    emptyList(),
                    AvatarLiveDataSource(viewModel, 0)
                )
            }
            1 -> {
                // The sources are coin data, settings, content data and the background URL, all
                // handed to mapping 1.
                return DataHub.combineLive(
                    viewModel.viewModelScope,
                    listOf(
                        CoinViewModel.getInstance().combinedLive,
                        viewModel.getSettingsData(),
                        viewModel.contentData.value as LiveData<*>,
                        viewModel.backgroundUrl
                    ),
                    // The load state is read, not watched (as for the four slot types): the preview's own load
                    // would rebuild the list, re-send the selection and start the load again.
                    emptyList(),
                    AvatarLiveDataSource(viewModel, 1)
                )
            }
            2 -> {
                return DataHub.combineLive(
                    viewModel.viewModelScope,
                    listOf(viewModel.commonState.value as LiveData<*>, viewModel.pageStateData.value as LiveData<*>),
                    emptyList(),
                    AvatarLiveDataSource(viewModel, 2)
                )
            }
            // The sources are the current tab plus the item lists for the four slots, keyed by the
            // same slot names that getUrlData uses in case 8.
            3 -> {
                return DataHub.combineLive(
                    viewModel.viewModelScope,
                    listOf(
                        viewModel.currentTab,
                        viewModel.getUiItems("decoration_wall"),
                        viewModel.getUiItems("decoration_floor"),
                        viewModel.getUiItems("decoration_top_right"),
                        viewModel.getUiItems("decoration_bottom_left")
                    ),
                    emptyList(),
                    AvatarLiveDataSource(viewModel, 3)
                )
            }
            4 -> {
                return viewModel.taskRunner.decorationInfoData
            }
            5 -> {
                // Uses the same single common-state source as index 0, but with mapping number 4
                // instead of 0.
                return DataHub.combineLive(
                    viewModel.viewModelScope,
                    listOf(viewModel.commonState.value as LiveData<*>),
                    emptyList(),
                    AvatarLiveDataSource(viewModel, 4)
                )
            }
            6 -> {
                // A new MutableLiveData is created on each call; setValue must run on the main
                // thread, so this index must be built there.
                val data: MutableLiveData<List<String>> = MutableLiveData()
                data.setValue(listOf("selvolixBackground", "selvolixDecoration"))
                return data
            }
            7 -> {
                // Differs from index 1: it uses the decoration URL and panel data instead of
                // content data, and mapping 5.
                return DataHub.combineLive(
                    viewModel.viewModelScope,
                    listOf(
                        CoinViewModel.getInstance().combinedLive,
                        viewModel.getSettingsData(),
                        viewModel.backgroundUrl,
                        viewModel.decorationUrl,
                        viewModel.panelData.value as LiveData<*>
                    ),
                    emptyList(),
                    AvatarLiveDataSource(viewModel, 5)
                )
            }
            8 -> {
                // Each URL is read once, and an empty string replaces null. The piece therefore
                // always gets six non-null strings, and later URL changes do not reach it.
                val background: String
                val value = viewModel.backgroundUrl.value
                if (value != null) background = value else background = ""

                val decoration: String
                val value1 = viewModel.decorationUrl.value
                if (value1 != null) decoration = value1 else decoration = ""

                val wall: String
                val value2 = viewModel.getUrlData("decoration_wall").value
                if (value2 != null) wall = value2 else wall = ""

                val floor: String
                val value3 = viewModel.getUrlData("decoration_floor").value
                if (value3 != null) floor = value3 else floor = ""

                val topRight: String
                val value4 = viewModel.getUrlData("decoration_top_right").value
                if (value4 != null) topRight = value4 else topRight = ""

                val bottomLeft: String
                val value5 = viewModel.getUrlData("decoration_bottom_left").value
                if (value5 != null) bottomLeft = value5 else bottomLeft = ""

                // Argument order is background, decoration, wall, floor, top right, bottom left.
                return DecorationHistoryPiece(background, decoration, wall, floor, topRight, bottomLeft)
            }
            9 -> {
                // Like indices 4 and 10, this returns the task runner's LiveData without wrapping
                // it in combineLive.
                return viewModel.taskRunner.decorationListsData
            }
            10 -> {
                return viewModel.taskRunner.decorationIdMapsData
            }
            11 -> {
                // Watches only the list data, with mapping 6.
                return DataHub.combineLive(
                    viewModel.viewModelScope,
                    listOf(viewModel.listData.value as LiveData<*>),
                    emptyList(),
                    AvatarLiveDataSource(viewModel, 6)
                )
            }
            else -> {
                val data: MediatorLiveData<*>
                // The test flag is read only when this value is built, so changing it later does
                // not swap the sources of a value already made.
                if (TestSolutionUtils.isInDecorationOptTest()) {
                    // In the test, this watches the four slot item lists with mapping 9. Otherwise
                    // it watches only the background and decoration item lists with mapping 10.
                    data = DataHub.combineLive(
                        viewModel.viewModelScope,
                        listOf(
                            viewModel.getUiItems("decoration_wall"),
                            viewModel.getUiItems("decoration_floor"),
                            viewModel.getUiItems("decoration_top_right"),
                            viewModel.getUiItems("decoration_bottom_left")
                        ),
                        emptyList(),
                        AvatarLiveDataSource(viewModel, 9)
                    )
                } else {
                    data = DataHub.combineLive(
                        viewModel.viewModelScope,
                        listOf(viewModel.getBackgroundItems(), viewModel.getDecorationItems()),
                        emptyList(),
                        AvatarLiveDataSource(viewModel, 10)
                    )
                }
                return data
            }
        }
    }
}
