package app.utils

/**
 * The tips and popups of the home and main screens, by queue position: a lower id is offered
 * first. key is the same number.
 */
enum class TipType(val id: Int) {
    CHALLENGE_FIRST_COMMIT_GUIDE(10),
    WORK_STATE_CHANGE(11),
    INS_GUIDE(12),
    MULTI_FACE(13),
    PERIPHERAL_GOOD(14),
    DAILY_SIGN(15),
    DAILY_TASK_BONUS_A(16),
    DAILY_TASK_BONUS_B(17),
    HOME_RATE_GIFT(18),
    RECOMMENDATION_TIPS(19),
    DAILY_RECOMMENDATION_TIPS(20);

    val key: Int
        get() = id
}
