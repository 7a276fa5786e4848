/*
 * Loads every saved avatar off the main thread, picks the one named as the editor's current
 * avatar, and publishes both into the view model. AvatarInfoLoader is itself the suspend lambda a
 * coroutine launcher runs, and it only forwards to load, which runs SelectionState on
 * Dispatchers.IO to build the list.
 */
package app.minedex

import app.clothes2.ClothesSelectionState
import app.privario.EditorViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AvatarInfoLoader(
    val viewModel: ValidateViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the launcher gets: the second argument is the coroutine's continuation slot. */
    constructor(viewModel: ValidateViewModel, continuation: Any?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()


    suspend fun load() {
        val list = withContext(Dispatchers.IO, SelectionState(2, null))
        val currentAvatarInfo = withContext(Dispatchers.IO) {
            val currentAvatarName = EditorViewHolder.getInstance().currentAvatarInfo.avatarName
            (list as ArrayList<ClothesSelectionState>).first {
                it.avatarName == currentAvatarName
            }
        }
        // Both results return to the caller's context, and the selected avatar is published before
        // the list.
        viewModel.avatarInfo.value = currentAvatarInfo as ClothesSelectionState
        viewModel.avatarList.value = list
    }
}

/** The background steps of the pose screen's loader, by kind: 2 reads every saved avatar (newest first). */
private class SelectionState(private val kind: Int, continuation: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> ArrayList<ClothesSelectionState> {
    /**
     * The when has only an else branch, so every kind maps each stored entity through
     * avatarDataFromEntity, keeping repository order.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): ArrayList<ClothesSelectionState> = when (kind) {
        else -> ArrayList(app.sticker.ui.AvatarRepository.getAllAvatars().map { app.sticker.ui.AvatarDbMapper.avatarDataFromEntity(it) })
    }
}
