package app.avatar5

/**
 * The create-avatar row at the head of the avatar gallery list.
 */
object DefaultItem : AvatarGalleryItem
