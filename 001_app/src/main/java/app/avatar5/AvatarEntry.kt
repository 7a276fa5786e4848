package app.avatar5

/** One avatar as the home screen asks about it: its uuid, last update and whether it is the selected (main) one. */
data class AvatarEntry(val uuid: String, val updateTime: Long, val isMainAvatar: Boolean)
