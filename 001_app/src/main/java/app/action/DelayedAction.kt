package app.action

import app.avatar.render.EventBus
import app.avatar5.AvatarNames
import app.avatar5.ItemSaver
import app.di.ActionRunnable
import app.mainpage.HomeFragment

/**
 * The rename listener HomeFragment gives the rename dialog of a newly made avatar: the new name
 * is stored, then the change is posted (as for the main avatar).
 */
class DelayedAction(val fragment: HomeFragment, val kind: Int) : ItemSaver {
    override fun onRenamed(uuid: String, newName: String) {
        AvatarNames.setAvatarName(uuid, newName)
        EventBus.post(ActionRunnable(14))
    }

    override fun onDismiss() {}
}
