package avatarpage

/**
 * A screen that hosts the avatar banner and shows the daily avatar recommendation tip: whether it
 * can show one now (hasRecord), show it with its text (putRecord), hide it (removeRecord), the
 * screen's name for the recommendation, and the banner's clicks and load state.
 */
interface AvatarPageListener {
    fun hasRecord(uuid: String?): Boolean
    fun putRecord(uuid: String?, imageUrl: String)
    fun getSourceName(): String
    fun removeRecord(uuid: String?)
    fun onAddAvatarClick()
    fun onAvatarPageShown()
    fun onSwitchAvatarClick()
    fun onAvatarLoaded()
    fun onAvatarCleared()
    fun onAvatarRefresh()
}
