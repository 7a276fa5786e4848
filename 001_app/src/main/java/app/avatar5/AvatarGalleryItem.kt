package app.avatar5

/**
 * A row of the avatar gallery list: the create-avatar row (DefaultItem) or an avatar.
 */
interface AvatarGalleryItem
