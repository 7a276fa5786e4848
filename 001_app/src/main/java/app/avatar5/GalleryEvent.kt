package app.avatar5

/**
 * An action of the avatar gallery that its view model handles; from names where it was started.
 */
sealed class GalleryEvent
