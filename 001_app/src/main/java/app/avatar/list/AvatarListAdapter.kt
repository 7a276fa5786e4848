package app.avatar.list

/** The pose screen's avatar sheet adapter, by the name its observers import. */
typealias AvatarListAdapter = avatarlist.AvatarListAdapter
