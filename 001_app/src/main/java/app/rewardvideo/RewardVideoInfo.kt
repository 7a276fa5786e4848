/*
 * Carries a request's task id; as a data class, infos with equal ids are equal.
 */
package app.rewardvideo

data class RewardVideoInfo(
    val taskId: String,
)
