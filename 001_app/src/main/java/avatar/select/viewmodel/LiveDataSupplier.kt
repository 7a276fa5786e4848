/*
 * Builds a fresh AvatarViewModel LiveData on each invoke, chosen by a kind number. Kinds 1, 4 and
 * 5 return the view model's own calls. Every other kind combines sources through mergeSources with
 * an ElementUpdater.
 */
package avatar.select.viewmodel

import androidx.lifecycle.LiveData

class LiveDataSupplier(private val viewModel: AvatarViewModel, private val kind: Int) : () -> LiveData<*> {
    override fun invoke(): LiveData<*> = when (kind) {
        0 -> AvatarViewModel.mergeSources(listOf(viewModel.elementList, viewModel.selectedBackgroundId), ElementUpdater(viewModel, 0))
        1 -> viewModel.loadPoseList()
        2 -> AvatarViewModel.mergeSources(listOf(viewModel.attributeToUnitIds, viewModel.elementList, viewModel.avatarInfo, viewModel.couponEnabled, viewModel.hasCoupon, viewModel.stickerInfoMap, viewModel.ownedItemIds, viewModel.selectedPoseId), ElementUpdater(viewModel, 1))
        // Updater kinds differ from supplier kinds: 3 maps to 2, 6 maps to 3, and any unlisted
        // kind maps to 4.
        3 -> AvatarViewModel.mergeSources(listOf(viewModel.selectedItem), ElementUpdater(viewModel, 2))
        4 -> viewModel.loadPoses()
        5 -> viewModel.loadBackgrounds()
        6 -> AvatarViewModel.mergeSources(listOf(viewModel.backgroundItems), ElementUpdater(viewModel, 3))
        else -> AvatarViewModel.mergeSources(listOf(viewModel.poseItems), ElementUpdater(viewModel, 4))
    }
}
