package avatar.banner

import mobi.elmerio.selvolix.analytics.FlurryEvents

/**
 * The avatar banner's action log (AvatarBannerClickHandler): each action on the banner is logged
 * with the screen the banner is on ([currentSource], which also decides whether a newly created
 * avatar was created from this banner).
 */
class AvatarBannerHelper(val currentSource: String) {
    private fun log(action: String) = FlurryEvents.logEvent("App_AvatarBanner_Action", "Action", action, "Source", currentSource)

    fun onClose() = log("close")

    fun onShowLimit() = log("limit")

    fun onPurchase() = log("purchase")

    fun onCreate() = log("create")

    fun onEdit() = log("edit")

    fun onDelete() = log("delete")
}
