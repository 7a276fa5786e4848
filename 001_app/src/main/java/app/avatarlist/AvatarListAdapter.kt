package app.avatarlist

/** The pose screen's avatar sheet adapter, by the name its animator imports. */
typealias AvatarListAdapter = avatarlist.AvatarListAdapter
