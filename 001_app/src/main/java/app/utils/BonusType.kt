package app.utils

/**
 * The popups that the homepage test (queue mode 2) offers, by queue position: a lower id is
 * offered first, before every tip. key is the same number.
 */
enum class BonusType(val id: Int) {
    CHALLENGE_FIRST_COMMIT_GUIDE(1),
    TYPE_AP_GROUP(2),
    WORK_STATE_CHANGE(3),
    DAILY_SIGN(4),
    DAILY_TASK_BONUS_A(5),
    DAILY_TASK_BONUS_B(6);

    val key: Int
        get() = id
}
