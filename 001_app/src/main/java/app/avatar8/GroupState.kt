package app.avatar8

/**
 * State of the outfit recommendation page: ORIGIN shows the avatar as it was, LOADING plays the
 * loading animation, RECOMMEND shows the recommended outfit (its button then opens the cart).
 */
enum class GroupState {
    ORIGIN,
    LOADING,
    RECOMMEND,
}
