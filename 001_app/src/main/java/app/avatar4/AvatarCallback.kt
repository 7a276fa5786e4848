package app.avatar4

/** Resumes a waiting continuation with a loader's result (ResumeCallback). */
typealias AvatarCallback = ResumeCallback
