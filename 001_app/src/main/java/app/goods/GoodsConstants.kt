package app.goods

import app.prefs.PreferenceUtils

/**
 * Remote settings of the custom goods (issue-84rt037tv) shared by the home popup and the goods
 * screens: the item name and price tier, the price text of goods types 1 to 5 for that tier, and
 * the poses and stickers the goods preview uses. The home popup fills them.
 */
object GoodsConstants {
    /**
     * Set once the goods popup has been shown (PeripheralGoodDialog stores it as PeripheralGood/hasShow): the home
     * queue then reads no remote values and offers the popup no more.
     */
    val fetched: Boolean get() = PreferenceUtils.getBoolean("PeripheralGood", "hasShow", false)

    /** "Null" when no goods are offered. */
    @JvmField
    var itemName = "Null"

    /** Price tier, "low" or higher; the price texts are set when it changes. */
    @JvmField
    var itemPrice = ""

    @JvmField
    var price1 = ""

    @JvmField
    var price2 = ""

    @JvmField
    var price3 = ""

    @JvmField
    var price4 = ""

    @JvmField
    var price5 = ""

    /** Set once the goods popup has been shown. */
    @JvmField
    var peripheralGoodShown = false

    /** Preview photo name to the pose file it shows. */
    @JvmField
    val previewPoseMap = HashMap<String, String>()

    /** Pose file to its placement in the preview. */
    @JvmField
    val posePositions = HashMap<String, Any>()

    @JvmField
    val stickerNames = ArrayList<String>()
}
