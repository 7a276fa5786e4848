/*
 * Runs one of four actions for a CustomAvatarDialog as a no-argument function, chosen by the type
 * given at construction. Type 0 opens the avatar list and 1 opens the photo activity. Type 2 logs
 * the buy-click events and opens the pay confirmation, and any other value refreshes the dialog's
 * content.
 */
package app.selvolix.dialog

import android.content.Intent
import android.os.Bundle
import app.avatar4.ScreenUtils
import app.core.AnalyticsState
import app.issue.IssueBridge
import mobi.elmerio.selvolix.peripheral.CustomSystemPhotoActivity

class FragmentAction(private val fragment: CustomAvatarDialog,private val type: Int): Function0<Unit> {
    override fun invoke() {
        when(type){
            0 -> {
                fragment.setTakingPhoto(true)
                // Shown through the dialog's child manager so that the sheet's
                // requireParentFragment resolves to this dialog and both share one view model.
                AvatarListSheet().show(fragment.getChildFragmentManager())
            }
            1 -> {
                // If the permission check fails or the activity is not alive, nothing happens and
                // the taking-photo flag keeps its old value.
                if (ScreenUtils.hasPermission(fragment) && ScreenUtils.isAlive(
                        fragment.requireActivity()
                    )
                ) {
                    fragment.setTakingPhoto(true)
                    fragment.startActivityForResult(
                        Intent(
                            fragment.context,
                            CustomSystemPhotoActivity::class.java
                        ), 999
                    )
                }
            }
            2 -> {
                if(fragment.getTakingPhoto()){
                    if(!AnalyticsState.isInitialized()){
                        AnalyticsState.setInitialized(true)
                        IssueBridge.getStringFromIssue("issue-84rt037tv","item_name","Null")
                    }
                    IssueBridge.logValue("issue-84rt037tv","app_item_change_buy_click",null)
                }
                if(!AnalyticsState.isInitialized()){
                    AnalyticsState.setInitialized(true)
                    IssueBridge.getStringFromIssue("issue-84rt037tv","item_name","Null")
                }
                IssueBridge.logValue("issue-84rt037tv","app_itemdetails_buy_click",null)
                val type = fragment.getType()
                val changeFlag = fragment.getTakingPhoto()
                // Both keys are read back in PayConfirmSheet.onCreate; a type of 0 there makes
                // that sheet dismiss itself.
                PayConfirmSheet().apply {
                    this.arguments = Bundle().apply{
                        this.putInt("type_key",type)
                        this.putBoolean("change_key",changeFlag)
                    }
                }.show(fragment.getChildFragmentManager())
            }
            else -> {
                fragment.refreshContent()
            }
        }
    }


}
