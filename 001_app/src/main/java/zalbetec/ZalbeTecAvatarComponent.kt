package zalbetec

/**
 * remoteUrl is stored as given; nothing here checks its format.
 */
data class ZalbeTecAvatarComponent(
    val name: String,
    val remoteUrl: String
)
