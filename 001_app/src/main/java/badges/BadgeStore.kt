package badges

import app.prefs.PreferenceUtils

enum class BadgeType { CLOTHES, FEATURE }

/** The "new" badges the user has already opened, per type; kept in the badge preferences. */
object BadgeStore {
    private fun key(id: String, type: BadgeType) = type.name + "_" + id

    fun isUnread(id: String, type: BadgeType): Boolean =
        PreferenceUtils.getInt(0, "badge_sp", key(id, type)) == 0

    fun markRead(id: String, type: BadgeType) = PreferenceUtils.putInt(1, "badge_sp", key(id, type))
}
