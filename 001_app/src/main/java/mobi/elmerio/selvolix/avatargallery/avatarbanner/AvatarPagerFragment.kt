package mobi.elmerio.selvolix.avatargallery.avatarbanner

import androidx.fragment.app.Fragment

/**
 * Written from its caller (SelectSelvolixActivity): the avatar page held by the banner fragment
 * (child tag "f1"). updateBannerStatus refreshes the banner's avatar images when the recommended
 * avatars change.
 */
class AvatarPagerFragment : Fragment() {
    fun updateBannerStatus() {
        (parentFragment as? AvatarBannerFragment)?.avatarViewModel?.updateImages()
    }
}
