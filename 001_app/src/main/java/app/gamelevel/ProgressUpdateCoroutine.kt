package app.gamelevel

/**
 * Switches to the level at [layoutList], reloading it.
 */
suspend fun SyviNexViewModel.progressUpdateCoroutine(layoutList: Int) {
    // Always passes reload as true, so the level is reloaded even if the index is unchanged.
    onIndexChanged(layoutList, true)
}
