/*
 * Groups a pose, an optional emotion and their relative position.
 */
package zalbetec

data class ZalbeTecAvatar(
    val pose: ZalbeTecAvatarComponent,
    val emotion: ZalbeTecAvatarComponent?,
    val relativePosition: ZalbeTecRelativePosition
)
