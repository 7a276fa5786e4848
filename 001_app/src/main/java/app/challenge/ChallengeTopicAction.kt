/*
 * Click callback for ChallengeTopicActivity. Indices 0, 1 and any unlisted value call
 * handleJoinClick. Indices 2 and 3 log a vote-click event with the competitionId, then open the
 * "vote" page. Indices 4 and 5 finish the activity.
 */
package app.challenge

import app.avatar4.ScreenUtils
import app.dispatch3.AnalyticsLogger
import mobi.elmerio.selvolix.pk.challenge.ChallengeTopicActivity

class ChallengeTopicAction(
    private val activity: ChallengeTopicActivity,
    private val caseIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        when (caseIndex) {
            0, 1 -> activity.handleJoinClick()
            2, 3 -> { val topicActivity = activity; arrayOf("Challenge", topicActivity.challengeItem.competitionId).let { args -> AnalyticsLogger.logEvent("App_Challenge_Details_Page_Vote_Click", *args) }; ScreenUtils.openPage(topicActivity, "vote", "challenge_page_vote") }
            4, 5 -> activity.finish()
            else -> activity.handleJoinClick()
        }
    }
}
