package common

/** Set once the pose screen may show its banner (the coin side allows banners). */
object PoseBannerFlags {
    @JvmField
    var enabled = false
}
