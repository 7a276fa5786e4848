package zalbetec

/**
 * remoteUrl is stored as given; nothing here checks its format.
 */
data class ZalbeTecAvatarComponent(
    val name: String,
    val remoteUrl: String
) {
    /** The component's file (its name), as the sticker renderer reads it. */
    val file: String get() = name
}
