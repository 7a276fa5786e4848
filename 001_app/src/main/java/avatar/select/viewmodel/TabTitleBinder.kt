/*
 * Sets the pose tab title at position 0 and the background tab title at position 1; tabs at other
 * positions keep their text.
 */
package avatar.select.viewmodel

import android.view.View
import mobi.elmerio.selvolix.R
import com.google.android.material.tabs.TabLayout.Tab

object TabTitleBinder : (Tab,View,Int) -> Unit{
    override fun invoke(tab: Tab, view: View, position: Int) {
        when(position){
            0 -> tab.setText(R.string.avatar_share_shop_tab_pose)
            1 -> tab.setText(R.string.avatar_share_btn_background_change)
        }
    }
}
