package app.mainpage

import app.photo.preview.ProfileFragment

/**
 * Reloads the profile page's data (its challenges), as it does when the page is shown again. Run
 * from the profile's lifecycle scope; the second argument is the continuation slot of the
 * coroutine form and is not used.
 */
class ProfileLoadTask(private val fragment: ProfileFragment, @Suppress("UNUSED_PARAMETER") completion: Any?) {
    fun run() {
        fragment.activityViewModel?.loadChallenge("all")
    }
}
