/*
 * Holds an avatar's id, update time and whether it is the main avatar.
 */
package app.avatar5

data class AvatarGalleryBaseInfo(
  val uuid: String,
  val updateTime: Long,
  val isMainAvatar: Boolean
)
