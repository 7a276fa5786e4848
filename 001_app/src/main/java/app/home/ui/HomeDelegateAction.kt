/*
 * Turns an integer kind into one home-screen action, so a single zero-argument callback class can
 * stand in for many click handlers. invoke switches on kind and calls the matching method on the
 * delegate's home fragment. Several kinds share a target: for example, 1, 6, 10 and 11 all open
 * the clothes editor.
 */
package app.home.ui

import kotlin.jvm.internal.Lambda

class HomeDelegateAction(val delegate: HomeFragmentDelegate, val kind: Int) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                delegate.homeFragment.openFaceEditor()
            }
            1 -> {
                delegate.homeFragment.openClothesEditor()
            }
            2 -> {
                delegate.homeFragment.openAvatarGallery()
            }
            3 -> {
                delegate.homeFragment.openChallenge()
            }
            4 -> {
                delegate.homeFragment.openFaceEditor()
            }
            5 -> {
                delegate.homeFragment.openBeautyEditor()
            }
            6 -> {
                delegate.homeFragment.openClothesEditor()
            }
            7 -> {
                delegate.homeFragment.openBackgroundDecoration()
            }
            8 -> {
                delegate.homeFragment.openMineDex()
            }
            9 -> {
                delegate.homeFragment.showGalleryFragment()
            }
            10 -> {
                delegate.homeFragment.openClothesEditor()
            }
            11 -> {
                delegate.homeFragment.openClothesEditor()
            }
            else -> {
                // Any kind outside 0 to 11, negatives included, accepts the gallery
                // recommendation. For example, 12 lands here.
                delegate.homeFragment.onGalleryRecommendAccepted()
            }
        }
    }
}
