package listeners

/** Run once an avatar view has shown the avatar it was asked to load. */
typealias AvatarViewCallback = () -> Unit
