/*
 * Runs the click action for one guide panel, picked by index: 0 avatar gallery, 1 clothes, 2 game,
 * 3 photo, and any other index vote. Each branch first makes the one-time enable_homepage_test
 * read if it hasn't been made yet. It then logs its own click event, dismisses the guide dialog
 * and posts the matching event on the RecommendViewModel.
 */
package app.guide

import app.avatar.util.AbTestFlags
import app.issue.IssueBridge
import kotlin.jvm.internal.Lambda

class GuideClickListener(
    val guide: GuideView,
    val index: Int
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        when (index) {
            0 -> {
                // initialized is set before the read, so every later click skips the read.
                if (!AbTestFlags.initialized && IssueBridge.enabled) {
                    AbTestFlags.initialized = true
                    IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
                }
                IssueBridge.logValue("issue-84rszyrhu", "avatargallery_guidence_click", null)
                // Dismissing with state loss allowed avoids the exception a dismiss after
                // onSaveInstanceState would raise. postValue then delivers the event on the main
                // thread later.
                guide.fragment.dismissAllowingStateLoss()
                guide.viewModel.avatarEvent.postValue(Unit)
            }
            1 -> {
                if (!AbTestFlags.initialized && IssueBridge.enabled) {
                    AbTestFlags.initialized = true
                    IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
                }
                IssueBridge.logValue("issue-84rszyrhu", "clothes_guidence_click", null)
                guide.fragment.dismissAllowingStateLoss()
                guide.viewModel.clothesEvent.postValue(Unit)
            }
            2 -> {
                if (!AbTestFlags.initialized && IssueBridge.enabled) {
                    AbTestFlags.initialized = true
                    IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
                }
                IssueBridge.logValue("issue-84rszyrhu", "game_guidence_click", null)
                guide.fragment.dismissAllowingStateLoss()
                guide.viewModel.gameEvent.postValue(Unit)
            }
            3 -> {
                if (!AbTestFlags.initialized && IssueBridge.enabled) {
                    AbTestFlags.initialized = true
                    IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
                }
                IssueBridge.logValue("issue-84rszyrhu", "photo_guidence_click", null)
                guide.fragment.dismissAllowingStateLoss()
                guide.viewModel.photoEvent.postValue(Unit)
            }
            else -> {
                // GuideDialogFragment passes index 4 for the vote panel, so vote lands here, as
                // does any other index.
                if (!AbTestFlags.initialized && IssueBridge.enabled) {
                    AbTestFlags.initialized = true
                    IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
                }
                IssueBridge.logValue("issue-84rszyrhu", "vote_guidence_click", null)
                guide.fragment.dismissAllowingStateLoss()
                guide.viewModel.voteEvent.postValue(Unit)
            }
        }
    }
}
