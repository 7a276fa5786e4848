package avatarloader

/**
 * Marks the create-avatar screen for the avatar view and its tasks, which cast it back to
 * CreateAvatarActivity.
 */
interface AvatarActivityRef
