package app.gallery2

import app.avatar4.Event
import kotlinx.coroutines.delay

/**
 * Waits 200 ms, then posts a new Event to avatarsSource so its observers receive a fresh value.
 */
suspend fun AvatarUpdateCoroutine(fragment: GalleryFragment) {
    delay(200)
    fragment.galleryViewModel.avatarsSource.value = Event(Unit)
}
