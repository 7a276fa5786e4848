package common

/** The pose share screen's pictures on the app's CDN. */
object PoseAssets {
    /** The default share background (background id 0, no colour), 720x1080. */
    @JvmStatic
    fun getBackgroundUrl(): String =
        System.getProperty("selvolix.cdn.url", "http://cdn.example") + "/res/pato/pose/background.png"

    /** A pose's picture (the pose config's url names it). */
    @JvmStatic
    fun getPoseUrl(name: String): String =
        System.getProperty("selvolix.cdn.url", "http://cdn.example") + "/res/pato/pose/" + name
}
