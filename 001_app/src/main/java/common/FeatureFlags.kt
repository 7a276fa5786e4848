package common

import app.avatar4.PortraitLoader

/**
 * The avatar banner's creation flag (AvatarBannerClickHandler kind 6): on, like the gallery's
 * TestGroup7 unlock path, once the avatar quota is reached.
 */
object FeatureFlags {
    @JvmStatic
    fun isEnabled(): Boolean = PortraitLoader.isAvatarQuotaReached()
}
