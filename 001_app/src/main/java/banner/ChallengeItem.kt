package banner

/**
 * One page of the vote screen's challenge banner: the banner image and the challenge title shown
 * over it.
 */
data class ChallengeItem(val imageUrl: String, val title: String?)
