package app.samplebackground

/** The picked-background result handler (challenge.photo.ActivityResultHandler) under the name CallbackAdapter uses. */
typealias BackgroundResultHandler = challenge.photo.ActivityResultHandler
