package app.avatar5

/**
 * Told by the avatar purchase dialog that an avatar was bought, so the list showing it can update.
 */
interface Refreshable {
    fun refresh()
}
