/*
 * Handles a click on an avatar cell; host.target must be an AvatarGalleryActivity, or the cast
 * throws. Type 0 selects the tapped avatar: it logs the click, shows the parent's progress, moves
 * the selected flag in the adapter's list with payload updates, loads the avatar from the
 * repository into EditorViewHolder, posts "selected_avatar_changed", and queues a TaskRunnable on
 * the fragment's handler after 200 ms. Any other type opens a preview fragment for deleting that
 * avatar.
 */
package app.avatar.gallery

import app.animation2.MultiFaceUtils
import app.avatar.AvatarHelper
import app.avatar.render.AvatarUtils
import app.issue.IssueBridge
import app.privario.EditorViewHolder
import app.sticker.ui.AvatarDbMapper
import app.sticker.ui.AvatarRepository
import app.dispatch.TaskRunnable
import app.ui.binding.BindingHolder
import app.ui2.BaseFragment
import events.EventBus

class GalleryItemAction(val host: BindingHolder, val galleryItem: GalleryItemInfo, val actionType: Int) : Function0<Unit> {

    override fun invoke() {
        when (actionType) {
            0 -> {
                val activity = host.target as AvatarGalleryActivity
                app.dispatch3.AnalyticsLogger.logEvent("App_AvatarGallery_Avatar_Clicked")
                if(!AvatarUtils.remoteConfigFetched){
                    if (IssueBridge.enabled) {
                        // The flag is set only while IssueBridge is enabled, so when it is
                        // disabled this check repeats on every click.
                        AvatarUtils.remoteConfigFetched = true
                        IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
                    }
                }
                IssueBridge.logValue("issue-84rt02f3m", "gallery_avatar_clicked", null)
                (activity.getParentFragment() as? BaseFragment)?.showParentProgress()
                activity.adapter?.apply {
                    val position = items.indexOf(galleryItem)
                    // An item no longer in the list skips the selection update, but its avatar is
                    // still loaded below.
                    if(position < 0) return@apply
                    val selectedIndex = items.indexOfFirst { it.selected }
                    // Index 0 is the add cell and is never selected, and -1 means no selection.
                    // Tapping the already-selected item clears it and then sets it again.
                    if(selectedIndex > 0){
                        items[selectedIndex].selected = false
                        notifyItemChanged(selectedIndex, "payloads")
                    }
                    items[position].selected = true
                    notifyItemChanged(position, "payloads")
                }
                val uuid = galleryItem.uuid
                var dbAvatar = AvatarRepository.getAvatar(uuid)
                // If the avatar is missing from the repository, the editor, the event and the
                // delayed task are all skipped.
                if(dbAvatar != null){
                    val avatarInfo = AvatarDbMapper.avatarDataFromEntity(dbAvatar)
                    EditorViewHolder.getInstance().updateAvatarInfo(avatarInfo)
                    EventBus.post(null, "selected_avatar_changed")
                    // Because the task is posted on the fragment's handler, onDestroy cancels it
                    // if the sheet closes within 200 ms.
                    activity.handler.postDelayed(TaskRunnable(activity, 22), 200)
                }
            }
            else -> {
                val avatarGalleryActivity = host.target as AvatarGalleryActivity
                val newPreviewFragment = MultiFaceUtils.newPreviewFragment("Gallery")
                newPreviewFragment.listener = AvatarHelper(galleryItem, avatarGalleryActivity)
                // Shown as a child of the gallery fragment, with an AvatarHelper for this item and
                // fragment as its listener.
                newPreviewFragment.show(avatarGalleryActivity.childFragmentManager, "DeleteAvatarDialog")
            }
        }
    }
}
