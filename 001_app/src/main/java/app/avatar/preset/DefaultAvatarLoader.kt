package app.avatar.preset

/** The per-gender default avatar selection loader (ResultTask kind 1), loaded by callback. */
typealias DefaultAvatarLoader = avatar.ResultTask
