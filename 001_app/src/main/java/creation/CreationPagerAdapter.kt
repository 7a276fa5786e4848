/*
 * Supplies the creation pager's two pages: position 0 is the pose list and any other position the
 * sticker list, each titled with a padded upper-case string. getItem creates each fragment once,
 * with the title hidden and the show-back flag passed on, then returns the cached one.
 */
package creation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.di.BaseApplication
import challenge.photo.ChallengePhotoUtils
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.photoeditor.privario.list.PrivaRioFragment as PrivarioFragment
import mobi.elmerio.selvolix.sticker.list.StickerFragment

class CreationPagerAdapter(fragmentManager: FragmentManager?, val showBack: Boolean) :
    FragmentStatePagerAdapter(fragmentManager!!) {

    override fun getCount(): Int {
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (position == 0) {
            ChallengePhotoUtils.toPaddedUpperCase(
                BaseApplication.context.getString(R.string.creation_toolbar)
            )
        } else {
            ChallengePhotoUtils.toPaddedUpperCase(
                BaseApplication.context.getString(R.string.edit_photo_action_tab)
            )
        }
    }

    /**
     * Filled by getItem on the first request for each position and returned on every later one.
     */
    var poseFragment: PrivarioFragment? = null
    var stickerFragment: StickerFragment? = null

    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            poseFragment ?: PrivarioFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("show_title", false)
                    putBoolean("SHOW_BACK", showBack)
                }
                poseFragment = this
            }
        } else {
            stickerFragment ?: StickerFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("show_title", false)
                    putBoolean("SHOW_BACK", showBack)
                }
                stickerFragment = this
            }
        }
    }
}
