package app.avatar.util

/** Marks that the discover icon test (issue-84rt01upi, discover_icon_test) was read for the guide. */
object DiscoverIconFlags {
    @JvmField var requested: Boolean = false
}
