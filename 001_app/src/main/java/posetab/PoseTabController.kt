package posetab

import avatar.select.viewmodel.ElementViewModel
import mobi.elmerio.selvolix.avatarshare.MineDexActivity

/** The pose screen's tabs (poses, backgrounds): the activity and its element view model. */
class PoseTabController(@JvmField val activity: MineDexActivity) {
    fun getElementViewModel(): ElementViewModel = activity.getPoseDataViewModel()
}
