package app.decoration3

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coin.price.CoinViewModel
import app.core.TestSolutionUtils
import selvolix.decoration.DecorationHistoryPiece
import app.avatar9.ClothesQueryHelper

class DecorationLiveDataProvider(private val viewModel: BackgroundViewModel, private val index: Int) :
    Function0<Any?> {
    /**
     * Each index selects one source; the index passed to AvatarLiveDataSource does not always
     * match it, for example 5 uses 4 and 11 uses 6.
     */
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                // An empty second list means no extra sources beyond those in the first list.
                return ClothesQueryHelper.combineSources<DecorationItem>(
                    viewModel.viewModelScope,
                    listOf(viewModel.decorationSelectionItems),
                    emptyList(),
                    AvatarLiveDataSource(viewModel, 0)
                )
            }
            1 -> {
                return ClothesQueryHelper.combineSources<DecorationItem>(
                    viewModel.viewModelScope,
                    listOf(
                        CoinViewModel.getInstance().combinedLive,
                        viewModel.backgroundList,
                        viewModel.decorationItems,
                        viewModel.backgroundUrlData
                    ),
                    listOf(viewModel.getDecorationUrlData("selvolixBackground")),
                    AvatarLiveDataSource(viewModel, 1)
                )
            }
            2 -> {
                return ClothesQueryHelper.combineSources<DecorationItem>(
                    viewModel.viewModelScope,
                    listOf(viewModel.decorationSelectionItems, viewModel.styleItems),
                    emptyList(),
                    AvatarLiveDataSource(viewModel, 2)
                )
            }
            3 -> {
                // Combines the selected type with the item lists of the four decoration slots:
                // wall, floor, top right and bottom left.
                return ClothesQueryHelper.combineSources<DecorationItem>(
                    viewModel.viewModelScope,
                    listOf(
                        viewModel.selectedDecorationType,
                        viewModel.getDecorationItems("decoration_wall"),
                        viewModel.getDecorationItems("decoration_floor"),
                        viewModel.getDecorationItems("decoration_top_right"),
                        viewModel.getDecorationItems("decoration_bottom_left")
                    ),
                    emptyList(),
                    AvatarLiveDataSource(viewModel, 3)
                )
            }
            4 -> {
                return viewModel.coroutineRunner.resultLiveData
            }
            5 -> {
                return ClothesQueryHelper.combineSources<DecorationItem>(
                    viewModel.viewModelScope,
                    listOf(viewModel.decorationSelectionItems),
                    emptyList(),
                    AvatarLiveDataSource(viewModel, 4)
                )
            }
            6 -> {
                // A fixed two-entry list naming the background and decoration categories, set at
                // once so observers get a value straight away.
                val data: MutableLiveData<List<String>> = MutableLiveData()
                data.setValue(listOf("selvolixBackground", "selvolixDecoration"))
                return data
            }
            7 -> {
                return ClothesQueryHelper.combineSources<DecorationItem>(
                    viewModel.viewModelScope,
                    listOf(
                        CoinViewModel.getInstance().combinedLive,
                        viewModel.backgroundList,
                        viewModel.backgroundUrlData,
                        viewModel.decorationUrlData,
                        viewModel.wallItems
                    ),
                    listOf(viewModel.getDecorationUrlData("selvolixDecoration")),
                    AvatarLiveDataSource(viewModel, 5)
                )
            }
            8 -> {
                // Builds a snapshot of the current URLs; any value not yet loaded becomes an empty
                // string, so the piece never holds null.
                val background: String
                val value = viewModel.backgroundUrlData.value
                if (value != null) background = value else background = ""

                val decoration: String
                val value1 = viewModel.decorationUrlData.value
                if (value1 != null) decoration = value1 else decoration = ""

                val wall: String
                // Wall, floor and corner URLs come from the saved URL of each slot, not from the
                // live selection.
                val value2 = viewModel.getSavedUrl("decoration_wall").value
                if (value2 != null) wall = value2 else wall = ""

                val floor: String
                val value3 = viewModel.getSavedUrl("decoration_floor").value
                if (value3 != null) floor = value3 else floor = ""

                val topRight: String
                val value4 = viewModel.getSavedUrl("decoration_top_right").value
                if (value4 != null) topRight = value4 else topRight = ""

                val bottomLeft: String
                val value5 = viewModel.getSavedUrl("decoration_bottom_left").value
                if (value5 != null) bottomLeft = value5 else bottomLeft = ""

                // Arguments follow the order background, decoration, wall, floor, top right,
                // bottom left.
                return DecorationHistoryPiece(background, decoration, wall, floor, topRight, bottomLeft)
            }
            9 -> {
                return viewModel.coroutineRunner.loadingLiveData
            }
            10 -> {
                return viewModel.coroutineRunner.errorLiveData
            }
            11 -> {
                return ClothesQueryHelper.combineSources<BackgroundItem>(
                    viewModel.viewModelScope,
                    listOf(viewModel.wallUrlData),
                    emptyList(),
                    AvatarLiveDataSource(viewModel, 6)
                )
            }
            else -> {
                // Any index above 11 lands here; the test flag picks between the four slot lists
                // and the background plus decoration lists.
                val data: MediatorLiveData<*>
                if (TestSolutionUtils.isInDecorationOptTest()) {
                    data = ClothesQueryHelper.combineSources<DecorationItem>(
                        viewModel.viewModelScope,
                        listOf(
                            viewModel.getDecorationItems("decoration_wall"),
                            viewModel.getDecorationItems("decoration_floor"),
                            viewModel.getDecorationItems("decoration_top_right"),
                            viewModel.getDecorationItems("decoration_bottom_left")
                        ),
                        emptyList(),
                        AvatarLiveDataSource(viewModel, 9)
                    )
                } else {
                    data = ClothesQueryHelper.combineSources<BackgroundItem>(
                        viewModel.viewModelScope,
                        listOf(viewModel.backgroundItems, viewModel.selvolixDecorationLiveData),
                        emptyList(),
                        AvatarLiveDataSource(viewModel, 10)
                    )
                }
                return data
            }
        }
    }
}
