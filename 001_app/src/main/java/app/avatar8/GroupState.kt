package app.avatar8

/**
 * State of the outfit recommendation page: ORIGIN shows the avatar as it was, LOADING plays the
 * loading animation, RECOMMEND shows the recommended outfit; IDLE, PROCESSING and FINISHED are the
 * steps the page's views follow.
 */
enum class GroupState {
    ORIGIN,
    LOADING,
    RECOMMEND,
    IDLE,
    PROCESSING,
    FINISHED,
}
