package app.gallery2

import app.avatar4.Event
import app.avatar5.AvatarViewModel
import kotlinx.coroutines.delay

/**
 * Waits 200 ms, then posts the avatar list afresh to avatarsSource so its observers receive a new
 * value.
 */
suspend fun AvatarUpdateCoroutine(fragment: GalleryFragment) {
    delay(200)
    fragment.getGalleryViewModel().avatarsSource.value = Event(AvatarViewModel.loadAvatars())
}
