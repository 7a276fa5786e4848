package purchase

/** The pay-options header of the avatar list (AvatarListAdapter), as ObserverDispatcher kind 20 reads it. */
typealias PayOptionHolder = app.gallery2.HeaderViewHolder
