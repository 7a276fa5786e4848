package app.ui.pk

import android.content.Intent

/**
 * The work-edit screen's entry handler (photo or pose): reads the launch intent, tracks the share
 * page and the entrance, and submits the chosen picture. The screen calls some steps by other
 * names, given here as defaults.
 */
interface PhotoEntryCallbacks {
    fun getTitleKey(): String
    fun onPhotoSelected(picPath: String)
    fun onEntranceClicked()
    fun onPhotoSaved()
    fun onSharePageShown()
    fun parseIntent(data: Intent)

    fun onNewIntent(intent: Intent) = parseIntent(intent)
    fun trackShareShow() = onSharePageShown()
    /** The entry's key, logged as the challenge of submit events. */
    fun getEntryId(): String = getTitleKey()
    fun onDoneClick() = onPhotoSaved()
    fun onNextClick() = onEntranceClicked()
    /** A missing path is passed on as empty, which onPhotoSelected ignores. */
    fun upload(path: String?) = onPhotoSelected(path ?: "")
}
