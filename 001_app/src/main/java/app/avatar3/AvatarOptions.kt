package app.avatar3

/** The render options of one portrait: size and scale. */
typealias AvatarOptions = ImageOptions
