package userstate

import app.avatar4.ScreenUtils

/** The user's standing for ads: whether this user may be shown an ad at all. */
class UserState private constructor() {
    fun isAdEligible(): Boolean = ScreenUtils.isAdEligible()

    companion object {
        private val instance = UserState()

        @JvmStatic
        fun getInstance(): UserState = instance
    }
}
