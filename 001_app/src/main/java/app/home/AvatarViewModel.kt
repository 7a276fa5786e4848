package app.home

/** The main screen's activity-scoped view model. */
typealias AvatarViewModel = app.avatar.listener.AvatarViewModel
