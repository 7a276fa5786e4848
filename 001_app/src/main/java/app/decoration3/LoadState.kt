package app.decoration3

/**
 * Load state of one decoration image (a background, wall or decoration item), kept per type by
 * BackgroundViewModel and combined into its overall state.
 */
enum class LoadState {
    LOADING,
    LOADED,
    LOAD_FAILED
}
