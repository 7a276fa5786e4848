/*
 * Runs one of two click actions for the challenge screen, picked by index. Index 0 claims the
 * last-match reward. Any other index stops the join pulse, shows the progress label and launches
 * PkCommitCheck in the PkViewModel's scope.
 */
package app.guide

import android.animation.AnimatorSet
import androidx.lifecycle.viewModelScope
import app.home.popup.PkCommitCheck
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class ChallengeClickListener(
    val fragment: ChallengeFragment,
    val index: Int
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        when (index) {
            0 -> {
                fragment.claimLastMatchReward()
            }
            else -> {
                val animatorSet: AnimatorSet? = fragment.pulseAnimator
                // The pulse is cancelled before the commit starts so the join button stops pulsing
                // while the check runs; showRetry starts it again.
                animatorSet?.cancel()
                val binding3 = fragment.requireBinding()
                val text = fragment.getString(2131887006)
                binding3.labelText.setText(text)
                fragment.requireBinding().progressView.start()
                val viewModel = fragment.challengeViewModel.value
                viewModel.viewModelScope.launch(block = PkCommitCheck(viewModel, null))
            }
        }
    }
}
