package app.avatar5

/**
 * Gallery item; as a data class, equality compares all seven fields.
 */
data class AvatarGalleryDataInfo(
  val uuid: String,
  val updateTime: Long,
  val isMainAvatar: Boolean,
  val isSelected: Boolean,
  val isDeletable: Boolean,
  val coinCount: Int,
  val name: String
) : AvatarGalleryItem {
  /** A preset avatar is one that cannot be deleted: the one in use (the main avatar). */
  val isPreset: Boolean get() = isMainAvatar
}
