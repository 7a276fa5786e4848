package app.experiments

/**
 * Picture of the home screen's challenge entry, chosen by the pk_entrance_image experiment.
 */
enum class CupStyle {
    CUP_ONLY,
    CUP_RED_CHALLENGE,
    CUP_BLUE_CHALLENGE,
    CUP_BLUE_WIN,
    DEFAULT_CUP_RED_WIN
}
