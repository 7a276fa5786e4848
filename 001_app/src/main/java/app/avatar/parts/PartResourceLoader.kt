package app.avatar.parts

/** The per-gender DIY clothes index loader (AvatarDefaults kind 1), loaded by callback. */
typealias PartResourceLoader = app.config.DefaultConfigProvider
