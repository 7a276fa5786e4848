package app.taskcenter.ui

import ads.model.AdMeta
import ads.model.PlacementListener
import app.ads.TaskStateViewModel

/**
 * The rewarded video of the task center (kind 0: skip a task; 1: coins for a purchase): a shown
 * video counts as played, an earned reward as clicked, for the screen to act on when it resumes.
 */
class BannerAdRegistry(private val viewModel: TaskStateViewModel, private val kind: Int) : PlacementListener() {
    override fun onAdShown(adMeta: AdMeta) {
        viewModel.isPlayed = true
    }

    override fun onAdRewarded(adMeta: AdMeta) {
        viewModel.isClicked = true
    }
}
