package app.avatar4

/**
 * The avatar-slot checks AvatarViewModel asks before a new avatar: a free slot within the daily
 * limit (hasActiveSession), the experiment's extra slots (isPurchaseMode), and removing an
 * avatar. They are PortraitLoader's.
 */
object AvatarSession {
    @JvmStatic
    fun hasActiveSession(): Boolean = !PortraitLoader.isAvatarQuotaReached()

    @JvmStatic
    fun isPurchaseMode(): Boolean = PortraitLoader.hasAvatarSlot()

    @JvmStatic
    fun removeAvatar(uuid: String) = PortraitLoader.deleteAvatar(uuid)
}
