/*
 * Turns an integer action id into one HomeFragment navigation call, reached through the delegate's
 * homeFragment, whenever the object is invoked as a no-argument function.
 */
package app.home.ui

class DelegateCallback(val host: HomeFragmentDelegate, val actionId: Int) : () -> Unit {
    override fun invoke() {
        // Several ids share a target: 0 and 4 open the face editor, and 1, 6, 10 and 11 open the
        // clothes editor. Any id outside 0 to 11, for example 12 or -1, falls to
        // onGalleryRecommendAccepted.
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
