package sato

/**
 * Told a count once a batch of downloads is done with: how many finished, or 0 when a batch had
 * nothing to download.
 */
interface Callback2 {
    fun notifyResult(result: Int)
}
