package app.home.popup

/**
 * The screen that shows the home entrances and recommendations, registered in
 * HomePopupManager.targets under each popup key while it lives (MainActivity).
 */
interface EntranceTarget {
    fun onEntranceChanged(entranceType: String?)
    fun onOptionSelected(optionID: String?, feedback: String?)
    fun onTabEvent(eventName: String?, source: String?)
    fun onRecommendationShown(imagePath: String?)
    fun canShowRecommendation(mConfigResName: String?): Boolean
}
