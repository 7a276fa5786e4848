package banner

/**
 * Implemented by the activity or parent fragment that shows an AvatarBannerFragment: tells the
 * banner which screen it is on ("Sticker", "Privario", ...).
 */
interface AvatarBannerHost {
    fun origin(): String?
}
