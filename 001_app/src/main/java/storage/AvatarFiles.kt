package storage

/** The avatar file paths (portrait and item pictures). */
typealias AvatarFiles = app.avatar.render.AvatarUtils
