/*
 * Invoked as a plain function, it sends the fixed actionId to the matching HomeFragment entry
 * point held by the delegate.
 */
package app.home.ui

class DelegateCallbackAlt(val host: HomeFragmentDelegate, val actionId: Int) : () -> Unit {
    override fun invoke() {
        // Ids 0 and 4 both reach openFaceEditor, and 1, 6, 10 and 11 all reach openClothesEditor.
        // Every id that is not between 0 and 11, such as 20, ends in onGalleryRecommendAccepted.
        when (actionId) {
            0 -> host.homeFragment.openFaceEditor()
            1 -> host.homeFragment.openClothesEditor()
            2 -> host.homeFragment.openAvatarGallery()
            3 -> host.homeFragment.openChallenge()
            4 -> host.homeFragment.openFaceEditor()
            5 -> host.homeFragment.openBeautyEditor()
            6 -> host.homeFragment.openClothesEditor()
            7 -> host.homeFragment.openBackgroundDecoration()
            8 -> host.homeFragment.openMineDex()
            9 -> host.homeFragment.showGalleryFragment()
            10 -> host.homeFragment.openClothesEditor()
            11 -> host.homeFragment.openClothesEditor()
            else -> host.homeFragment.onGalleryRecommendAccepted()
        }
    }
}
