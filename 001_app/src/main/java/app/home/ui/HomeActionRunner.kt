/*
 * Maps an integer kind to one action on the controller's HomeFragment, so each click handler can
 * be a plain no-argument function. Kinds 0 and 4 both open the face editor, and kinds 1, 6, 10 and
 * 11 all open the clothes editor.
 */
package app.home.ui

import kotlin.jvm.internal.Lambda

class HomeActionRunner(val controller: HomeViewController, val kind: Int) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Any kind not listed, such as 12 from showGuide, reaches the else branch and calls
        // onGalleryRecommendAccepted.
        when (kind) {
            0 -> controller.homeFragment.openFaceEditor()
            1 -> controller.homeFragment.openClothesEditor()
            2 -> controller.homeFragment.openAvatarGallery()
            3 -> controller.homeFragment.openChallenge()
            4 -> controller.homeFragment.openFaceEditor()
            5 -> controller.homeFragment.openBeautyEditor()
            6 -> controller.homeFragment.openClothesEditor()
            7 -> controller.homeFragment.openBackgroundDecoration()
            8 -> controller.homeFragment.openMineDex()
            9 -> controller.homeFragment.showGalleryFragment()
            10 -> controller.homeFragment.openClothesEditor()
            11 -> controller.homeFragment.openClothesEditor()
            else -> controller.homeFragment.onGalleryRecommendAccepted()
        }
    }
}
