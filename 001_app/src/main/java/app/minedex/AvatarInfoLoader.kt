package app.minedex

import app.clothes2.ClothesSelectionState
import app.privario.EditorViewHolder
import f4.E_2
import f4.N_2

class AvatarInfoLoader(
    val viewModel: ValidateViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the launcher gets: the second argument is the coroutine's continuation slot. */
    constructor(viewModel: ValidateViewModel, continuation: Any?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()


    /**
     * The list is loaded before the current avatar is looked up, because the lookup searches that
     * list.
     */
    suspend fun load() {
        val list = E_2.E(N_2.b, SelectionState(2, null))
        val currentAvatarInfo = E_2.E(N_2.b) {
            val currentAvatarName = EditorViewHolder.instance.currentAvatarInfo.avatarName
            (list as ArrayList<ClothesSelectionState>).first {
                it.avatarName == currentAvatarName
            }
        }
        // Sets the current avatar before the list, so observers of the list can already read the
        // selection.
        viewModel.avatarInfo.value = currentAvatarInfo as ClothesSelectionState
        viewModel.avatarList.value = list
    }
}
