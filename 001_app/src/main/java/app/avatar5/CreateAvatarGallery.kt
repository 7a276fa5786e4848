/*
 * A GalleryEvent that carries only the from string it was created with.
 */
package app.avatar5

data class CreateAvatarGallery(
  val from: String
) : GalleryEvent()
