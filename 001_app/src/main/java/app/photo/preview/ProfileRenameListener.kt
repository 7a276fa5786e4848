package app.photo.preview

import app.avatar5.ItemSaver

/**
 * The profile page's rename listener (as the settings page's in DiaCoinHolder): a changed name is
 * logged and shown in the profile header.
 */
class ProfileRenameListener(private val oldName: String, private val fragment: ProfileFragment) : ItemSaver {
    override fun onRenamed(uuid: String, newName: String) {
        if (oldName == newName) return
        app.dispatch3.AnalyticsLogger.logEvent("App_Profile_Change_Name_Success", "From", "Profile")
        fragment.binding.tvAvatarName.text = newName
        fragment.binding.titleFour.text = newName
    }

    override fun onDismiss() {}
}
