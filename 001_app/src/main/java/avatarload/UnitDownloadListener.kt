package avatarload

/**
 * Told when the units an avatar render needs have been downloaded; [result] 0 is success. Render
 * state changes (0 failed, 2 laying out) may be reported through onStateChanged.
 */
interface UnitDownloadListener {
    fun onUnitsDownloaded(result: Int)

    fun onStateChanged(state: Int) {}
}
