package app.avatar5

/**
 * The plain actions on the avatar list: reload it, leave it (a dialog closed), refresh it after an
 * edit, after a delete, after a selection, or after the task center added an avatar.
 */
sealed class AvatarAction : GalleryEvent() {
    object DEFAULT : AvatarAction()
    object NONE : AvatarAction()
    object UPDATE : AvatarAction()
    object DELETE : AvatarAction()
    object SELECT : AvatarAction()
    object TASK_CENTER : AvatarAction()

    companion object {
        /** The gallery sheet's name for the action after a new avatar was made. */
        val NEW_AVATAR: AvatarAction get() = TASK_CENTER
    }
}
