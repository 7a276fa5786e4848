package mobi.elmerio.selvolix.avatar.view

/**
 * Once-per-process flag of the avatar loader's test group ("issue-84rt004m5", "testgroup"): set
 * when the group has been asked for, so the exposure is recorded once.
 */
object BitmapLoader {
    @JvmField
    var testGroupChecked: Boolean = false

    /** testGroupChecked under the name the editor uses. */
    var remoteGroupRequested: Boolean by ::testGroupChecked
}
