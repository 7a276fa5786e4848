/*
 * Turns an integer kind into one home-screen action for a HomeViewHolder. Kinds 0, 1, 2 and 14
 * post a named string Event on the view model's ui events. The other listed kinds call a
 * navigation method on the holder's home fragment. Any kind below 0 or above 15 accepts the
 * gallery recommendation. For example, 4, 6, 11 and 15 all open the clothes editor.
 */
package app.home.ui

import app.avatar4.Event
import kotlin.jvm.internal.Lambda

class HomeNavigationAction(val owner: HomeViewHolder, val kind: Int) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The event strings "pk", "Sticker", "mission" and "Privario" must match exactly,
                // case included, what the receiving host switches on.
                owner.viewModel.eventLiveData.postEvent(Event("pk"))
            }
            1 -> {
                owner.viewModel.eventLiveData.postEvent(Event("Sticker"))
            }
            2 -> {
                owner.viewModel.eventLiveData.postEvent(Event("mission"))
            }
            3 -> {
                owner.homeFragment.showGalleryFragment()
            }
            4 -> {
                owner.homeFragment.openClothesEditor()
            }
            5 -> {
                owner.homeFragment.openFaceEditor()
            }
            6 -> {
                owner.homeFragment.openClothesEditor()
            }
            7 -> {
                owner.homeFragment.openAvatarGallery()
            }
            8 -> {
                owner.homeFragment.openChallenge()
            }
            9 -> {
                owner.homeFragment.openFaceEditor()
            }
            10 -> {
                owner.homeFragment.openBeautyEditor()
            }
            11 -> {
                owner.homeFragment.openClothesEditor()
            }
            12 -> {
                owner.homeFragment.openBackgroundDecoration()
            }
            13 -> {
                owner.homeFragment.openMineDex()
            }
            14 -> {
                owner.viewModel.eventLiveData.postEvent(Event("Privario"))
            }
            15 -> {
                owner.homeFragment.openClothesEditor()
            }
            else -> {
                owner.homeFragment.onGalleryRecommendAccepted()
            }
        }
    }
}

// The tab switches go out on the view model's ui events, which the function-tab host switches on.
private val app.avatar.listener.AvatarViewModel.eventLiveData get() = uiEvent
/**
 * postValue accepts posts from any thread, but delivery happens later on the main thread, and only
 * the last value posted before then is delivered.
 */
private fun androidx.lifecycle.MutableLiveData<Event<String>>.postEvent(event: Event<String>) = postValue(event)
